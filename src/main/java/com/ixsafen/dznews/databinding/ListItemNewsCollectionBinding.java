/*
 * Wraps a root view of this layout in a binding with no variables, through PlainBinding.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the list_item_news_collection layout: its root view only. */
public class ListItemNewsCollectionBinding extends PlainBinding {
    ListItemNewsCollectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "list_item_news_collection");
    }

    /**
     * Builds a new binding on each call; throws RuntimeException unless the view's tag is
     * layout/list_item_news_collection_0.
     */
    public static ListItemNewsCollectionBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ListItemNewsCollectionBinding(bindingComponent, view);
    }
}
