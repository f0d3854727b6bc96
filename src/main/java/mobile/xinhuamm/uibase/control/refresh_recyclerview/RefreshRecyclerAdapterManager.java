/*
 * Builder that gathers a RefreshRecyclerView's setup and applies it in into(). The
 * BaseRecyclerAdapter is wrapped once in a RefreshRecyclerViewAdapter, which takes headers,
 * footers and the click listener directly. Mode, refresh listeners and decorations are held here
 * until into() passes them to the list. After into(), setMode and the two listener setters also
 * reach the bound list at once, while decorations added later do not. An optional sticky container
 * is shown or hidden by a scroll listener based on the header count.
 */
package mobile.xinhuamm.uibase.control.refresh_recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter.BaseRecyclerAdapter;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter.RefreshRecyclerViewAdapter;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.listener.OnBothRefreshListener;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.listener.OnLoadMoreListener;

/**
 * Collects an adapter's settings (mode, headers, footers, listeners, decorations) and applies
 * them to a RefreshRecyclerView in into().
 */
public class RefreshRecyclerAdapterManager {
    private final RefreshRecyclerViewAdapter mAdapter;
    private final RecyclerView.LayoutManager mLayoutManager;
    private final List<RecyclerView.ItemDecoration> mDecorations = new ArrayList<>();
    /**
     * Defaults to BOTH, so without setMode both pull-to-refresh and load-more react.
     */
    private RecyclerMode mMode = RecyclerMode.BOTH;
    private OnLoadMoreListener mLoadMoreListener;
    private OnBothRefreshListener mBothRefreshListener;
    private View mStickyContainer;
    /**
     * Stays null until into(); the setters use it to tell whether there is a list to forward to.
     */
    private RefreshRecyclerView mList;

    RefreshRecyclerAdapterManager(BaseRecyclerAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        mAdapter = new RefreshRecyclerViewAdapter(adapter);
        mLayoutManager = layoutManager;
    }

    public RefreshRecyclerAdapterManager setMode(RecyclerMode mode) {
        mMode = mode;
        if (mList != null) {
            mList.setMode(mode);
        }
        return this;
    }

    /**
     * Goes straight to the wrapping adapter instead of being held here, so it is not tied to the
     * into() call.
     */
    public RefreshRecyclerAdapterManager addHeaderView(View view) {
        mAdapter.addHeaderView(view);
        return this;
    }

    public RefreshRecyclerAdapterManager removeHeaderView(View view) {
        mAdapter.removeHeaderView(view);
        return this;
    }

    public RefreshRecyclerAdapterManager addFooterView(View view) {
        mAdapter.addFooterView(view);
        return this;
    }

    public RefreshRecyclerAdapterManager addItemDecoration(RecyclerView.ItemDecoration decoration) {
        // Only held in the list, and added to the view inside into(), so decorations added after
        // into() are never applied.
        mDecorations.add(decoration);
        return this;
    }

    public RefreshRecyclerAdapterManager setOnItemClickListener(RefreshRecyclerViewAdapter.OnItemClickListener listener) {
        mAdapter.setOnItemClickListener(listener);
        return this;
    }

    public RefreshRecyclerAdapterManager setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (mList != null) {
            mList.setOnLoadMoreListener(listener);
        }
        return this;
    }

    public RefreshRecyclerAdapterManager setOnBothRefreshListener(OnBothRefreshListener listener) {
        mBothRefreshListener = listener;
        if (mList != null) {
            mList.setOnBothRefreshListener(listener);
        }
        return this;
    }

    /**
     * Shows the sticky container while the header views are scrolled out of sight. The header
     * text view keeps its text; the more view shows when showMore is set and calls moreListener.
     */
    public RefreshRecyclerAdapterManager enableStickHeader(View container, TextView headerView, TextView moreView,
                                                           boolean showMore, View.OnClickListener moreListener) {
        // Only the reference is kept here; the container is first hidden, and its scroll listener
        // attached, in into().
        mStickyContainer = container;
        if (moreView != null) {
            // moreView is set up at once, whether or not into() has run yet.
            moreView.setVisibility(showMore ? View.VISIBLE : View.GONE);
            moreView.setOnClickListener(moreListener);
        }
        return this;
    }

    public RefreshRecyclerAdapterManager into(RefreshRecyclerView list, Context context) {
        mList = list;
        // The layout manager, decorations, mode and listeners are all set before setAdapter, so
        // the first layout already uses them.
        list.setLayoutManager(mLayoutManager);
        for (RecyclerView.ItemDecoration decoration : mDecorations) {
            list.addItemDecoration(decoration);
        }
        list.setMode(mMode);
        list.setOnLoadMoreListener(mLoadMoreListener);
        list.setOnBothRefreshListener(mBothRefreshListener);
        list.setAdapter(mAdapter);
        if (mStickyContainer != null) {
            // Starts hidden, since the list opens at its top with any headers in view.
            mStickyContainer.setVisibility(View.GONE);
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Any layout manager outside the LinearLayoutManager family gives first = 0,
                    // so the container never shows for it.
                    int first = mLayoutManager instanceof LinearLayoutManager
                            ? ((LinearLayoutManager) mLayoutManager).findFirstVisibleItemPosition() : 0;
                    // With 2 headers, first = 2 gives 2 >= 2 and shows the container, while first
                    // = 1 hides it. With no headers it never shows.
                    boolean show = mAdapter.getHeaderCount() > 0 && first >= mAdapter.getHeaderCount();
                    // Runs on every scroll callback, including horizontal ones, and re-applies
                    // visibility each time.
                    mStickyContainer.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        }
        return this;
    }
}
