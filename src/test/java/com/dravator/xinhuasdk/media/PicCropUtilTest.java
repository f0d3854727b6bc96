/*
 * Checks PicCropUtil's round trip through UCrop. A head crop from the gallery starts UCropActivity
 * for a result with square, size-limited options. onActivityResult then hands the CropHandler
 * either an OK result's output URI plus the config tag, or an error result's whole intent.
 */
package com.dravator.xinhuasdk.media;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dravator.xinhuasdk.media.util.PicCropUtil;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PicCropUtilTest {
    private final List<Object> handled = new ArrayList<>();
    /**
     * Records each callback's arguments in call order, so the list shows which calls happened and
     * with what values.
     */
    private final PicCropUtil.CropHandler handler = new PicCropUtil.CropHandler() {
        @Override
        public void handleCropError(Intent result) {
            handled.add(result);
        }

        @Override
        public void handleCropResult(Uri uri, int tag) {
            handled.add(uri);
            handled.add(tag);
        }
    };

    @Test
    public void headCropFromGalleryStartsSquareUCropAndHandsBackTheResult() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        PicCropUtil.CropConfig config = new PicCropUtil.CropConfig();
        config.tag = 7;
        PicCropUtil.cropFromGallery(activity, config, PicCropUtil.TYPE_CROP_HEAD, Uri.parse("file:///sdcard/a.jpg"));

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, started.requestCode);
        assertEquals(UCropActivity.class.getName(), started.intent.getComponent().getClassName());
        // TYPE_CROP_HEAD gives a square crop capped at 400 px per side, written to the URI that
        // getUri returns.
        assertEquals(1f, started.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
        assertEquals(1f, started.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);
        assertEquals(400, started.intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0));
        assertEquals(400, started.intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
        assertEquals(PicCropUtil.getUri(), started.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI));

        Uri out = Uri.parse("file:///sdcard/crop/out.jpg");
        // This call passes null as its fifth argument, yet the handler still receives tag 7, so
        // the tag given to cropFromGallery must persist until the result arrives.
        PicCropUtil.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out), activity, null, handler);
        Intent error = new Intent().putExtra(UCrop.EXTRA_ERROR, new RuntimeException("bad"));
        // An error result goes to handleCropError with the same intent object.
        PicCropUtil.onActivityResult(UCrop.REQUEST_CROP, UCrop.RESULT_ERROR, error, activity, null, handler);
        // Three entries: the URI and the tag from the OK result, then the error intent.
        assertEquals(3, handled.size());
        assertEquals(out, handled.get(0));
        assertEquals(7, handled.get(1));
        assertEquals(error, handled.get(2));
    }
}
