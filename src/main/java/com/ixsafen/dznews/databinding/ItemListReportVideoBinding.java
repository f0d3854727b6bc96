/*
 * Wraps one inflated item_list_report_video layout and gives callers typed references to its
 * image, text and divider views. The static inflate and bind methods create the instance. The
 * constructor has mapBindings walk the view tree once and fill a seven-slot array, and each field
 * then takes its view from that array by index. No variables or observable fields are bound, so
 * the dirty flags only record whether the first pass requested by invalidateAll has run.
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

public class ItemListReportVideoBinding extends ViewDataBinding {
    /**
     * Null because this layout pulls in no included layouts that need their own bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent here because
     * those two views are located through their layout tags rather than by id.
     */
    private static final SparseIntArray sViewsWithIds;
    public final SimpleDraweeView ivImgOne;
    public final View lineHorizontal;
    public final View lineVerticalBottom;
    public final View lineVerticalTop;
    /**
     * Pending-work flags: -1 during construction, 1 after invalidateAll, and 0 once
     * executeBindings has run.
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    public final TextView tvContent;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lineVerticalTop, 2);
        sViewsWithIds.put(R.id.lineVerticalBottom, 3);
        sViewsWithIds.put(R.id.ivImgOne, 4);
        sViewsWithIds.put(R.id.tvContent, 5);
        sViewsWithIds.put(R.id.lineHorizontal, 6);
    }

    public ItemListReportVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The length of 7 covers slot 0 (root RelativeLayout), slot 1 (inner LinearLayout) and id
        // slots 2 to 6. For example, R.id.ivImgOne was put at 4, so bindings[4] becomes ivImgOne.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Each cast assumes the layout declares that id on a view of the matching type; otherwise
        // construction fails with ClassCastException.
        this.ivImgOne = (SimpleDraweeView) bindings[4];
        this.lineHorizontal = (View) bindings[6];
        this.lineVerticalBottom = (View) bindings[3];
        this.lineVerticalTop = (View) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout marker tag from this view once it has been located.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvContent = (TextView) bindings[5];
        // Records this binding on the root only after every field is assigned.
        setRootTag(root);
        // Replaces the -1 set above with 1 and schedules executeBindings to run later.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings call zeroes the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * The layout declares no variables, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags; no view is written because nothing is bound.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ItemListReportVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The parent supplies layout params, and the view is added to the parent only when
     * attachToRoot is true.
     */
    public static ItemListReportVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_list_report_video, root, attachToRoot, bindingComponent);
    }

    public static ItemListReportVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the new root must still pass the tag check in bind.
     */
    public static ItemListReportVideoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_list_report_video, null, false), bindingComponent);
    }

    public static ItemListReportVideoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view's tag must equal this layout's marker. Any other tag, including null, makes the
     * method throw RuntimeException instead of wrapping a view from another layout.
     */
    public static ItemListReportVideoBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_list_report_video_0".equals(view.getTag())) {
            return new ItemListReportVideoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
