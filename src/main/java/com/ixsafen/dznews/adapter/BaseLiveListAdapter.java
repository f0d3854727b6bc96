/*
 * Base for live-list adapters: every row, whatever its view type, is inflated from item_list_live,
 * and subclasses fill it by implementing bindData.
 */
package com.ixsafen.dznews.adapter;

import android.content.Context;

import com.ixsafen.dznews.R;

import java.util.List;

import mobile.xinhuamm.model.live.Live;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter.BaseRecyclerAdapter;

public abstract class BaseLiveListAdapter extends BaseRecyclerAdapter<Live> {

    public BaseLiveListAdapter(Context context, List<Live> dataList) {
        super(context, dataList);
    }

    public BaseLiveListAdapter(Context context) {
        super(context);
    }

    /**
     * viewType is ignored, so any type the base adapter reports gets the same layout.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_list_live;
    }
}
