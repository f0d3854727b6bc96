/*
 * Wraps a root view of this layout in a binding with no variables, through PlainBinding.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the content_item_layout layout: its root view only. */
public class ContentItemLayoutBinding extends PlainBinding {
    ContentItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "content_item_layout");
    }

    /**
     * Builds a new binding on each call; throws RuntimeException unless the view's tag is
     * layout/content_item_layout_0.
     */
    public static ContentItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ContentItemLayoutBinding(bindingComponent, view);
    }
}
