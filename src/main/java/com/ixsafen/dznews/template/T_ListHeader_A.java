/*
 * Inflates t_list_header_a and fills its two parts: a banner turning through CarouselNews pages
 * made by FocusHolder, and a horizontal strip of recommended items. initHorizView() must come
 * before initRecommendView(), as each item is inflated from the layout it stores. isTurning(),
 * stopTurning() and startTurning() let the owner pause and resume the banner.
 */
package com.ixsafen.dznews.template;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.xinhuasdk.fresco.HFresco;
import com.dravator.xinhuasdk.widget.CusConvenientBanner;
import com.dravator.xinhuasdk.widget.convenientbanner.holder.CBViewHolderCreator;
import com.dravator.xinhuasdk.widget.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsafen.dznews.R;

import java.util.List;

import mobile.xinhuamm.common.util.UiUtils;
import mobile.xinhuamm.model.CarouselNews;

/**
 * A list header: a turning carousel of focus items over a sideways strip of recommended items.
 */
public class T_ListHeader_A extends LinearLayout {
    /**
     * Milliseconds between banner pages, shared by initCarousel() and startTurning() so a resumed
     * banner keeps the same pace.
     */
    private static final long TURNING_TIME = 4000;

    private final CusConvenientBanner<CarouselNews> mBanner;
    private final View mRecommend;
    private final LinearLayout mRecommendItems;
    /**
     * Zero until initHorizView() is called; inflating a zero layout id throws, so items cannot be
     * built before then.
     */
    private int mHorizLayout;

    public T_ListHeader_A(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.t_list_header_a, this, true);
        mBanner = (CusConvenientBanner<CarouselNews>) findViewById(R.id.cb_focus);
        mRecommend = findViewById(R.id.hsv_recommend);
        mRecommendItems = (LinearLayout) findViewById(R.id.ll_recommend);
    }

    /**
     * The layout of one recommended item: a cover iv_scroll_item and a title tv_scroll_item.
     */
    public void initHorizView(int layoutRes) {
        mHorizLayout = layoutRes;
    }

    public void showRecommend(boolean show) {
        mRecommend.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Shows the focus items and turns them; with none the carousel hides. Moves on the carousel
     * are kept from the list's scrolling.
     */
    public void initCarousel(List<CarouselNews> focus, ViewGroup list) {
        mBanner.setParentView(list);
        mBanner.setPages(new CBViewHolderCreator<FocusHolder>() {
            @Override
            public FocusHolder createHolder() {
                return new FocusHolder();
            }
        }, focus);
        // focus must not be null, as isEmpty() is called on it; an empty list also stops turning,
        // so the hidden banner does not keep flipping.
        if (focus.isEmpty()) {
            mBanner.stopTurning();
            mBanner.setVisibility(GONE);
        } else {
            mBanner.setVisibility(VISIBLE);
            mBanner.startTurning(TURNING_TIME);
        }
    }

    /**
     * One item each, widthFactor of the screen wide.
     */
    public void initRecommendView(List<CarouselNews> recommend, float widthFactor) {
        mRecommendItems.removeAllViews();
        // Example: a 1080-pixel-wide screen with widthFactor 0.4 gives items 432 pixels wide; the
        // cast drops any fraction.
        int width = (int) (UiUtils.getWidth(getContext()) * widthFactor);
        for (CarouselNews news : recommend) {
            // Inflating with the parent but not attaching gives the item layout params from
            // mRecommendItems, which the next line needs to set its width; addView attaches it
            // afterwards.
            View item = LayoutInflater.from(getContext()).inflate(mHorizLayout, mRecommendItems, false);
            item.getLayoutParams().width = width;
            HFresco.with((SimpleDraweeView) item.findViewById(R.id.iv_scroll_item)).load(news.Cover);
            ((TextView) item.findViewById(R.id.tv_scroll_item)).setText(news.Title);
            mRecommendItems.addView(item);
        }
    }

    public boolean isTurning() {
        return mBanner.isTurning();
    }

    public void stopTurning() {
        mBanner.stopTurning();
    }

    public void startTurning() {
        mBanner.startTurning(TURNING_TIME);
    }

    /**
     * Static, so it keeps no reference to the header; each holder keeps the one page view it
     * created, which UpdateUI fills with the item's cover and title.
     */
    private static class FocusHolder implements Holder<CarouselNews> {
        private View mView;

        @Override
        public View createView(Context context) {
            mView = LayoutInflater.from(context).inflate(R.layout.t_list_header_a_focus, null);
            return mView;
        }

        @Override
        public void UpdateUI(Context context, int position, CarouselNews data) {
            HFresco.with((SimpleDraweeView) mView.findViewById(R.id.iv_focus)).load(data.Cover);
            ((TextView) mView.findViewById(R.id.tv_focus)).setText(data.Title);
        }
    }
}
