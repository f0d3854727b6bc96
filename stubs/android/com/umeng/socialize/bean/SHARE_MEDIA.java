/*
 * Stand-in for Umeng's share SDK enum com.umeng.socialize.bean.SHARE_MEDIA (the share targets),
 * which cannot be had here; only the targets the app offers.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE
}
