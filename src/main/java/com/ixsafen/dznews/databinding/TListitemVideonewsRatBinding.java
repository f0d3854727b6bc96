/*
 * Wraps an inflated view in a new binding on each bind() call, with no check of the view; the
 * package-private constructor leaves bind() as the way in from other packages.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the t_listitem_videonews_rat layout: its root view only. */
public class TListitemVideonewsRatBinding extends PlainBinding {
    TListitemVideonewsRatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "t_listitem_videonews_rat");
    }

    public static TListitemVideonewsRatBinding bind(View view, DataBindingComponent bindingComponent) {
        return new TListitemVideonewsRatBinding(bindingComponent, view);
    }
}
