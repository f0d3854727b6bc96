/*
 * Pairs the news list presenter with the view that receives its answers. Only getListData is asked
 * of the presenter, and its answer, which may be null, returns to the view together with the flags
 * the request carried.
 */
package mobile.xinhuamm.presenter.news;

import mobile.xinhuamm.model.news.HomePageResult;
import mobile.xinhuamm.model.news.NewsListResult;
import mobile.xinhuamm.presenter.IBasePresenter;
import mobile.xinhuamm.presenter.IBaseView;

public interface NewsListWrapper {

	interface Presenter extends IBasePresenter {
		/**
		 * Loads page of channel mid; the answer goes to handleListData with showFocus and refresh.
		 */
		public void getListData(long mid, int page, boolean showFocus, boolean refresh);
	}

	interface ViewModel extends IBaseView<Presenter> {
		/**
		 * NewsListPresenter calls this with finishRefresh true and passes showFocus and refresh
		 * back unchanged from getListData.
		 */
		public void handleListData(NewsListResult data, boolean finishRefresh, boolean showFocus, boolean refresh);

		public void handleListBaseData(NewsListResult data, boolean finishRefresh, boolean showFocus, boolean refresh);

		public void handleHomePageData(HomePageResult data, boolean finishRefresh, boolean showFocus, boolean refresh);

		public void handlePraiseNews(long id, boolean doOrNot);

		public void handleHateNews(long id, boolean doOrNot);

		public void handleCollectNews(boolean success);

		public void handleReadNews(long id, boolean success);

		public void handleSubListNews(NewsListResult data, int insertPosition);
	}
}
