/*
 * Runs HFresco downloads against a local HTTP server. serve encodes a small PNG and starts a
 * server that returns it for one path and 404 for any other path. download blocks on a latch until
 * the result callback fires, and stop shuts the server after each test. A second test checks that
 * pause and resume flip the pipeline's static paused state.
 */
package com.dravator.xinhuasdk.fresco;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.dravator.xinhuasdk.fresco.listener.IDownloadResult;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HFrescoTest {
    private HttpServer server;
    private byte[] png;

    private String serve() throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        png = out.toByteArray();
        // Port 0 picks a free port, which is read back from getAddress to build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                boolean found = exchange.getRequestURI().getPath().equals("/a.png");
                // A length of -1 sends the 404 with no body.
                exchange.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
                if (found) {
                    exchange.getResponseBody().write(png);
                }
                exchange.close();
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private String download(String url, File file) throws InterruptedException {
        // Starts as a non-null marker, so a callback that reports null can be told apart from no
        // callback. It is an array so that the anonymous callback can write to it.
        final String[] result = {"unset"};
        final CountDownLatch done = new CountDownLatch(1);
        HFresco.with(url).setResult(new IDownloadResult(file.getPath()) {
            @Override
            public void onResult(String imagePath) {
                result[0] = imagePath;
                done.countDown();
            }
        }).download();
        // The callback may arrive on another thread; waiting on the latch both bounds the wait and
        // makes result[0] visible here.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return result[0];
    }

    @Test
    public void downloadWritesTheServedImageOrGivesNullWhenItIsMissing() throws Exception {
        String base = serve();
        // The test never creates this directory, so a successful download must create it.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "saved/new");
        File file = new File(dir, "a.png");
        assertEquals(file.getPath(), download(base + "a.png", file));
        assertArrayEquals(png, Files.readAllBytes(file.toPath()));

        File missing = new File(dir, "b.png");
        assertNull(download(base + "b.png", missing));
        // A failed download reports null and leaves no file behind.
        assertFalse(missing.exists());
    }

    @Test
    public void pipelinePausesAndResumes() {
        assertFalse(HFresco.isPaused());
        HFresco.pause();
        assertTrue(HFresco.isPaused());
        HFresco.resume();
        assertFalse(HFresco.isPaused());
    }
}
