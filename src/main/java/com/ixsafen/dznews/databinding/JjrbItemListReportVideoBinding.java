/*
 * Wraps a jjrb_item_list_report_video item, exposing a VideoPlayerView, the content text and three
 * divider lines as public fields. Instances come from inflate or bind, and both end in the
 * constructor. The constructor asks mapBindings for a seven-slot array and casts each slot into
 * its field. The binding accepts no variables and observes no fields, so after the first rebind
 * that invalidateAll requests there is no further state to track.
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

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.view.VideoPlayerView;

public class JjrbItemListReportVideoBinding extends ViewDataBinding {
    /**
     * Null: no included layouts need binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for slots 2 to 6. The video view's id is R.id.repot_videoView, slot 5.
     */
    private static final SparseIntArray sViewsWithIds;
    public final View lineHorizontal;
    public final View lineVerticalBottom;
    public final View lineVerticalTop;
    /**
     * Set to -1 at construction and to 1 by invalidateAll, then reset to 0 by executeBindings.
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    /**
     * Cast from slot 5, so the layout must declare repot_videoView as a VideoPlayerView or
     * construction fails with ClassCastException.
     */
    public final VideoPlayerView repotVideoView;
    public final TextView tvContent;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lineVerticalTop, 2);
        sViewsWithIds.put(R.id.lineVerticalBottom, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
        sViewsWithIds.put(R.id.repot_videoView, 5);
        sViewsWithIds.put(R.id.lineHorizontal, 6);
    }

    public JjrbItemListReportVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The seven slots are 0 for the root, 1 for the LinearLayout, and 2 to 6 for ids. For
        // example, tvContent was mapped to 4, so bindings[4] becomes tvContent.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.lineHorizontal = (View) bindings[6];
        this.lineVerticalBottom = (View) bindings[3];
        this.lineVerticalTop = (View) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings once the root has been collected.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Does the same for the LinearLayout found through its tag at slot 1.
        this.mboundView1.setTag(null);
        this.repotVideoView = (VideoPlayerView) bindings[5];
        this.tvContent = (TextView) bindings[4];
        // Records this binding on the root after the fields are complete.
        setRootTag(root);
        // Requests the initial rebind. Until executeBindings runs, hasPendingBindings reports
        // true.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Flags are nonzero only between invalidateAll and the next executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * There are no variables to set, so any id is declined.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields exist, so nothing reports a change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the pending flags under the lock and leaves every view unchanged.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static JjrbItemListReportVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout into the given parent's context and attaches it only
     * when attachToRoot is true.
     */
    public static JjrbItemListReportVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.jjrb_item_list_report_video, root, attachToRoot, bindingComponent);
    }

    public static JjrbItemListReportVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent and then validates the root through bind.
     */
    public static JjrbItemListReportVideoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.jjrb_item_list_report_video, null, false), bindingComponent);
    }

    public static JjrbItemListReportVideoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The tag must match this layout's marker exactly. Otherwise, including when the tag is null,
     * a RuntimeException reports the tag that was found.
     */
    public static JjrbItemListReportVideoBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/jjrb_item_list_report_video_0".equals(view.getTag())) {
            return new JjrbItemListReportVideoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
