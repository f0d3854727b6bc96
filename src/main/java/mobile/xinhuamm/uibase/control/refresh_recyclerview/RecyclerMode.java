package mobile.xinhuamm.uibase.control.refresh_recyclerview;

/**
 * Which ends of a RefreshRecyclerView react: TOP pulls down to refresh, BOTTOM loads more at the
 * last row, BOTH does both.
 */
public enum RecyclerMode {
    /**
     * BOTH is the default in both RefreshRecyclerView and its manager.
     */
    TOP, BOTTOM, BOTH;

    boolean hasTop() {
        return this == TOP || this == BOTH;
    }

    boolean hasBottom() {
        return this == BOTTOM || this == BOTH;
    }
}
