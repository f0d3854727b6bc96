/*
 * Wraps a root view of this layout in a variable-free binding through PlainBinding.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the list_item_quiz layout: its root view only. */
public class ListItemQuizBinding extends PlainBinding {
    ListItemQuizBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "list_item_quiz");
    }

    /**
     * Each call builds a new binding; the view's tag must be layout/list_item_quiz_0 or a
     * RuntimeException is thrown.
     */
    public static ListItemQuizBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ListItemQuizBinding(bindingComponent, view);
    }
}
