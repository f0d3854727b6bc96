/*
 * Holds the views of a jjrb_item_list_report_img_one item, namely one image, the content text and
 * three lines, as public fields filled once at construction. Callers obtain an instance through
 * inflate, which creates the views, or bind, which wraps views already inflated. Either path
 * reaches the constructor, which reads the views from a seven-slot array built by mapBindings. No
 * data is bound, so the flag field only records whether the queued initial pass is still
 * outstanding.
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

public class JjrbItemListReportImgOneBinding extends ViewDataBinding {
    /**
     * Stays null because no layout is included inside this one.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slot numbers to ids. Here the text comes before the image (tvContent 4, ivImgOne 5),
     * unlike the item_list_report_video ordering.
     */
    private static final SparseIntArray sViewsWithIds;
    public final SimpleDraweeView ivImgOne;
    public final View lineHorizontal;
    public final View lineVerticalBottom;
    public final View lineVerticalTop;
    /**
     * Flags are -1 while the object is being built, 1 while a rebind is queued, and 0 afterwards.
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    public final TextView tvContent;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lineVerticalTop, 2);
        sViewsWithIds.put(R.id.lineVerticalBottom, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
        sViewsWithIds.put(R.id.ivImgOne, 5);
        sViewsWithIds.put(R.id.lineHorizontal, 6);
    }

    public JjrbItemListReportImgOneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Seven slots: the tagged root at 0, the tagged LinearLayout at 1, and ids at 2 to 6. For
        // example, lineHorizontal was mapped to 6, so bindings[6] is taken as lineHorizontal.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Each index must agree with sViewsWithIds. A mismatched index or view type yields the
        // wrong view or a ClassCastException.
        this.ivImgOne = (SimpleDraweeView) bindings[5];
        this.lineHorizontal = (View) bindings[6];
        this.lineVerticalBottom = (View) bindings[3];
        this.lineVerticalTop = (View) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the tag used to locate this view, now that the reference is held in the field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvContent = (TextView) bindings[4];
        // Stores this binding on the root after all fields are set.
        setRootTag(root);
        // Marks everything dirty and asks for a rebind. The -1 written earlier is replaced by 1
        // here.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that invalidateAll and executeBindings use.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * No variable ids exist for this layout, so false is returned for all of them.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Nothing is observed, so no field change triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Consumes the pending flags by resetting them to 0. No view content changes.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static JjrbItemListReportImgOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the parent and attachToRoot through to DataBindingUtil, which inflates the layout and
     * returns this binding type.
     */
    public static JjrbItemListReportImgOneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.jjrb_item_list_report_img_one, root, attachToRoot, bindingComponent);
    }

    public static JjrbItemListReportImgOneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root is created without a parent and is then validated by bind.
     */
    public static JjrbItemListReportImgOneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.jjrb_item_list_report_img_one, null, false), bindingComponent);
    }

    public static JjrbItemListReportImgOneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts the view only when its tag equals this layout's marker. A missing or different tag
     * raises a RuntimeException naming the tag.
     */
    public static JjrbItemListReportImgOneBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/jjrb_item_list_report_img_one_0".equals(view.getTag())) {
            return new JjrbItemListReportImgOneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
