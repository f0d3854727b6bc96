/*
 * Wraps an inflated view in a new binding on every bind() call, without checking the view; the
 * constructor is package-private, so code outside this package must go through bind().
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the t_listitem_weixin_title layout: its root view only. */
public class TListitemWeixinTitleBinding extends PlainBinding {
    TListitemWeixinTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "t_listitem_weixin_title");
    }

    public static TListitemWeixinTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        return new TListitemWeixinTitleBinding(bindingComponent, view);
    }
}
