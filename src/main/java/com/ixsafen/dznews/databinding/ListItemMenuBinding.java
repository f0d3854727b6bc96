/*
 * Wraps a root view of this layout in a variable-free binding through PlainBinding.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the list_item_menu layout: its root view only. */
public class ListItemMenuBinding extends PlainBinding {
    ListItemMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "list_item_menu");
    }

    /**
     * Each call builds a new binding; the view's tag must be layout/list_item_menu_0 or a
     * RuntimeException is thrown.
     */
    public static ListItemMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ListItemMenuBinding(bindingComponent, view);
    }
}
