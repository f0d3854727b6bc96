/*
 * Wraps a root view of this layout in a binding with no variables, through PlainBinding.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the list_item_message_layout layout: its root view only. */
public class ListItemMessageLayoutBinding extends PlainBinding {
    ListItemMessageLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "list_item_message_layout");
    }

    /**
     * Builds a new binding on each call; throws RuntimeException unless the view's tag is
     * layout/list_item_message_layout_0.
     */
    public static ListItemMessageLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ListItemMessageLayoutBinding(bindingComponent, view);
    }
}
