/*
 * Wraps a root view of this layout in a binding with no variables, through PlainBinding.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the list_itme_jiemu layout: its root view only. */
public class ListItmeJiemuBinding extends PlainBinding {
    ListItmeJiemuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "list_itme_jiemu");
    }

    /**
     * Builds a new binding on each call; throws RuntimeException unless the view's tag is
     * layout/list_itme_jiemu_0.
     */
    public static ListItmeJiemuBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ListItmeJiemuBinding(bindingComponent, view);
    }
}
