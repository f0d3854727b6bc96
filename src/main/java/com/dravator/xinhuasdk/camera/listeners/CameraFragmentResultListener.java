package com.dravator.xinhuasdk.camera.listeners;

/**
 * Receives the outcome of a capture. Each method is called once per finished photo or video.
 */
public interface CameraFragmentResultListener {

    /**
     * Callback called when camera close
     *
     * @param filePath path to file of the taken photo
     */
    void onPhotoTaken(byte[] bytes, String filePath);

    /**
     * Callback called when camera close
     *
     * @param filePath path to file of the recorded video
     */
    void onVideoRecorded(String filePath);
}
