/*
 * Wraps an inflated item_list_image view as a binding that holds only its root view. bind builds
 * one around an existing view with the given component and finds no child views.
 */
package com.dravator.xinhuasdk.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.ixsafen.dznews.databinding.PlainBinding;

/** Binding of the item_list_image layout: its root view only. */
public class ItemListImageBinding extends PlainBinding {
    ItemListImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "item_list_image");
    }

    public static ItemListImageBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemListImageBinding(bindingComponent, view);
    }
}
