/*
 * Shows a cover picture from the "cover" extra and waits to load the "url" video until the start
 * button is tapped. Tapping hides the button and shows the buffering spinner and text. Once the
 * player is prepared, the spinner, text and cover are hidden. On completion the button comes back,
 * and tapping it sets the same URI again and restarts playback from the beginning. Leaving the
 * screen pauses playback.
 */
package com.mm.michat.common.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.mm.michat.R;
import com.mm.michat.common.base.MichatBaseActivity;

/**
 * Plays a video ("url") full screen; its cover ("cover") shows until the start button is tapped.
 */
public class VideoPlayer2 extends MichatBaseActivity {
    @BindView(R.id.videoview)
    public VideoView mVideoView;
    @BindView(R.id.tvcache)
    public TextView tvcache;
    @BindView(R.id.progress)
    public ProgressBar Progress;
    @BindView(R.id.coverImage)
    public ImageView coverImage;
    @BindView(R.id.iv_start)
    public ImageView ivStart;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_videoplayer2;
    }

    @Override
    protected void initView() {
        // The cover loads at once and stays over the video until onPrepared hides it.
        Glide.with(this).load(getIntent().getStringExtra("cover")).into(coverImage);
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                Progress.setVisibility(View.GONE);
                tvcache.setVisibility(View.GONE);
                coverImage.setVisibility(View.GONE);
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ivStart.setVisibility(View.VISIBLE);
            }
        });
        ivStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivStart.setVisibility(View.GONE);
                Progress.setVisibility(View.VISIBLE);
                tvcache.setVisibility(View.VISIBLE);
                // The URI is set on every tap rather than in initView, so nothing is fetched
                // before the user asks, and a replay after completion reloads the source.
                mVideoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
                mVideoView.start();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }
}
