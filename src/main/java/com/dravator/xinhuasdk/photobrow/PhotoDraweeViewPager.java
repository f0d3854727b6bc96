/*
 * Shows a swipeable list of image URLs or paths, one PhotoDraweeView per page, each loaded through
 * HFresco. The pager owns the string list and its inner adapter reads it for the page count and
 * each page's URL. Because the adapter reports POSITION_NONE, any data change rebuilds every page.
 * Page selection and scroll-state changes are forwarded to an optional OnPageSelectedListener.
 * While a child has blocked interception, multi-finger events are dispatched with interception
 * briefly allowed again.
 */
package com.dravator.xinhuasdk.photobrow;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dravator.xinhuasdk.fresco.HFresco;

import java.util.ArrayList;

/**
 * 图片的展示
 *
 */

public class PhotoDraweeViewPager<T> extends ViewPager {

    private ArrayList<String> imgList = new ArrayList<>();
    private PhotoDraweeViewPager.DraweePagerAdapter adapter;
    private PhotoDraweeViewPager.OnPageSelectedListener pageSelectedListener;
    /**
     * -1 means no placeholder; any other value is used as a drawable resource id on each new page,
     * scaled FIT_CENTER.
     */
    private int mPlaceHolderResId = -1;
    /**
     * Mirrors the latest disallow-intercept request so dispatchTouchEvent can tell whether
     * interception is currently blocked.
     */
    private boolean mIsDisallowIntercept = false;

    public PhotoDraweeViewPager(Context context) {
        super(context);
        init();
    }

    public PhotoDraweeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setOnPageSelectedListener(PhotoDraweeViewPager.OnPageSelectedListener listener) {
        this.pageSelectedListener = listener;
    }

    public void setPlaceholderImage(int resourceId) {
        this.mPlaceHolderResId = resourceId;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        mIsDisallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    /**
     * 多点触控且已禁止拦截时，临时允许拦截后再分发事件
     */
    @Override
    public boolean dispatchTouchEvent(@NonNull final MotionEvent ev) {
        boolean ret;
        // With two or more fingers down while blocked, the flag is cleared only for this one
        // dispatch and set back to true afterwards. Each call goes through the override above, so
        // both the local flag and the parent chain are updated.
        if (ev.getPointerCount() > 1 && mIsDisallowIntercept) {
            requestDisallowInterceptTouchEvent(false);
            ret = super.dispatchTouchEvent(ev);
            requestDisallowInterceptTouchEvent(true);
        } else {
            ret = super.dispatchTouchEvent(ev);
        }
        return ret;
    }

    private void init() {
        adapter = new PhotoDraweeViewPager.DraweePagerAdapter();
        setAdapter(adapter);
        // A later setOnPageChangeListener call on this pager would replace this forwarder and stop
        // the callbacks to pageSelectedListener.
        setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (pageSelectedListener != null) {
                    pageSelectedListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageSelectedListener != null) {
                    pageSelectedListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * Appends rather than replaces: calling it with lists of 3 and then 2 URLs gives 5 pages. A
     * null list is ignored.
     */
    public void setData(ArrayList<String> datas) {
        if (datas != null) {
            imgList.addAll(datas);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * With isRefresh true the old list is cleared first. The notify here reports the cleared or
     * unchanged list, and setData then appends and notifies again.
     */
    public void setData(ArrayList<String> datas, boolean isRefresh) {
        if (datas != null) {
            if (isRefresh) {
                imgList.clear();
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            setData(datas);
        }
    }

    /**
     * Positions at or past the end of the list give an empty string instead of throwing.
     */
    private String getImgUrl(int position) {
        String url = "";
        if (position < imgList.size()) {
            url = imgList.get(position);
        }
        return url;
    }


    /**
     * Pages are built fresh for each position with no view reuse; instantiateItem returns the view
     * itself as the page key, which isViewFromObject matches by identity and destroyItem removes.
     */
    public class DraweePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page view is dropped on notifyDataSetChanged and rebuilt from the current list.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The placeholder, if one is set, is applied to the hierarchy before loading starts.
            final PhotoDraweeView photoDraweeView = new PhotoDraweeView(container.getContext());
            String imgUrl = getImgUrl(position);
            if (mPlaceHolderResId != -1) {
                GenericDraweeHierarchy hierarchy = photoDraweeView.getHierarchy();
                hierarchy.setPlaceholderImage(mPlaceHolderResId, ScalingUtils.ScaleType.FIT_CENTER);
            }
            // When loading ends with image info, its pixel size, e.g. 1080 by 720, is passed to
            // update; if the info is null, update is not called.
            HFresco.with(photoDraweeView).setControllerListener(new BaseControllerListener<ImageInfo>(){
                @Override
                public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    if (imageInfo != null) {
                        photoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
                    }
                }
            }).loadUrlOrPath(imgUrl);
            // An addView failure is only logged, and the view is still returned as the page key.
            try {
                container.addView(photoDraweeView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return photoDraweeView;
        }
    }


    /**
     * Receives the two ViewPager callbacks the pager forwards; onPageScrolled is not passed on.
     */
    public interface OnPageSelectedListener {
        void onPageSelected(int pos);

        void onPageScrollStateChanged(int state);
    }

}
