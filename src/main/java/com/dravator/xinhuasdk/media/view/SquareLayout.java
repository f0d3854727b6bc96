/*
 * A frame whose height follows its width's constraint.
 */
package com.dravator.xinhuasdk.media.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose height always equals its width.
 */
public class SquareLayout extends FrameLayout {

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec too, so the height is measured under the
        // same constraint: an exact 300px width also gives a 300px height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
