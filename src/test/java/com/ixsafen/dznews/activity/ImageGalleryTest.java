/*
 * Exercises the image gallery screen and the PhotoDraweeViewPager it pages with, loading images
 * from a local HTTP server. setUp generates a 40x20 PNG and starts a server on a free loopback
 * port. For every path not starting with /gone the server returns those PNG bytes; for /gone paths
 * it returns a 404 with no body. tearDown stops the server. Each test opens the gallery through
 * its static show method from a host activity, and started() turns the recorded intent into a
 * running gallery. Image loads and saves finish off the main thread, so waitFor polls a condition
 * while idling the main looper.
 */
package com.ixsafen.dznews.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dravator.xinhuasdk.HAppConfig;
import com.dravator.xinhuasdk.photobrow.PhotoDraweeViewPager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;
import com.ixsafen.dznews.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ImageGalleryTest {
    private Activity host;
    private HttpServer server;
    /**
     * Server root ending in a slash, built from the bound port; urls() prefixes it to each file
     * name.
     */
    private String base;
    /**
     * The generated PNG bytes; the server sends them, and the download test compares saved files
     * against them byte for byte.
     */
    private byte[] png;

    @Before
    public void setUp() throws Exception {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        png = out.toByteArray();
        // Port 0 lets the system choose a free port, which is read back below through
        // getAddress(); a backlog of 0 asks for the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            boolean found = !ex.getRequestURI().getPath().startsWith("/gone");
            // A length of -1 tells HttpServer that no body follows, which matches the 404 branch
            // writing nothing.
            ex.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
            if (found) ex.getResponseBody().write(png);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private ImageGalleryActivity started() {
        // Robolectric records the intent the host tried to start instead of launching it; this
        // builds the gallery from that intent through its full setup lifecycle.
        return Robolectric.buildActivity(ImageGalleryActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Polls up to 500 times, 20 ms apart (about 10 seconds), and idles the main looper each
        // round so posted callbacks run. The final assertTrue fails the test if the condition
        // never became true.
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    /** The pager's child that lies where the pager is scrolled to. */
    private static View shownPage(ViewPager pager) {
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pages sit side by side, so only the one whose left edge equals the scroll offset is
            // on screen; if none matches, null is returned.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = pager.getChildAt(i);
        }
        return page;
    }

    private String[] urls(String... names) {
        String[] urls = new String[names.length];
        for (int i = 0; i < names.length; i++) urls[i] = base + names[i];
        return urls;
    }

    private File[] saved() {
        // The save folder may not exist yet, and listFiles then returns null; returning an empty
        // array keeps before-and-after comparisons working.
        File[] files = new File(HAppConfig.getInstance().getDefaultSaveImagePath()).listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void opensAtPositionPagesAndClosesOnPhotoTap() throws Exception {
        // Five URLs opened at index 2, so the counter reads position plus one over the count,
        // "3/5"; this show overload leaves the download button hidden.
        ImageGalleryActivity.show(host, urls("0.png", "1.png", "2.png", "3.png", "4.png"), 2);
        final ImageGalleryActivity a = started();
        TextView index = a.findViewById(R.id.tv_index);
        ViewPager pager = a.findViewById(R.id.vp_image);
        assertEquals("3/5", index.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.ivDownload).getVisibility());
        final View shown = shownPage(pager);
        // The loading layout turns GONE once the image has loaded, which gives the photo a real
        // size for the centred tap below.
        waitFor(() -> shown.findViewById(R.id.llLoadLayout).getVisibility() == View.GONE);
        View photo = shown.findViewById(R.id.iv_preview);
        long t = SystemClock.uptimeMillis();
        float x = photo.getWidth() / 2f, y = photo.getHeight() / 2f;
        // A down and up at the photo's centre, 50 ms apart, form a single tap, and that tap
        // finishes the gallery.
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(a.isFinishing());
        // Paging still updates the counter after finishing has been requested: index 4 of 5 gives
        // "5/5".
        pager.setCurrentItem(4, false);
        assertEquals("5/5", index.getText().toString());
    }

    @Test
    public void oneImageHidesCounterAndDownloadOffSavesNothing() throws Exception {
        int before = saved().length;
        // The single-URL overload hides the counter; with download off, clicking the button saves
        // no file and shows no toast.
        ImageGalleryActivity.show(host, base + "0.png");
        ImageGalleryActivity a = started();
        assertEquals(View.GONE, a.findViewById(R.id.tv_index).getVisibility());
        a.findViewById(R.id.ivDownload).performClick();
        // Nothing should happen here, so there is no condition to poll; the test waits a fixed 300
        // ms and then drains the looper.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, saved().length);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadSavesOriginalOrToastsFailure() throws Exception {
        // Snapshot of the files already present, so only files added by this test are counted.
        final List<File> before = Arrays.asList(saved());
        // Three page URLs are paired by index with three original URLs, and the final true turns
        // download on. The originals are .png, a /gone path that returns 404, and a name with no
        // extension.
        ImageGalleryActivity.show(host, urls("0.png", "1.png", "2.png"), 0, urls("orig.png", "gone.jpg", "photo"), true);
        ImageGalleryActivity a = started();
        View download = a.findViewById(R.id.ivDownload);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        // Saving page 0 ends in a toast. The asserted text is the success message, with exactly
        // one new file ending in .png that holds the served bytes.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        List<File> added = new ArrayList<>(Arrays.asList(saved()));
        added.removeAll(before);
        assertEquals(1, added.size());
        assertTrue(added.get(0).getName().endsWith(".png"));
        assertArrayEquals(png, Files.readAllBytes(added.get(0).toPath()));

        // Reset so that waitFor reacts only to the toast from the next save; page 1's original
        // gets a 404 and yields the failure toast.
        ShadowToast.reset();
        ((ViewPager) a.findViewById(R.id.vp_image)).setCurrentItem(1, false);
        download.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());

        // A URL without an extension, whose last dot is in the host, still saves a file in the folder.
        ShadowToast.reset();
        ((ViewPager) a.findViewById(R.id.vp_image)).setCurrentItem(2, false);
        download.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        added = new ArrayList<>(Arrays.asList(saved()));
        added.removeAll(before);
        // Page 2 adds a second file, so there are two new files in total, and the failed page-1
        // download added none; every added file must still hold the PNG bytes.
        assertEquals(2, added.size());
        for (File file : added) {
            assertArrayEquals(png, Files.readAllBytes(file.toPath()));
        }
    }

    @Test
    public void pagerAppendsReplacesAndReportsSelection() throws Exception {
        // The pager is used directly as the host's content view; the listener records each
        // selected position.
        PhotoDraweeViewPager<String> pager = new PhotoDraweeViewPager<>(host);
        host.setContentView(pager);
        final List<Integer> selected = new ArrayList<>();
        pager.setOnPageSelectedListener(new PhotoDraweeViewPager.OnPageSelectedListener() {
            @Override
            public void onPageSelected(int pos) {
                selected.add(pos);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // setData without the replace flag appends, so two URLs and then one more give three
        // pages.
        pager.setData(new ArrayList<>(Arrays.asList(urls("0.png", "1.png"))));
        pager.setData(new ArrayList<>(Arrays.asList(urls("2.png"))));
        // Idles so the adapter change is laid out before the count and selection checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        // Only the programmatic move to page 2 was reported; nothing was recorded for the initial
        // page.
        assertEquals(Arrays.asList(2), selected);
        // Passing true replaces the list, so the count drops from 3 to 1 and the current item
        // falls back to 0.
        pager.setData(new ArrayList<>(Arrays.asList(urls("3.png"))), true);
        assertEquals(1, pager.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idle();
        // The single laid-out child is a DraweeView; isSameImageRequest compares its controller
        // with a freshly built one for 3.png, showing the replaced data is what is displayed.
        DraweeController shown = ((DraweeView<?>) shownPage(pager)).getController();
        assertTrue(((PipelineDraweeController) shown).isSameImageRequest(
                Fresco.newDraweeControllerBuilder().setUri(base + "3.png").build()));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(1, pager.getChildCount());
    }
}
