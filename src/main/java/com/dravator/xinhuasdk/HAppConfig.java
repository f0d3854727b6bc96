package com.dravator.xinhuasdk;

import android.os.Environment;

import java.io.File;

/**
 * App-wide SDK settings.
 */
public class HAppConfig {
    /**
     * Created eagerly, so every caller shares one config object.
     */
    private static final HAppConfig INSTANCE = new HAppConfig();

    public static HAppConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The folder saved images go to (the shared Pictures folder), ending with a separator.
     */
    public String getDefaultSaveImagePath() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Gives "<shared Pictures folder>/dznews/". The folder is not created here, so a writer
        // must make it first.
        return dir.getAbsolutePath() + File.separator + "dznews" + File.separator;
    }
}
