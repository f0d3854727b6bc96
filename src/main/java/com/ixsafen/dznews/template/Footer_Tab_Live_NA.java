/*
 * Shows a paged, pull-to-refresh list of live sessions under a coloured title bar, driven by a
 * LiveListWrapper presenter that must be injected through setPresenter before onStart or start
 * runs. Inflation calls init, which colours the title bar, wires the empty/error layout and routes
 * the adapter's item clicks back here. pullDown and loadMore set page and isRefresh and then ask
 * the presenter for that page. handleGetLiveList later reads the same isRefresh flag to choose
 * between the no-data, toast, list and error states. Tapping a live opens its detail screen, and
 * the stored position lets handleOnActivityResult remove that row afterwards.
 */
package com.ixsafen.dznews.template;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dravator.xinhuasdk.fresco.HFresco;
import com.dravator.xinhuasdk.util.HToast;
import com.dravator.xinhuasdk.widget.EmptyLayout;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.activity.LiveDetailNActivity;
import com.ixsafen.dznews.adapter.LiveListAdapter;

import mobile.xinhuamm.datamanager.DataManager;
import mobile.xinhuamm.model.CarouselNews;
import mobile.xinhuamm.model.live.Live;
import mobile.xinhuamm.model.live.LiveListResult;
import mobile.xinhuamm.presenter.live.LiveListWrapper;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.RecyclerMode;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter.BaseRecyclerAdapter;
import mobile.xinhuamm.uibase.control.titlebar.TitleBar;

