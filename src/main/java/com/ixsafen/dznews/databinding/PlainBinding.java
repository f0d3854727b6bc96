/*
 * Holds the steps shared by the layout bindings of this package. The constructor checks the root's
 * tag, clears it, stores the binding on the root with setRootTag and marks the binding dirty so
 * that a rebind is requested.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * What the bindings of layouts with no variables and no bound views share: they hold only the
 * root view inflated from their layout, whose tag must be "layout/<name>_0".
 */
public abstract class PlainBinding extends ViewDataBinding {
    /**
     * Set by invalidateAll and cleared by executeBindings, both under this object's lock;
     * hasPendingBindings reads it.
     */
    private boolean mDirty;

    protected PlainBinding(DataBindingComponent bindingComponent, View root, String layout) {
        // checkTag runs inside the super call, so a root with a wrong tag throws before the base
        // class keeps it.
        super(bindingComponent, checkTag(root, layout), 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private static View checkTag(View root, String layout) {
        // For layout item_list_live the tag must equal layout/item_list_live_0; a null tag fails
        // as well.
        if (!("layout/" + layout + "_0").equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return root;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
    }
}
