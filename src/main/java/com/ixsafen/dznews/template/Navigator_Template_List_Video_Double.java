/*
 * Shows a news list in which each row holds two stories, with a carousel and recommend header and
 * sticky section headers, loaded page by page through a NewsListWrapper presenter. Inflation runs
 * init, which builds the RecyclerViewManager and routes its pull-down and load-more callbacks to
 * pullDown and loadMore. start records the carousel item and its id and triggers the first load
 * just once. handleListData then rebuilds the header on refreshes, pairs the returned items into
 * nodes in mNewsList and advances mPage. Paging runs only when the injected presenter is a
 * NewsListPresenter, and a HomePagePresenter also gets a footer view.
 */
package com.ixsafen.dznews.template;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.UITemplateMatcher;
import com.ixsafen.dznews.adapter.VideoDoubleAdapter;
import com.ixsafen.dznews.model.news.BaseNewsNode;
import com.ixsafen.dznews.view.HomePageFooter;

import java.util.List;

import mobile.xinhuamm.model.CarouselNews;
import mobile.xinhuamm.model.SimpleNews;
import mobile.xinhuamm.model.news.HomePageResult;
import mobile.xinhuamm.model.news.NewsListResult;
import mobile.xinhuamm.presenter.news.HomePagePresenter;
import mobile.xinhuamm.presenter.news.NewsListPresenter;
import mobile.xinhuamm.presenter.news.NewsListWrapper;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.RecyclerMode;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.RecyclerViewManager;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter.BaseRecyclerAdapter;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter.RefreshRecyclerViewAdapter;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.listener.OnBothRefreshListener;

public class Navigator_Template_List_Video_Double extends Base_Template_View implements NewsListWrapper.ViewModel{

    private T_ListHeader_A mHeader;

    private HomePageFooter mHomePageFooter;

    private NewsListWrapper.Presenter mPresenter;
    private boolean mShowFocus;
    private TextView mStickyHeaderView;
    private View mStickyContainer;
    private TextView mStickyMoreView;
    /**
     * Set by the first start call so that later calls do not reload the list.
     */
    private boolean mIsInit = false;
    /**
     * Time of the last accepted item click in milliseconds; clicks within 500 ms of it leave it
     * unchanged.
     */
    private long lastClick = 0;
    /**
     * Last page merged into mNewsList; it moves only when handleListData receives items, so
     * loadMore keeps asking for mPage + 1 until a page actually arrives.
     */
    private int mPage = 1;
    private CarouselNews mCarouselNews;
    private View loading;

    public Navigator_Template_List_Video_Double(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected BaseRecyclerAdapter getItemAdapter() {
        return new VideoDoubleAdapter(mContext,mNewsList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_navigator_list;
    }

    @Override
    protected RecyclerMode getRecycleMode() {
        return RecyclerMode.BOTH;
    }

    @Override
    protected void pullDown() {
        // Paging is skipped for any presenter other than NewsListPresenter.
        if (mPresenter instanceof NewsListPresenter) {
            mPage=1;
            mPresenter.getListData(mid, mPage, mShowFocus,true);
        }
    }

    @Override
    protected void loadMore() {
        if (mPresenter instanceof NewsListPresenter) {
            // mPage is not advanced here; handleListData increments it once a non-empty next page
            // comes back.
            mPresenter.getListData(mid, mPage + 1, mShowFocus,false);
        }
    }

    private void init() {
        loading = findViewById(R.id.loading);
        mStickyHeaderView = (TextView) findViewById(R.id.tv_sticky_header_view);
        mStickyContainer = findViewById(R.id.sticky_container);
        mStickyMoreView = (TextView) findViewById(R.id.tv_sticky_header_more);
        // mAdapter and mLayoutManager are inherited fields; the manager built here is the one
        // setPresenter and handleFocusData use, so those must run after inflation has finished.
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

        // Sticky headers use the three views found above; the click listener only records click
        // times at least 500 ms apart.
        mAdapterMgr.enableStickHeader(mStickyContainer,mStickyHeaderView,mStickyMoreView,false,null).setOnItemClickListener(new RefreshRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                if (System.currentTimeMillis() - lastClick > 500) {
                    lastClick = System.currentTimeMillis();
                }
            }
        }).into(mList, mContext);

        mHomePageFooter = new HomePageFooter(mContext);
    }

