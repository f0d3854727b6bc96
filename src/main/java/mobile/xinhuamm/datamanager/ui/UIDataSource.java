/*
 * Fetches the live list and the home navigation with RemoteApi GETs. getLeftMenu also copies three
 * app-wide values from a successful navigation answer into the shared GlobalCache, then returns
 * the answer unchanged.
 */
package mobile.xinhuamm.datamanager.ui;

import android.content.Context;

import mobile.xinhuamm.datamanager.GlobalCache;
import mobile.xinhuamm.datamanager.RemoteApi;
import mobile.xinhuamm.model.live.LiveListResult;
import mobile.xinhuamm.model.news.HomeTwoNavResult;

/**
 * The live list and the home navigation.
 */
public class UIDataSource {

    private final Context mContext;
    private final GlobalCache mGlobalCache;

    public UIDataSource(Context context, GlobalCache globalCache) {
        mContext = context;
        mGlobalCache = globalCache;
    }

    public LiveListResult getLiveList(int page) {
        return RemoteApi.get(mContext, "live/list", RemoteApi.query("page", page), LiveListResult.class);
    }

    /**
     * A successful answer's AppColor, AppId and HasNewVer go to GlobalCache and are kept.
     */
    public HomeTwoNavResult getLeftMenu(long id) {
        HomeTwoNavResult ret = RemoteApi.get(mContext, "home/nav", RemoteApi.query("id", id),
                HomeTwoNavResult.class);
        // Each check is needed: ret is null on any request failure, a Status other than 1 means
        // the server refused, and Data may still be absent. In all three cases GlobalCache keeps
        // what it had.
        if (ret != null && ret.isSuccessful() && ret.Data != null) {
            mGlobalCache.saveNavValues(ret.Data.AppColor, ret.Data.AppId, ret.Data.HasNewVer);
        }
        return ret;
    }
}
