/*
 * Supplies Fresco's bitmap memory cache limits, sized from the app's memory class.
 */
package com.dravator.xinhuasdk.fresco.config;

import android.app.ActivityManager;
import android.os.Build;

import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public class HBitmapMemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {
    private final ActivityManager mActivityManager;

    public HBitmapMemoryCacheParamsSupplier(ActivityManager activityManager) {
        this.mActivityManager = activityManager;
    }

    @Override
    public MemoryCacheParams get() {
        // Uses the byte limit from getMaxCacheSize and caps the cache at 56 entries on Lollipop
        // and later or 256 before; the eviction queue size, eviction queue entries and single
        // entry size are left unbounded.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new MemoryCacheParams(this.getMaxCacheSize(), 56, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE) : new MemoryCacheParams(this.getMaxCacheSize(), 256, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    private int getMaxCacheSize() {
        // getMemoryClass is in MB; multiplying by ByteConstants.MB converts it to bytes.
        int maxMemory = Math.min(this.mActivityManager.getMemoryClass() * ByteConstants.MB, Integer.MAX_VALUE);
        // Below 32 MB the limit is 4 MB, below 64 MB it is 6 MB, before Honeycomb it is 8 MB,
        // otherwise it is a quarter: a 128 MB memory class on a newer device yields 32 MB.
        return maxMemory < 32 * ByteConstants.MB ? 4 * ByteConstants.MB : (maxMemory < 64 * ByteConstants.MB ? 6 * ByteConstants.MB : (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB ? 8 * ByteConstants.MB : maxMemory / 4));
    }
}
