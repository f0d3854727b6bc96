/*
 * Abstract callback that holds a target file path for a downloaded image and receives the
 * resulting image path.
 */
package com.dravator.xinhuasdk.fresco.listener;

import android.content.Context;

import com.dravator.xinhuasdk.fresco.util.HFileUtils;

/**
 * @ClassName: IDownloadResult
 * @Description: 从网络上下载图片。
 */
public abstract class IDownloadResult implements IResult<String> {
    private String mFilePath;

    public IDownloadResult(String filePath) {
        this.mFilePath = filePath;
    }

    public IDownloadResult(Context context) {
        // When no path is given, the default image download location from HFileUtils is used.
        this.mFilePath = HFileUtils.getImageDownloadPath(context);
    }


    public String getFilePath() {
        return this.mFilePath;
    }


    @Override
    public abstract void onResult(String imagePath);
}
