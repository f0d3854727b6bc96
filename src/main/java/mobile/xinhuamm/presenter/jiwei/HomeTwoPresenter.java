/*
 * Drives a home screen: start loads the left menu and, when the global cache reports a newer
 * version, checks for an update; downloadAPK then fetches the package. Each operation wraps one
 * RequestAction in a task and fires it on the queue inherited from BasePresenter, with call()
 * doing the data work and onNextCallback passing results to the view model. checkUpdate and
 * doDownloadApk share state through the GlobalCache: the check stores the package URL and target
 * path there, and the download reads them, so the download relies on an earlier successful check.
 */
package mobile.xinhuamm.presenter.jiwei;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.Observable;

import mobile.xinhuamm.common.util.FileUtils;
import mobile.xinhuamm.datamanager.DataManager;
import mobile.xinhuamm.datamanager.GlobalCache;
import mobile.xinhuamm.datamanager.app.IAppDataSource;
import mobile.xinhuamm.model.app.GetVersionResult;
import mobile.xinhuamm.model.news.HomeTwoNavResult;
import mobile.xinhuamm.presenter.BasePresenter;
import mobile.xinhuamm.presenter.action.concqueue.ConcurrenceActionQueue;
import mobile.xinhuamm.presenter.action.concqueue.RequestAction;

public class HomeTwoPresenter extends BasePresenter implements HomeTwoPresenterWrapper.Presenter {
	
	private Context mContext;
	private HomeTwoPresenterWrapper.ViewModel mVM;
	private Observable mObservable;
	public HomeTwoPresenter(Context context, HomeTwoPresenterWrapper.ViewModel vm){
		mContext = context;
		mVM = vm;
		// The view model is given this presenter here at construction, not in start as the live
		// presenters do.
		mVM.setPresenter(this);
	}

	@Override
	public void start() {
		getLeftMenu();
		// HasNewVer is only read here; with a value of 0 or below no version request is made at
		// all.
		if (DataManager.getInstance(mContext).getGlobalCache().HasNewVer > 0) {
			checkUpdate();
		}
	}

	@Override
	public void getLeftMenu() {
		ConcurrenceActionQueue.Task<HomeTwoNavResult> task = new ConcurrenceActionQueue.Task<HomeTwoNavResult>();
		task.addAction(new RequestAction<HomeTwoNavResult>(new DefaultCallBack<HomeTwoNavResult>() {

			@Override
			public void onNextCallback(
					HomeTwoNavResult ret) {
				mVM.handleLeftMenu(ret);
			}
		}) {

			@Override
			public HomeTwoNavResult call() {
				// The menu is requested with the fixed argument 0L.
				return DataManager.getInstance(mContext).getUIDataSource().getLeftMenu(0L);
			}
		});

		mConcurrenceQueue.fireEvents(task);
	}

	/**
	 * 下载APK包
	 */
	@Override
	public void downloadAPK() {
		// Uses UrlPackage and downloadApkPath from the cache; both are filled only by
		// checkUpdate's call(), so calling this first downloads with whatever the cache already
		// holds.
		doDownloadApk();
	}

	@Override
	public void checkUpdate() {
		final GlobalCache globalCache = DataManager.getInstance(mContext).getGlobalCache();
		ConcurrenceActionQueue.Task<Integer> task = new ConcurrenceActionQueue.Task<Integer>();
		task.addAction(new RequestAction<Integer>(new DefaultCallBack<Integer>() {

			@Override
			public void onNextCallback(Integer ret) {
				final long appId = 110119L;
				// The update data reaches the view model only when the cache's AppId equals this
				// constant and HasNewVer is positive; the file argument is null here, while
				// doDownloadApk's callback passes the downloaded file.
				if (globalCache.AppId == appId && globalCache.HasNewVer > 0) {
					mVM.handleUpdateData(globalCache.UpdateType, globalCache.UpdateContent, null);
				}
			}
		}) {

			@Override
			public Integer call() {
				GetVersionResult ret = DataManager.getInstance(mContext).getAppDataSource().getVersion();
				final String appDir = FileUtils.getAppSDRoot(mContext, true) + "/apk/";
				// Once haveCheck is true, later checks still request the version but leave the
				// cached update fields untouched.
				if (!globalCache.haveCheck) {
					if (ret != null && ret.Data != null && ret.isSuccessful()) {
						// Version comes from the response and becomes part of a file path, e.g.
						// version 2.1 gives appDir + "2.1.apk", so the path is checked to stay
						// inside appDir before anything is stored.
						final String apkPath = appDir + ret.Data.Version + ".apk";
						if (isInsideDir(appDir, apkPath)) {
							globalCache.UpdateContent = ret.Data.UpdateContent;
							globalCache.UpdateType = ret.Data.UpdateType;
							globalCache.UrlPackage = ret.Data.UrlPackage;
							globalCache.RemoteVersion = ret.Data.Version;
							globalCache.downloadApkPath = apkPath;
							// haveCheck is set only after all fields are stored, so a failed or
							// rejected response leaves the next check free to try again.
							globalCache.haveCheck = true;
						}
					}
				}
				// The returned value is not used by the callback above.
				return 0;
			}
		});
		mConcurrenceQueue.fireEvents(task);

	}

	/**
	 * Compares canonical paths: with dir /a/apk/ and path /a/apk/../x.apk, the path resolves to
	 * /a/x.apk, which does not start with /a/apk/, so the result is false.
	 */
	private static boolean isInsideDir(String dir, String path) {
		try {
			// The trailing separator stops a sibling such as /a/apkold from matching the prefix
			// /a/apk.
			String base = new File(dir).getCanonicalPath() + File.separator;
			return new File(path).getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			// A path that cannot be resolved counts as outside, so checkUpdate stores nothing.
			return false;
		}
	}

	/**
	 * 实现升级时的下载
	 */
	private void doDownloadApk() {
		final GlobalCache globalCache = DataManager.getInstance(mContext).getGlobalCache();
		ConcurrenceActionQueue.Task<Integer> task = new ConcurrenceActionQueue.Task<Integer>();
		final IAppDataSource appDataSource = DataManager.getInstance(mContext).getAppDataSource();
		task.addAction(new RequestAction<Integer>(new DefaultCallBack<Integer>() {

			@Override
			public void onNextCallback(Integer ret) {
				if (ret == 1) {
					mVM.handleUpdateData(globalCache.UpdateType, globalCache.UpdateContent, new File(globalCache.downloadApkPath));
				}
			}
		}) {

			@Override
			public Integer call() {
				String url = DataManager.getInstance(mContext).getGlobalCache().UrlPackage;
				// 如果文件存在先删除
				if (FileUtils.isFileExists(globalCache.downloadApkPath)
						&& !TextUtils.isEmpty(globalCache.downloadApkPath)) {
					// 文件存在,删除
					FileUtils.deleteFile(globalCache.downloadApkPath);
				}
				// The download writes to the checked path; success maps to 1 and failure to 0, and
				// the callback above reacts only to 1.
				boolean downloadRet = appDataSource.downAPK(globalCache.downloadApkPath, url);
				return downloadRet ? 1 : 0;
			}
		});
		mConcurrenceQueue.fireEvents(task);
	}
}
