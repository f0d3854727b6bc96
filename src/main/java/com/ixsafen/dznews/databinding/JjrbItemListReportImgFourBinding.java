/*
 * Binds a jjrb_item_list_report_img_four layout, exposing four SimpleDraweeView images, a content
 * TextView and three divider views as public fields. The factory methods either inflate the layout
 * or accept an existing root, and then funnel into the constructor. The constructor collects the
 * views into a ten-slot array through mapBindings, copies them into fields, and queues one rebind.
 * Because setVariable and onFieldChange both refuse everything, the only state the class keeps
 * after construction is the mDirtyFlags field, and executeBindings merely clears it.
 */
package com.ixsafen.dznews.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsafen.dznews.R;

public class JjrbItemListReportImgFourBinding extends ViewDataBinding {
    /**
     * No included sub-layouts, so null is passed on to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the id slots 2 to 9. The root and the inner LinearLayout fill slots 0 and 1 through
     * their tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    public final SimpleDraweeView ivImgFour;
    public final SimpleDraweeView ivImgOne;
    public final SimpleDraweeView ivImgThree;
    public final SimpleDraweeView ivImgTwo;
    public final View lineHorizontal;
    public final View lineVerticalBottom;
    public final View lineVerticalTop;
    /**
     * Holds 1 while a rebind is pending and 0 after executeBindings. It is guarded by this
     * object's lock in every method that reads or writes it.
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    public final TextView tvContent;

    static {
        // Filled once, in this static block, so each instance shares the same id-to-slot table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lineVerticalTop, 2);
        sViewsWithIds.put(R.id.lineVerticalBottom, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
        sViewsWithIds.put(R.id.ivImgOne, 5);
        sViewsWithIds.put(R.id.ivImgTwo, 6);
        sViewsWithIds.put(R.id.ivImgThree, 7);
        sViewsWithIds.put(R.id.ivImgFour, 8);
        sViewsWithIds.put(R.id.lineHorizontal, 9);
    }

    public JjrbItemListReportImgFourBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The size of 10 matches the highest slot, 9 (lineHorizontal), plus one. For example,
        // R.id.ivImgFour maps to 8, so bindings[8] is assigned to ivImgFour below.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Fields are assigned in any order because every view is already in the array. A layout
        // whose view type differs from the cast throws ClassCastException.
        this.ivImgFour = (SimpleDraweeView) bindings[8];
        this.ivImgOne = (SimpleDraweeView) bindings[5];
        this.ivImgThree = (SimpleDraweeView) bindings[7];
        this.ivImgTwo = (SimpleDraweeView) bindings[6];
        this.lineHorizontal = (View) bindings[9];
        this.lineVerticalBottom = (View) bindings[3];
        this.lineVerticalTop = (View) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the tag that let mapBindings find slot 0, after its view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvContent = (TextView) bindings[4];
        // Associates this binding with the root view once all fields are in place.
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, so hasPendingBindings stays true until that
        // pass runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only while the flags are nonzero, that is, between invalidateAll and the next
            // executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for any id, since this layout defines no variables.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returns false because there are no observed fields whose changes could require a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Zeroes the flags under the lock and updates no views.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static JjrbItemListReportImgFourBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflation goes through DataBindingUtil, which checks the layout's tag and builds this class.
     */
    public static JjrbItemListReportImgFourBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.jjrb_item_list_report_img_four, root, attachToRoot, bindingComponent);
    }

    public static JjrbItemListReportImgFourBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so no layout params come from a container and the root is never
     * attached.
     */
    public static JjrbItemListReportImgFourBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.jjrb_item_list_report_img_four, null, false), bindingComponent);
    }

    public static JjrbItemListReportImgFourBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any root whose tag is not this layout's marker, including a null tag, by throwing
     * RuntimeException with the tag that was found.
     */
    public static JjrbItemListReportImgFourBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/jjrb_item_list_report_img_four_0".equals(view.getTag())) {
            return new JjrbItemListReportImgFourBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
