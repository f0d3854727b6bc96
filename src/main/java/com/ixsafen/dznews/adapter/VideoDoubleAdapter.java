/*
 * Binds BaseNewsNode items into the t_listitem_videodouble row of a BaseRecyclerAdapter. bindData
 * fills the left half from the item and the right half only when the item's news holds a nested
 * node, and bindNews sets cover, title and title colour for either half.
 */
package com.ixsafen.dznews.adapter;

import android.content.Context;
import android.view.View;

import com.dravator.xinhuasdk.fresco.HFresco;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.model.news.BaseNewsNode;

import java.util.List;

import mobile.xinhuamm.model.SimpleNews;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter.BaseRecyclerAdapter;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter.RecyclerViewHolder;

/**
 * Two videos a row: the node's news on the left and its itemData node's news on the right; a
 * node without itemData shows the left one only. Read titles are lighter.
 */
public class VideoDoubleAdapter extends BaseRecyclerAdapter<BaseNewsNode> {

    public VideoDoubleAdapter(Context context, List<BaseNewsNode> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.t_listitem_videodouble;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, BaseNewsNode item) {
        bindNews(holder, R.id.iv_video_left, R.id.tv_video_left, item.news);
        View right = holder.getView(R.id.ll_video_right);
        // instanceof is false for a null itemData too, so a missing or a non-node itemData both
        // hide the right half.
        if (item.news.itemData instanceof BaseNewsNode) {
            right.setVisibility(View.VISIBLE);
            bindNews(holder, R.id.iv_video_right, R.id.tv_video_right, ((BaseNewsNode) item.news.itemData).news);
        } else {
            // INVISIBLE rather than GONE keeps the right half's space in the row.
            right.setVisibility(View.INVISIBLE);
        }
    }

    private void bindNews(RecyclerViewHolder holder, int coverId, int titleId, SimpleNews news) {
        HFresco.with(holder.getDraweeView(coverId)).load(news.Cover);
        holder.getTextView(titleId).setText(news.Title);
        // The colour is set on every bind, like the text, because a reused holder would otherwise
        // keep the previous item's colour.
        holder.getTextView(titleId).setTextColor(mContext.getResources().getColor(
                news.IsRead ? R.color.uibase_text_light : R.color.uibase_text));
    }
}
