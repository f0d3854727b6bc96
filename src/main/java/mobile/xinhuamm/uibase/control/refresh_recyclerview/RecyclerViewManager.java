/*
 * Holds one eagerly built instance, but with is static, so setup needs no instance.
 */
package mobile.xinhuamm.uibase.control.refresh_recyclerview;

import android.support.v7.widget.RecyclerView;

import mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter.BaseRecyclerAdapter;

/**
 * Entry point for setting up a RefreshRecyclerView: with(adapter, layoutManager) starts a
 * RefreshRecyclerAdapterManager.
 */
public class RecyclerViewManager {
    private static final RecyclerViewManager INSTANCE = new RecyclerViewManager();

    private RecyclerViewManager() {
    }

    public static RecyclerViewManager getInstance() {
        return INSTANCE;
    }

    /**
     * Each call wraps adapter in a fresh manager, so settings made on one manager never reach
     * another.
     */
    public static RefreshRecyclerAdapterManager with(BaseRecyclerAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        return new RefreshRecyclerAdapterManager(adapter, layoutManager);
    }
}
