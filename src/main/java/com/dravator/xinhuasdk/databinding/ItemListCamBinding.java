/*
 * Data binding for the item_list_cam layout, whose root is a SquareLayout with no bound variables.
 * The constructor maps the root and marks the binding dirty. invalidateAll and executeBindings set
 * and clear the dirty flags under the object's lock, and hasPendingBindings reads them. Each
 * static inflate overload either goes through DataBindingUtil or inflates and then calls bind,
 * which checks the root's layout tag first.
 */
package com.dravator.xinhuasdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ItemListCamBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final com.dravator.xinhuasdk.media.view.SquareLayout mboundView0;

    public ItemListCamBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for one binding slot; with no includes and no id table, slot 0 holds the root view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.dravator.xinhuasdk.media.view.SquareLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, and setting it keeps hasPendingBindings true until
            // executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step; nothing is applied because the layout has
        // no expressions.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ItemListCamBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemListCamBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with an optional parent and attach flag, and lets DataBindingUtil create the
        // binding.
        return android.databinding.DataBindingUtil.<ItemListCamBinding>inflate(inflater, com.ixsafen.dznews.R.layout.item_list_cam, root, attachToRoot, bindingComponent);
    }

    public static ItemListCamBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemListCamBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container's layout params are applied, and then binds
        // the result.
        return bind(inflater.inflate(com.ixsafen.dznews.R.layout.item_list_cam, null, false), bindingComponent);
    }

    public static ItemListCamBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemListCamBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's generated marker is accepted; any other view,
        // including one with a null tag, throws.
        if (!"layout/item_list_cam_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemListCamBinding(bindingComponent, view);
    }
}
