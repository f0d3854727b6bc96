/*
 * Wraps a root view of this layout in a binding with no variables, through PlainBinding.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the t_listitem_basenews_detail layout: its root view only. */
public class TListitemBasenewsDetailBinding extends PlainBinding {
    TListitemBasenewsDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "t_listitem_basenews_detail");
    }

    /**
     * Builds a new binding on each call; throws RuntimeException unless the view's tag is
     * layout/t_listitem_basenews_detail_0.
     */
    public static TListitemBasenewsDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        return new TListitemBasenewsDetailBinding(bindingComponent, view);
    }
}
