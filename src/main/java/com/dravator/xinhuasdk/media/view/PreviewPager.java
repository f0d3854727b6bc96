/*
 * A ViewPager for the picture preview that adds no behaviour of its own. Both constructors only
 * pass their arguments on.
 */
package com.dravator.xinhuasdk.media.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 图片预览的ViewPager
 */
public class PreviewPager extends ViewPager {

    public PreviewPager(Context context) {
        super(context);
    }

    public PreviewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
