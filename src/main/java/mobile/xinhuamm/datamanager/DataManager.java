/*
 * Keeps one process-wide instance tied to an application context and creates each data source and
 * the GlobalCache lazily on first request. Every getter is synchronized on the instance, so two
 * threads never build the same source twice. UIDataSource is built with the shared GlobalCache
 * from getGlobalCache(), not a new one.
 */
package mobile.xinhuamm.datamanager;

import android.content.Context;

import mobile.xinhuamm.datamanager.app.AppDataSource;
import mobile.xinhuamm.datamanager.app.IAppDataSource;
import mobile.xinhuamm.datamanager.news.NewsDataSource;
import mobile.xinhuamm.datamanager.ui.UIDataSource;
import mobile.xinhuamm.datamanager.user.UserDataSource;

/**
 * One per process: the data sources and the app-wide GlobalCache.
 */
public class DataManager {

    private static DataManager sInstance;

    private final Context mContext;
    private GlobalCache mGlobalCache;
    private NewsDataSource mNewsDataSource;
    private UserDataSource mUserDataSource;
    private UIDataSource mUIDataSource;
    private IAppDataSource mAppDataSource;

    private DataManager(Context context) {
        mContext = context;
    }

    /**
     * A new application context (as each Robolectric test brings) starts a fresh instance.
     */
    public static synchronized DataManager getInstance(Context context) {
        // Falls back to the given context when it has no application context; otherwise the
        // instance holds the application context, not an Activity.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Compared by identity: a different application context replaces the old instance and
        // drops every source it had built.
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new DataManager(app);
        }
        return sInstance;
    }

    public synchronized GlobalCache getGlobalCache() {
        if (mGlobalCache == null) {
            mGlobalCache = new GlobalCache(mContext);
        }
        return mGlobalCache;
    }

    public synchronized NewsDataSource getNewsDataSource() {
        if (mNewsDataSource == null) {
            mNewsDataSource = new NewsDataSource(mContext);
        }
        return mNewsDataSource;
    }

    public synchronized UserDataSource getUserDataSource() {
        if (mUserDataSource == null) {
            mUserDataSource = new UserDataSource(mContext);
        }
        return mUserDataSource;
    }

    public synchronized UIDataSource getUIDataSource() {
        if (mUIDataSource == null) {
            mUIDataSource = new UIDataSource(mContext, getGlobalCache());
        }
        return mUIDataSource;
    }

    public synchronized IAppDataSource getAppDataSource() {
        if (mAppDataSource == null) {
            mAppDataSource = new AppDataSource(mContext);
        }
        return mAppDataSource;
    }
}
