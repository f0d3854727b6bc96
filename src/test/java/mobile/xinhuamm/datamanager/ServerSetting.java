package mobile.xinhuamm.datamanager;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** Test helper: points the app's server setting at a stand-in server. */
public final class ServerSetting {
    private ServerSetting() {
    }

    public static void pointAt(StandInServer server) {
        // commit() writes synchronously, so the URL is in place before the activity that reads it
        // is created.
        RuntimeEnvironment.getApplication().getSharedPreferences(RemoteApi.SETTING_FILE, Context.MODE_PRIVATE)
                .edit().putString(RemoteApi.KEY_SERVER_URL, server.url()).commit();
    }
}
