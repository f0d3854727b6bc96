package host;

/*
 * The host's start command, not a test (its name ends in no "Test", so the normal test run skips
 * it). Robolectric stands in for the phone: this starts the stand-in server (stubs/server) on a
 * free port, points the app's server_url setting at it, launches MainActivity, lets it load,
 * prints the texts the screen shows and saves a screenshot PNG (target/screenshot.png, or the
 * path in -Dshot=...). Run:  mvn -B -o test -Dtest=StartApp
 */

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsafen.dznews.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import mobile.xinhuamm.datamanager.ServerSetting;
import mobile.xinhuamm.presenter.action.concqueue.Background;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(0, null);
        try {
            ServerSetting.pointAt(server);
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            // the requests, then the images they name
            for (int i = 0; i < 10; i++) {
                Background.settle();
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }

            View root = controller.get().getWindow().getDecorView();
            System.out.println("---- the screen shows (stand-in server at " + server.url() + "):");
            printTexts(root);
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // the images fade in from their first drawing on the looper's clock: draw, let the
            // clock pass the fade, draw again
            root.draw(new Canvas(shot));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            root.draw(new Canvas(shot));
            File file = new File(System.getProperty("shot", "target/screenshot.png"));
            try (OutputStream out = new FileOutputStream(file)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("---- screenshot: " + file.getAbsolutePath());
            controller.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
