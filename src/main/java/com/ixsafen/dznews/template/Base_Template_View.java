package com.ixsafen.dznews.template;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ixsafen.dznews.R;

import mobile.xinhuamm.uibase.control.refresh_recyclerview.RecyclerMode;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.RecyclerViewManager;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.RefreshRecyclerAdapterManager;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.RefreshRecyclerView;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter.BaseRecyclerAdapter;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.listener.OnBothRefreshListener;

/**
 * A list template used as a tab: when inflated it fills itself from getLayoutId(), whose list is
 * the RefreshRecyclerView with the id refreshRecyclerView, and builds the adapter manager with
 * pull-down and load-more wired to pullDown() and loadMore(). Subclasses call into() themselves.
 */
public abstract class Base_Template_View extends FrameLayout {

    protected Context mContext;
    protected RefreshRecyclerView mList;
    protected BaseRecyclerAdapter mAdapter;
    protected RecyclerView.LayoutManager mLayoutManager;
    protected RefreshRecyclerAdapterManager mAdapterMgr;

    public Base_Template_View(Context context) {
        super(context);
        mContext = context;
    }

    public Base_Template_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(mContext).inflate(getLayoutId(), this, true);
        mList = (RefreshRecyclerView) findViewById(R.id.refreshRecyclerView);
        mAdapter = getItemAdapter();
        mLayoutManager = new LinearLayoutManager(mContext);
        mAdapterMgr = RecyclerViewManager.with(mAdapter, mLayoutManager).setMode(getRecycleMode());
        mAdapterMgr.setOnBothRefreshListener(new OnBothRefreshListener() {
            @Override
            public void onPullDown() {
                pullDown();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    protected abstract BaseRecyclerAdapter getItemAdapter();

    protected abstract int getLayoutId();

    protected abstract RecyclerMode getRecycleMode();

    protected abstract void pullDown();

    protected abstract void loadMore();
}
