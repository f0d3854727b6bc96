/*
 * Builds a web-link share from the title, text and URL, adds a cover only when an image URL is
 * given, and sends it to one platform through Umeng's ShareAction. A finished share goes to the
 * optional callback, an error shows a short toast, and start and cancel do nothing.
 */
package com.ixsafen.dznews.share;

import android.app.Activity;
import android.text.TextUtils;

import com.dravator.xinhuasdk.util.HToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a link with its title, text and cover through Umeng and tells the caller when it went out.
 */
public class BaseShareUtil {

    private Activity mActivity;
    private IShareCallBack mCallBack;

    public BaseShareUtil(Activity activity, IShareCallBack callBack) {
        mActivity = activity;
        mCallBack = callBack;
    }

    public void share(SHARE_MEDIA platform, String title, String text, String url, String imageUrl) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(text);
        // A null or empty image URL leaves the share without a thumbnail instead of building an
        // empty image.
        if (!TextUtils.isEmpty(imageUrl)) {
            web.setThumb(new UMImage(mActivity, imageUrl));
        }
        new ShareAction(mActivity).setPlatform(platform).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // The callback may be null, in which case a finished share passes silently.
                if (mCallBack != null) {
                    mCallBack.shareSuccess(platform);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                HToast.showShort(mActivity, "分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        }).share();
    }

    public interface IShareCallBack {
        void shareSuccess(SHARE_MEDIA platform);

        String getDownloadUrl();
    }
}
