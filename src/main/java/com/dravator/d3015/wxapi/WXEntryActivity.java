/*
 * Receives WeChat callbacks through the inherited WXCallbackActivity and also serves as the view
 * for a WebNewsDetailPresenter built in onCreate. Of the view callbacks, only handleForwardNews
 * does anything: it shows a short toast with the response message when forwarding succeeded. Every
 * other callback ignores its arguments.
 */
package com.dravator.d3015.wxapi;

import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

import mobile.xinhuamm.model.BaseResponse;
import mobile.xinhuamm.model.news.SimpleNewsDetailResult;
import mobile.xinhuamm.model.user.LoginUserDataResult;
import mobile.xinhuamm.presenter.news.detail.WebNewsDetailPresenter;
import mobile.xinhuamm.presenter.news.detail.WebNewsDetailWrapper;

public class WXEntryActivity  extends WXCallbackActivity implements WebNewsDetailWrapper.ViewModel{
    //发送消息后。微信内置会跳转到这个页面
    WebNewsDetailWrapper.Presenter mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This activity is passed as both constructor arguments. setPresenter ignores its
        // argument, so mPresenter is assigned only here.
        mPresenter=new WebNewsDetailPresenter(this,this);

    }

    @Override
    public void handleNewsDetailResult(SimpleNewsDetailResult result) {

    }

    @Override
    public void handlePraiseNews(long id, boolean doOrNot) {

    }

    @Override
    public void handleHateNews(long id, boolean doOrNot) {

    }
    @Override
    public void handleCollectResult(BaseResponse result) {

    }

    @Override
    public void handleCommentResult(BaseResponse result) {

    }

    @Override
    public void handleForwardNews(BaseResponse result) {
        // A null or unsuccessful response shows nothing.
        if(null!=result&&result.isSuccessful()){
            Toast.makeText(this,result.Message,Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void showErrorTips(String errorMessage) {

    }
    @Override
    public void handleLoginUserDataResult(LoginUserDataResult response) {

    }
    @Override
    public void setPresenter(WebNewsDetailWrapper.Presenter presenter) {

    }
}
