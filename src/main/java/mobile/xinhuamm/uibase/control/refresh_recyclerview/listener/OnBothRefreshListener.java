package mobile.xinhuamm.uibase.control.refresh_recyclerview.listener;

/**
 * Called when the list is pulled down at its top, and when it reaches its last row.
 */
public interface OnBothRefreshListener {
    /**
     * Called once per pull released far enough. The list stays busy until onRefreshCompleted().
     */
    void onPullDown();

    /**
     * Called together with OnLoadMoreListener when both are set.
     */
    void onLoadMore();
}
