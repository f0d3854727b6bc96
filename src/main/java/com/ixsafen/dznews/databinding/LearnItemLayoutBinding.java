/*
 * Wraps a root view of this layout in a binding with no variables, through PlainBinding.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the learn_item_layout layout: its root view only. */
public class LearnItemLayoutBinding extends PlainBinding {
    LearnItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "learn_item_layout");
    }

    /**
     * Builds a new binding on each call; throws RuntimeException unless the view's tag is
     * layout/learn_item_layout_0.
     */
    public static LearnItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        return new LearnItemLayoutBinding(bindingComponent, view);
    }
}
