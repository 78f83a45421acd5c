package com.mm.michat.http;

import android.os.Looper;

import com.mm.michat.common.callback.ReqCallback;
import com.mm.michat.db.OtherUserInfoDB;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.service.UserService;
import com.mm.michat.server.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.UserHttpApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {

    /** What a callback got: the value, or the failure's errno and text. */
    static class Result<T> implements ReqCallback<T> {
        T data;
        Integer errno;
        String msg;
        boolean done;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onFail(int errno, String msg) {
            this.errno = errno;
            this.msg = msg;
            done = true;
        }

        Result<T> await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (!done && System.currentTimeMillis() < end) {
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
        server = ApiServer.shared();
        server.reset();
        UserSession.setUserid("10001");
        UserSession.savePassword("pw10001");
    }

    private OtherUserInfoReqParam fetch(String userid) throws InterruptedException {
        OtherUserInfoReqParam param = new OtherUserInfoReqParam();
        param.userid = userid;
        param.getphotoheader = "Y";
        Result<OtherUserInfoReqParam> r = new Result<>();
        new UserService().getUserinfo(param, r);
        assertNull(r.await().msg);
        return r.data;
    }

    @Test
    public void userInfoArrivesParsed() throws Exception {
        OtherUserInfoReqParam user = fetch("10002");
        assertEquals("10002", user.userid);
        assertEquals("Mei", user.nickname);
        assertEquals("N", user.isfollow);
        assertEquals(2, user.photosList.size());
        assertEquals("Y", user.photosList.get(1).islock);
    }

    @Test
    public void followShowsInNextUserInfo() throws Exception {
        Result<String> r = new Result<>();
        new UserHttpApi().followUser("10002", r);
        assertEquals("followed", r.await().data);
        assertEquals("Y", fetch("10002").isfollow);
        assertTrue(OtherUserInfoDB.isFollowFriend("10002"));
    }

    @Test
    public void errorReplyReachesOnFail() throws Exception {
        OtherUserInfoReqParam param = new OtherUserInfoReqParam();
        param.userid = "99999";
        Result<OtherUserInfoReqParam> r = new Result<>();
        new UserService().getUserinfo(param, r);
        r.await();
        assertNull(r.data);
        assertEquals(Integer.valueOf(1), r.errno);
        assertEquals("no such user", r.msg);
    }

    @Test
    public void otherUserInfoDbSavesAndReadsBack() {
        OtherUserInfoDB.saveOtherUserInfo("10003", "{\"userid\":\"10003\",\"nickname\":\"Yan\",\"isfollow\":\"N\"}");
        assertEquals("Yan", OtherUserInfoDB.getOtherInfo("10003").nickname);
        assertFalse(OtherUserInfoDB.isFollowFriend("10003"));
        OtherUserInfoDB.updateOtherUserInfoReqParamIsfollow("10003", "Y");
        assertTrue(OtherUserInfoDB.isFollowFriend("10003"));
        assertEquals("Yan", OtherUserInfoDB.getOtherInfoNickname("10003"));
        assertNotNull(OtherUserInfoDB.queryOtherUserInfo("10003"));
    }
}
