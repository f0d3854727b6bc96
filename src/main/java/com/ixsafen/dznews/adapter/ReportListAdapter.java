/*
 * Adds a comment and like area under each report and uses its own set of row layouts. bindData
 * runs the base binding first, then hides the base date view and fills in the comments, liker
 * line, creation time and an operation menu. At most one row's operation menu is open at a time:
 * its position is kept in showOperationLayoutPosition, and each change rebinds the whole list.
 * Comment and like taps go to the ViewClickListener and then close the menu.
 */
package com.ixsafen.dznews.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsafen.dznews.R;

import java.util.List;

import mobile.xinhuamm.model.live.Comment;
import mobile.xinhuamm.model.live.ReportData;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter.RecyclerViewHolder;

public class ReportListAdapter extends BaseReportListAdapter {

    /**
     * May be null, in which case comment and like taps only close the menu.
     */
    private ViewClickListener viewClickListener;
    /**
     * Position of the row whose operation menu is open; -1 means no menu is open.
     */
    private int showOperationLayoutPosition = -1;

    public ReportListAdapter(Context context, ViewClickListener viewClickListener) {
        super(context);
        this.viewClickListener = viewClickListener;
    }

    public ReportListAdapter(Context context, List<ReportData> dataList, ViewClickListener viewClickListener) {
        super(context, dataList);
        this.viewClickListener = viewClickListener;
    }

    /**
     * Sets the same flag the base class's boolean constructor would.
     */
    public ReportListAdapter(Context context, boolean isApproveReport, ViewClickListener viewClickListener) {
        super(context);
        this.isApproveReport = isApproveReport;
        this.viewClickListener = viewClickListener;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Same type-to-layout mapping as the base, with jjrb_ layouts; each must contain every id
        // that the base bindData and bindCommentData look up.
        return viewType == VIEW_TYPE_VIDEO ? R.layout.jjrb_item_list_report_video : viewType == VIEW_TYPE_IMG_FOUR ? R.layout.jjrb_item_list_report_img_four
                : viewType == VIEW_TYPE_IMG_THREE ? R.layout.jjrb_item_list_report_img_three : R.layout.jjrb_item_list_report_img_one;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final int position, final ReportData item) {
        // The base binding must run first, because it sets tvDate, which is then hidden here.
        super.bindData(holder, position, item);
        //隐藏时间
        holder.getTextView(R.id.tvDate).setVisibility(View.GONE);
        bindCommentData(holder, position, item);
    }

    public void bindCommentData(RecyclerViewHolder holder, final int position, final ReportData item) {
        LinearLayout llCommentLayout = holder.getView(R.id.ll_comment_layout);
        LinearLayout llCommentLikerContainer = holder.getView(R.id.ll_comment_liker_container);
        TextView tvLiker = holder.getView(R.id.tv_liker);
        TextView tvCreateDate = holder.getTextView(R.id.tv_create_time);
        ImageView ivComment = holder.getImageView(R.id.ivComment);
        TextView tvLike = holder.getTextView(R.id.tvLike);
        TextView tvComment = holder.getTextView(R.id.tvComment);
        final LinearLayout llOperationLayout = holder.getView(R.id.ll_operation_layout);
        List<Comment> commentList = item.comments;
        // Clears comment views left over from the row's previous report before adding this
        // report's, since rows are recycled.
        llCommentLayout.removeAllViews();
        if (commentList != null && commentList.size() != 0) {
            for (int i = 0; i < commentList.size(); i++) {
                View commentView = LayoutInflater.from(mContext).inflate(R.layout.item_comment, null);
                llCommentLayout.setVisibility(View.VISIBLE);
                TextView tvContent = (TextView) commentView.findViewById(R.id.tv_content);
                // Each comment reads as reviewer, a full-width colon, then the text; the span
                // covers the reviewer plus the colon, so reviewer "Li" colors the first three
                // characters of "Li：ok".
                String content = commentList.get(i).reviewer + "：" + commentList.get(i).ccontent;
                SpannableStringBuilder builder = new SpannableStringBuilder(content);
                ForegroundColorSpan blueSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.jjrb_report_list_text_color));
                builder.setSpan(blueSpan, 0, commentList.get(i).reviewer.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvContent.setText(builder);
                llCommentLayout.addView(commentView);
            }
        } else {
            llCommentLayout.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(item.liker)) {
            tvLiker.setVisibility(View.GONE);
        } else {
            tvLiker.setText(item.liker);
            tvLiker.setVisibility(View.VISIBLE);
        }
        tvCreateDate.setText(item.jjrbGmtGreate);

        // The container shows when there is at least one comment or a liker line, and is hidden
        // otherwise.
        if ((commentList != null && commentList.size() != 0) || !TextUtils.isEmpty(item.liker)) {
            llCommentLikerContainer.setVisibility(View.VISIBLE);
        } else {
            llCommentLikerContainer.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps the closed menu's space reserved.
        if (showOperationLayoutPosition == position) {
            llOperationLayout.setVisibility(View.VISIBLE);
        } else {
            llOperationLayout.setVisibility(View.INVISIBLE);
        }

        // Tapping the open row's button closes its menu; tapping another row's button opens that
        // row's menu, and the full rebind closes the previous one.
        ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llOperationLayout.getVisibility() == View.VISIBLE) {
                    showOperationLayout(-1);
                } else {
                    showOperationLayout(position);
                }

            }
        });

        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClickListener != null) {
                    viewClickListener.addComment(item);
                }
                // The menu closes after the request whether or not a listener is set.
                showOperationLayout(-1);
            }
        });

        tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClickListener != null) {
                    viewClickListener.addLike(item);
                }
                showOperationLayout(-1);
            }
        });
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so both the old and the new menu update;
     * pass -1 to close all menus.
     */
    public void showOperationLayout(int position) {
        showOperationLayoutPosition = position;
        notifyDataSetChanged();
    }

    public interface ViewClickListener {
        void addComment(ReportData reportData);

        void addLike(ReportData reportData);
    }
}
