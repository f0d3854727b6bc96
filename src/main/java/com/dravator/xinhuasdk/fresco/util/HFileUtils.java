package com.dravator.xinhuasdk.fresco.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where downloaded images are written.
 */
public class HFileUtils {

    /**
     * A new file path for a downloaded image in the app's pictures folder (internal storage when
     * there is no external one).
     */
    public static String getImageDownloadPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // This fallback folder is not created here; the writer has to create it.
            dir = new File(context.getFilesDir(), "images");
        }
        // Named "<current millis>.jpg". Two calls in the same millisecond give the same path.
        return new File(dir, System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }
}
