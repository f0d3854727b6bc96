package com.dravator.xinhuasdk.media.bean;

/**
 * Settings of one picker run, with the callback that receives its result.
 */
public class MediaConfig {

    /**
     * Declares no methods; it only types the object that receives the result.
     */
    public interface Callback {
    }
}
