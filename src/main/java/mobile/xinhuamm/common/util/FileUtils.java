package mobile.xinhuamm.common.util;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /**
     * The app's own folder on external storage, or its internal files folder when there is none;
     * made when create is true.
     */
    public static String getAppSDRoot(Context context, boolean create) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (create && !dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
