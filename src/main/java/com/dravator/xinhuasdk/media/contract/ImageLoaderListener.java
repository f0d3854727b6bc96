/*
 * Loads an image from a path into a Fresco SimpleDraweeView for the picker adapters.
 */
package com.dravator.xinhuasdk.media.contract;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * <b>类描述：</b><br/>
 * 设计一个加载框架接口，如果需要切换其他框架则只需要重新获取就可以了，不必修改大量的代码<br/>
 * <p/>
 */
public interface ImageLoaderListener {

    void displayImage(SimpleDraweeView imageView, String imagePath);
}
