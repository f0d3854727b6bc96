/*
 * Implements IAppDataSource over RemoteApi: getVersion is a GET of app/version with no query, and
 * downAPK hands off to RemoteApi.download.
 */
package mobile.xinhuamm.datamanager.app;

import android.content.Context;

import mobile.xinhuamm.datamanager.RemoteApi;
import mobile.xinhuamm.model.app.GetVersionResult;

public class AppDataSource implements IAppDataSource {

    private final Context mContext;

    public AppDataSource(Context context) {
        mContext = context;
    }

    @Override
    public GetVersionResult getVersion() {
        return RemoteApi.get(mContext, "app/version", null, GetVersionResult.class);
    }

    @Override
    public boolean downAPK(String path, String url) {
        // A null argument answers false before any connection is opened. Note that download takes
        // url first, the reverse of this method's order.
        if (path == null || url == null) {
            return false;
        }
        return RemoteApi.download(url, path);
    }
}
