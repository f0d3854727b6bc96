/*
 * Wraps a root view of this layout in a binding with no variables, through PlainBinding.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the t_listitem_basenews_rabbit layout: its root view only. */
public class TListitemBasenewsRabbitBinding extends PlainBinding {
    TListitemBasenewsRabbitBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "t_listitem_basenews_rabbit");
    }

    /**
     * Builds a new binding on each call; throws RuntimeException unless the view's tag is
     * layout/t_listitem_basenews_rabbit_0.
     */
    public static TListitemBasenewsRabbitBinding bind(View view, DataBindingComponent bindingComponent) {
        return new TListitemBasenewsRabbitBinding(bindingComponent, view);
    }
}
