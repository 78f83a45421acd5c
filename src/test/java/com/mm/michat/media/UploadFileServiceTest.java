package com.mm.michat.media;

import android.os.Looper;

import com.mm.michat.TestServer;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.entity.UpLoadBean;
import com.mm.michat.server.ApiServer;
import com.mm.michat.upload.UploadFileService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UploadFileServiceTest {

    static class Result implements ReqCallback<UpLoadBean> {
        UpLoadBean bean;
        Integer errno;
        boolean done;

        @Override
        public void onSuccess(UpLoadBean bean) {
            this.bean = bean;
            done = true;
        }

        @Override
        public void onFail(int errno, String msg) {
            this.errno = errno;
            done = true;
        }

        Result await() throws InterruptedException {
            for (int i = 0; i < 1000 && !done; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("no callback", done);
            return this;
        }
    }

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        UserSession.setUserid("10001");
    }

    @Test
    public void uploadedFileIsServedAtTheReportedUrl() throws Exception {
        File file = File.createTempFile("avatar", ".mp4");
        Files.write(file.toPath(), "video bytes".getBytes("UTF-8"));
        Result r = new Result();
        new UploadFileService().uploadFile("video", file, "Y", r);
        r.await();
        assertNull(r.errno);
        assertTrue(r.bean.url.startsWith(server.getBaseUrl() + "/files/"));
        InputStream in = new URL(r.bean.url).openStream();
        byte[] served = in.readAllBytes();
        in.close();
        assertArrayEquals("video bytes".getBytes("UTF-8"), served);
    }

    @Test
    public void missingFileReportsFailure() throws Exception {
        Result r = new Result();
        new UploadFileService().uploadFile("video", new File("/no/such/avatar.mp4"), "Y", r);
        r.await();
        assertEquals(Integer.valueOf(-1), r.errno);
        assertNull(r.bean);
    }
}
