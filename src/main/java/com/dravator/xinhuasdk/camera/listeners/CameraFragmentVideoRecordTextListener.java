/*
 * Callbacks that set the text and visibility of the labels for recorded file size and recording
 * duration.
 */
package com.dravator.xinhuasdk.camera.listeners;

public interface CameraFragmentVideoRecordTextListener {

    void setRecordSizeText(long size, String text);

    void setRecordSizeTextVisible(boolean visible);

    void setRecordDurationText(String text);

    void setRecordDurationTextVisible(boolean visible);
}
