/*
 * Wraps a root view of this layout in a variable-free binding through PlainBinding.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the item_list_report_img_one layout: its root view only. */
public class ItemListReportImgOneBinding extends PlainBinding {
    ItemListReportImgOneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "item_list_report_img_one");
    }

    /**
     * Each call builds a new binding; the view's tag must be layout/item_list_report_img_one_0 or
     * a RuntimeException is thrown.
     */
    public static ItemListReportImgOneBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemListReportImgOneBinding(bindingComponent, view);
    }
}
