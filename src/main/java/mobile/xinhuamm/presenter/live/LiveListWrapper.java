/*
 * Contract between the live list presenter, which fetches pages and stops, and its view model,
 * which takes list results plus the start, destroy and activity result events the presenter
 * forwards.
 */
package mobile.xinhuamm.presenter.live;

import android.content.Intent;

import mobile.xinhuamm.model.live.LiveListResult;
import mobile.xinhuamm.presenter.IBasePresenter;
import mobile.xinhuamm.presenter.IBaseView;

public interface LiveListWrapper {

	interface Presenter extends IBasePresenter {
		/**
		 * 获取直播列表
		 * @param page
		 */
		public void getLiveList(int page);
		
		/**
		 * 注销presenter避免内存泄漏
		 */
		public void stop();

	}
	
	interface ViewModel extends IBaseView<Presenter> {
		public void handleGetLiveList(LiveListResult result);
		public void onStart();
		public void onDestroy();
		public void handleOnActivityResult(int requestCode,int resultCode,Intent data);
	}
}
