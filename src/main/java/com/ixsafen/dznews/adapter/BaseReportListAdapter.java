/*
 * Binds ReportData rows for a RecyclerView, choosing one of four row layouts from the report's
 * type and how many '|'-separated thumbnails it holds. getItemViewType picks the view type and
 * getItemLayoutId maps it to a layout. bindData fills the shared header fields, then calls the
 * binder for that same type, so the views it looks up exist in the inflated layout. With
 * isApproveReport set, each row also shows the live's cover and topic plus pass and reject buttons
 * that report to the ApproveOperationListener; otherwise the row draws timeline connector lines.
 * Image taps open ImageGalleryActivity on the full-size picture list.
 */
package com.ixsafen.dznews.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dravator.xinhuasdk.fresco.HFresco;
import com.dravator.xinhuasdk.widget.dialog.ConfirmDialog;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.activity.ImageGalleryActivity;
import com.ixsafen.dznews.activity.LiveDetailNActivity;
import com.ixsafen.dznews.view.VideoPlayerView;

import java.util.List;

import mobile.xinhuamm.model.live.ApproveReportParam;
import mobile.xinhuamm.model.live.ReportData;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter.BaseRecyclerAdapter;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter.RecyclerViewHolder;

public class BaseReportListAdapter extends BaseRecyclerAdapter<ReportData> {

    /**
     * View type ids returned by getItemViewType and mapped by getItemLayoutId; subclasses reuse
     * them when they override the layout mapping.
     */
    protected static final int VIEW_TYPE_IMG_ONE = 1;
    protected static final int VIEW_TYPE_IMG_THREE = 2;
    protected static final int VIEW_TYPE_IMG_FOUR = 3;
    protected static final int VIEW_TYPE_VIDEO = 4;

    /**
     * May stay null: pass taps then do nothing, and reject taps only show and dismiss the
     * confirmation dialog.
     */
    ApproveOperationListener approveOperationListener;
    /**
     * Switches bindData between the approval layout and the timeline layout; set at construction
     * here, or by subclasses through the protected field.
     */
    protected boolean isApproveReport = false;

    public BaseReportListAdapter(Context context) {
        super(context);
    }

    public BaseReportListAdapter(Context context, List<ReportData> dataList) {
        super(context, dataList);
    }

    public BaseReportListAdapter(Context context, boolean isApproveReport) {
        super(context);
        this.isApproveReport = isApproveReport;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Any type not matched, including VIEW_TYPE_IMG_ONE, falls through to the one-image
        // layout.
        return viewType == VIEW_TYPE_VIDEO ? R.layout.item_list_report_video : viewType == VIEW_TYPE_IMG_FOUR ? R.layout.item_list_report_img_four
                : viewType == VIEW_TYPE_IMG_THREE ? R.layout.item_list_report_img_three : R.layout.item_list_report_img_one;
    }

