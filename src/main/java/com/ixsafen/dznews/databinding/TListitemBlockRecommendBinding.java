/*
 * Wraps a root view of this layout in a variable-free binding through PlainBinding.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the t_listitem_block_recommend layout: its root view only. */
public class TListitemBlockRecommendBinding extends PlainBinding {
    TListitemBlockRecommendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "t_listitem_block_recommend");
    }

    /**
     * Each call builds a new binding; the view's tag must be layout/t_listitem_block_recommend_0
     * or a RuntimeException is thrown.
     */
    public static TListitemBlockRecommendBinding bind(View view, DataBindingComponent bindingComponent) {
        return new TListitemBlockRecommendBinding(bindingComponent, view);
    }
}
