/*
 * Wraps an inflated view in a new binding on each bind() call, with no check of the view; the
 * constructor is package-private, so other packages can only use bind().
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the t_listitem_videodouble layout: its root view only. */
public class TListitemVideodoubleBinding extends PlainBinding {
    TListitemVideodoubleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "t_listitem_videodouble");
    }

    public static TListitemVideodoubleBinding bind(View view, DataBindingComponent bindingComponent) {
        return new TListitemVideodoubleBinding(bindingComponent, view);
    }
}
