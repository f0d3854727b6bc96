/*
 * Drives image cropping through uCrop with two presets: head (round, 1:1, up to 400x400) and cover
 * (16:9, up to 800x450). The source is either a gallery Uri or a new camera capture. A static
 * CropConfig and the last output Uri are shared between calls, so each crop has to be started and
 * its result handled before the next one begins. Gallery crops open uCrop at once. Camera crops
 * first launch the capture intent; the activity must pass its results to onActivityResult, which
 * starts uCrop and later reports the cropped Uri or an error to a CropHandler.
 */
package com.dravator.xinhuasdk.media.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.ColorInt;
import android.util.Log;

import com.dravator.xinhuasdk.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;

public class PicCropUtil {
    public static final int TYPE_CROP_HEAD = 1;
    public static final int TYPE_CROP_COVER = 2;
    public static final int REQUEST_SELECT_PICTURE = 1;
    private static final int REQUEST_CAMERA = 3;
    private static final String EXTRA_VIEW_TAG = "viewTag";
    /**
     * Destination of the most recent crop; buildUri sets it each time a crop starts, and getUri
     * exposes it.
     */
    private static Uri uri;
    /**
     * Shared settings, read when uCrop starts and when its result reports config.tag; each crop
     * entry point replaces them.
     */
    private static CropConfig config = new CropConfig();

    public static Uri getUri() {
        return uri;
    }

    private static Uri buildUri() {
        // The output folder named crop sits at the external storage root; it is created only when
        // missing, and a thrown exception is only logged.
        final File cacheDir = new File(Environment.getExternalStorageDirectory() + File.separator + "crop");
        if (!cacheDir.exists()) {
            try {
                cacheDir.mkdir();
            } catch (final Exception e) {
                Log.e("uri", "generateUri failed: " + cacheDir, e);
            }
        }
        // The timestamp keeps names distinct per millisecond, giving names like
        // imagecrop-<millis>.jpg.
        String name = String.format("imagecrop-%d.jpg", System.currentTimeMillis());
        uri = Uri.fromFile(cacheDir).buildUpon()
                .appendPath(name).build();
        return uri;
    }

    public static void cropHeadFromGallery(Activity context, Uri sourceUri) {
        cropFromGallery(context, null, TYPE_CROP_HEAD, sourceUri);
    }

    public static void cropCoverFromGallery(Activity context, Uri sourceUri) {
        cropFromGallery(context, null, TYPE_CROP_COVER, sourceUri);
    }

    public static void cropHeadFromCamera(Activity context, Uri sourceUri) {
        cropFromCamera(context, null, TYPE_CROP_HEAD, sourceUri);
    }

    public static void cropCoverFromCamera(Activity context, Uri sourceUri) {
        cropFromCamera(context, null, TYPE_CROP_COVER, sourceUri);
    }

    /**
     * A null config starts from defaults, so earlier settings are never carried over; setType then
     * overwrites the preset fields.
     */
    public static void cropFromGallery(Activity context, CropConfig cropConfig, int type, Uri sourceUri) {
        if (cropConfig != null) {
            config = cropConfig;
        } else {
            config = new CropConfig();
        }
        setType(type);
        startCropActivity(context, sourceUri);
    }

