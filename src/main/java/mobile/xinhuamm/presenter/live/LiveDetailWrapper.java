package mobile.xinhuamm.presenter.live;

import mobile.xinhuamm.model.BaseLiveResponse;
import mobile.xinhuamm.model.live.CommentReportParam;
import mobile.xinhuamm.model.live.LikeReportParam;
import mobile.xinhuamm.model.live.LiveDetailResult;
import mobile.xinhuamm.model.live.NotifyNumResult;
import mobile.xinhuamm.model.live.ReportListResult;
import mobile.xinhuamm.model.user.LoginUserDataResult;
import mobile.xinhuamm.presenter.IBasePresenter;
import mobile.xinhuamm.presenter.IBaseView;

public interface LiveDetailWrapper {

	/**
	 * Requests are asynchronous; each result arrives through the matching handle method on
	 * ViewModel.
	 */
	interface Presenter extends IBasePresenter {
		/**
		 * 获取直播详情
		 * @param id 直播id
		 * @param upNum
		 * @param password
		 */
		public void getLiveDetail(long id,int upNum,String password);
		/**
		 * 添加评论
		 * @param param 添加评论入参
		 */
		public void addComment(CommentReportParam param);
		/**
		 * @param param 添加直播点赞入参
		 */
		public void addLike(LikeReportParam param);
		
		/**
		 * 获取直播未读信息、报料信息
		 */
		public void queryUnreadLiveAndReportMsg();
		
		/**
		 * 注销presenter避免内存泄漏
		 */
		public void stop();
		
		/**
		 * 获取直播报料信息
		 * @param page
		 * @param liveId
		 */
		public void getReportList(int page,long liveId);
		
		/**
		 * 获取登录用户信息
		 */
		public void getLoginUserData(int doType);

	}
	
	interface ViewModel extends IBaseView<Presenter> {
		/**
		 * 处理直播详情请求返回
		 * @param result
		 */
		public void handleGetLiveDetail(LiveDetailResult result);
		
		/**
		 * 处理添加评论返回
		 * @param result
		 */
		public void handleAddComment(BaseLiveResponse result);
		
		/**
		 * 处理添加点赞返回
		 */
		public void handleAddLike(BaseLiveResponse result);
		
		/**
		 * 处理直播未读信息、报料信息返回
		 * @param result
		 */
		public void handleUnreadLiveAndReportResult(NotifyNumResult result);
		
		/**
		 * 处理直播报料信息返回
		 * @param result 评论回复列表
		 */
		public void handleGetReportList(ReportListResult result);
		
		/**
		 * 处理获取登陆用户信息返回
		 * @param result
		 */
		public void handleLoginUserDataResult(LoginUserDataResult result,int doType);

	}
}
