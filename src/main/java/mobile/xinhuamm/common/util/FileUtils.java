package mobile.xinhuamm.common.util;

import android.content.Context;

import java.io.File;

/**
 * The app's storage folder and plain file checks.
 */
public class FileUtils {

    /**
     * The app's folder on external storage (internal storage when there is none), without a
     * trailing separator; created when create is set.
     */
    public static String getAppSDRoot(Context context, boolean create) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        if (create && !root.exists()) {
            root.mkdirs();
        }
        return root.getAbsolutePath();
    }

    public static boolean isFileExists(String path) {
        return path != null && path.length() > 0 && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        return isFileExists(path) && new File(path).delete();
    }
}
