/*
 * Wraps a root view of this layout in a binding with no variables, through PlainBinding.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the t_listitem_basenews_snake layout: its root view only. */
public class TListitemBasenewsSnakeBinding extends PlainBinding {
    TListitemBasenewsSnakeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "t_listitem_basenews_snake");
    }

    /**
     * Builds a new binding on each call; throws RuntimeException unless the view's tag is
     * layout/t_listitem_basenews_snake_0.
     */
    public static TListitemBasenewsSnakeBinding bind(View view, DataBindingComponent bindingComponent) {
        return new TListitemBasenewsSnakeBinding(bindingComponent, view);
    }
}
