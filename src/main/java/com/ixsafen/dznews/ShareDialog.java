/*
 * A full-width dialog at the bottom of the screen, with one row per share target. The rows are
 * built in the constructor from two parallel arrays. The share data and callback are read from
 * fields at tap time, so initData only needs to run before the user taps. Each tap makes a new
 * BaseShareUtil for the activity and shares to that target.
 */
package com.ixsafen.dznews;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsafen.dznews.share.BaseShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Lists the share targets; choosing one shares what initData was given and closes the dialog.
 */
public class ShareDialog extends Dialog {

    private static final SHARE_MEDIA[] TARGETS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};
    /**
     * Must keep the same length and order as TARGETS, since the loop reads both arrays with the
     * same index.
     */
    private static final String[] TARGET_NAMES = {"微信", "朋友圈", "微博", "QQ", "QQ空间"};

    private Activity mActivity;
    private BaseShareUtil.IShareCallBack mCallBack;
    private String mTitle;
    private String mText;
    private String mUrl;
    private String mImageUrl;

    public ShareDialog(Activity activity) {
        super(activity);
        mActivity = activity;
        setContentView(R.layout.dialog_share);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout llTargets = (LinearLayout) findViewById(R.id.ll_share_targets);
        for (int i = 0; i < TARGETS.length; i++) {
            final SHARE_MEDIA target = TARGETS[i];
            TextView tvTarget = (TextView) getLayoutInflater().inflate(R.layout.item_share_target, llTargets, false);
            tvTarget.setText(TARGET_NAMES[i]);
            tvTarget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new BaseShareUtil(mActivity, mCallBack).share(target, mTitle, mText, mUrl, mImageUrl);
                    // The dialog closes right after the share starts; the share's result goes to
                    // the callback given to BaseShareUtil.
                    dismiss();
                }
            });
            llTargets.addView(tvTarget);
        }
        findViewById(R.id.tv_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void initData(BaseShareUtil.IShareCallBack callBack, String title, String text, String url, String imageUrl) {
        mCallBack = callBack;
        mTitle = title;
        mText = text;
        mUrl = url;
        mImageUrl = imageUrl;
    }
}
