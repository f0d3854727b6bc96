/*
 * Wraps a root view of this layout in a binding with no variables, through PlainBinding.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the list_item_quiz_commit layout: its root view only. */
public class ListItemQuizCommitBinding extends PlainBinding {
    ListItemQuizCommitBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "list_item_quiz_commit");
    }

    /**
     * Builds a new binding on each call; throws RuntimeException unless the view's tag is
     * layout/list_item_quiz_commit_0.
     */
    public static ListItemQuizCommitBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ListItemQuizCommitBinding(bindingComponent, view);
    }
}
