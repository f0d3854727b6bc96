/*
 * Wraps a root view of this layout in a binding with no variables, through PlainBinding.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the t_listitem_poke_item layout: its root view only. */
public class TListitemPokeItemBinding extends PlainBinding {
    TListitemPokeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "t_listitem_poke_item");
    }

    /**
     * Builds a new binding on each call; throws RuntimeException unless the view's tag is
     * layout/t_listitem_poke_item_0.
     */
    public static TListitemPokeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        return new TListitemPokeItemBinding(bindingComponent, view);
    }
}
