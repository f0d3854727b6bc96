/*
 * Loads pages of the live list for a view model and passes screen lifecycle events on to it.
 * getLiveList fires one request task on the inherited queue and hands the result to
 * handleGetLiveList; start registers this presenter with the view model and calls
 * BasePresenter.onStart, and stop calls onStop.
 */
package mobile.xinhuamm.presenter.live;

import android.content.Context;
import android.content.Intent;

import mobile.xinhuamm.datamanager.DataManager;
import mobile.xinhuamm.model.live.LiveListResult;
import mobile.xinhuamm.presenter.BasePresenter;
import mobile.xinhuamm.presenter.LifeCycleHandler;
import mobile.xinhuamm.presenter.action.concqueue.ConcurrenceActionQueue;
import mobile.xinhuamm.presenter.action.concqueue.RequestAction;

public class LiveListPresenter extends BasePresenter implements LiveListWrapper.Presenter{

	private Context mContext;
	
	private LiveListWrapper.ViewModel mVM;
	
	public LiveListPresenter(Context context, LiveListWrapper.ViewModel vm){
		mContext = context;
		mVM = vm;
		// Lifecycle events are forwarded to the view through this handler, so the view gets
		// onStart, onDestroy and activity results via the presenter.
		this.setLifeCycleHandler(new MyLifeCycleHandler());
	}
	
	@Override
	public void getLiveList(final int page) {
		ConcurrenceActionQueue.Task<LiveListResult> task = new ConcurrenceActionQueue.Task<LiveListResult>();
		task.addAction(new RequestAction<LiveListResult>(new DefaultCallBack<LiveListResult>(){
			@Override
			public void onNextCallback(LiveListResult ret) {
				mVM.handleGetLiveList(ret);
			}
		
		}){
			@Override
			public LiveListResult call() {
				// page goes to the UI data source as given.
				return DataManager.getInstance(mContext)
				.getUIDataSource().getLiveList(page);
			}

		});
		this.mConcurrenceQueue.fireEvents(task);
	}

	@Override
	public void start() {
		// The view model has no presenter reference until this line runs.
		mVM.setPresenter(this);
		super.onStart(mContext);
	}

	@Override
	public void stop() {
		super.onStop(mContext);
	}
	
	/**
	 * An inner, non-static class, so each handler reaches the enclosing presenter's mVM; every
	 * method forwards its event unchanged.
	 */
	class MyLifeCycleHandler extends LifeCycleHandler{

		@Override
		protected void handleOnActivityResult(int requestCode,
				int resultCode, Intent data) {
			mVM.handleOnActivityResult(requestCode, resultCode, data);
		}

		@Override
		protected void handleOnStart() {
			mVM.onStart();
		}

		@Override
		protected void handleOnDestroy() {
			mVM.onDestroy();
		}
	}

}