public class Footer_Tab_Live_NA extends Base_Template_View implements LiveListWrapper.ViewModel,
        View.OnClickListener,
        BaseRecyclerAdapter.OnItemClickListener {

    private TitleBar mTitleBar;

    private EmptyLayout mEmptyLayout;

    private EmptyLayout noLivingLiveLayout;

    private CarouselNews mCarouselNews;

    private int homeColor;

    private LiveListWrapper.Presenter mPresenter;
    /**
     * Gates the scroll listener that pauses image loading; init sets it to false, so the listener
     * does nothing until setPauseWhenScroll(true) is called.
     */
    private boolean isPauseWhenScroll = true;
    /**
     * Set by pullDown and loadMore before each request and read by handleGetLiveList to tell a
     * first-page response from a next-page one.
     */
    private boolean isRefresh = true;

    /**
     * Passed to the detail screen; handleOnActivityResult only acts on results that carry this
     * code.
     */
    private final int REQUEST_CODE_LIVEDETAIL = 100;
    // 上次打开的直播在列表中的位置
    private int position;
    /**
     * Page number sent to the presenter; starts at 1, reset by pullDown and advanced by loadMore.
     */
    protected int page = 1;

    public Footer_Tab_Live_NA(Context context) {
        super(context);
        mContext = context;
    }

    public Footer_Tab_Live_NA(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    @Override
    public void onStart() {
        // Relies on setPresenter having run first, since mPresenter is only assigned there.
        mPresenter.start();
    }

    private void init() {
        mTitleBar = (TitleBar) findViewById(R.id.titleBar);
        mTitleBar.setTitle("直播");
        // An empty cached AppColor falls back to the app_color resource; a non-empty value goes
        // through Color.parseColor, which throws IllegalArgumentException for a string it cannot
        // parse.
        String appColor = DataManager.getInstance(getContext()).getGlobalCache().AppColor;

        if (TextUtils.isEmpty(appColor)) {
            homeColor = ContextCompat.getColor(mContext, R.color.app_color);
        } else {
            homeColor = Color.parseColor(appColor);
        }

        mTitleBar.setTitleBackgroundColor(homeColor);

        mEmptyLayout = (EmptyLayout) findViewById(R.id.error_empty_layout);
        mEmptyLayout.setOnLayoutClickListener(this);

        // Built in code and kept hidden; the success path of handleGetLiveList removes it from the
        // header views.
        noLivingLiveLayout = new EmptyLayout(mContext);
        noLivingLiveLayout.setVisibility(GONE);

        // While the list is dragging or settling, Fresco image loading is paused, and it resumes
        // once the list is idle; the isPaused checks avoid repeated pause or resume calls.
        mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (isPauseWhenScroll) {
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            if (HFresco.isPaused()) {
                                HFresco.resume();
                            }
                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            if (!HFresco.isPaused()) {
                                HFresco.pause();
                            }
                            break;
                    }
                }
            }
        });

        mAdapterMgr.into(mList, mContext);
        mAdapter.setOnItemClickListener(this);

        setPauseWhenScroll(false);
    }

    @Override
    public void onDestroy() {
        mPresenter.stop();
    }

    @Override
    public void onClick(View v) {
        // Tapping the empty or error layout shows the loading state and reloads from page 1.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        pullDown();
    }

    @Override
    public void itemClick(int position, Object item) {
        // The position is stored before the type check, and it is the row that
        // handleOnActivityResult later deletes.
        this.position = position;
        if (item instanceof Live) {
            Live live = (Live) item;
            LiveDetailNActivity.showForResult(mContext, live.id, REQUEST_CODE_LIVEDETAIL, LiveDetailNActivity.class);
        }
    }

    @Override
    public void setPresenter(LiveListWrapper.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showErrorTips(String errorMessage) {
    }

    public void start(CarouselNews carouselNews) {
        mCarouselNews = carouselNews;
        // Loads the current page, which is 1 unless paging already happened; a non-empty carousel
        // title replaces the default title set in init.
        mPresenter.getLiveList(page);
        if (!TextUtils.isEmpty(mCarouselNews.Title)) {
            mTitleBar.setTitle(mCarouselNews.Title);
        }
    }

    @Override
    protected BaseRecyclerAdapter getItemAdapter() {
        return new LiveListAdapter(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_na;
    }

    @Override
    protected RecyclerMode getRecycleMode() {
        return RecyclerMode.BOTH;
    }

    @Override
    protected void pullDown() {
        isRefresh = true;
        page = 1;
        mPresenter.getLiveList(page);
    }

    @Override
    protected void loadMore() {
        // The page is advanced before the request is sent; a failed response in handleGetLiveList
        // steps it back.
        page++;
        isRefresh = false;
        mPresenter.getLiveList(page);
    }

    public void setPauseWhenScroll(boolean pauseWhenScroll) {
        isPauseWhenScroll = pauseWhenScroll;
    }

    @Override
    public void handleGetLiveList(LiveListResult ret) {
        // Ends the refresh or load-more indicator whatever the outcome.
        mList.onRefreshCompleted();
        if (ret != null && ret.isSucc()) {
            // An empty first page clears the adapter and shows the no-data message; an empty later
            // page only shows a toast and keeps the rows already listed.
            if (null == ret.data || ret.data.size() == 0) {
                if (isRefresh) {
                    mEmptyLayout.setNoDataContent("暂无现场发布，点击下方按钮可进行创建");
                    mEmptyLayout.setErrorType(EmptyLayout.NODATA);
                    mAdapter.clear();
                } else {
                    HToast.showShort(mContext, "没有更多数据了");
                }
            } else {
                // When data is present, both placeholders are hidden and the rows go to the
                // adapter, with isRefresh marking whether this is a first page.
                mAdapterMgr.removeHeaderView(noLivingLiveLayout);
                mEmptyLayout.setVisibility(GONE);
                mAdapter.addList(isRefresh, ret.data);
            }
        } else {
            // A failed load-more takes its page back, so the next one asks for it again.
            if (!isRefresh) {
                page--;
            }
            // The error layout is shown only when nothing is listed yet; otherwise the current
            // rows stay and a toast reports the failure.
            if (mAdapter.getDataList().size() == 0) {
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            } else {
                mEmptyLayout.setVisibility(GONE);
                HToast.showShort(mContext, "网络不可用");
            }
        }
    }

    @Override
    public void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
        // Removes the row opened in itemClick when the detail screen returns RESULT_OK with this
        // request code and its intent is null or has KEY_IS_CLOSE_LIVE unset or false.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_LIVEDETAIL && (data==null || !data.getBooleanExtra(LiveDetailNActivity.KEY_IS_CLOSE_LIVE,false))) {
            mAdapter.delete(position);
            mAdapter.notifyDataSetChanged();
        }
    }
}
