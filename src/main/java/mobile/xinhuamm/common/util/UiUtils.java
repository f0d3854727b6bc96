package mobile.xinhuamm.common.util;

import android.content.Context;

/**
 * Screen sizes and unit conversion.
 */
public class UiUtils {

    /** Screen width in pixels. */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Screen height in pixels. */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float dp2px(Context context, float dp) {
        // Scales dp by the screen density without rounding: 10 dp at density 3.0 gives 30 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
