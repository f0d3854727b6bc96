package mobile.xinhuamm.presenter.action.concqueue;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import mobile.xinhuamm.presenter.BasePresenter.DefaultCallBack;

/**
 * call() runs on the queue's background thread; its result, or null when it throws, goes to the
 * callback on the main thread.
 */
public abstract class RequestAction<T> {

	private final DefaultCallBack<T> mCallBack;

	public RequestAction(DefaultCallBack<T> callBack) {
		mCallBack = callBack;
	}

	public abstract T call();

	void perform() {
		T result;
		try {
			result = call();
		} catch (RuntimeException e) {
			Log.w("RequestAction", "request failed", e);
			result = null;
		}
		final T ret = result;
		// Whichever pool thread ran call(), the callback runs on the main thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// Without a callback the result is dropped.
				if (mCallBack != null) {
					mCallBack.onNextCallback(ret);
				}
			}
		});
	}
}
