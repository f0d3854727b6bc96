/*
 * Wraps an inflated view in a new binding on each bind() call, with no check of the view; the
 * constructor is package-private, so other packages can only use bind().
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the tab_editor_item_layout layout: its root view only. */
public class TabEditorItemLayoutBinding extends PlainBinding {
    TabEditorItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "tab_editor_item_layout");
    }

    public static TabEditorItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        return new TabEditorItemLayoutBinding(bindingComponent, view);
    }
}
