/*
 * Wraps a root view of this layout in a variable-free binding through PlainBinding.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the t_listitem_newslive_rat layout: its root view only. */
public class TListitemNewsliveRatBinding extends PlainBinding {
    TListitemNewsliveRatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "t_listitem_newslive_rat");
    }

    /**
     * Each call builds a new binding; the view's tag must be layout/t_listitem_newslive_rat_0 or a
     * RuntimeException is thrown.
     */
    public static TListitemNewsliveRatBinding bind(View view, DataBindingComponent bindingComponent) {
        return new TListitemNewsliveRatBinding(bindingComponent, view);
    }
}
