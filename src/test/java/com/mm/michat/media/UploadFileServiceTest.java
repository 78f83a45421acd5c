package com.mm.michat.media;

import com.mm.michat.TestServer;
import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.entity.UpLoadBean;
import com.mm.michat.upload.UploadFileService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static com.mm.michat.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UploadFileServiceTest {

    @Test
    public void missingFileReportsFailure() throws Exception {
        TestServer.start();
        UserSession.setUserid("10001");
        final int[] errno = {0};
        new UploadFileService().uploadFile("video", new File("/no/such/avatar.mp4"), "Y", new ReqCallback<UpLoadBean>() {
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
        assertEquals(-1, errno[0]);
    }
}
