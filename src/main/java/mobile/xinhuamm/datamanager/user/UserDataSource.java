package mobile.xinhuamm.datamanager.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import mobile.xinhuamm.datamanager.RemoteApi;
import mobile.xinhuamm.model.user.LoginUserDataResult;

/**
 * Sign-in and the signed-in user. The login answer is saved in SharedPreferences "User.config".
 */
public class UserDataSource {
    /**
     * Kept apart from the Setting.config file that holds the server URL.
     */
    private static final String PREFS = "User.config";
    private static final String KEY_LOGIN = "login_data";

    private final Context mContext;
    private final Gson mGson = new Gson();

    public UserDataSource(Context context) {
        mContext = context;
    }

    /**
     * Signs in; a successful answer is saved as the login data.
     */
    public LoginUserDataResult login(String account, String password) {
        LoginParam param = new LoginParam();
        param.account = account;
        param.password = password;
        LoginUserDataResult ret = RemoteApi.post(mContext, "user/login", param, LoginUserDataResult.class);
        // A failed login leaves any earlier saved login in place.
        if (ret != null && ret.isSuccessful() && ret.Data != null) {
            // The whole answer, Token included, is stored. apply updates memory at once and writes
            // to disk later, so readSaved sees the new value immediately.
            prefs().edit().putString(KEY_LOGIN, mGson.toJson(ret)).apply();
        }
        return ret;
    }

    /**
     * local: the saved login, no network (null when nobody signed in). Otherwise the server's
     * answer for the saved token, or null when there is no saved token or the request fails.
     */
    public LoginUserDataResult getLoginUserData(boolean local) {
        LoginUserDataResult saved = readSaved();
        if (local) {
            // Returned as saved, even when its Data or Token is null.
            return saved;
        }
        if (saved == null || saved.Data == null || saved.Data.Token == null) {
            return null;
        }
        // The server's answer is not saved; the stored login stays as it was.
        return RemoteApi.get(mContext, "user/info", RemoteApi.query("token", saved.Data.Token),
                LoginUserDataResult.class);
    }

    private LoginUserDataResult readSaved() {
        String json = prefs().getString(KEY_LOGIN, null);
        if (json == null) {
            return null;
        }
        // Saved JSON that no longer parses is treated as nobody signed in.
        try {
            return mGson.fromJson(json, LoginUserDataResult.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Gson uses these field names as the JSON keys of the login body, so renaming them changes the
     * request.
     */
    static class LoginParam {
        String account;
        String password;
    }
}