    @Override
    public int getItemViewType(int position) {

        ReportData report = mData.get(position);
        // Non-video reports are sorted by thumbnail count: "a" gives IMG_ONE, "a|b" or "a|b|c|d"
        // give IMG_FOUR, and "a|b|c" gives IMG_THREE; an empty string or five or more parts fall
        // back to IMG_ONE.
        if (report.type != ReportData.TYPE_VIDEO) {
            String imgString = report.picturesThumb;
            if (!TextUtils.isEmpty(imgString)) {
                // The bar is escaped because split takes a regular expression; trailing empty
                // parts are dropped, so "a|b|" counts as two.
                String[] imgs = imgString.split("\\|");
                if (imgs.length == 1) {
                    return VIEW_TYPE_IMG_ONE;
                } else if (imgs.length == 2 || imgs.length == 4) {
                    return VIEW_TYPE_IMG_FOUR;
                } else if (imgs.length == 3) {
                    return VIEW_TYPE_IMG_THREE;
                }
            }
            return VIEW_TYPE_IMG_ONE;
        } else {
            return VIEW_TYPE_VIDEO;
        }
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final int position, final ReportData item) {

        SimpleDraweeView ivHeadImg = holder.getDraweeView(R.id.ivHeadImg);
        TextView tvReporter = holder.getTextView(R.id.tvReporter);
        TextView tvDate = holder.getTextView(R.id.tvDate);
        TextView tvContent = holder.getTextView(R.id.tvContent);

        LinearLayout llApproveReportLayout = holder.getView(R.id.llApproveReportLayout);
        SimpleDraweeView ivLiveCover = holder.getDraweeView(R.id.ivLiveCover);
        TextView tvLiveTopic = holder.getTextView(R.id.tvLiveTopic);
        TextView tvPass = holder.getTextView(R.id.tvPass);
        TextView tvNotPass = holder.getTextView(R.id.tvNotPass);
        TextView tvReportState = holder.getTextView(R.id.tvReportState);

        View lineVerticalTop = holder.getView(R.id.lineVerticalTop);
        View lineVerticalBottom = holder.getView(R.id.lineVerticalBottom);
        View lineHorizontal = holder.getView(R.id.lineHorizontal);

        LinearLayout llLiveLayout = holder.getView(R.id.llLiveLayout);

        // A null item skips all binding, including the view-type dispatch at the end.
        if (item != null) {
            if (isApproveReport) {
                llApproveReportLayout.setVisibility(View.VISIBLE);
                HFresco.with(ivLiveCover).load(item.cover);
                tvLiveTopic.setText(item.topic);
                // Listeners are set on every bind so a recycled row acts on its current item, not
                // the one it showed before.
                tvPass.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (approveOperationListener != null) {
                            approveOperationListener.approveReport(ApproveReportParam.STATE_PASS, item);
                        }
                    }
                });
                // Rejection goes through a confirmation dialog first: the listener hears
                // STATE_NOT_PASS only on confirm, and either button dismisses the dialog.
                tvNotPass.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
                        confirmDialog.setDigViewTxt("提示", "审核不通过的报道将被删除，此操作不可逆", "确定", "取消");
                        confirmDialog.setActionBtnClickListener(new ConfirmDialog.OnActionBtnClickListener() {
                            @Override
                            public void onSure() {
                                if (approveOperationListener != null) {
                                    approveOperationListener.approveReport(ApproveReportParam.STATE_NOT_PASS, item);
                                }
                                confirmDialog.dismiss();
                            }

                            @Override
                            public void onCancel() {
                                confirmDialog.dismiss();
                            }
                        });
                        confirmDialog.show();
                    }
                });
                // Approval rows stand alone, so the timeline connectors are hidden; the top line
                // is INVISIBLE rather than GONE, so its space stays reserved.
                lineVerticalTop.setVisibility(View.INVISIBLE);
                lineVerticalBottom.setVisibility(View.GONE);
                lineHorizontal.setVisibility(View.GONE);
                // Tapping the live block opens that live's detail screen by item.liveId.
                llLiveLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LiveDetailNActivity.show(mContext, item.liveId, LiveDetailNActivity.class);
                    }
                });
            } else {
                // The first row has no line above it, and if it is the only row it has none below
                // either; with three items, row 0 shows the horizontal and bottom lines, and rows
                // 1 and 2 show all three.
                if (position == 0) {
                    lineVerticalTop.setVisibility(View.INVISIBLE);
                    if (mData.size() == 1) {
                        lineHorizontal.setVisibility(View.INVISIBLE);
                        lineVerticalBottom.setVisibility(View.INVISIBLE);
                    } else {
                        lineHorizontal.setVisibility(View.VISIBLE);
                        lineVerticalBottom.setVisibility(View.VISIBLE);
                    }
                } else {
                    lineVerticalTop.setVisibility(View.VISIBLE);
                    lineHorizontal.setVisibility(View.VISIBLE);
                    lineVerticalBottom.setVisibility(View.VISIBLE);
                }
                llApproveReportLayout.setVisibility(View.GONE);
            }
            HFresco.with(ivHeadImg).load(item.head);
            tvReporter.setText(item.reporter);
            tvDate.setText(item.gmtcreate);
            if (TextUtils.isEmpty(item.content)) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(item.content);
            }

            // State 1 is the only value that shows the state label; every other value hides it.
            if (item.state == 1) {
                tvReportState.setVisibility(View.VISIBLE);
            } else {
                tvReportState.setVisibility(View.GONE);
            }

            // Dispatch recomputes the view type from the same data that chose the layout, so each
            // binder finds the view ids its layout provides.
            if (getItemViewType(position) == VIEW_TYPE_IMG_ONE) {
                bindImgOneData(holder, position, item);
            } else if (getItemViewType(position) == VIEW_TYPE_IMG_THREE) {
                bindImgThreeData(holder, position, item);
            } else if (getItemViewType(position) == VIEW_TYPE_IMG_FOUR) {
                bindImgFourData(holder, position, item);
            } else if (getItemViewType(position) == VIEW_TYPE_VIDEO) {
                bindVideoData(holder, position, item);
            }
        }

    }

    /**
     * bindData calls this only for video rows; the player is looked up on the row root and given
     * the video URL and a thumbnail stub.
     */
    public void bindVideoData(RecyclerViewHolder holder, int position, final ReportData item) {
        VideoPlayerView videoPlayerView = (VideoPlayerView) holder.getViewRoot().findViewById(R.id.repot_videoView);
        // Set even when null, so that a recycled row keeps nothing of the previous report.
        videoPlayerView.setUp(item.video, "");
        videoPlayerView.setVideoImgStub(item.thumbnail, 1.77f);
    }

    public void bindImgOneData(RecyclerViewHolder holder, int position, final ReportData item) {

        SimpleDraweeView ivImg = holder.getDraweeView(R.id.ivImgOne);
        // Only the first thumbnail is loaded: this layout is also the fallback for five or more.
        HFresco.with(ivImg).load(TextUtils.isEmpty(item.picturesThumb) ? item.picturesThumb : item.picturesThumb.split("\\|")[0]);
        // With no thumbnails, the single image slot collapses entirely.
        if (TextUtils.isEmpty(item.picturesThumb)) {
            ivImg.setVisibility(View.GONE);
        } else {
            ivImg.setVisibility(View.VISIBLE);
        }
        // The gallery receives the full-size pictures list, not the thumbnails, opening at index
        // 0.
        if (!TextUtils.isEmpty(item.pictures)) {
            ivImg.setOnClickListener(new ImageViewClickListener(item.pictures.split("\\|"), 0));
        }


    }

    public void bindImgThreeData(RecyclerViewHolder holder, int position, final ReportData item) {

        // bindData calls this only when picturesThumb splits into exactly three parts, so i stays
        // within the three views.
        SimpleDraweeView[] ivImg = new SimpleDraweeView[]{holder.getDraweeView(R.id.ivImgOne), holder.getDraweeView(R.id.ivImgTwo), holder.getDraweeView(R.id.ivImgThree)};
        String imgString = item.picturesThumb;
        if (!TextUtils.isEmpty(imgString)) {
            String[] imgs = imgString.split("\\|");
            for (int i = 0; i < imgs.length; i++) {
                HFresco.with(ivImg[i]).load(imgs[i]);
                if (!TextUtils.isEmpty(item.pictures)) {
                    // Index i makes the gallery open on the tapped image, which relies on pictures
                    // listing images in the same order as picturesThumb.
                    ivImg[i].setOnClickListener(new ImageViewClickListener(item.pictures.split("\\|"), i));
                }
            }
        }

    }

    public void bindImgFourData(RecyclerViewHolder holder, int position, final ReportData item) {

        // Serves both two- and four-thumbnail reports; with "a|b", only ivImgOne and ivImgTwo end
        // up visible.
        SimpleDraweeView[] ivImg = new SimpleDraweeView[]{holder.getDraweeView(R.id.ivImgOne), holder.getDraweeView(R.id.ivImgTwo), holder.getDraweeView(R.id.ivImgThree), holder.getDraweeView(R.id.ivImgFour)};
        //先隐藏所有图片，然后按个数显示
        for (SimpleDraweeView v : ivImg) {
            v.setVisibility(View.GONE);
        }
        String imgString = item.picturesThumb;
        if (!TextUtils.isEmpty(imgString)) {
            String[] imgs = imgString.split("\\|");
            for (int i = 0; i < imgs.length; i++) {
                HFresco.with(ivImg[i]).load(imgs[i]);
                ivImg[i].setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.pictures)) {
                    ivImg[i].setOnClickListener(new ImageViewClickListener(item.pictures.split("\\|"), i));
                }
            }
        }

    }

    /**
     * Captures the image list and the tapped index when the row is bound, and opens the gallery
     * with them on click.
     */
    class ImageViewClickListener implements View.OnClickListener {

        private String[] imgs;

        private String[] orignImgs;

        private int position;

        public ImageViewClickListener(String[] imgs, int position) {

            this.imgs = imgs;
            this.position = position;
        }

        ImageViewClickListener(String[] imgs, String[] orignImgs, int position) {

            this.imgs = imgs;
            this.orignImgs = orignImgs;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The gallery opens at the tapped image; orignImgs is not used here.
            ImageGalleryActivity.show(mContext, imgs, position);
        }
    }

    /**
     * Rows already bound pick up a replaced listener too, since their click handlers read this
     * field when tapped.
     */
    public void setApproveOperationListener(ApproveOperationListener approveOperationListener) {
        this.approveOperationListener = approveOperationListener;
    }

    /**
     * operation is ApproveReportParam.STATE_PASS or STATE_NOT_PASS, and report is the row's item.
     */
    public interface ApproveOperationListener {
        void approveReport(int operation, ReportData report);
    }
}
