/*
 * Saves one user's JSON profile into the OtherUserInfoDB cache and reads it back through each
 * accessor; isfollow "N" makes isFollowFriend false, and updating it to "Y" makes it true while
 * the stored nickname stays unchanged.
 */
package com.mm.michat.db;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The other users' cache over the DBFlow stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OtherUserInfoDBTest {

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
