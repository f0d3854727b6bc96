/*
 * Callbacks for a scale-and-drag gesture: scaling with its focus point, the end of scaling, drags
 * by offset, and flings with start point and velocity.
 */
package com.dravator.xinhuasdk.photobrow;

public interface OnScaleDragGestureListener {

    /**
     * 当前的缩放手势开启
     */
    void onScale(float scaleFactor, float focusX, float focusY);

    /**
     * 当前的缩放手势结束
     */
    void onScaleEnd();

    /**
     * 当前边界drag
     */
    void onDrag(float dx, float dy);

    /**
     * 当前边界fling
     */
    void onFling(float startX, float startY, float velocityX, float velocityY);

}
