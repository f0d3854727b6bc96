/*
 * Stand-in for Umeng's share SDK class com.umeng.socialize.media.WBShareCallBackActivity (the
 * screen Weibo returns to after a share), which cannot be had here. It takes the callback intent
 * and finishes: the stand-in's shares have already reported their result (ShareAction).
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
