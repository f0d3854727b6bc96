/*
 * Callback for a single click, receiving the MotionEvent that triggered it.
 */
package com.dravator.xinhuasdk.photobrow;

import android.view.MotionEvent;

/**
 * 单击Listener
 */
public interface ISingleClickListener {
    void onSingleClick(MotionEvent event);
}
