package mobile.xinhuamm.presenter;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import com.ixsafen.dznews.activity.BaseActivity;

import mobile.xinhuamm.presenter.action.concqueue.ConcurrenceActionQueue;

/**
 * Requests run on mConcurrenceQueue off the main thread; each answer reaches its DefaultCallBack
 * on the main thread.
 */
public abstract class BasePresenter {

	/**
	 * Each presenter gets its own queue.
	 */
	protected ConcurrenceActionQueue mConcurrenceQueue = new ConcurrenceActionQueue();

	private LifeCycleHandler mLifeCycleHandler;

	public abstract static class DefaultCallBack<T> {
		public abstract void onNextCallback(T ret);
	}

	/**
	 * Set this before onStart; a handler set afterwards is not registered until the next onStart.
	 */
	public void setLifeCycleHandler(LifeCycleHandler handler) {
		mLifeCycleHandler = handler;
	}

	/**
	 * Registers this presenter's LifeCycleHandler, if it has one, with the activity behind context.
	 */
	public void onStart(Context context) {
		BaseActivity activity = findActivity(context);
		if (activity != null && mLifeCycleHandler != null) {
			activity.addLifeCycleHandler(mLifeCycleHandler);
		}
	}

	/**
	 * Removes whichever handler is held now. Replace the handler only between onStop and onStart,
	 * so that the one removed is the one that was added.
	 */
	public void onStop(Context context) {
		BaseActivity activity = findActivity(context);
		if (activity != null && mLifeCycleHandler != null) {
			activity.removeLifeCycleHandler(mLifeCycleHandler);
		}
	}

	/**
	 * Hook for presenters that receive a reply bundle; the default ignores it.
	 */
	protected void handleReply(Bundle data) {
	}

	private static BaseActivity findActivity(Context context) {
		// Unwraps the context chain until it reaches a BaseActivity. An application context, or an
		// activity that is not a BaseActivity, gives null, and then onStart and onStop do nothing.
		while (context instanceof ContextWrapper) {
			if (context instanceof BaseActivity) {
				return (BaseActivity) context;
			}
			context = ((ContextWrapper) context).getBaseContext();
		}
		return null;
	}
}
