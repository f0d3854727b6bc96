/*
 * Wraps an inflated view in a new binding on each bind() call, with no check of the view; the
 * constructor is package-private, so other packages use bind().
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the t_listitem_wenzheng layout: its root view only. */
public class TListitemWenzhengBinding extends PlainBinding {
    TListitemWenzhengBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "t_listitem_wenzheng");
    }

    public static TListitemWenzhengBinding bind(View view, DataBindingComponent bindingComponent) {
        return new TListitemWenzhengBinding(bindingComponent, view);
    }
}
