/*
 * Static helpers that build Intents to open the chat screen, the video player, the launcher
 * activity or the home screen. Each chat or home Intent carries the peer as an
 * OtherUserInfoReqParam under "personal_info". Helpers given an Activity start from it, while
 * openChatWithUser and openHome start from the application context and so add
 * FLAG_ACTIVITY_NEW_TASK.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.mm.michat.app.MiChatApplication;
import com.mm.michat.chat.ui.activity.MiChatActivity;
import com.mm.michat.chat.ui.activity.PlayVideoActivity;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.framework.klog.KLog;
import com.mm.michat.utils.WriteLogFileUtil;
import org.greenrobot.eventbus.EventBus;

public class ChatNavigator {

    /**
     * Same as openChat, plus a "Conversation_index" extra.
     */
    public static void navigateToChatWithIndex(final Activity activity, final OtherUserInfoReqParam param, final int index) {
        Intent intent = new Intent(activity, MiChatActivity.class);
        intent.putExtra("personal_info", param);
        intent.putExtra("Conversation_index", index);
        WriteLogFileUtil.writeFileToSD("ChatIntentManager", "navToMiChatActivity001");
        activity.startActivity(intent);
    }

    public static void navigateToChat(final Activity activity, final OtherUserInfoReqParam param) {
        try {
            // An open chat window is told to close through ChatCloseEvent before the new one
            // starts.
            if (ChatWindowState.isOpen()) {
                EventBus.getDefault().post(new ChatCloseEvent());
            }
            Intent intent = new Intent(activity, MiChatActivity.class);
            intent.putExtra("personal_info", param);
            // When called from MiChatActivity itself, the Intent goes through the application
            // context with NEW_TASK; any exception is logged, not thrown.
            if (activity.getClass().getName().equals(MiChatActivity.class.getName())) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MiChatApplication.getInstance().startActivity(intent);
            } else {
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            KLog.e(e.getMessage());
        }
    }

    /**
     * Adds the text as the "message" extra.
     */
    public static void navigateToChatWithInfo(final Activity activity, final OtherUserInfoReqParam param, final String info) {
        Intent intent = new Intent(activity, MiChatActivity.class);
        intent.putExtra("personal_info", param);
        intent.putExtra("message", info);
        activity.startActivity(intent);
    }

    public static void playVideo(final Activity activity, final String path) {
        Intent intent = new Intent(activity, PlayVideoActivity.class);
        intent.putExtra("video_path", path);
        activity.startActivity(intent);
    }

    public static void openChatWithUser(final String userid) {
        OtherUserInfoReqParam p = new OtherUserInfoReqParam();
        p.userid = userid;
        Intent i = new Intent(MiChatApplication.getInstance(), com.mm.michat.chat.ui.activity.MiChatActivity.class);
        i.putExtra("personal_info", p);
        // REORDER_TO_FRONT brings an existing chat activity in the task forward instead of
        // stacking a new one.
        i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
        MiChatApplication.getInstance().startActivity(i);
    }

    public static void openChat(Activity activity, OtherUserInfoReqParam otherInfoParam) {
        Intent i = new Intent(activity, com.mm.michat.chat.ui.activity.MiChatActivity.class);
        i.putExtra("personal_info", otherInfoParam);
        activity.startActivity(i);
    }

    public static boolean isActivityAlive(Activity activity) {
        // Below API 17 this is always false, since isDestroyed does not exist there; the
        // short-circuit keeps it from being called.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void launchApp() {
        PackageManager pm = MiChatApplication.getInstance().getPackageManager();
        String pkname = "com.mm.michat";
        // Null when the package has no launch activity.
        Intent launchIntent = pm.getLaunchIntentForPackage(pkname);
        MiChatApplication.getInstance().startActivity(launchIntent);
    }

    public static void openHome(final String userId) {
        Intent intent = new Intent("android.intent.action.MAIN");
        // Names the home activity by string, so this class name must be kept in step with the real
        // class.
        ComponentName comp = new ComponentName("com.mm.michat", "com.mm.michat.home.ui.activity.HomeActivity");
        intent.setComponent(comp);
        OtherUserInfoReqParam otherInfoParam = new OtherUserInfoReqParam();
        otherInfoParam.userid = userId;
        intent.putExtra("personal_info", otherInfoParam);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
        MiChatApplication.getInstance().startActivity(intent);
    }
}
