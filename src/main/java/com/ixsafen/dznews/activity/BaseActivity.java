/*
 * Keeps a list of LifeCycleHandlers and forwards onStart, onDestroy and onActivityResult to each
 * of them in the order they were added. It also gives swipe-back support through one
 * SwipeBackLayout, created when first asked for, whose enabled flag is toggled.
 * scrollToFinishActivity just finishes the screen.
 */
package com.ixsafen.dznews.activity;

import android.app.Activity;
import android.content.Intent;

import com.dravator.xinhuasdk.base.activity.swipeback.SwipeBackActivityBase;
import com.dravator.xinhuasdk.base.activity.swipeback.SwipeBackLayout;

import java.util.ArrayList;
import java.util.List;

import mobile.xinhuamm.presenter.LifeCycleHandler;

/**
 * Base of the app's screens: hands onStart, onDestroy and onActivityResult to the
 * LifeCycleHandlers that presenters registered with it.
 */
public class BaseActivity extends Activity implements SwipeBackActivityBase {

    private final List<LifeCycleHandler> mHandlers = new ArrayList<LifeCycleHandler>();
    private SwipeBackLayout mSwipeBackLayout;

    public void addLifeCycleHandler(LifeCycleHandler handler) {
        // A handler added twice is kept once, so it gets one call per event.
        if (!mHandlers.contains(handler)) {
            mHandlers.add(handler);
        }
    }

    public void removeLifeCycleHandler(LifeCycleHandler handler) {
        mHandlers.remove(handler);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The loop runs over a copy, so a handler may add or remove handlers, itself included,
        // during dispatch without a ConcurrentModificationException.
        for (LifeCycleHandler handler : new ArrayList<LifeCycleHandler>(mHandlers)) {
            handler.dispatchOnStart();
        }
    }

    @Override
    protected void onDestroy() {
        // Handlers hear onDestroy before the activity's own teardown, while onStart and
        // onActivityResult reach them after the superclass has handled them.
        for (LifeCycleHandler handler : new ArrayList<LifeCycleHandler>(mHandlers)) {
            handler.dispatchOnDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (LifeCycleHandler handler : new ArrayList<LifeCycleHandler>(mHandlers)) {
            handler.dispatchOnActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        if (mSwipeBackLayout == null) {
            // Created on first use and reused on every later call.
            mSwipeBackLayout = new SwipeBackLayout(this);
        }
        return mSwipeBackLayout;
    }

    @Override
    public void scrollToFinishActivity() {
        finish();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnabled(enable);
    }
}
