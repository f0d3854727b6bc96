/*
 * Wraps an inflated view in a new binding on every bind() call, without checking the view; the
 * constructor is package-private, so code outside this package goes through bind().
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the t_listitem_videonews_ox layout: its root view only. */
public class TListitemVideonewsOxBinding extends PlainBinding {
    TListitemVideonewsOxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "t_listitem_videonews_ox");
    }

    public static TListitemVideonewsOxBinding bind(View view, DataBindingComponent bindingComponent) {
        return new TListitemVideonewsOxBinding(bindingComponent, view);
    }
}
