package com.dravator.xinhuasdk.photobrow;

import android.view.View;

/**
 * Unlike OnPhotoTapListener, this fires for taps anywhere on the view, including whitespace
 * outside the image.
 */
public interface OnViewTapListener {

    /**
     * A callback to receive where the user taps on a ImageView. You will receive a callback if
     * the user taps anywhere on the ImageView, including on whitespace.
     *
     * @param view the ImageView the user tapped.
     * @param x    where the user tapped from the of the Drawable, as percentage of the
     *             Drawable width.
     * @param y    where the user tapped from the top of the Drawable, as percentage of the
     *             Drawable height.
     */
    void onViewTap(View view, float x, float y);
}