    public static void cropFromCamera(Activity context, CropConfig cropConfig, int type, Uri sourceUri) {
        if (cropConfig != null) {
            config = cropConfig;
        } else {
            config = new CropConfig();
        }
        setType(type);
        // The camera writes to sourceUri, and onActivityResult must later receive that same Uri as
        // pictureUri to crop it.
        final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, sourceUri);
        context.startActivityForResult(takePictureIntent, REQUEST_CAMERA);
    }

    /**
     * Types other than head and cover leave the config as given; neither preset touches quality,
     * colors or tag.
     */
    private static void setType(int type) {
        if (type == TYPE_CROP_HEAD) {
            config.isOval = true;
            config.aspectRatioX = 1;
            config.aspectRatioY = 1;
            config.hideBottomControls = true;
            config.showGridLine = false;
            config.showOutLine = false;
            config.maxHeight = 400;
            config.maxWidth = 400;
        } else if (type == TYPE_CROP_COVER) {
            config.isOval = false;
            config.aspectRatioX = 16;
            config.aspectRatioY = 9;
            config.hideBottomControls = true;
            config.showGridLine = false;
            config.showOutLine = true;
            config.maxHeight = 450;
            config.maxWidth = 800;
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data,
                                        Activity activity, Uri pictureUri, CropHandler cropHandler) {
        if (resultCode == Activity.RESULT_OK) {
            // uCrop's own request code returns the cropped file Uri, which is reported with the
            // tag of the config that is current at that moment.
            if (requestCode == UCrop.REQUEST_CROP) {
                Uri uri = UCrop.getOutput(data);
                cropHandler.handleCropResult(uri, config.tag);
            } else if (requestCode == REQUEST_CAMERA) {
                // A successful capture starts the crop step, whose result comes back here under
                // UCrop.REQUEST_CROP.
                startCropActivity(activity, pictureUri);
            }
        }
        // This is checked apart from RESULT_OK, so an error is reported whatever the request code;
        // cancelled results reach neither handler.
        if (resultCode == UCrop.RESULT_ERROR) {
            cropHandler.handleCropError(data);
        }
    }

    private static void startCropActivity(Activity activity, Uri sourceUri) {
        // Each crop gets a new destination, which replaces the stored uri.
        Uri destinationUri = buildUri();
        UCrop uCrop = UCrop.of(sourceUri, destinationUri);
        uCrop = uCrop.withAspectRatio(config.aspectRatioX, config.aspectRatioY);
        uCrop = uCrop.withMaxResultSize(config.maxWidth, config.maxHeight);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);//设置压缩格式
        // Sets the allowed gestures per uCrop tab: scaling on the first tab and none on the other
        // two.
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.NONE, UCropActivity.NONE);// 设置手势
        options.setCompressionQuality(config.quality);//设置压缩质量
        options.setCircleDimmedLayer(config.isOval);//设置圆形或者方形
        options.setShowCropGrid(config.showGridLine);//设置裁剪网格
        options.setHideBottomControls(config.hideBottomControls);//隐藏底部旋转和缩放
        options.setShowCropFrame(config.showOutLine);//设置裁剪线
        options.setToolbarColor(config.toolbarColor);
        uCrop = uCrop.withOptions(options);
        uCrop.start(activity);
    }

    /**
     * <b>类描述：</b><br/>
     * 裁剪后的处理接口
     */
    public interface CropHandler {
        void handleCropError(Intent result);

        void handleCropResult(Uri uri, int tag);
    }

    /**
     * <b>类描述：</b><br/>
     * 裁剪的配置信息，填充裁剪的尺寸和是否显示裁剪界面等信息
     */
    public static class CropConfig {
        public int aspectRatioX = 1;
        public int aspectRatioY = 1;
        public int maxWidth = 1080;
        public int maxHeight = 1920;
        /**
         * 是否是圆形裁剪框的标识
         */
        public boolean isOval = false;
        /**
         * 裁剪的质量百分比，即quality/100
         */
        public int quality = 100;
        /**
         * 是否隐藏底栏按钮
         */
        public boolean hideBottomControls = true;
        /**
         * 是否显示裁剪网络线条
         */
        public boolean showGridLine = true;
        /**
         * 是否显示裁剪边框
         */
        public boolean showOutLine = true;
        /**
         * toolbar的主要颜色
         */
        @ColorInt
        public int toolbarColor = 0xFF00DECE;
        /**
         * 状态栏的颜色
         */
        @ColorInt
        public int statusBarColor = R.color.title_bar_bg;
        /**
         * Passed back to CropHandler.handleCropResult; the presets never set it, so it stays 0
         * unless the caller's config sets it.
         */
        public int tag;

        public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
            this.aspectRatioX = aspectRatioX;
            this.aspectRatioY = aspectRatioY;
        }

        /**
         * Takes width first and then height, though it assigns them in the opposite order.
         */
        public void setMaxSize(int width, int height) {
            this.maxHeight = height;
            this.maxWidth = width;
        }
    }
}
