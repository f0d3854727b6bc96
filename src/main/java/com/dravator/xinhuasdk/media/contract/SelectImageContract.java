/*
 * MVP contract for image selection. Operator requests permissions, closes the screen, exposes the
 * config and callback, and receives the View; View is told when camera permission is denied or the
 * camera opens.
 */
package com.dravator.xinhuasdk.media.contract;

import com.dravator.xinhuasdk.media.bean.MediaConfig;

/**
 * <b>类描述：</b><br/>
 * MVP设计<br/>
 * <p/>
 */
public interface SelectImageContract {
    interface Operator {

        /**
         * 申请拍照权限
         */
        void requestCamera();

        /**
         * 申请文件读写权限
         */
        void requestExternalStorage();

        /**
         * 关闭
         */
        void onBack();

        /**
         * 获取当前配置信息
         */
        MediaConfig getConfig();

        /**
         * 获取回调函数
         */
        MediaConfig.Callback getCallback();

        /**
         * 设置View的注入
         *
         * @param dataView ContentView
         */
        void setDataView(SelectImageContract.View dataView);
    }

    /**
     * Receives the camera outcomes that the Operator side reports.
     */
    interface View {
        /**
         * 申请权限被拒
         */
        void onCameraPermissionDenied();

        /**
         * 打开摄像头成功
         */
        void onOpenCameraSuccess();
    }
}
