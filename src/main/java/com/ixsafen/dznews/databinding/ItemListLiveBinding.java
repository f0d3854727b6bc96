/*
 * Wraps a root view of this layout in a variable-free binding through PlainBinding.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the item_list_live layout: its root view only. */
public class ItemListLiveBinding extends PlainBinding {
    ItemListLiveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "item_list_live");
    }

    /**
     * Each call builds a new binding; the view's tag must be layout/item_list_live_0 or a
     * RuntimeException is thrown.
     */
    public static ItemListLiveBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemListLiveBinding(bindingComponent, view);
    }
}
