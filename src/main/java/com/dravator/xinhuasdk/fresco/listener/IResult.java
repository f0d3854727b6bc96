package com.dravator.xinhuasdk.fresco.listener;

/**
 * @ClassName: IResult
 * @Description: 保存结果接口
 */
public interface IResult<T> {
    void onResult(T data);
}
