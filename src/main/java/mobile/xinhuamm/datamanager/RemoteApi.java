/*
 * Sends GET and JSON POST requests to a base URL that is read from SharedPreferences on each call,
 * and maps a 200 answer to the requested class with one shared Gson. get and post both go through
 * request, which opens the connection through open, so each call gets the same connect and read
 * timeouts. download also uses open but writes the stream to a file instead of parsing it. A
 * non-200 status, an I/O error or a JSON mapping error ends in null or false, and the connection
 * is disconnected on every path once it was opened.
 */
package mobile.xinhuamm.datamanager;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ixsafen.dznews.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import mobile.xinhuamm.common.util.FileUtils;

/**
 * HTTP to the server named by the server_url setting (SharedPreferences "Setting.config"), read on
 * every request. Answers are JSON mapped with Gson; any failure answers null.
 */
public final class RemoteApi {
    public static final String SETTING_FILE = "Setting.config";
    public static final String KEY_SERVER_URL = "server_url";

    private static final String TAG = "RemoteApi";
    private static final Gson GSON = new Gson();

    private RemoteApi() {
    }

    /**
     * The stored server_url wins, and the R.string.server_url resource is used only when the key
     * is absent. Paths are appended with no separator added, so the stored value must carry any
     * trailing slash the paths need.
     */
    public static String serverUrl(Context context) {
        return context.getSharedPreferences(SETTING_FILE, Context.MODE_PRIVATE)
                .getString(KEY_SERVER_URL, context.getString(R.string.server_url));
    }

    /**
     * "name=value&..." from name, value pairs, values URL-encoded.
     */
    public static String query(Object... pairs) {
        StringBuilder sb = new StringBuilder();
        try {
            // The i + 1 < pairs.length bound drops a trailing name that has no value. For example,
            // query("id", 5, "pw", "a b", "x") gives "id=5&pw=a+b". Names are appended unencoded,
            // and a null value goes through String.valueOf and is sent as the text null.
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(pairs[i]).append('=')
                        .append(URLEncoder.encode(String.valueOf(pairs[i + 1]), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Java requires UTF-8 support, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    public static <T> T get(Context context, String path, String query, Class<T> type) {
        // A null query gives the bare path, while any non-null query, even an empty one, adds "?".
        return request(context, path + (query == null ? "" : "?" + query), null, type);
    }

    /**
     * Posts body as JSON.
     */
    public static <T> T post(Context context, String path, Object body, Class<T> type) {
        // Gson turns a null body into the text "null", so this always reaches request with a
        // non-null body and is sent as a POST.
        return request(context, path, GSON.toJson(body), type);
    }

    private static <T> T request(Context context, String path, String body, Class<T> type) {
        HttpURLConnection conn = null;
        try {
            conn = open(serverUrl(context) + path);
            // A non-null body is what makes the request a POST; without it the connection keeps
            // its default GET.
            if (body != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = conn.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            // getResponseCode sends the request. Any status other than 200, including another 2xx,
            // answers null without the body being read.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            Reader reader = new InputStreamReader(conn.getInputStream(), "UTF-8");
            try {
                return GSON.fromJson(reader, type);
            } finally {
                reader.close();
            }
        } catch (IOException | JsonParseException e) {
            Log.w(TAG, "request " + path + " failed: " + e);
            return null;
        } finally {
            // conn is still null when open threw, for example on a malformed URL.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Writes what url serves to the file path (its folder made if missing); false on any failure,
     * leaving no partial file.
     */
    public static boolean download(String url, String path) {
        File file = new File(path);
        HttpURLConnection conn = null;
        try {
            conn = open(url);
            // Only 200 leads to a write, so on any other status no file is touched.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            return FileUtils.writeFile(conn.getInputStream(), file);
        } catch (IOException e) {
            Log.w(TAG, "download " + url + " failed: " + e);
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Both timeouts are in milliseconds: 5 s to connect and 10 s between reads.
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(10000);
        return conn;
    }
}
