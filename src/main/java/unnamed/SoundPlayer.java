package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.NonNull;

import java.io.IOException;

/**
 * Reuses one MediaPlayer for every play. After release() the instance must not be used.
 */
public class SoundPlayer {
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
        // reset() puts the player back to idle so a new source can be set. prepare() blocks until
        // the source is ready.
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
        if (player.isPlaying()) {
            player.stop();
        }
        player.release();

    }
}
