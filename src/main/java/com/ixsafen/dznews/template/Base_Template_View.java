package com.ixsafen.dznews.template;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravator.xinhuasdk.fresco.HFresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.model.news.BaseNewsNode;

import java.util.ArrayList;
import java.util.List;

import mobile.xinhuamm.model.CarouselNews;
import mobile.xinhuamm.model.SimpleNews;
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
    /**
     * Milliseconds a top or bottom tip stays shown: 2000 ms is 2 s.
     */
    private static final long TIP_TIME = 2000;

    protected Context mContext;
    protected RefreshRecyclerView mList;
    protected BaseRecyclerAdapter mAdapter;
    protected RecyclerView.LayoutManager mLayoutManager;
    protected RefreshRecyclerAdapterManager mAdapterMgr;
    /** A news template's rows; its adapter shows this very list. */
    protected List<BaseNewsNode> mNewsList = new ArrayList<BaseNewsNode>();
    /** The id of the channel the template lists. */
    protected long mid;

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
        // Android calls this only for views inflated from XML. A subclass built in code never gets
        // here, so mList, mAdapter and mAdapterMgr stay null.
        LayoutInflater.from(mContext).inflate(getLayoutId(), this, true);
        // getLayoutId() must contain a RefreshRecyclerView with the id refreshRecyclerView;
        // otherwise mList is null.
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

    /**
     * Shows the source's icon at the top for a moment; no icon, no tip.
     */
    protected void showTopFromTips(String icon) {
        if (icon != null && icon.length() > 0) {
            HFresco.with((SimpleDraweeView) showTip(R.id.template_top_tip)).load(icon);
        }
    }

    /**
     * Shows the source's name at the bottom for a moment.
     */
    protected void showBottomFromTips(String name) {
        ((TextView) showTip(R.id.template_bottom_tip)).setText(getResources().getString(R.string.template_from_tips, name));
    }

    /**
     * Shows the first advert in a box at the bottom until it is tapped; none hides the box.
     */
    protected void showAdverts(List<CarouselNews> adverts) {
        // The advert box comes from the same template_tips layout as the tips, so tips() inflates
        // it on first use.
        final View box = tips(R.id.template_advert);
        if (adverts == null || adverts.isEmpty()) {
            box.setVisibility(GONE);
            return;
        }
        HFresco.with((SimpleDraweeView) box.findViewById(R.id.template_advert_cover)).load(adverts.get(0).Cover);
        ((TextView) box.findViewById(R.id.template_advert_title)).setText(adverts.get(0).Title);
        box.setVisibility(VISIBLE);
        // Tapping only hides the box. Each call sets a fresh listener on the same box.
        box.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setVisibility(GONE);
            }
        });
    }

    /** Marks the listed news with the id as praised or not. */
    protected void praiseNews(long id, boolean praise) {
        SimpleNews news = findNews(id);
        if (news != null) {
            news.IsPraise = praise;
            // The whole list is refreshed, because the row position of the news is not tracked.
            mAdapter.notifyDataSetChanged();
        }
    }

    /** Marks the listed news with the id as disliked or not. */
    protected void hateNews(long id, boolean hate) {
        SimpleNews news = findNews(id);
        if (news != null) {
            news.IsHate = hate;
            mAdapter.notifyDataSetChanged();
        }
    }

    /** Marks the listed news with the id as read once the read is recorded. */
    protected void readNews(long id, boolean success) {
        SimpleNews news = findNews(id);
        // A failed read changes nothing; IsRead is never reset to false here.
        if (success && news != null) {
            news.IsRead = true;
            mAdapter.notifyDataSetChanged();
        }
    }

    /** The news with the id in a row, on its left or as its itemData; null if none. */
    private SimpleNews findNews(long id) {
        // The first match in list order wins, and each row's own news is checked before its
        // itemData.
        for (BaseNewsNode node : mNewsList) {
            if (node.news.Id == id) {
                return node.news;
            }
            if (node.news.itemData instanceof BaseNewsNode && ((BaseNewsNode) node.news.itemData).news.Id == id) {
                return ((BaseNewsNode) node.news.itemData).news;
            }
        }
        return null;
    }

    /** The tip or advert view with the id, the tip views being added over the list on first use. */
    private View tips(int id) {
        // template_top_tip stands for the whole template_tips layout: once it exists, no second
        // copy is inflated.
        if (findViewById(R.id.template_top_tip) == null) {
            LayoutInflater.from(mContext).inflate(R.layout.template_tips, this, true);
        }
        return findViewById(id);
    }

    private View showTip(int id) {
        final View tip = tips(id);
        tip.setVisibility(VISIBLE);
        // Each call posts its own hide. A tip shown at 0 s and again at 1.5 s still hides at 2 s,
        // through the first post.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                tip.setVisibility(GONE);
            }
        }, TIP_TIME);
        return tip;
    }

    /**
     * Called once, during onFinishInflate; the result is kept in mAdapter.
     */
    protected abstract BaseRecyclerAdapter getItemAdapter();

    protected abstract int getLayoutId();

    /**
     * Read once at inflation, when the adapter manager is built.
     */
    protected abstract RecyclerMode getRecycleMode();

    protected abstract void pullDown();

    protected abstract void loadMore();
}
