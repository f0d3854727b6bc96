/*
 * Wraps a root view of this layout in a binding with no variables, through PlainBinding.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the list_item_wenzheng_second layout: its root view only. */
public class ListItemWenzhengSecondBinding extends PlainBinding {
    ListItemWenzhengSecondBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "list_item_wenzheng_second");
    }

    /**
     * Builds a new binding on each call; throws RuntimeException unless the view's tag is
     * layout/list_item_wenzheng_second_0.
     */
    public static ListItemWenzhengSecondBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ListItemWenzhengSecondBinding(bindingComponent, view);
    }
}
