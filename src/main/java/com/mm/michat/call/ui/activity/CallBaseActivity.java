package com.mm.michat.call.ui.activity;

import android.content.Intent;

import com.mm.michat.chat.view.ChatGiftAnimation;
import com.mm.michat.common.base.MichatBaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CallControl;
import unnamed.CallSession;

/**
 * The call screen's state from the launcher's extras (see CallIntentManager): HostId (who placed
 * the call), CallId (0 while this side dials), CallType (2 video, 1 audio), CallNumbers (the
 * called users), callParam (the peer's info when dialling), inviteParam (the caller's info when
 * called).
 */
public abstract class CallBaseActivity extends MichatBaseActivity {

    protected int mCallId;
    protected String mHostId = "";
    protected int mCallType = 2;
    /** The other side of the call. */
    protected String mFriendId = "";
    protected List<String> mCallUsers = new ArrayList<>();
    protected String mCallParamJson;
    protected String mInviteParamJson;
    protected CallControl callControl;
    protected ChatGiftAnimation chatGiftAnimation;

    @Override
    protected void getIntentData() {
        Intent intent = getIntent();
        mCallId = intent.getIntExtra("CallId", 0);
        if (intent.getStringExtra("HostId") != null) {
            mHostId = intent.getStringExtra("HostId");
        }
        mCallType = intent.getIntExtra("CallType", 2);
        if (intent.getStringArrayListExtra("CallNumbers") != null) {
            mCallUsers = intent.getStringArrayListExtra("CallNumbers");
        } else if (intent.getStringExtra("CallNumbers") != null) {
            // one user as a plain string, as a shell start passes it
            mCallUsers.add(intent.getStringExtra("CallNumbers"));
        }
        mCallParamJson = intent.getStringExtra("callParam");
        mInviteParamJson = intent.getStringExtra("inviteParam");
        mFriendId = mCallId == 0 && mCallUsers.size() > 0 ? mCallUsers.get(0) : mHostId;
        if (intent.getIntExtra("entryStatus", -1) != -1 && mCallUsers.size() > 0) {
            mFriendId = mCallUsers.get(0);
        }
        CallSession.callType = mCallType;
    }
}
