/*
 * Static helpers that build intents for the chat, video playback and home screens and start them.
 * The chat screen gets the peer as an OtherUserInfoReqParam under "personal_info", optionally with
 * a conversation index or a message. The helpers that take only a user id build that param
 * themselves and start from the application context. For that reason they add
 * FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity outside an Activity.
 */
package com.mm.michat.chat;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import com.mm.michat.app.MiChatApplication;
import com.mm.michat.chat.ui.activity.MiChatActivity;
import com.mm.michat.chat.ui.activity.PlayVideoActivity;
import com.mm.michat.home.params.OtherUserInfoReqParam;

/**
 *Chat页面跳转的管理类
 */
public class ChatIntentManager {


    /**
     * Adds the index under "Conversation_index" next to the peer; the two-argument overload leaves
     * it out.
     */
    public static void navToMiChatActivity(Activity activity, OtherUserInfoReqParam mOtherUserInfoReqParam, int index) {
        Intent intent = new Intent(activity, MiChatActivity.class);
        intent.putExtra("personal_info", mOtherUserInfoReqParam);
        intent.putExtra("Conversation_index", index);

        activity.startActivity(intent);
    }

    public static void navToMiChatActivity(Activity activity, OtherUserInfoReqParam mOtherUserInfoReqParam) {
        Intent intent = new Intent(activity, MiChatActivity.class);
        intent.putExtra("personal_info", mOtherUserInfoReqParam);

        activity.startActivity(intent);
    }

    public static void navToMiChatActivity(Activity activity, OtherUserInfoReqParam mOtherUserInfoReqParam, String message) {
        Intent intent = new Intent(activity, MiChatActivity.class);
        intent.putExtra("personal_info", mOtherUserInfoReqParam);
        intent.putExtra("message", message);

        activity.startActivity(intent);
    }


    public static void navToPlayVideoActivity(Activity activity,String path) {
        Intent intent = new Intent(activity, PlayVideoActivity.class);
        intent.putExtra("video_path", path);

        activity.startActivity(intent);
    }


    /**
     * REORDER_TO_FRONT lets a chat screen already in the task be brought forward rather than
     * stacked again.
     */
    public static void navPopToChatActivity(String userId){
        OtherUserInfoReqParam oiParam=new OtherUserInfoReqParam();
        oiParam.userid=userId;
        Intent intent = new Intent(MiChatApplication.getContext(), MiChatActivity.class);
        intent.putExtra("personal_info", oiParam);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        MiChatApplication.getContext().startActivity(intent);

    }

    public static void navHomeToChatAcitivy(Activity activity, OtherUserInfoReqParam personalInfoReqParam) {
        Intent intent=new Intent(activity, MiChatActivity.class);
        intent.putExtra("personal_info", personalInfoReqParam);
        activity.startActivity(intent);
    }


    /**
     * isDestroyed exists only from API 17, so older devices always get false. On newer ones the
     * result is true unless the activity is finishing or destroyed.
     */
    public static boolean isRunningHomeAcitviy(Activity acitviy) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (acitviy.isFinishing() || acitviy.isDestroyed()) {
                return false;
            }
            return true;
        }
        return false;
    }

    public static void lanuchApp() {

        // Resolves the launcher intent of the app's own package through the package manager and
        // starts it from the application context.
        Intent launchIntent = MiChatApplication.getContext().getPackageManager()
                .getLaunchIntentForPackage("com.mm.michat");
        MiChatApplication.getContext().startActivity(launchIntent);
    }


    /**
     * Names HomeActivity by explicit component and attaches the same "personal_info" extra the
     * chat helpers use.
     */
    public static void lanuchAppToHomeActivity(String userId) {
        Intent m_intent=new Intent(Intent.ACTION_MAIN);
        m_intent.setComponent(new ComponentName("com.mm.michat",
                "com.mm.michat.home.ui.activity.HomeActivity"));
        OtherUserInfoReqParam mOtherUserInfoReqParam=new OtherUserInfoReqParam();
        mOtherUserInfoReqParam.userid=userId;
        m_intent.putExtra("personal_info",mOtherUserInfoReqParam);

        m_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        MiChatApplication.getContext().startActivity(m_intent);
    }



}
