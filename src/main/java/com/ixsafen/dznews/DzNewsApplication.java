/*
 * Sets up Fresco once, when the app process starts, with a pipeline config built here.
 */
package com.ixsafen.dznews;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.dravator.xinhuasdk.fresco.config.HBitmapMemoryCacheParamsSupplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

/**
 * The app's Application: sets up Fresco with the app's bitmap memory cache limits, decoding in
 * Java memory without native code.
 */
public class DzNewsApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // The bitmap cache limits come from HBitmapMemoryCacheParamsSupplier, which is given the
        // ActivityManager; memory chunks use BUFFER_MEMORY, and an experimental switch turns
        // native code off.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setBitmapMemoryCacheParamsSupplier(new HBitmapMemoryCacheParamsSupplier(activityManager))
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true)
                .build();
        // Fresco must be set up before any Drawee view is inflated and before any pipeline call.
        Fresco.initialize(this, config, null, false);
    }
}
