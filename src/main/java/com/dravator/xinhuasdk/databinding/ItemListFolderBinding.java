/*
 * Wraps an inflated item_list_folder view as a binding that holds only its root view. bind builds
 * one around an existing view with the given component and looks nothing up in it.
 */
package com.dravator.xinhuasdk.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.ixsafen.dznews.databinding.PlainBinding;

/** Binding of the item_list_folder layout: its root view only. */
public class ItemListFolderBinding extends PlainBinding {
    ItemListFolderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "item_list_folder");
    }

    public static ItemListFolderBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemListFolderBinding(bindingComponent, view);
    }
}
