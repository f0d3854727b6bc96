/*
 * Wraps an inflated view in a new binding on every bind() call, without checking the view; the
 * constructor is package-private, so code in other packages goes through bind().
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of the t_listitem_topic_loadmore layout: its root view only. */
public class TListitemTopicLoadmoreBinding extends PlainBinding {
    TListitemTopicLoadmoreBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "t_listitem_topic_loadmore");
    }

    public static TListitemTopicLoadmoreBinding bind(View view, DataBindingComponent bindingComponent) {
        return new TListitemTopicLoadmoreBinding(bindingComponent, view);
    }
}
