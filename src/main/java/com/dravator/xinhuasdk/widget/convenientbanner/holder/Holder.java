package com.dravator.xinhuasdk.widget.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * createView builds a view; UpdateUI binds the data at position to it.
 */
public interface Holder<T> {
    /**
     * 该方法返回视图
     * @return 返回视图
     */
    public View createView(Context context);

    /**
     * 返回视图发生绑定，该方法必须填充视图资源
     * @param context 上下文对象
     * @param position 索引
     * @param data 数据
     */
    public void UpdateUI(Context context, int position, T data);
}
