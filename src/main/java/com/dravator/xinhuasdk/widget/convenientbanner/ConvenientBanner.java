/*
 * Shows a list of items as swipeable pages, in a ViewPager it creates to fill the whole frame.
 * setPages installs an adapter that asks the creator for a new holder for each page, fills it with
 * that page's item and routes taps to the item click listener by position. startTurning posts a
 * task on the view that moves one page forward and posts itself again while the turning flag is
 * set. stopTurning clears the flag and removes any pending post.
 */
package com.dravator.xinhuasdk.widget.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dravator.xinhuasdk.widget.convenientbanner.holder.CBViewHolderCreator;
import com.dravator.xinhuasdk.widget.convenientbanner.holder.Holder;
import com.dravator.xinhuasdk.widget.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A page banner: one page per data item, built by the holder the creator gives. While turning,
 * it moves to the next page (wrapping to the first) every turning interval.
 */
public class ConvenientBanner<T> extends FrameLayout {
    private final ViewPager mViewPager;
    private CBViewHolderCreator mHolderCreator;
    private List<T> mDatas = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private long mTurningTime;
    private boolean mTurning;

    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            int count = mDatas.size();
            // The count check means an empty list turns no page and posts no next tick.
            if (mTurning && count > 0) {
                // Wraps with a modulo: with 3 items, page 2 goes to (2 + 1) % 3 = 0, back to the
                // first.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
                // Each tick posts only the next one, so one started run keeps exactly one pending
                // tick.
                postDelayed(mTurnTask, mTurningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        mHolderCreator = holderCreator;
        // A null list becomes an empty one, so getCount and the turn task never see null. A list
        // that is given is kept as it is, not copied.
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mDatas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, final int position) {
                // Each time a page is built it gets a new holder and a new view; nothing is
                // recycled, and destroyItem only removes the view.
                Holder<T> holder = (Holder<T>) mHolderCreator.createHolder();
                View view = holder.createView(getContext());
                holder.UpdateUI(getContext(), position, mDatas.get(position));
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            // The position is captured when the page is built, so the listener
                            // gets the index of the item in the data list.
                            mOnItemClickListener.onItemClick(position);
                        }
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    public ConvenientBanner startTurning(long turningTime) {
        // Any earlier run is stopped first; calling startTurning twice would otherwise leave two
        // ticks posted, and pages would turn twice as often.
        stopTurning();
        mTurningTime = turningTime;
        mTurning = true;
        // The first turn comes after one full interval, not at once.
        postDelayed(mTurnTask, turningTime);
        return this;
    }

    public void stopTurning() {
        // Clearing the flag makes a tick that still runs return without posting again;
        // removeCallbacks drops the tick that is pending.
        mTurning = false;
        removeCallbacks(mTurnTask);
    }

    public boolean isTurning() {
        return mTurning;
    }
}
