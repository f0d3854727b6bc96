package com.dravator.xinhuasdk.media.bean;

/**
 * Settings of one picker run; Callback receives the chosen picture paths.
 */
public class MediaConfig {

    public interface Callback {
        void doSelected(String[] images);
    }
}
