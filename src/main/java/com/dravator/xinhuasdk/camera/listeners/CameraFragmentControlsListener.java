/*
 * Callbacks that enable or lock camera controls: camera switching, the photo/video switch,
 * recording and control locking.
 */
package com.dravator.xinhuasdk.camera.listeners;

public interface CameraFragmentControlsListener {

    void allowCameraSwitching(boolean allow);

    void setMediaActionSwitchVisible(boolean visible);

    void lockControls();

    void unLockControls();

    void allowRecord(boolean allow);
}
