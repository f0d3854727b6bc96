/*
 * Wraps a root view of this layout in a binding with no variables, through PlainBinding.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the t_listitem_imagenews_tiget layout: its root view only. */
public class TListitemImagenewsTigetBinding extends PlainBinding {
    TListitemImagenewsTigetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "t_listitem_imagenews_tiget");
    }

    /**
     * Builds a new binding on each call; throws RuntimeException unless the view's tag is
     * layout/t_listitem_imagenews_tiget_0.
     */
    public static TListitemImagenewsTigetBinding bind(View view, DataBindingComponent bindingComponent) {
        return new TListitemImagenewsTigetBinding(bindingComponent, view);
    }
}
