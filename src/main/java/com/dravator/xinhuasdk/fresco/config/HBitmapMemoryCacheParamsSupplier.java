package com.dravator.xinhuasdk.fresco.config;

import android.app.ActivityManager;
import android.os.Build;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * Supplies Fresco's bitmap memory cache limits, sized from the device's memory class.
 */
public class HBitmapMemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {
    private final ActivityManager mActivityManager;

    public HBitmapMemoryCacheParamsSupplier(ActivityManager activityManager) {
        this.mActivityManager = activityManager;
    }

    @Override
    public MemoryCacheParams get() {
        // Arguments are max cache size, max entries, and eviction queue size, eviction queue
        // entries and max entry size. Integer.MAX_VALUE leaves the last three unbounded. API 21
        // and above caps entries at 56; older versions cap them at 256.
        return Build.VERSION.SDK_INT >= 21 ? new MemoryCacheParams(this.getMaxCacheSize(), 56, 2147483647, 2147483647, 2147483647) : new MemoryCacheParams(this.getMaxCacheSize(), 256, 2147483647, 2147483647, 2147483647);
    }

    private int getMaxCacheSize() {
        byte mb = 32;
        // getMemoryClass is in MB; multiplying by 1048576 converts it to bytes.
        int maxMemory = Math.min(this.mActivityManager.getMemoryClass() * 1048576, 2147483647);
        // Under 32 MB this gives 4 MB, under 64 MB it gives 6 MB, and below API 11 it gives 8 MB.
        // Otherwise it is a quarter of the heap; for example, a class of 128 gives 32 MB.
        return maxMemory < mb * 1024 * 1024 ? mb * 128 * 1024 : (maxMemory < mb * 2 * 1024 * 1024 ? mb * 3 * 64 * 1024 : (Build.VERSION.SDK_INT < 11 ? mb * 256 * 1024 : maxMemory / 4));
    }
}
