/*
 * Launches MainActivity under Robolectric against a StandInServer and checks the live list,
 * paging, error handling, the result of a live detail, the left menu and the update dialog. launch
 * starts a server only when none is held, points the saved server URL at it, sets up a fresh
 * MainActivity, settles and caches its RefreshRecyclerView. A test can stop the server and call
 * launch again to get an activity that cannot reach it, or set server to null so the next launch
 * starts a new one. Rows are read through findViewHolderForAdapterPosition, so they must be laid
 * out, which is why some tests set a screen-height qualifier.
 */
package com.ixsafen.dznews.activity;

import static mobile.xinhuamm.presenter.action.concqueue.Background.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixsafen.dznews.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import mobile.xinhuamm.datamanager.ServerSetting;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.RefreshRecyclerView;
import standin.StandInServer;

/** The home screen against the stand-in server: the live tab, the left menu and the update. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Holds the edited data file of the empty-list test and is deleted after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private StandInServer server;
    private MainActivity activity;
    private RefreshRecyclerView list;

    /**
     * Stops whatever server the test still holds; tests that already stopped theirs set the field
     * to null, so it is not stopped twice.
     */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Reuses the held server even after it has been stopped, which the server-down test relies on;
     * dataFile only matters when a new server is started.
     */
    private void launch(File dataFile) {
        if (server == null) {
            server = StandInServer.start(0, dataFile);
        }
        ServerSetting.pointAt(server);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        list = (RefreshRecyclerView) activity.findViewById(R.id.refreshRecyclerView);
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // throws NullPointerException for off-screen rows.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reads the top-left pixel of the row's state image, which must be a BitmapDrawable, so a test
     * can compare it with the colour expected for each state.
     */
    private int badge(int position) {
        ImageView state = (ImageView) row(position).findViewById(R.id.ivState);
        return ((BitmapDrawable) state.getDrawable()).getBitmap().getPixel(0, 0);
    }

    /**
     * Scrolls far past the end so the list reaches its last row and asks for the next page, then
     * settles so the response has arrived.
     */
    private void loadMore() {
        list.scrollBy(0, 100000);
        settle();
    }

    private View emptyLayout() {
        return activity.findViewById(R.id.error_empty_layout);
    }

    /**
     * The h800dp height lets all four rows be laid out, so row and badge can read any of them.
     */
    @Test
    @Config(qualifiers = "h800dp")
    public void liveTabListsPageOneWithStateBadges() {
        launch(null);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("大众广场直播", text(row(0), R.id.tvTitle));
        assertEquals("1024人参与", text(row(0), R.id.tvNum));
        assertEquals("现场正在直播", text(row(0), R.id.tvContent));
        assertEquals(View.GONE, row(1).findViewById(R.id.tvContent).getVisibility());
        // states 16 living, 8 herald, 32 review, 1 auditing
        assertEquals(Color.rgb(0xE5, 0x39, 0x35), badge(0));
        assertEquals(Color.rgb(0x1E, 0x88, 0xE5), badge(1));
        assertEquals(Color.rgb(0x75, 0x75, 0x75), badge(2));
        assertEquals(Color.rgb(0xFB, 0x8C, 0x00), badge(3));
        assertEquals(View.GONE, emptyLayout().getVisibility());
    }

    /**
     * Page two adds 2 rows to page one's 4; one more load adds nothing and shows the no-more
     * toast. The drag then pulls the top of the list down from y 10 to 300 over four events 50 ms
     * apart (t, t+50, t+100, t+150), and the refresh that follows leaves only page one's 4 rows.
     */
    @Test
    @Config(qualifiers = "h360dp")
    public void loadMoreAppendsUntilThePastLastPageToastsAndPullDownReloadsPageOne() {
        launch(null);
        loadMore();
        assertEquals(6, list.getAdapter().getItemCount());
        loadMore();
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());

        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        float[] ys = {10, 150, 300, 300};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, actions[i], 50, ys[i], 0));
        }
        settle();
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void firstPageWithoutLivesShowsTheEmptyMessage() throws Exception {
        // The server gets the default data.json with its lives array emptied, so page one returns
        // no lives and the empty layout shows its message.
        File data = new File(tmp.getRoot(), "data.json");
        JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(
                new File("stubs/server/standin/data.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        json.add("lives", new JsonArray());
        Files.write(data.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        launch(data);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, emptyLayout().getVisibility());
        assertTrue(((TextView) emptyLayout().findViewById(R.id.uibase_empty_text)).getText().toString()
                .startsWith("暂无现场发布"));
    }

    /**
     * First half: launch reuses the stopped server, so page one fails and the error layout shows
     * the network-error string. Second half: with page one already loaded, a failed load-more
     * keeps the 4 rows and the hidden empty layout and only toasts; a later load-more against a
     * new server then reaches 6 rows.
     */
    @Test
    @Config(qualifiers = "h360dp")
    public void serverDownShowsTheErrorLayoutOrWithRowsOnlyAToast() {
        launch(null);
        server.stop();
        launch(null);
        assertEquals(View.VISIBLE, emptyLayout().getVisibility());
        assertEquals(activity.getString(R.string.uibase_network_error),
                ((TextView) emptyLayout().findViewById(R.id.uibase_empty_text)).getText().toString());

        // Not stopped again because it was stopped above; clearing it makes launch start a new
        // server.
        server = null;
        launch(null);
        server.stop();
        server = null;
        loadMore();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(View.GONE, emptyLayout().getVisibility());
        assertEquals("网络不可用", ShadowToast.getTextOfLatestToast());

        // The next load-more asks for the failed page again.
        server = StandInServer.start(0, null);
        ServerSetting.pointAt(server);
        // Scrolls back a little, so the next loadMore is a fresh scroll to the end that asks for a
        // page again.
        list.scrollBy(0, -50);
        loadMore();
        assertEquals(6, list.getAdapter().getItemCount());
    }

    /**
     * Tapping row 1 starts LiveDetailNActivity for a result, with key_live_id 2. A RESULT_OK
     * carrying KEY_IS_CLOSE_LIVE true leaves 4 rows. A RESULT_OK with no data removes the tapped
     * row once the main looper idles, which moves the next live up to position 1.
     */
    @Test
    @Config(qualifiers = "h800dp")
    public void tappedLiveOpensItsDetailForAResultAndResultOkRemovesIt() {
        launch(null);
        row(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LiveDetailNActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2L, detail.getLongExtra("key_live_id", 0));

        shadowOf(activity).receiveResult(detail, Activity.RESULT_OK, new Intent().putExtra("KEY_IS_CLOSE_LIVE", true));
        assertEquals(4, list.getAdapter().getItemCount());
        shadowOf(activity).receiveResult(detail, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("马拉松回看", text(row(1), R.id.tvTitle));
    }

    @Test
    public void leftMenuListsTheChannels() {
        launch(null);
        ListView menu = (ListView) activity.findViewById(R.id.lvLeftMenu);
        assertEquals(2, menu.getAdapter().getCount());
        assertEquals("视频", menu.getAdapter().getItem(0));
        assertEquals("纪录片", menu.getAdapter().getItem(1));
    }

    @Test
    public void newerVersionFlaggedEarlierOffersTheUpdateAndInstallsTheDownload() {
        // The first launch shows no dialog and the second does, so whatever triggers the offer is
        // recorded during the first launch.
        launch(null);
        assertNull(ShadowDialog.getLatestDialog());

        launch(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("新版本：修复问题，提升稳定性",
                ((TextView) dialog.findViewById(R.id.uibase_dialog_content)).getText().toString());
        dialog.findViewById(R.id.uibase_dialog_sure).performClick();
        // Settles so the download started by the confirm button has finished before the install
        // intent is read.
        settle();
        assertFalse(dialog.isShowing());
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("2.0.0.apk", install.getData().getLastPathSegment());
    }
}