    private void handleFocusData(List<CarouselNews> focus, List<CarouselNews> recommend, boolean showFocus) {
        // The header is built once and reused by later refreshes.
        if (mHeader == null) {
            mHeader = new T_ListHeader_A(mContext);
            mHeader.initHorizView(R.layout.headerview_scroll_b_item_layout);
        }
        mHeader.showRecommend(showFocus);

        if (focus != null) {
            mHeader.initCarousel(focus, mList);
        }

        // More than two recommend items pass 0.4f to initRecommendView and one or two pass 0.5f,
        // so 3 items use 0.4f; with none, the recommend area is hidden even when showFocus is
        // true.
        if (recommend != null && recommend.size() > 0) {
            if (recommend.size() > 2) {
                mHeader.initRecommendView(recommend, 0.4f);
            } else {
                mHeader.initRecommendView(recommend, 0.5f);
            }
        } else {
            mHeader.showRecommend(false);
        }

        mAdapterMgr.addHeaderView(mHeader);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    @Override
    public void handleListData(NewsListResult data, boolean finishRefresh, boolean showFocus, boolean refresh) {
        // A null result or null Data skips every update, including hiding the loading view, but
        // the refresh indicator is still completed at the end.
        if (data!=null&&data.Data!=null) {
            this.mShowFocus = showFocus;
            loading.setVisibility(GONE);
            UITemplateMatcher matcher = UITemplateMatcher.getInstance();
            NewsListResult.DataWrapper dataWrapper = data.Data;
            // mCarouselNews is read here, so start() must have run before list data arrives; a refresh
            // shows the company icon at the top, and load-more shows the name at the bottom.
            if(!TextUtils.isEmpty(mCarouselNews.CompanyName)){
                if(refresh){
                    showTopFromTips(mCarouselNews.CompanyIcon);
                }else{
                    showBottomFromTips(mCarouselNews.CompanyName);
                }
            }

            // The header and adverts are rebuilt only with a first page.
            if (refresh) {
                handleFocusData(data.Data.Focus, data.Data.Recommend, mShowFocus);
                showAdverts(data.Data.AdvertBoxData);
            }
            // An empty page shows the no-more-data toast only when rows are already listed, and it
            // leaves mNewsList and mPage unchanged, even on a refresh.
            if (dataWrapper.Contents.size() == 0) {
                if (mNewsList.size() > 0) {
                    Toast.makeText(mContext, R.string.no_more_data, Toast.LENGTH_LONG).show();
                }
            } else {
                if (refresh) {
                    mPage=1;
                    mNewsList.clear();
                }else{
                    mPage++;
                }
                // 每两条新闻合并为一个节点，第二条作为第一条的 itemData
                for (int i = 0; i < dataWrapper.Contents.size(); i++) {
                    SimpleNews news = dataWrapper.Contents.get(i);
                    BaseNewsNode node;
                    // With five items, i=0 pairs items 0 and 1, i=2 pairs items 2 and 3, and i=4
                    // stays alone, giving three nodes; each partner is attached through itemData
                    // before the first node is built, so the node carries it.
                    if(i+1<dataWrapper.Contents.size()){
                        SimpleNews newsSub = dataWrapper.Contents.get(i+1);
                        news.itemData = matcher.buildNewsNode(newsSub, "", 0);
                        i++;
                    }
                    node=matcher.buildNewsNode(news,"",0);
                    mNewsList.add(node);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
        mList.onRefreshCompleted();
    }

    @Override
    public void handleListBaseData(NewsListResult data, boolean finishRefresh, boolean showFocus, boolean refresh) {
    }

    @Override
    public void handleHomePageData(HomePageResult data, boolean finishRefresh, boolean showFocus, boolean refresh) {
    }

    @Override
    public void handlePraiseNews(long id, boolean doOrNot) {
        praiseNews(id, doOrNot);
    }

    @Override
    public void handleHateNews(long id, boolean doOrNot) {
        hateNews(id, doOrNot);
    }

    @Override
    public void handleCollectNews(boolean success) {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleReadNews(long id, boolean success) {
        readNews(id, success);
    }

    @Override
    public void handleSubListNews(NewsListResult data, int insertPosition) {

    }

    @Override
    public void setPresenter(NewsListWrapper.Presenter presenter) {
        mPresenter = presenter;
        // Only a HomePagePresenter gets the footer; mAdapterMgr must already exist, so this call
        // belongs after onFinishInflate.
        if (presenter instanceof HomePagePresenter) {
            mAdapterMgr.addFooterView(mHomePageFooter);
        }
    }

    @Override
    public void showErrorTips(String errorMessage) {
        Log.i("", "");
    }

    public void start(CarouselNews carouselNews,boolean showFocus) {
        mCarouselNews = carouselNews;
        mid = carouselNews.Id;
        // Only the first call loads data, but mCarouselNews and mid are updated on every call. If no
        // presenter is set yet, the view is still marked initialised and no request is sent.
        if (!mIsInit) {
            if (mPresenter != null) {
                mPresenter.getListData(mid, 1, showFocus, true);
            }
            mIsInit = true;
        }
    }

    public void stopTurning() {
        // Does nothing before the first refresh builds the header, or when the carousel is already
        // stopped.
        if (mHeader != null&&mHeader.isTurning()) {
            mHeader.stopTurning();
        }
    }

    public void startTurning() {
        // Does nothing before the first refresh builds the header, or when the carousel is already
        // turning.
        if (mHeader != null&&!mHeader.isTurning()) {
            mHeader.startTurning();
        }
    }
}
