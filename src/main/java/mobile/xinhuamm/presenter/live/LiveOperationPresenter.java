/*
 * Runs two operations on a live by id, closing and deleting, each as a one-action task on the
 * queue inherited from BasePresenter. The view model is stored at construction but is given this
 * presenter only in start, which also calls BasePresenter.onStart; stop calls onStop.
 */
package mobile.xinhuamm.presenter.live;

import android.content.Context;
import android.os.Bundle;

import mobile.xinhuamm.datamanager.DataManager;
import mobile.xinhuamm.model.BaseResponse;
import mobile.xinhuamm.presenter.BasePresenter;
import mobile.xinhuamm.presenter.action.concqueue.ConcurrenceActionQueue;
import mobile.xinhuamm.presenter.action.concqueue.RequestAction;

/**
 * closeLive and deleteLive send their request through the queue and hand the answer, null
 * included, to the view model's matching handler.
 */
public class LiveOperationPresenter extends BasePresenter implements LiveOperationWrapper.Presenter{

	private LiveOperationWrapper.ViewModel viewModel;
    private Context mContext;
	
	public LiveOperationPresenter(Context context, LiveOperationWrapper.ViewModel vm) {
		this.viewModel = vm;
		mContext = context;
	}

	@Override
	public void deleteLive(final long liveId) {
		ConcurrenceActionQueue.Task<BaseResponse> task = new ConcurrenceActionQueue.Task<BaseResponse>();
		task.addAction(new RequestAction<BaseResponse>(new DefaultCallBack<BaseResponse>(){
			@Override
			public void onNextCallback(BaseResponse ret) {
				viewModel.handleDeleteLiveResult(ret);
			}
		}){
			@Override
			public BaseResponse call() {
				// liveId goes to the news data source unchanged; deleteLive and closeLive differ
				// only in the data source method and the handler they use.
				return DataManager.getInstance(mContext).getNewsDataSource().deleteLive(liveId);
			}
		});
		this.mConcurrenceQueue.fireEvents(task);
	}

	@Override
	public void closeLive(final long liveId) {
		ConcurrenceActionQueue.Task<BaseResponse> task = new ConcurrenceActionQueue.Task<BaseResponse>();
		task.addAction(new RequestAction<BaseResponse>(new DefaultCallBack<BaseResponse>(){
			@Override
			public void onNextCallback(BaseResponse ret) {
				// Close results go to their own handler, separate from delete results.
				viewModel.handleCloseLiveResult(ret);
			}
		}){
			@Override
			public BaseResponse call() {
				return DataManager.getInstance(mContext).getNewsDataSource().closeLive(liveId);
			}
		});
		this.mConcurrenceQueue.fireEvents(task);
	}

	@Override
	public void start() {
		// Until this runs the view model holds no reference to this presenter.
		viewModel.setPresenter(this);
		super.onStart(mContext);
	}

	@Override
	public void stop() {
		super.onStop(mContext);
	}

	@Override
	protected void handleReply(Bundle data) {
		
	}
	
}
