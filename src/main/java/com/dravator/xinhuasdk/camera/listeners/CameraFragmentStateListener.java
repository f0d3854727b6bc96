/*
 * Callbacks that report camera fragment state: which lens is active, the flash mode, photo or
 * video setup, recording progress and the output file, and how far to rotate the controls.
 */
package com.dravator.xinhuasdk.camera.listeners;

import java.io.File;

public interface CameraFragmentStateListener {

    void onCurrentCameraBack();

    void onCurrentCameraFront();

    void onFlashAuto();

    void onFlashOn();

    void onFlashOff();

    void onCameraSetupForPhoto();

    void onCameraSetupForVideo();

    void onRecordStatePhoto();

    void onRecordStateVideoReadyForRecord();

    void onRecordStateVideoInProgress();

    void onStopVideoRecord();

    void onStartVideoRecord(File outputFile);

    /**
     * signals that controls needs to be rotated
     *
     * @param degrees to rotate
     */
    void shouldRotateControls(int degrees);
}
