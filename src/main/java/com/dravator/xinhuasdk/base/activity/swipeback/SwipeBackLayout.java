package com.dravator.xinhuasdk.base.activity.swipeback;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The layout an activity's swipe-back belongs to; its enabled flag says whether swipe-back is on.
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * There is no AttributeSet constructor, so it can only be built in code, not inflated from
     * XML.
     */
    public SwipeBackLayout(Context context) {
        super(context);
    }
}
