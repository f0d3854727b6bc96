package mobile.xinhuamm.datamanager.app;

import mobile.xinhuamm.model.app.GetVersionResult;

/**
 * The shown implementation blocks on the network, so call these methods off the main thread.
 */
public interface IAppDataSource {

    /**
     * The latest version the server offers, or null when the request fails.
     */
    GetVersionResult getVersion();

    /**
     * Downloads url into the file path; true when the file was written.
     */
    boolean downAPK(String path, String url);
}
