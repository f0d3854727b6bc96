package com.dravator.xinhuasdk.base.activity.swipeback;

public interface SwipeBackActivityBase {
    /**
     * @return the SwipeBackLayout associated with this activity.
     */
    public abstract SwipeBackLayout getSwipeBackLayout();

    /**
     * Scrolls the page away and then finishes this activity.
     */
    public abstract void scrollToFinishActivity();

    /**
     * 是否启用SwipeBack
     *
     * @param enable
     */
    public abstract void setSwipeBackEnable(boolean enable);
}
