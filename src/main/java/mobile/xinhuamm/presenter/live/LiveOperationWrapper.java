/*
 * Contract for closing and deleting a live: the presenter takes a live id for each operation plus
 * stop, and the view model gets each operation's BaseResponse in a separate handler.
 */
package mobile.xinhuamm.presenter.live;

import mobile.xinhuamm.model.BaseResponse;
import mobile.xinhuamm.presenter.IBasePresenter;
import mobile.xinhuamm.presenter.IBaseView;

public interface LiveOperationWrapper {

	interface Presenter extends IBasePresenter {
		/**
		 * 关闭直播
		 * @param liveId
		 */
		public void closeLive(long liveId);
		
		/**
		 * 删除直播
		 * @param liveId
		 */
		public void deleteLive(long liveId);
		
		/**
		 * 注销presenter避免内存泄漏
		 */
		public void stop();

	}
	
	/**
	 * LiveOperationPresenter calls these handlers with the response exactly as returned, which may
	 * be null.
	 */
	interface ViewModel extends IBaseView<Presenter> {
		/**
		 * 删除直播返回
		 * @param result
		 */
		public void handleDeleteLiveResult(BaseResponse result);
		
		/**
		 * 停止直播返回
		 */
		public void handleCloseLiveResult(BaseResponse result);

	}
}
