/*
 * Wraps a root view of this layout in a variable-free binding through PlainBinding.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the my_comment_list_item_layout layout: its root view only. */
public class MyCommentListItemLayoutBinding extends PlainBinding {
    MyCommentListItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "my_comment_list_item_layout");
    }

    /**
     * Each call builds a new binding; the view's tag must be layout/my_comment_list_item_layout_0
     * or a RuntimeException is thrown.
     */
    public static MyCommentListItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        return new MyCommentListItemLayoutBinding(bindingComponent, view);
    }
}
