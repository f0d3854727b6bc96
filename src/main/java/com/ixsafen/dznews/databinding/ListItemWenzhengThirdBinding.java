/*
 * Wraps a root view of this layout in a variable-free binding through PlainBinding.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the list_item_wenzheng_third layout: its root view only. */
public class ListItemWenzhengThirdBinding extends PlainBinding {
    ListItemWenzhengThirdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "list_item_wenzheng_third");
    }

    /**
     * Each call builds a new binding; the view's tag must be layout/list_item_wenzheng_third_0 or
     * a RuntimeException is thrown.
     */
    public static ListItemWenzhengThirdBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ListItemWenzhengThirdBinding(bindingComponent, view);
    }
}
