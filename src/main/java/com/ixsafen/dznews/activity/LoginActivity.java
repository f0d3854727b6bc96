/*
 * Reads the account (trimmed) and the password, and rejects empty input with a toast. Otherwise it
 * sends one login request through a ConcurrenceActionQueue that the screen owns. The request is a
 * RequestAction whose call runs the user data source's login. Its callback enables the button
 * again and then either finishes the screen or shows a message.
 */
package com.ixsafen.dznews.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dravator.xinhuasdk.util.HToast;
import com.ixsafen.dznews.R;

import mobile.xinhuamm.datamanager.DataManager;
import mobile.xinhuamm.model.user.LoginUserDataResult;
import mobile.xinhuamm.presenter.BasePresenter;
import mobile.xinhuamm.presenter.action.concqueue.ConcurrenceActionQueue;
import mobile.xinhuamm.presenter.action.concqueue.RequestAction;

/**
 * The plainest sign-in: account, password and a button. The user data source saves a successful
 * sign-in and the screen finishes; a failed one toasts the server's message.
 */
public class LoginActivity extends BaseActivity {

    private final ConcurrenceActionQueue mQueue = new ConcurrenceActionQueue();
    private EditText etAccount;
    private EditText etPassword;
    private Button btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etAccount = (EditText) findViewById(R.id.et_account);
        etPassword = (EditText) findViewById(R.id.et_password);
        btnLogin = (Button) findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void login() {
        final String account = etAccount.getText().toString().trim();
        // The password is not trimmed, so any spaces in it are sent as typed.
        final String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            HToast.showShort(this, "请输入账号和密码");
            return;
        }
        // Disabled until the answer comes, so that one tap sends one request.
        btnLogin.setEnabled(false);
        ConcurrenceActionQueue.Task<LoginUserDataResult> task = new ConcurrenceActionQueue.Task<LoginUserDataResult>();
        task.addAction(new RequestAction<LoginUserDataResult>(new BasePresenter.DefaultCallBack<LoginUserDataResult>() {
            @Override
            public void onNextCallback(LoginUserDataResult ret) {
                // The button is enabled again on every outcome, so a failed sign-in can be tried
                // again.
                btnLogin.setEnabled(true);
                if (ret != null && ret.isSuccessful()) {
                    finish();
                } else if (ret != null && !TextUtils.isEmpty(ret.Message)) {
                    HToast.showShort(LoginActivity.this, ret.Message);
                } else {
                    HToast.showShort(LoginActivity.this, "登录失败");
                }
            }
        }) {
            @Override
            public LoginUserDataResult call() {
                // Uses the account and password captured at tap time, so edits made while waiting
                // do not change this request.
                return DataManager.getInstance(LoginActivity.this).getUserDataSource().login(account, password);
            }
        });
        mQueue.fireEvents(task);
    }
}
