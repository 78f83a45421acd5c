/*
 * Plays sounds in two ways: each instance owns a MediaPlayer for a given Uri, while the static
 * methods play the system default sound of a type as a shared Ringtone. The volume helpers step
 * the voice-call stream and show the system volume UI.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.mm.michat.app.MiChatApplication;

import java.io.IOException;

public class SoundPlayer {
    /** The new-message sound: the system notification sound. */
    public static final int SOUND_MESSAGE = RingtoneManager.TYPE_NOTIFICATION;

    private static Ringtone ringtone;

    private Context mContext;
    private MediaPlayer player;

    public SoundPlayer(Context context) {
        this.mContext = context;
        this.player = new MediaPlayer();
    }

    /**
     * 播放指定 Uri
     */
    public void play(@NonNull Uri path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        // Stopping and resetting first lets one player be reused for successive Uris; prepare is
        // synchronous and blocks until the source is ready.
        if (player.isPlaying()) {
            player.stop();
        }
        player.reset();
        player.setDataSource(mContext, path);
        player.prepare();
        player.start();
    }

    /**
     * 释放资源
     */
    public void release() {
        // After release, this instance cannot play again.
        if (player.isPlaying()) {
            player.stop();
        }
        player.release();

    }

    public static synchronized boolean isPlaying() {
        return ringtone != null && ringtone.isPlaying();
    }

    public static synchronized void play(int sound) {
        Uri uri = RingtoneManager.getDefaultUri(sound);
        // A null default Uri leaves ringtone null, so isPlaying then returns false. Each call
        // replaces the reference, so isPlaying reports only on the latest ringtone.
        ringtone = uri == null ? null : RingtoneManager.getRingtone(MiChatApplication.getContext(), uri);
        if (ringtone != null) {
            ringtone.play();
        }
    }

    /** Volume keys during a call step the call stream. */
    public static void raiseVolume(AudioManager audioManager) {
        audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
    }

    public static void lowerVolume(AudioManager audioManager) {
        audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
    }
}
