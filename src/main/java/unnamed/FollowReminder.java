package unnamed;

import android.widget.Toast;

import com.mm.michat.app.MiChatApplication;

/** After a long call with someone not yet followed, suggests following them. */
public class FollowReminder {
    public static void remind(String friendId) {
        Toast.makeText(MiChatApplication.getContext(), "聊得这么开心，关注TA吧~", Toast.LENGTH_LONG).show();
    }
}
