/*
 * Wraps a root view of this layout in a variable-free binding through PlainBinding.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the item_grid_live_operation layout: its root view only. */
public class ItemGridLiveOperationBinding extends PlainBinding {
    ItemGridLiveOperationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "item_grid_live_operation");
    }

    /**
     * Each call builds a new binding; the view's tag must be layout/item_grid_live_operation_0 or
     * a RuntimeException is thrown.
     */
    public static ItemGridLiveOperationBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemGridLiveOperationBinding(bindingComponent, view);
    }
}
