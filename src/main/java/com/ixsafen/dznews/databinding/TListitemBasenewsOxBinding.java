/*
 * Wraps a root view of this layout in a variable-free binding through PlainBinding.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the t_listitem_basenews_ox layout: its root view only. */
public class TListitemBasenewsOxBinding extends PlainBinding {
    TListitemBasenewsOxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "t_listitem_basenews_ox");
    }

    /**
     * Each call builds a new binding; the view's tag must be layout/t_listitem_basenews_ox_0 or a
     * RuntimeException is thrown.
     */
    public static TListitemBasenewsOxBinding bind(View view, DataBindingComponent bindingComponent) {
        return new TListitemBasenewsOxBinding(bindingComponent, view);
    }
}
