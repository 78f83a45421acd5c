/*
 * Runs the video avatar flow under Robolectric, with camera and audio permissions granted and the
 * main looper's clock moved by hand. The first test records past a 1000 ms minimum and commits. It
 * checks the extras passed to VideoHeadPreviewActivity, then builds that screen from the same
 * intent and expects its use button to store video and cover URLs for user 10001. The second test
 * checks that the displayed time stops while the screen is paused and stopped, and continues once
 * it is back.
 */
package com.mm.michat.media;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.mm.michat.R;
import com.mm.michat.TestServer;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.ui.activity.VideoHeadPreviewActivity;
import com.mm.michat.personal.ui.activity.VideoHeadRecordActivity;
import com.mm.michat.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

import static com.mm.michat.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoHeadRecordTest {

    @Test
    public void completedRecordingOpensThePreviewWhoseUploadReachesTheServer() throws Exception {
        ApiServer server = TestServer.start();
        UserSession.setUserid("10001");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The extra sets the minimum to 1000 ms, so 1500 ms of recording passes it.
        Intent intent = new Intent(app, VideoHeadRecordActivity.class).putExtra("record_config_min_duration", 1000);
        VideoHeadRecordActivity record = Robolectric.buildActivity(VideoHeadRecordActivity.class, intent).setup().get();

        record.ivStartRecord.performClick();
        // Advances the main looper 1.5 s so that posted timer work runs; 1500 ms is expected to
        // read as 00:01.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("00:01", record.progressTime.getText().toString());
        record.ivStartRecord.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        record.btnCommit.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent preview = shadowOf(record).getNextStartedActivity();
        assertEquals(VideoHeadPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(new File(preview.getStringExtra("path")).length() > 0);
        assertTrue(new File(preview.getStringExtra("coverpath")).isFile());
        assertTrue(preview.getLongExtra("duration", 0) >= 1000);
        assertTrue(record.isFinishing());

        VideoHeadPreviewActivity screen = Robolectric.buildActivity(VideoHeadPreviewActivity.class, preview).setup().get();
        screen.findViewById(R.id.btn_use).performClick();
        // Finishing marks the end of the preview's use step; the server's copy of the user is
        // checked only after that.
        assertTrue(waitFor(screen::isFinishing));
        assertTrue(server.getUser("10001").get("videourl").getAsString().startsWith(server.getBaseUrl() + "/files/"));
        // the picture is the uploaded cover, not the video
        String cover = new File(preview.getStringExtra("coverpath")).getName();
        // The stored picture names must end in "_" plus the cover file's name, which tells the
        // cover upload apart from the video upload.
        assertTrue(server.getUser("10001").get("headpho").getAsString().endsWith("_" + cover));
        assertTrue(server.getUser("10001").get("smallheadpho").getAsString().endsWith("_" + cover));
    }

    @Test
    public void leavingBelowTheMinimumDurationPausesTheRecorderUntilTheScreenIsBack() throws Exception {
        TestServer.start();
        UserSession.setUserid("10001");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ActivityController<VideoHeadRecordActivity> controller = Robolectric.buildActivity(VideoHeadRecordActivity.class, new Intent(app, VideoHeadRecordActivity.class)).setup();
        VideoHeadRecordActivity record = controller.get();

        record.ivStartRecord.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Paused and stopped 1.5 s into recording; across the next 3000 ms of looper time the
        // displayed time must stay at 00:01.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals("00:01", record.progressTime.getText().toString());
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // 1 s after resuming it reads 00:02: 1.5 s before the pause plus 1 s after it, with the
        // stopped 3 s not counted.
        assertEquals("00:02", record.progressTime.getText().toString());
    }
}
