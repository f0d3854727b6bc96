package mobile.xinhuamm.datamanager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide values. AppColor, AppId and HasNewVer come with the home navigation and are kept across
 * runs; the update fields are filled by the version check.
 */
public class GlobalCache {
    static final String PREFS = "GlobalCache";

    public String AppColor;
    public long AppId;
    public int HasNewVer;

    /**
     * The update fields are not persisted, so they start empty on each run.
     */
    public int UpdateType;
    public String UpdateContent;
    public String UrlPackage;
    public String RemoteVersion;
    public String downloadApkPath;
    public boolean haveCheck;

    private final SharedPreferences mPrefs;

    GlobalCache(Context context) {
        mPrefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Defaults apply when nothing has been saved yet: a null color, id 0 and HasNewVer 0.
        AppColor = mPrefs.getString("AppColor", null);
        AppId = mPrefs.getLong("AppId", 0);
        HasNewVer = mPrefs.getInt("HasNewVer", 0);
    }

    /**
     * Takes the values of a home navigation answer and keeps them for the next run.
     */
    public void saveNavValues(String appColor, long appId, int hasNewVer) {
        AppColor = appColor;
        AppId = appId;
        HasNewVer = hasNewVer;
        // apply() writes in the background, but the fields change at once, so readers in this run
        // see the new values before the write lands.
        mPrefs.edit().putString("AppColor", appColor).putLong("AppId", appId)
                .putInt("HasNewVer", hasNewVer).apply();
    }
}
