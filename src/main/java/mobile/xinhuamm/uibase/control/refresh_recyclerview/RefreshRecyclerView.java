/*
 * Turns scrolling and dragging into two requests that share one mBusy flag. Scrolling down until
 * the adapter's last position is visible calls loadMore, which notifies both listeners. Dragging
 * down while the list cannot scroll further up slides the whole view by half the finger's travel,
 * and a release far enough down calls onPullDown. Neither request can start again until
 * onRefreshCompleted is called.
 */
package mobile.xinhuamm.uibase.control.refresh_recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import mobile.xinhuamm.common.util.UiUtils;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.listener.OnBothRefreshListener;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.listener.OnLoadMoreListener;

/**
 * A RecyclerView that refreshes when pulled down at its top (modes TOP and BOTH) and loads more
 * when scrolled to its last row (modes BOTTOM and BOTH). Either stays busy until
 * onRefreshCompleted().
 */
public class RefreshRecyclerView extends RecyclerView {
    private RecyclerMode mMode = RecyclerMode.BOTH;
    private OnBothRefreshListener mBothRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mBusy;
    private boolean mPulling;
    private float mDownY;
    /**
     * Pixel value of 60 dp, used twice: as the cap on how far the view slides and as the finger
     * travel a release needs to trigger a refresh.
     */
    private final float mPullDistance;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPullDistance = UiUtils.dp2px(context, 60);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && isLastRowVisible()) {
                    loadMore();
                }
            }
        });
    }

    void setMode(RecyclerMode mode) {
        mMode = mode;
    }

    void setOnBothRefreshListener(OnBothRefreshListener listener) {
        mBothRefreshListener = listener;
    }

    void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /**
     * Ends a pull-down refresh or a load-more, so that the next one can start.
     */
    public void onRefreshCompleted() {
        mBusy = false;
        setTranslationY(0);
    }

    private boolean isLastRowVisible() {
        LayoutManager lm = getLayoutManager();
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        // Only linear layouts are checked, and a grid layout manager passes because it is a
        // subclass; a missing or empty adapter gives false.
        return lm instanceof LinearLayoutManager && count > 0
                && ((LinearLayoutManager) lm).findLastVisibleItemPosition() == count - 1;
    }

    private void loadMore() {
        if (mBusy || !mMode.hasBottom()) {
            return;
        }
        // Set before the callbacks, so scroll events raised while they run return early instead of
        // loading twice.
        mBusy = true;
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
        if (mBothRefreshListener != null) {
            mBothRefreshListener.onLoadMore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Recorded here rather than in onTouchEvent because every event delivered to this view
            // passes through here, even when a child handles the down.
            mDownY = ev.getY();
            mPulling = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float dy = e.getY() - mDownY;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Once mPulling is set, the drag goes on without rechecking the top, and returning
                // true keeps the list from scrolling. If mPullDistance is 150 px, a 100 px drag
                // slides the view 50 px and a 400 px drag stops at 150.
                if (!mBusy && mMode.hasTop() && dy > 0 && (mPulling || !canScrollVertically(-1))) {
                    mPulling = true;
                    setTranslationY(Math.min(dy / 2, mPullDistance));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    setTranslationY(0);
                    // A cancel only springs the view back. With mPullDistance at 150 px, releasing
                    // after 200 px refreshes even though the view sat at only 100 px.
                    if (e.getActionMasked() == MotionEvent.ACTION_UP && dy >= mPullDistance) {
                        mBusy = true;
                        if (mBothRefreshListener != null) {
                            mBothRefreshListener.onPullDown();
                        }
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(e);
    }
}
