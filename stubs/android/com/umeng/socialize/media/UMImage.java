/*
 * Stand-in for Umeng's share SDK class com.umeng.socialize.media.UMImage (a shared image), which
 * cannot be had here; it keeps the image's url.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
