/*
 * Plays one audio source at a time through a single MediaPlayer held in a static field, behind a
 * lazily created singleton. openPlayer creates the player if needed and starts playback only when
 * nothing is already playing. stopPlayer stops, resets and releases the player, then nulls it, so
 * the next open builds a fresh one. setPlayerListener must be called before either method, because
 * both call the listener without a null check.
 */
package com.mm.michat.common.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;

import java.io.IOException;

/**
 * MediaPlayer播放工具类
 */

public class MediaPlayerUtile {

    private static MediaPlayer mediaPlayer;
    private static MediaPlayerUtile mInstance;
    private OnPlayerListener playerListener;

    /**
     * The second null check inside the lock covers a thread that waited while another thread
     * created the instance.
     */
    public static MediaPlayerUtile getInstance() {
        if (mInstance == null) {
            synchronized (MediaPlayerUtile.class) {
                if (mInstance == null) {
                    mInstance = new MediaPlayerUtile();
                }
            }
        }
        return mInstance;
    }

    //当前进度
    public static int getCurrentPosition() {
        // Returns 0 when no player exists, for example right after stopPlayer.
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition();
        } else {
            return 0;
        }
    }

    public void openPlayer(@NonNull String openPath, MediaPlayer.OnCompletionListener completionListener, MediaPlayer.OnErrorListener errorListener) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // If a clip is already playing, the call does not restart it; it only reports stopPlayer
        // to the listener.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            try {
                // startPlayer is reported before the source is set, so a failed preparation still
                // gives the listener startPlayer and then onException.
                playerListener.startPlayer();
                mediaPlayer.setDataSource(openPath);
                mediaPlayer.setVolume(0.7f, 0.7f);// （0，1）的float值，自己设置好了
                // prepare blocks the calling thread until the source is ready to play.
                mediaPlayer.prepare();// 缓冲
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setOnCompletionListener(completionListener);
                mediaPlayer.setOnErrorListener(errorListener);
                mediaPlayer.start();
            } catch (IllegalArgumentException | IllegalStateException | IOException e) {
                // On failure, the listener gets onException, and then stopPlayer releases the
                // player and also reports stopPlayer.
                playerListener.onException();
                stopPlayer();
                e.printStackTrace();
            }
        } else {
            playerListener.stopPlayer();
        }

    }

    public void stopPlayer() {
        if (mediaPlayer != null) {
            try {
                // A player that is not playing (a failed open or a finished clip) is only reset
                // and released.
                if (mediaPlayer.isPlaying())
                    mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                playerListener.stopPlayer();
            } catch (IllegalArgumentException e) {
                playerListener.onException();
                e.printStackTrace();
            } finally {
                // Nulling in finally drops the reference even when release throws, so the next
                // openPlayer creates a new player.
                mediaPlayer = null;
            }
        } else {
            // Stop is still reported when no player exists, so the listener can reset its state
            // either way.
            playerListener.stopPlayer();
        }
    }
    
    public void setPlayerListener(OnPlayerListener playerListener){
        this.playerListener = playerListener;
    }

    public interface OnPlayerListener{
        void onException();
        void stopPlayer();
        void startPlayer();
    }
}
