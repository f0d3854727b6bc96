/*
 * Wraps a root view of this layout in a binding with no variables, through PlainBinding.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the item_list_report_img_four layout: its root view only. */
public class ItemListReportImgFourBinding extends PlainBinding {
    ItemListReportImgFourBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "item_list_report_img_four");
    }

    /**
     * Builds a new binding on each call; throws RuntimeException unless the view's tag is
     * layout/item_list_report_img_four_0.
     */
    public static ItemListReportImgFourBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemListReportImgFourBinding(bindingComponent, view);
    }
}
