/*
 * Reads a path or URI string from the launching intent and closes at once when it is missing;
 * otherwise it plays the string in a VideoView built in code, with a MediaController attached.
 */
package com.mm.michat.chat.ui.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video at "video_path" full screen; a tap shows the player controls.
 */
public class PlayVideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("video_path");
        // Without a path there is nothing to play, so the activity finishes before any view is
        // set.
        if (path == null) {
            finish();
            return;
        }
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(path));
        videoView.start();
    }
}
