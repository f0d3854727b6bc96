/*
 * Stand-in for Umeng's share SDK class com.umeng.socialize.weixin.view.WXCallbackActivity (the
 * screen WeChat returns to after a share), which cannot be had here. It takes the callback intent
 * and finishes: the stand-in's shares have already reported their result (ShareAction).
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
