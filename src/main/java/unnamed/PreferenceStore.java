package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;

import com.mm.michat.app.MiChatApplication;
import com.mm.michat.utils.MySharedPreferences;

/**
 * The call settings in SP "sys_setting" (ring and vibrate are the message settings' keys) and
 * string values of other SP files.
 */
public class PreferenceStore {
    public static final String KEY_VIBRATE = MySharedPreferences.new_message_virbrator;
    public static final String KEY_RING = MySharedPreferences.new_mesage_voice;
    public static final String KEY_SPEAKER_MODE = "call_speaker_mode";
    public static final String KEY_SPEAKER_ROUTE = "call_speaker_route";
    public static final String KEY_EARPIECE_MODE = "call_earpiece_mode";
    public static final String KEY_EARPIECE_ROUTE = "call_earpiece_route";

    private String file;

    public PreferenceStore(String file) {
        this.file = file;
    }

    public String getString(String key, String def) {
        return MiChatApplication.getContext().getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, def);
    }

    /** Ring and vibrate default to on; the audio modes to in-communication with route 0. */
    public static int getInt(String key) {
        if (key.equals(KEY_VIBRATE) || key.equals(KEY_RING)) {
            return MySharedPreferences.readSP(key);
        }
        SharedPreferences sp = MiChatApplication.getContext().getSharedPreferences("sys_setting", Context.MODE_PRIVATE);
        int def = key.endsWith("_mode") ? AudioManager.MODE_IN_COMMUNICATION : 0;
        return sp.getInt(key, def);
    }
}
