/*
 * Contract between a news detail presenter and its view. The presenter side asks nothing beyond
 * start, and the view side has one handler for each answer: detail, praise, hate, collect,
 * comment, forward and login user data.
 */
package mobile.xinhuamm.presenter.news.detail;

import mobile.xinhuamm.model.BaseResponse;
import mobile.xinhuamm.model.news.SimpleNewsDetailResult;
import mobile.xinhuamm.model.user.LoginUserDataResult;
import mobile.xinhuamm.presenter.IBasePresenter;
import mobile.xinhuamm.presenter.IBaseView;

public interface WebNewsDetailWrapper {

	interface Presenter extends IBasePresenter {
	}

	interface ViewModel extends IBaseView<Presenter> {
		public void handleNewsDetailResult(SimpleNewsDetailResult result);

		public void handlePraiseNews(long id, boolean doOrNot);

		public void handleHateNews(long id, boolean doOrNot);

		public void handleCollectResult(BaseResponse result);

		public void handleCommentResult(BaseResponse result);

		public void handleForwardNews(BaseResponse result);

		public void handleLoginUserDataResult(LoginUserDataResult response);
	}
}
