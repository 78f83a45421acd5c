/*
 * Lazily created holder that requests and releases transient audio focus with a stored listener.
 * setListener has to come before requestFocus, because the request uses whatever listener is
 * stored at that moment, which may be null.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

import com.mm.michat.app.MiChatApplication;

/** Holds the call's audio focus. */
public class AudioFocusHelper {
    private static AudioFocusHelper instance;
    private AudioManager.OnAudioFocusChangeListener listener;

    public static AudioFocusHelper getInstance() {
        if (instance == null) {
            instance = new AudioFocusHelper();
        }
        return instance;
    }

    private AudioManager audioManager() {
        return (AudioManager) MiChatApplication.getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public void setListener(AudioManager.OnAudioFocusChangeListener listener) {
        this.listener = listener;
    }

    public void requestFocus(int streamType) {
        // AUDIOFOCUS_GAIN_TRANSIENT asks for focus for a short period only.
        audioManager().requestAudioFocus(listener, streamType, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public void abandonFocus() {
        if (listener != null) {
            audioManager().abandonAudioFocus(listener);
        }
        // Cleared even when it was already null, so the next requestFocus needs a fresh
        // setListener first.
        listener = null;
    }
}
