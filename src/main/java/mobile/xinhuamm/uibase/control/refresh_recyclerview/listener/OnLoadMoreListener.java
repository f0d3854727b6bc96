package mobile.xinhuamm.uibase.control.refresh_recyclerview.listener;

/**
 * Called when the list reaches its last row in a mode that loads more at the bottom.
 */
public interface OnLoadMoreListener {
    /**
     * Not called again until onRefreshCompleted().
     */
    void onLoadMore();
}
