/*
 * Wraps a root view of this layout in a variable-free binding through PlainBinding.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the jiemu_menu_item layout: its root view only. */
public class JiemuMenuItemBinding extends PlainBinding {
    JiemuMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "jiemu_menu_item");
    }

    /**
     * Each call builds a new binding; the view's tag must be layout/jiemu_menu_item_0 or a
     * RuntimeException is thrown.
     */
    public static JiemuMenuItemBinding bind(View view, DataBindingComponent bindingComponent) {
        return new JiemuMenuItemBinding(bindingComponent, view);
    }
}
