/*
 * Full-screen image viewer that pages through a list of image URLs or paths, showing an "n/total"
 * index and optionally saving the original image of the current page. The static show overloads
 * pack the arrays, start index and download flag into Intent extras. onCreate then reads them back
 * in initBundle, wires the views in initWidget, and installs the adapter in initData. Each page
 * lazily loads its image through HFresco and hides its loading overlay once the final image
 * arrives. Tapping a page or its overlay closes the activity.
 */
package com.ixsafen.dznews.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dravator.xinhuasdk.HAppConfig;
import com.dravator.xinhuasdk.fresco.HFresco;
import com.dravator.xinhuasdk.fresco.listener.IDownloadResult;
import com.dravator.xinhuasdk.media.util.Util;
import com.dravator.xinhuasdk.media.view.PreviewPager;
import com.dravator.xinhuasdk.photobrow.OnPhotoTapListener;
import com.dravator.xinhuasdk.photobrow.PhotoDraweeView;
import com.dravator.xinhuasdk.util.HToast;
import com.ixsafen.dznews.R;

import java.io.File;
import java.util.List;

import net.qiujuer.genius.ui.widget.Loading;

/**
 * 图片预览Gallery
 */
@SuppressWarnings("ConstantConditions")
public class ImageGalleryActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Extra keys shared by the show overloads, which write them, and initBundle, which reads them
     * back.
     */
    public static final String KEY_IMAGE = "images";
    public static final String KEY_POSITION = "position";
    public static final String KEY_ORIGN_IMAGE = "orign_images";
    public static final String KEY_IS_DOWNLOAD = "is_download";
    private TextView mIndexText;
    private PreviewPager mImagePager;
    private ImageView ivDownload;
    /**
     * Preview URLs or paths, one per page. The adapter's page count and the index text both come
     * from its size.
     */
    private List<String> mImageSources;
    /**
     * Original-image URLs, matched to pages by index. It stays null when the launcher passed none,
     * and then saving is skipped.
     */
    private List<String> mImageOrignSources;
    /**
     * Current page, clamped to the valid range in initData and updated on every page selection.
     */
    private int mCurPosition;
    private boolean isDownload;

    /**
     * 启动当前的Activity
     *
     * @param context 上下文
     * @param url     单张图片地址
     */
    public static void show(Context context, String url) {
        // A null URL is ignored. Otherwise it becomes a one-element array opened at index 0.
        if (url != null)
            show(context, new String[]{url});
    }

    /**
     * 启动当前的Activity
     *
     * @param context 上下文
     * @param urls    多张图片地址
     */
    public static void show(Context context, String[] urls) {
        if (urls != null)
            show(context, urls, 0);
    }
    /**
     * 启动当前的Activity
     *
     * @param context 上下文
     * @param urls    多张图片地址
     * @param position 选中位置
     * @param orignUrls    原图地址
     * @param isDownload  true 可以下载
     */
    public static void show(Context context, String[] urls, int position, String[] orignUrls,boolean isDownload) {
        // Null or empty arrays start nothing, so the activity always receives at least one image.
        if (urls != null && urls.length != 0) {
            Intent intent = new Intent(context, ImageGalleryActivity.class);
            intent.putExtra(KEY_IMAGE, urls);
            intent.putExtra(KEY_POSITION, position);
            intent.putExtra(KEY_ORIGN_IMAGE, orignUrls);
            intent.putExtra(KEY_IS_DOWNLOAD, isDownload);
            context.startActivity(intent);
        }
    }
    /**
     * 启动当前的Activity
     *
     * @param context  上下文
     * @param urls     多张图片地址
     * @param position 当前选中的图片下标
     */
    public static void show(Context context, String[] urls, int position) {
        // Launches from this overload carry no original URLs and download disabled, so the save
        // icon stays unused.
        if (urls != null && urls.length != 0)
            show(context, urls, position, null,false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gallery);
        // The order matters: initWidget reads isDownload set by initBundle, and initData needs
        // both the parsed list and the wired views.
        initBundle(getIntent().getExtras());
        initWidget();
        initData();
    }

    /**
     * 初始化相关参数
     *
     * @param bundle bundle
     */
    private void initBundle(Bundle bundle) {
        if (bundle != null) {
            mImageSources = Util.toList(bundle.getStringArray(KEY_IMAGE));
            mCurPosition = bundle.getInt(KEY_POSITION, 0); // 获取需要显示的图片下标
            String[] orignSources = bundle.getStringArray(KEY_ORIGN_IMAGE);
            if (orignSources != null) {
               mImageOrignSources = Util.toList(orignSources); // 获取原图地址的资源列表
            }
            isDownload = bundle.getBoolean(KEY_IS_DOWNLOAD); // 获取是否可以下载
        }
    }

    /**
     * 初始化控件
     */
    private void initWidget() {
        mImagePager = (PreviewPager) findViewById(R.id.vp_image);
        mIndexText = (TextView) findViewById(R.id.tv_index);
        mImagePager.addOnPageChangeListener(this);
        findViewById(R.id.btn_preview_delete).setOnClickListener(this);
        ivDownload = (ImageView) findViewById(R.id.ivDownload);
        ivDownload.setOnClickListener(this);
        // Only turns the save icon on. Otherwise its visibility is left as the layout defines it.
        if (isDownload) {
            ivDownload.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Requires initBundle to have filled mImageSources. For example, with 3 images and a
        // requested position of 5, the position is reset to 0.
        int len = mImageSources.size();
        // 防止越界
        if (mCurPosition < 0 || mCurPosition >= len)
            mCurPosition = 0;
        // 是否显示数字下标
        if (len == 1)
            mIndexText.setVisibility(View.GONE);
        // 设置适配器
        mImagePager.setAdapter(new ViewPagerAdapter());
        mImagePager.setCurrentItem(mCurPosition);
        // 初始化第一次
        onPageSelected(mCurPosition);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_preview_delete) {
        } else if (id == R.id.ivDownload) {
            int position = mImagePager.getCurrentItem();
            // Saving needs both the flag and the original-URL list. The preview URLs themselves
            // are never downloaded.
            if (isDownload && mImageOrignSources != null) {
                // Looks up the original for the page the pager is showing right now, not the
                // position the activity opened at.
                String url = mImageOrignSources.get(position);
                // Takes the extension of the URL's file name, dot included; for "a/b.jpg" this
                // gives ".jpg". A file name without one gives no extension.
                String extension = MimeTypeMap.getFileExtensionFromUrl(url);
                String suffix = TextUtils.isEmpty(extension) ? "" : "." + extension;
                // The target file is named with the current time in milliseconds plus the
                // extension, so repeated saves of the same image produce separate files.
                final String filepath = HAppConfig.getInstance().getDefaultSaveImagePath() + System.currentTimeMillis() + suffix;
                // An empty filePath in the callback means the download failed. The toasts are
                // posted with runOnUiThread so they show no matter which thread delivers the
                // result.
                HFresco.with(url).setResult(new IDownloadResult(filepath) {
                    @Override
                    public void onResult(String filePath) {
                        if (TextUtils.isEmpty(filePath)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    HToast.showShort(ImageGalleryActivity.this,"保存失败");
                                }
                            });
                        }else{
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    HToast.showShort(ImageGalleryActivity.this,"保存成功");
                                }
                            });
                            // Asks the media scanner to index the new file, so gallery apps can
                            // list the saved image.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri uri = Uri.fromFile(new File(filePath));
                            intent.setData(uri);
                            sendBroadcast(intent);
                        }
                    }
                }).download();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mCurPosition = position;
        // Converts the zero-based position to a one-based display, e.g. position 2 of 5 images
        // shows "3/5".
        mIndexText.setText(String.format("%s/%s", position + 1, mImageSources.size()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Builds one inflated page per image and uses each page's root view as its key object.
     */
    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageSources.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Works because instantiateItem returns the very view it added to the container.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with attachToRoot false so the view can be added once explicitly below and
            // removed again in destroyItem.
            View view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.item_page_gallery, container, false);
            final PhotoDraweeView previewView = (PhotoDraweeView) view.findViewById(R.id.iv_preview);
            final LinearLayout llLoadLayout = (LinearLayout) view.findViewById(R.id.llLoadLayout);
            // Tapping the loading overlay closes the gallery, just like tapping the photo.
            llLoadLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            previewView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    ImageGalleryActivity.this.finish();
                }
            });
            final Loading loading = (Loading) view.findViewById(R.id.loading);
            final ImageView defaultView = (ImageView) view.findViewById(R.id.iv_default);
            loadImage(mImageSources.get(position), previewView, defaultView,loading,llLoadLayout);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        private void loadImage(String urlOrPath, final PhotoDraweeView previewView, ImageView defaultView,final Loading loading, final LinearLayout llLoadLayout) {
            // The listener reacts only to the final image. Until it arrives, the spinner and
            // overlay stay visible.
            HFresco.with(previewView).setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo,Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo,animatable);
                    // Without image info there are no dimensions to apply, so the loading state is
                    // left as it is.
                    if (imageInfo == null) {
                        return;
                    }
                    loading.stop();
                    loading.setVisibility(View.GONE);
                    llLoadLayout.setVisibility(View.GONE);
                    // Passes the decoded image's width and height to the photo view once loading
                    // finishes.
                    previewView.update(imageInfo.getWidth(), imageInfo.getHeight());
                }

            }).loadUrlOrPath(urlOrPath);
        }
    }
}
