package com.alivc.player;

/**
 * Stand-in for the AliVc player SDK's com.alivc.player.MediaPlayer, which cannot be had here:
 * only the listener interfaces that mobile.dravator.alivcplayer.VideoPlayerView implements.
 */
public interface MediaPlayer {

    interface MediaPlayerStopedListener {
        void onStopped();
    }

    interface MediaPlayerPreparedListener {
        void onPrepared();
    }

    interface MediaPlayerErrorListener {
        void onError(int what, int extra);
    }

    interface MediaPlayerVideoSizeChangeListener {
        void onVideoSizeChange(int width, int height);
    }

    interface MediaPlayerInfoListener {
        void onInfo(int what, int extra);
    }

    interface MediaPlayerCompletedListener {
        void onCompleted();
    }

    interface MediaPlayerSeekCompleteListener {
        void onSeekCompleted();
    }

    interface MediaPlayerBufferingUpdateListener {
        void onBufferingUpdateListener(int percent);
    }
}
