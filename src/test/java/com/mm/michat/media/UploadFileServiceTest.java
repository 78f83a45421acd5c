/*
 * Drives UploadFileService against the server from TestServer.start, with the user id set in
 * UserSession first. Anonymous ReqCallbacks store the results in one-element arrays, and waitFor
 * polls those arrays. The tests cover a missing file, a head upload whose answer must point into
 * the server's /files/ path, and an errno-0 reply without data. For that last case, UPLOAD is
 * pointed at a different endpoint for the duration of the test.
 */
package com.mm.michat.media;

import com.mm.michat.TestServer;
import com.mm.michat.common.api.HttpApi;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.entity.UpLoadBean;
import com.mm.michat.server.ApiServer;
import com.mm.michat.upload.UploadFileService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import static com.mm.michat.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UploadFileServiceTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /** Uploads a video as the avatar screen does; 1 on success, else the failure's code. */
    private static int uploadVideo(File video) throws Exception {
        // 0 means no answer yet, so the wait ends on success (1) or on any non-zero failure code;
        // a failure reported with code 0 would never end it.
        final int[] errno = {0};
        new UploadFileService().uploadFile("video", video, "Y", new ReqCallback<UpLoadBean>() {
            @Override
            public void onSuccess(UpLoadBean bean) {
                errno[0] = 1;
            }

            @Override
            public void onFail(int error, String msg) {
                errno[0] = error;
            }
        });
        assertTrue(waitFor(() -> errno[0] != 0));
        return errno[0];
    }

    @Test
    public void missingFileReportsFailure() throws Exception {
        TestServer.start();
        UserSession.setUserid("10001");
        // The path does not exist, and -1 is the failure code expected for it.
        assertEquals(-1, uploadVideo(new File("/no/such/avatar.mp4")));
    }

    @Test
    public void headUploadReportsTheServersAnswer() throws Exception {
        ApiServer server = TestServer.start();
        UserSession.setUserid("10001");
        File head = dir.newFile("head.jpg");
        Files.write(head.toPath(), new byte[]{1, 2, 3});
        final String[] answer = {null};
        new UploadFileService().uploadHead("image", head, new ReqCallback<String>() {
            @Override
            public void onSuccess(String response) {
                answer[0] = response;
            }

            @Override
            public void onFail(int error, String msg) {
                answer[0] = "failed " + error;
            }
        });
        assertTrue(waitFor(() -> answer[0] != null));
        // The message argument puts the actual answer into any assertion failure.
        assertTrue(answer[0], answer[0].contains(server.getBaseUrl() + "/files/"));
    }

    @Test
    public void successWithoutDataReportsFailure() throws Exception {
        ApiServer server = TestServer.start();
        UserSession.setUserid("10001");
        File video = dir.newFile("avatar.mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        // UPLOAD is a writable static shared by every test, so its value is saved here and
        // restored in finally, even when the assertion fails.
        String upload = HttpApi.File.UPLOAD;
        // an endpoint that answers errno 0 with no data
        HttpApi.File.UPLOAD = server.getBaseUrl() + "/user/bind_user.php";
        try {
            assertEquals(-1, uploadVideo(video));
        } finally {
            HttpApi.File.UPLOAD = upload;
        }
    }
}
