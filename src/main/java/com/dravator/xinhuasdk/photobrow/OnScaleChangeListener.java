/*
 * Callback reporting a scale factor together with the focus point of the scaling.
 */
package com.dravator.xinhuasdk.photobrow;

public interface OnScaleChangeListener {

    /**
     * 返回当前缩放比例以及中心点
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
