/*
 * Wraps a root view of this layout in a variable-free binding through PlainBinding.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the list_item_wenzheng layout: its root view only. */
public class ListItemWenzhengBinding extends PlainBinding {
    ListItemWenzhengBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "list_item_wenzheng");
    }

    /**
     * Each call builds a new binding; the view's tag must be layout/list_item_wenzheng_0 or a
     * RuntimeException is thrown.
     */
    public static ListItemWenzhengBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ListItemWenzhengBinding(bindingComponent, view);
    }
}
