/*
 * Wraps a root view of this layout in a binding with no variables, through PlainBinding.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the item_list_report_img_three layout: its root view only. */
public class ItemListReportImgThreeBinding extends PlainBinding {
    ItemListReportImgThreeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "item_list_report_img_three");
    }

    /**
     * Builds a new binding on each call; throws RuntimeException unless the view's tag is
     * layout/item_list_report_img_three_0.
     */
    public static ItemListReportImgThreeBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemListReportImgThreeBinding(bindingComponent, view);
    }
}
