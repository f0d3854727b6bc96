/*
 * Wraps an inflated view in a new binding on each bind() call, with no check of the view; the
 * constructor is package-private, so other packages can only use bind().
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the t_listitem_textnews_rat layout: its root view only. */
public class TListitemTextnewsRatBinding extends PlainBinding {
    TListitemTextnewsRatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "t_listitem_textnews_rat");
    }

    public static TListitemTextnewsRatBinding bind(View view, DataBindingComponent bindingComponent) {
        return new TListitemTextnewsRatBinding(bindingComponent, view);
    }
}
