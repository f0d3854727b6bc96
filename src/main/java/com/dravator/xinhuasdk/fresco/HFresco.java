package com.dravator.xinhuasdk.fresco;

import android.net.Uri;

import com.dravator.xinhuasdk.fresco.listener.IDownloadResult;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.util.UriUtil;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.File;

import mobile.xinhuamm.common.util.FileUtils;

/**
 * Loads images into Drawee views and downloads images to files through Fresco's image pipeline.
 * HFresco.with(view).load(url), HFresco.with(url).setResult(result).download().
 */
public class HFresco {

    /**
     * Builder for showing images. No URL is set, so download() on this builder reports null at
     * once.
     */
    public static Builder with(SimpleDraweeView view) {
        return new Builder(view, null);
    }

    /**
     * Builder for downloading. No view is set, so load and loadUrlOrPath on this builder throw in
     * show().
     */
    public static Builder with(String url) {
        return new Builder(null, url);
    }

    /**
     * While paused, the pipeline holds back new requests until resume() is called.
     */
    public static boolean isPaused() {
        return Fresco.getImagePipeline().isPaused();
    }

    public static void pause() {
        Fresco.getImagePipeline().pause();
    }

    public static void resume() {
        Fresco.getImagePipeline().resume();
    }

    public static class Builder {
        private final SimpleDraweeView mView;
        private final String mUrl;
        private ControllerListener<? super ImageInfo> mListener;
        private IDownloadResult mResult;

        private Builder(SimpleDraweeView view, String url) {
            mView = view;
            mUrl = url;
        }

        public Builder setControllerListener(ControllerListener<? super ImageInfo> listener) {
            mListener = listener;
            return this;
        }

        public Builder setResult(IDownloadResult result) {
            mResult = result;
            return this;
        }

        /** Shows the image at the URL; a null or empty URL leaves the placeholder. */
        public void load(String url) {
            show(url == null || url.isEmpty() ? null : Uri.parse(url));
        }

        /** Shows a drawable or mipmap resource. */
        public void load(int resId) {
            show(UriUtil.getUriForResourceId(resId));
        }

        /** Shows an image from a URL or from a local file path (a string with no scheme). */
        public void loadUrlOrPath(String urlOrPath) {
            // A string counts as a file path only when it is non-empty and has no scheme, e.g.
            // "/sdcard/a.jpg" becomes a file URI. Strings with a scheme, null and empty strings
            // all go through load.
            if (urlOrPath != null && !urlOrPath.isEmpty() && Uri.parse(urlOrPath).getScheme() == null) {
                show(Uri.fromFile(new File(urlOrPath)));
            } else {
                load(urlOrPath);
            }
        }

        private void show(Uri uri) {
            // Passing the old controller lets Fresco reuse it for the new image rather than
            // replacing it.
            mView.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setOldController(mView.getController())
                    .setControllerListener(mListener)
                    .build());
        }

        /**
         * Fetches the image's encoded bytes and writes them to the result's file path, then calls
         * onResult with that path, or with null when the fetch or the write fails. The result may
         * come on a background thread.
         */
        public void download() {
            // setResult must be called before download(); the result is used even for an empty
            // URL.
            final IDownloadResult result = mResult;
            if (mUrl == null || mUrl.isEmpty()) {
                result.onResult(null);
                return;
            }
            DataSource<CloseableReference<PooledByteBuffer>> source = Fresco.getImagePipeline()
                    .fetchEncodedImage(ImageRequest.fromUri(mUrl), null);
            // CallerThreadExecutor runs the callbacks on whichever thread delivers the result, so
            // onResult must not touch views directly.
            source.subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
                @Override
                protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                    // Intermediate results are skipped; only the final result is written.
                    if (!dataSource.isFinished()) {
                        return;
                    }
                    CloseableReference<PooledByteBuffer> ref = dataSource.getResult();
                    // A null result or a failed write gives a null path. getFilePath is read
                    // twice, so it must return the same path both times.
                    String path = ref != null && FileUtils.writeFile(new PooledByteBufferInputStream(ref.get()),
                            new File(result.getFilePath())) ? result.getFilePath() : null;
                    // Closed whether the write succeeded or not, so the pooled buffer is released.
                    // closeSafely accepts null.
                    CloseableReference.closeSafely(ref);
                    result.onResult(path);
                }

                @Override
                protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                    result.onResult(null);
                }
            }, CallerThreadExecutor.getInstance());
        }
    }
}
