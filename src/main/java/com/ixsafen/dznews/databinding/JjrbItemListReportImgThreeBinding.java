/*
 * Captures the views of a jjrb_item_list_report_img_three layout: three images, their LinearLayout
 * container, the content text and three divider views. The inflate and bind factories build the
 * instance from a new or an existing root. The constructor pulls every view out of a ten-slot
 * array produced by mapBindings and stores it in a field. Since no variables or observable fields
 * are accepted, executeBindings has nothing to write and only clears the pending flag that
 * invalidateAll sets.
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

public class JjrbItemListReportImgThreeBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no nested binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives ids the slots 2 to 9. The rlImgLayoutThree container takes 5, and the three images
     * follow at 6, 7 and 8.
     */
    private static final SparseIntArray sViewsWithIds;
    public final SimpleDraweeView ivImgOne;
    public final SimpleDraweeView ivImgThree;
    public final SimpleDraweeView ivImgTwo;
    public final View lineHorizontal;
    public final View lineVerticalBottom;
    public final View lineVerticalTop;
    /**
     * Pending flags: set to 1 by invalidateAll and cleared to 0 by executeBindings, always inside
     * a lock on this object.
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    /**
     * Exposed so callers can reach the LinearLayout at slot 5 directly.
     */
    public final LinearLayout rlImgLayoutThree;
    public final TextView tvContent;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lineVerticalTop, 2);
        sViewsWithIds.put(R.id.lineVerticalBottom, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
        sViewsWithIds.put(R.id.rlImgLayoutThree, 5);
        sViewsWithIds.put(R.id.ivImgOne, 6);
        sViewsWithIds.put(R.id.ivImgTwo, 7);
        sViewsWithIds.put(R.id.ivImgThree, 8);
        sViewsWithIds.put(R.id.lineHorizontal, 9);
    }

    public JjrbItemListReportImgThreeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Ten slots because the highest index is 9. For example, R.id.ivImgTwo maps to 7, so
        // bindings[7] becomes ivImgTwo.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // The casts require the layout's views to match these types; a mismatch throws
        // ClassCastException during construction.
        this.ivImgOne = (SimpleDraweeView) bindings[6];
        this.ivImgThree = (SimpleDraweeView) bindings[8];
        this.ivImgTwo = (SimpleDraweeView) bindings[7];
        this.lineHorizontal = (View) bindings[9];
        this.lineVerticalBottom = (View) bindings[3];
        this.lineVerticalTop = (View) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // After slot 0 is captured, its locating tag is no longer needed and is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Unlike the images, this slot is cast to LinearLayout, so the layout must declare
        // rlImgLayoutThree with that type.
        this.rlImgLayoutThree = (LinearLayout) bindings[5];
        this.tvContent = (TextView) bindings[4];
        // Ties this binding to the root view once every field is assigned.
        setRootTag(root);
        // Queues the initial rebind and sets the flags to 1, overriding the -1 from above.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings has run at least once since the last invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for every id because no variables are declared.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returns false because no fields are observed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes the flags and sets them to 0 under the lock. There is no view to update.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static JjrbItemListReportImgThreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Supplies this layout's resource id to DataBindingUtil along with the caller's parent and
     * attach choice.
     */
    public static JjrbItemListReportImgThreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.jjrb_item_list_report_img_three, root, attachToRoot, bindingComponent);
    }

    public static JjrbItemListReportImgThreeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflation without a parent leaves the root detached before bind validates it.
     */
    public static JjrbItemListReportImgThreeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.jjrb_item_list_report_img_three, null, false), bindingComponent);
    }

    public static JjrbItemListReportImgThreeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException for any root not tagged with this layout's marker, a null tag
     * included, so a view from another layout is never wrapped.
     */
    public static JjrbItemListReportImgThreeBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/jjrb_item_list_report_img_three_0".equals(view.getTag())) {
            return new JjrbItemListReportImgThreeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
