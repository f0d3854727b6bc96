/*
 * Wraps an already inflated view in a new binding on every bind() call, without checking the view;
 * the constructor is package-private, so code outside this package must always go through bind().
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the tab_editor_item_for_ninegrid_layout layout: its root view only. */
public class TabEditorItemForNinegridLayoutBinding extends PlainBinding {
    TabEditorItemForNinegridLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "tab_editor_item_for_ninegrid_layout");
    }

    public static TabEditorItemForNinegridLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        return new TabEditorItemForNinegridLayoutBinding(bindingComponent, view);
    }
}
