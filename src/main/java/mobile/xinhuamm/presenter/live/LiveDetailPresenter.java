/*
 * Presenter for a live detail screen: each request method puts one RequestAction into a task on
 * the queue inherited from BasePresenter, whose call() fetches through a DataManager data source
 * and whose callback hands the result to the matching mVM handler. Detail, comments, likes and
 * report lists go through the news data source, and user data goes through the user data source.
 * The view model gets this presenter only in start, which also calls BasePresenter.onStart; stop
 * calls onStop.
 */
package mobile.xinhuamm.presenter.live;

import android.content.Context;
import android.os.Bundle;

import mobile.xinhuamm.datamanager.DataManager;
import mobile.xinhuamm.model.BaseLiveResponse;
import mobile.xinhuamm.model.live.CommentReportParam;
import mobile.xinhuamm.model.live.LikeReportParam;
import mobile.xinhuamm.model.live.LiveDetailResult;
import mobile.xinhuamm.model.live.ReportListResult;
import mobile.xinhuamm.model.user.LoginUserDataResult;
import mobile.xinhuamm.presenter.BasePresenter;
import mobile.xinhuamm.presenter.action.concqueue.ConcurrenceActionQueue;
import mobile.xinhuamm.presenter.action.concqueue.RequestAction;

public class LiveDetailPresenter extends BasePresenter implements LiveDetailWrapper.Presenter{

	private Context mContext;
	private LiveDetailWrapper.ViewModel mVM;
	
	public LiveDetailPresenter(Context context, LiveDetailWrapper.ViewModel vm) {
		mVM = vm;
		mContext = context;
	}

	@Override
	public void start() {
		// Registration happens here, not in the constructor, so the view model has no presenter
		// until start runs.
		mVM.setPresenter(this);
		super.onStart(mContext);
	}

	@Override
	public void stop() {
		super.onStop(mContext);
	}

	@Override
	public void queryUnreadLiveAndReportMsg() {
		
	}
	
	@Override
	public void getLiveDetail(final long id,final int upNum,final String password) {
		ConcurrenceActionQueue.Task<LiveDetailResult> task = new ConcurrenceActionQueue.Task<LiveDetailResult>();
		task.addAction(new RequestAction<LiveDetailResult>(new DefaultCallBack<LiveDetailResult>(){

			@Override
			public void onNextCallback(LiveDetailResult ret) {
				// The result is passed on unchecked; any null or failure handling is left to the
				// view model.
				mVM.handleGetLiveDetail(ret);
			}
		
		}){
			@Override
			public LiveDetailResult call() {
				// id, upNum and password go to the data source unchanged; nothing here validates
				// them.
				return DataManager.getInstance(mContext)
				.getNewsDataSource().getLiveDetail_na(id, upNum,password);
			}

		});
		// Each call fires a separate task, so repeated calls send repeated requests.
		this.mConcurrenceQueue.fireEvents(task);
	}

	@Override
	public void addComment(final CommentReportParam param){
		ConcurrenceActionQueue.Task<BaseLiveResponse> task = new ConcurrenceActionQueue.Task<BaseLiveResponse>();
		task.addAction(new RequestAction<BaseLiveResponse>(new DefaultCallBack<BaseLiveResponse>(){

			@Override
			public void onNextCallback(BaseLiveResponse ret) {
				mVM.handleAddComment(ret);
			}
		
		}){
			@Override
			public BaseLiveResponse call() {
				return DataManager.getInstance(mContext)
				.getNewsDataSource().addComment(param);
			}

		});
		this.mConcurrenceQueue.fireEvents(task);
	}

	@Override
	public void addLike(final LikeReportParam param) {
		ConcurrenceActionQueue.Task<BaseLiveResponse> task = new ConcurrenceActionQueue.Task<BaseLiveResponse>();
		task.addAction(new RequestAction<BaseLiveResponse>(new DefaultCallBack<BaseLiveResponse>(){
			@Override
			public void onNextCallback(BaseLiveResponse ret) {
				mVM.handleAddLike(ret);
			}
		
		}){
			@Override
			public BaseLiveResponse call() {
				return DataManager.getInstance(mContext)
				.getNewsDataSource().addLike(param);
			}

		});
		this.mConcurrenceQueue.fireEvents(task);
	}

	@Override
	public void getReportList(final int page, final long liveId) {
		ConcurrenceActionQueue.Task<ReportListResult> task = new ConcurrenceActionQueue.Task<ReportListResult>();
		task.addAction(new RequestAction<ReportListResult>(new DefaultCallBack<ReportListResult>(){
			@Override
			public void onNextCallback(ReportListResult ret) {
				mVM.handleGetReportList(ret);
			}
		
		}){
			@Override
			public ReportListResult call() {
				// page and liveId are forwarded as given, with no range check here.
				return DataManager.getInstance(mContext)
				.getNewsDataSource().getReportList(page, liveId);
			}

		});
		this.mConcurrenceQueue.fireEvents(task);
	}

	@Override
	protected void handleReply(Bundle data) {
	}
	
	@Override
	public void getLoginUserData(final int doType){
		ConcurrenceActionQueue.Task<LoginUserDataResult> task = new ConcurrenceActionQueue.Task<LoginUserDataResult>();
		task.addAction(new RequestAction<LoginUserDataResult>(new DefaultCallBack<LoginUserDataResult>(){
			@Override
			public void onNextCallback(LoginUserDataResult ret) {
				// doType is not sent with the request; the callback captures it and hands it back
				// alongside the result.
				mVM.handleLoginUserDataResult(ret,doType);
			}
		
		}){
			@Override
			public LoginUserDataResult call() {
				// The data source is always called with false here, whatever doType is.
				return DataManager.getInstance(mContext)
				.getUserDataSource().getLoginUserData(false);
			}

		});
		this.mConcurrenceQueue.fireEvents(task);	
	}

}
