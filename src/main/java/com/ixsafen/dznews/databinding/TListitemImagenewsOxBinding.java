/*
 * Wraps a root view of this layout in a binding with no variables, through PlainBinding.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the t_listitem_imagenews_ox layout: its root view only. */
public class TListitemImagenewsOxBinding extends PlainBinding {
    TListitemImagenewsOxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "t_listitem_imagenews_ox");
    }

    /**
     * Builds a new binding on each call; throws RuntimeException unless the view's tag is
     * layout/t_listitem_imagenews_ox_0.
     */
    public static TListitemImagenewsOxBinding bind(View view, DataBindingComponent bindingComponent) {
        return new TListitemImagenewsOxBinding(bindingComponent, view);
    }
}
