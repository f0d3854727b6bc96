/*
 * Wraps an inflated view in a new binding on every bind() call, without checking the view itself;
 * the constructor is package-private, so code outside this package must go through bind().
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the t_listitem_videodetail_item layout: its root view only. */
public class TListitemVideodetailItemBinding extends PlainBinding {
    TListitemVideodetailItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "t_listitem_videodetail_item");
    }

    public static TListitemVideodetailItemBinding bind(View view, DataBindingComponent bindingComponent) {
        return new TListitemVideodetailItemBinding(bindingComponent, view);
    }
}
