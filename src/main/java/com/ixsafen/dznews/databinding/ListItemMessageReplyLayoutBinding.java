/*
 * Wraps a root view of this layout in a variable-free binding through PlainBinding.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the list_item_message_reply_layout layout: its root view only. */
public class ListItemMessageReplyLayoutBinding extends PlainBinding {
    ListItemMessageReplyLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "list_item_message_reply_layout");
    }

    /**
     * Each call builds a new binding; the view's tag must be
     * layout/list_item_message_reply_layout_0 or a RuntimeException is thrown.
     */
    public static ListItemMessageReplyLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ListItemMessageReplyLayoutBinding(bindingComponent, view);
    }
}
