/*
 * Wraps an inflated view in a new binding on every bind() call, without checking the view; the
 * constructor is package-private, so code outside this package must go through bind().
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the t_listitem_textnews_ox layout: its root view only. */
public class TListitemTextnewsOxBinding extends PlainBinding {
    TListitemTextnewsOxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "t_listitem_textnews_ox");
    }

    public static TListitemTextnewsOxBinding bind(View view, DataBindingComponent bindingComponent) {
        return new TListitemTextnewsOxBinding(bindingComponent, view);
    }
}
