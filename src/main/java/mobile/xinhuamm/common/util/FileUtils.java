package mobile.xinhuamm.common.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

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
        // getExternalFilesDir returns null when external storage is unavailable.
        if (root == null) {
            root = context.getFilesDir();
        }
        if (create && !root.exists()) {
            // The path is returned whether or not mkdirs succeeds.
            root.mkdirs();
        }
        return root.getAbsolutePath();
    }

    public static boolean isFileExists(String path) {
        // Null and empty paths count as missing without touching the file system.
        return path != null && path.length() > 0 && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        return isFileExists(path) && new File(path).delete();
    }

    /**
     * Writes all that in gives to file, its folder made if missing, and closes in; false on any
     * failure, leaving no partial file.
     */
    public static boolean writeFile(InputStream in, File file) {
        try (InputStream src = in) {
            File dir = file.getParentFile();
            // A folder that already exists is accepted; only a failed mkdirs stops the write.
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                return false;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                // Copies in 8 KB chunks until read reports the end of the stream.
                while ((n = src.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            return true;
        } catch (IOException e) {
            // Removes whatever was written before the failure.
            file.delete();
            return false;
        }
    }
}
