/*
 * Wraps a root view of this layout in a binding with no variables, through PlainBinding.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the item_list_history_more layout: its root view only. */
public class ItemListHistoryMoreBinding extends PlainBinding {
    ItemListHistoryMoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "item_list_history_more");
    }

    /**
     * Builds a new binding on each call; throws RuntimeException unless the view's tag is
     * layout/item_list_history_more_0.
     */
    public static ItemListHistoryMoreBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemListHistoryMoreBinding(bindingComponent, view);
    }
}
