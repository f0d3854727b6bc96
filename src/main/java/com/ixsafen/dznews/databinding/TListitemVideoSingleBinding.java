/*
 * Wraps an inflated view in a new binding on each bind() call, with no check of the view; the
 * package-private constructor leaves bind() as the only way in from other packages.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the t_listitem_video_single layout: its root view only. */
public class TListitemVideoSingleBinding extends PlainBinding {
    TListitemVideoSingleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "t_listitem_video_single");
    }

    public static TListitemVideoSingleBinding bind(View view, DataBindingComponent bindingComponent) {
        return new TListitemVideoSingleBinding(bindingComponent, view);
    }
}
