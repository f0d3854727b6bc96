package mobile.xinhuamm.presenter.jiwei;

import java.io.File;

import mobile.xinhuamm.model.news.HomeTwoNavResult;
import mobile.xinhuamm.presenter.IBasePresenter;
import mobile.xinhuamm.presenter.IBaseView;

/**
 * Contract between a HomeTwo screen and its presenter, covering the left menu, the update check
 * and the APK download.
 */
public interface HomeTwoPresenterWrapper {

	interface Presenter extends IBasePresenter {
		public void getLeftMenu();

		public void downloadAPK();

		public void checkUpdate();
	}

	interface ViewModel extends IBaseView<Presenter> {
		public void handleLeftMenu(HomeTwoNavResult result);

		/**
		 * apk is null when a newer version is known; it is the downloaded file once downloadAPK
		 * has written it.
		 */
		public void handleUpdateData(int updateType, String updateContent, File apk);
	}
}
