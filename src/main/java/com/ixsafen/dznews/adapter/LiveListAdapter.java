/*
 * Fills the item_list_live rows supplied by BaseLiveListAdapter with a live's cover, participant
 * text, topic, optional remark, date and a state icon.
 */
package com.ixsafen.dznews.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dravator.xinhuasdk.fresco.HFresco;
import com.ixsafen.dznews.R;

import java.util.List;

import mobile.xinhuamm.model.live.Live;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter.RecyclerViewHolder;

public class LiveListAdapter extends BaseLiveListAdapter {

    public LiveListAdapter(Context context, List<Live> dataList) {
        super(context, dataList);
    }

    public LiveListAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, Live item) {

        SimpleDraweeView ivCover = holder.getView(R.id.ivCover);
        TextView tvNum = holder.getTextView(R.id.tvNum);
        TextView tvTitle = holder.getTextView(R.id.tvTitle);
        ImageView ivState = holder.getImageView(R.id.ivState);
        TextView tvContent = holder.getTextView(R.id.tvContent);
        TextView tvDate = holder.getTextView(R.id.tvDate);

        // Nothing is bound for a null item.
        if (item != null) {
            HFresco.with(ivCover).load(item.cover);
            tvNum.setText(item.numOfPartakeString);
            tvTitle.setText(item.topic);
            // An empty remark hides the content line instead of leaving a blank gap.
            if (TextUtils.isEmpty(item.remark)) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(item.remark);
            }
            tvDate.setText(item.jjrbGmtGreate);

            // Checked in order: Live.OVER gets the review icon, state 1 the auditing icon and
            // Live.HERALD the herald icon; every other value, including unknown ones, shows the
            // living icon.
            if (item.state == Live.OVER) {
                ivState.setImageResource(R.mipmap.ic_review);
            } else if (item.state == 1) {
                ivState.setImageResource(R.mipmap.ic_auditing);
            } else if (item.state == Live.HERALD) {
                ivState.setImageResource(R.mipmap.ic_herald);
            } else {
                ivState.setImageResource(R.mipmap.ic_living);
            }
        }

    }
}
