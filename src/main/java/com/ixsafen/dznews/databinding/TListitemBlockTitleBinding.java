/*
 * Wraps a root view of this layout in a binding with no variables, through PlainBinding.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the t_listitem_block_title layout: its root view only. */
public class TListitemBlockTitleBinding extends PlainBinding {
    TListitemBlockTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "t_listitem_block_title");
    }

    /**
     * Builds a new binding on each call; throws RuntimeException unless the view's tag is
     * layout/t_listitem_block_title_0.
     */
    public static TListitemBlockTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        return new TListitemBlockTitleBinding(bindingComponent, view);
    }
}
