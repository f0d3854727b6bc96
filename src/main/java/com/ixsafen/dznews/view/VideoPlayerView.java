/*
 * Shows a thumbnail until a click starts playback: onClick() stops every other playing instance
 * through the static sPlaying list, inserts a new VideoView and hides the thumbnail and play mark.
 * stop() undoes all of this and is reached on completion, on error, from releaseAllVideos() and
 * from setUp() when the URL changes. setUp() must give a non-empty URL before a click plays
 * anything.
 */
package com.ixsafen.dznews.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsafen.dznews.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A report's inline video: its thumbnail with a play mark until tapped, then the video itself in a
 * VideoView (the framework's media player) over the thumbnail, which keeps the view's size.
 */
public class VideoPlayerView extends FrameLayout implements View.OnClickListener {

    /**
     * The views whose video is playing; one at a time, as a tap stops the others.
     */
    private static final List<VideoPlayerView> sPlaying = new ArrayList<>();

    private SimpleDraweeView ivThumb;
    private ImageView ivPlay;
    private TextView tvTitle;
    private VideoView videoView;
    private String url;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_report_video, this);
        ivThumb = (SimpleDraweeView) findViewById(R.id.ivImgOne);
        ivThumb.setAspectRatio(16f / 9);
        ivPlay = (ImageView) findViewById(R.id.iv_video_play);
        tvTitle = (TextView) findViewById(R.id.tv_video_title);
        setOnClickListener(this);
    }

    public void setUp(String url, String title) {
        // A recycled row that gets another video stops the one it was playing.
        if (!TextUtils.equals(url, this.url)) {
            stop();
        }
        this.url = url;
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    public void setVideoImgStub(String url, float ratio) {
        ivThumb.setAspectRatio(ratio);
        ivThumb.setImageURI(url);
    }

    public static void releaseAllVideos() {
        // Iterates over a copy because stop() removes each view from sPlaying, which would
        // otherwise throw ConcurrentModificationException during the loop.
        for (VideoPlayerView view : new ArrayList<>(sPlaying)) {
            view.stop();
        }
    }

    @Override
    public void onClick(View v) {
        // A click while a video is already showing, or before setUp() has given a URL, does
        // nothing.
        if (videoView != null || TextUtils.isEmpty(url)) {
            return;
        }
        releaseAllVideos();
        videoView = new VideoView(getContext());
        // Index 1 places the video just above the frame's first child instead of on top of all
        // children.
        addView(videoView, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                stop();
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own.
                return true;
            }
        });
        videoView.setVideoPath(url);
        videoView.start();
        ivThumb.setVisibility(INVISIBLE);
        ivPlay.setVisibility(GONE);
        sPlaying.add(this);
    }

    /**
     * Returns at once when no video is showing, so setUp() and releaseAllVideos() can call it on
     * any instance.
     */
    private void stop() {
        if (videoView == null) {
            return;
        }
        // Playback stops before the view is removed and the reference cleared, so the next click
        // builds a fresh VideoView.
        videoView.stopPlayback();
        removeView(videoView);
        videoView = null;
        ivThumb.setVisibility(VISIBLE);
        ivPlay.setVisibility(VISIBLE);
        sPlaying.remove(this);
    }
}
