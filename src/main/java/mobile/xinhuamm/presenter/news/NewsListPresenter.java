/*
 * Loads one page of a channel's news list off the main thread and hands it to the view. start
 * makes this the view's presenter and registers any lifecycle handler. getListData wraps a
 * NewsDataSource call in a RequestAction and fires it on the shared queue. The action's callback
 * then reaches handleListData on the main thread.
 */
package mobile.xinhuamm.presenter.news;

import android.content.Context;

import mobile.xinhuamm.datamanager.DataManager;
import mobile.xinhuamm.model.news.NewsListResult;
import mobile.xinhuamm.presenter.BasePresenter;
import mobile.xinhuamm.presenter.action.concqueue.ConcurrenceActionQueue;
import mobile.xinhuamm.presenter.action.concqueue.RequestAction;

/**
 * Pages through a channel's news list.
 */
public class NewsListPresenter extends BasePresenter implements NewsListWrapper.Presenter {

	private Context mContext;
	private NewsListWrapper.ViewModel mVM;

	public NewsListPresenter(Context context, NewsListWrapper.ViewModel vm) {
		mContext = context;
		mVM = vm;
	}

	@Override
	public void start() {
		mVM.setPresenter(this);
		super.onStart(mContext);
	}

	@Override
	public void getListData(final long mid, final int page, final boolean showFocus, final boolean refresh) {
		ConcurrenceActionQueue.Task<NewsListResult> task = new ConcurrenceActionQueue.Task<NewsListResult>();
		task.addAction(new RequestAction<NewsListResult>(new DefaultCallBack<NewsListResult>() {
			@Override
			public void onNextCallback(NewsListResult ret) {
				// ret is null when the request failed or call threw, so handleListData must accept
				// null. finishRefresh is always passed as true here.
				mVM.handleListData(ret, true, showFocus, refresh);
			}
		}) {
			@Override
			public NewsListResult call() {
				// Runs on a queue pool thread, so the blocking HTTP call does not hold up the UI.
				return DataManager.getInstance(mContext).getNewsDataSource().getNewsList(mid, page);
			}
		});
		this.mConcurrenceQueue.fireEvents(task);
	}
}
