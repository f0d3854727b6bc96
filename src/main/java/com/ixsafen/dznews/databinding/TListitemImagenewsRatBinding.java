/*
 * Wraps a root view of this layout in a variable-free binding through PlainBinding.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the t_listitem_imagenews_rat layout: its root view only. */
public class TListitemImagenewsRatBinding extends PlainBinding {
    TListitemImagenewsRatBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "t_listitem_imagenews_rat");
    }

    /**
     * Each call builds a new binding; the view's tag must be layout/t_listitem_imagenews_rat_0 or
     * a RuntimeException is thrown.
     */
    public static TListitemImagenewsRatBinding bind(View view, DataBindingComponent bindingComponent) {
        return new TListitemImagenewsRatBinding(bindingComponent, view);
    }
}
