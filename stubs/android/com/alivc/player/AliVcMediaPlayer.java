package com.alivc.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceView;

/**
 * Stand-in for the AliVc player SDK's com.alivc.player.AliVcMediaPlayer, which cannot be had
 * here. It decodes and draws nothing: it keeps the player's state (prepared, playing, paused,
 * stopped, position, duration) and reports prepared, seek complete, stopped, completed and errors
 * through the listeners, posted on the main thread as the real player does. An empty url fails
 * with 502 (no input file). There is no media, so the duration is 0 (as for a live stream) and the
 * position is the time spent playing. A test ends the stream with {@link #complete()} or breaks
 * it with {@link #fail(int)}, and finds the player through {@link #lastCreated()}.
 */
public class AliVcMediaPlayer {
    private static AliVcMediaPlayer lastCreated;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer.MediaPlayerPreparedListener preparedListener;
    private MediaPlayer.MediaPlayerErrorListener errorListener;
    /**
     * The info, video-size and buffering listeners are stored but never called here, while the
     * real player reports these as a stream loads.
     */
    private MediaPlayer.MediaPlayerInfoListener infoListener;
    private MediaPlayer.MediaPlayerSeekCompleteListener seekCompleteListener;
    private MediaPlayer.MediaPlayerCompletedListener completedListener;
    private MediaPlayer.MediaPlayerVideoSizeChangeListener videoSizeChangeListener;
    private MediaPlayer.MediaPlayerBufferingUpdateListener bufferingUpdateListener;
    private MediaPlayer.MediaPlayerStopedListener stopedListener;

    private String url;
    private boolean prepared;
    private boolean playing;
    private boolean paused;
    private boolean stopped;
    private boolean destroyed;
    private int errorCode;
    private int position;
    private long playingSince;
    private int volume = 50;
    private int decoder;
    private Surface surface;

    /**
     * The context and surface view are ignored and nothing is drawn; the real player renders the
     * video into this surface view.
     */
    public AliVcMediaPlayer(Context context, SurfaceView surfaceView) {
        lastCreated = this;
    }

    /** The player made most recently. */
    public static AliVcMediaPlayer lastCreated() {
        return lastCreated;
    }

    public void setPreparedListener(MediaPlayer.MediaPlayerPreparedListener listener) {
        preparedListener = listener;
    }

    public void setErrorListener(MediaPlayer.MediaPlayerErrorListener listener) {
        errorListener = listener;
    }

    public void setInfoListener(MediaPlayer.MediaPlayerInfoListener listener) {
        infoListener = listener;
    }

    public void setSeekCompleteListener(MediaPlayer.MediaPlayerSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    public void setCompletedListener(MediaPlayer.MediaPlayerCompletedListener listener) {
        completedListener = listener;
    }

    public void setVideoSizeChangeListener(MediaPlayer.MediaPlayerVideoSizeChangeListener listener) {
        videoSizeChangeListener = listener;
    }

    public void setBufferingUpdateListener(MediaPlayer.MediaPlayerBufferingUpdateListener listener) {
        bufferingUpdateListener = listener;
    }

    public void setStopedListener(MediaPlayer.MediaPlayerStopedListener listener) {
        stopedListener = listener;
    }

    /**
     * The real player picks its decoder from this value; here it is only stored, since nothing is
     * decoded.
     */
    public void setDefaultDecoder(int decoder) {
        this.decoder = decoder;
    }

    public void enableNativeLog() {
    }

    /** Opens the url and, once prepared, plays it; an empty url reports error 502. */
    public void prepareAndPlay(String url) {
        if (destroyed) {
            return;
        }
        this.url = url;
        stopped = false;
        if (TextUtils.isEmpty(url)) {
            fail(502);
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || stopped || !TextUtils.equals(AliVcMediaPlayer.this.url, url)) {
                    return;
                }
                prepared = true;
                errorCode = 0;
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
                if (!paused) {
                    startClock();
                }
            }
        });
    }

    public void play() {
        if (prepared && !stopped && !destroyed) {
            paused = false;
            startClock();
        }
    }

    public void pause() {
        if (playing) {
            position = getCurrentPosition();
            playing = false;
        }
        paused = true;
    }

    public void stop() {
        if (destroyed) {
            return;
        }
        position = getCurrentPosition();
        playing = false;
        paused = false;
        prepared = false;
        stopped = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (stopedListener != null) {
                    stopedListener.onStopped();
                }
            }
        });
    }

    /** Frees the player; pending reports are dropped and later calls do nothing. */
    public void destroy() {
        playing = false;
        prepared = false;
        destroyed = true;
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** Back to the state of a new player, listeners kept. */
    public void reset() {
        url = null;
        prepared = false;
        playing = false;
        paused = false;
        stopped = false;
        position = 0;
    }

    public void seekTo(int ms) {
        if (destroyed) {
            return;
        }
        position = ms;
        playingSince = SystemClock.uptimeMillis();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (seekCompleteListener != null) {
                    seekCompleteListener.onSeekCompleted();
                }
            }
        });
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getCurrentPosition() {
        if (playing) {
            return position + (int) (SystemClock.uptimeMillis() - playingSince);
        }
        return position;
    }

    public int getDuration() {
        return 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Only stored, since nothing plays here; the real player changes the playback volume.
     */
    public void setVolume(int volume) {
        this.volume = volume;
    }

    /** No property is measured: every key gives the default. */
    public double getPropertyDouble(int key, double defaultValue) {
        return defaultValue;
    }

    public void setVideoSurface(Surface surface) {
        this.surface = surface;
    }

    public void setSurfaceChanged() {
    }

    public void releaseVideoSurface() {
        surface = null;
    }

    /** The url last given to prepareAndPlay. */
    public String getUrl() {
        return url;
    }

    /** The stream ends: playback stops and the completed listener hears of it. */
    public void complete() {
        if (!prepared || destroyed) {
            return;
        }
        position = getCurrentPosition();
        playing = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (completedListener != null) {
                    completedListener.onCompleted();
                }
            }
        });
    }

    /** Playback breaks with the given SDK error code (e.g. 511 buffering timeout). */
    public void fail(final int code) {
        if (destroyed) {
            return;
        }
        errorCode = code;
        playing = false;
        prepared = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (errorListener != null) {
                    errorListener.onError(code, 0);
                }
            }
        });
    }

    private void startClock() {
        if (!playing) {
            playing = true;
            playingSince = SystemClock.uptimeMillis();
        }
    }
}
