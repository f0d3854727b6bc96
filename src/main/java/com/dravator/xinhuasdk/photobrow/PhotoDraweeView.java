package com.dravator.xinhuasdk.photobrow;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A SimpleDraweeView that shows the whole photo fitted into the view and reports taps on it.
 */
public class PhotoDraweeView extends SimpleDraweeView {
    private OnPhotoTapListener mPhotoTapListener;
    private int mImageWidth;
    private int mImageHeight;
    private GestureDetector mGestureDetector;

    public PhotoDraweeView(Context context) {
        super(context);
        init();
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true marks the down event as handled, so the view keeps receiving the
                // gesture's later events and the tap can be detected.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                RectF rect = getDisplayRect();
                // Taps outside the shown photo (or before its size is known) are ignored.
                if (mPhotoTapListener == null || rect == null || !rect.contains(e.getX(), e.getY())) {
                    return false;
                }
                // Reports the tap as fractions of the shown photo, each from 0 to 1. In a 200-wide
                // rect at left 50, a tap at x 150 gives 0.5.
                mPhotoTapListener.onPhotoTap(PhotoDraweeView.this,
                        (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    /**
     * Fits an image of the given pixel size into the view, whole and centred.
     */
    public void update(int imageWidth, int imageHeight) {
        mImageWidth = imageWidth;
        mImageHeight = imageHeight;
        // FIT_CENTER draws the photo where getDisplayRect computes it. The two must agree, or taps
        // map to the wrong point.
        getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        invalidate();
    }

    /**
     * Where the fitted photo lies in the view; null until update gave its size.
     */
    private RectF getDisplayRect() {
        if (mImageWidth <= 0 || mImageHeight <= 0 || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        // Example: a 1000x500 view with a 2000x2000 image gives scale = min(0.5, 0.25) = 0.25. The
        // photo is then 500x500, at left 250 and top 0.
        float scale = Math.min((float) getWidth() / mImageWidth, (float) getHeight() / mImageHeight);
        float left = (getWidth() - mImageWidth * scale) / 2;
        float top = (getHeight() - mImageHeight * scale) / 2;
        return new RectF(left, top, left + mImageWidth * scale, top + mImageHeight * scale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first. The event counts as handled if either the detector
        // or the base view handled it.
        boolean handled = mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event) || handled;
    }
}
