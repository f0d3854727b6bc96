/*
 * Opens MainActivity, switches to the video tab with the rbVideo button and checks the two-per-row
 * list, its header parts (focus banner, recommend strip, tips), paging, pull-to-refresh and the
 * banner's auto-turn. open starts a fresh server for each test, optionally with an edited copy of
 * data.json built by defaultData and write. It settles both after launch and after the tab switch,
 * so each load has finished. rows scrolls to each item after position 0 before reading it, since
 * only laid-out rows have view holders, and turns each into a left|right string that the tests
 * compare as whole lists.
 */
package com.ixsafen.dznews.template;

import static mobile.xinhuamm.presenter.action.concqueue.Background.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravator.xinhuasdk.widget.convenientbanner.ConvenientBanner;
import com.dravator.xinhuasdk.widget.convenientbanner.listener.OnItemClickListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobile.xinhuamm.datamanager.ServerSetting;
import standin.StandInServer;

/** The video tab of MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class VideoTabTest {
    private StandInServer server;
    private MainActivity activity;
    private Navigator_Template_List_Video_Double tab;
    private RecyclerView list;

    private void open(File data) {
        server = StandInServer.start(0, data);
        ServerSetting.pointAt(server);
        activity = Robolectric.setupActivity(MainActivity.class);
        settle();
        activity.findViewById(R.id.rbVideo).performClick();
        tab = (Navigator_Template_List_Video_Double) activity.findViewById(R.id.videoTab);
        list = (RecyclerView) tab.findViewById(R.id.refreshRecyclerView);
        settle();
    }

    @After
    public void stop() {
        // Every test calls open, so server is set by the time this runs.
        server.stop();
    }

    /** Each row as "left|right", the right empty when hidden. */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        // Skips position 0, which is never read as a video row; with an empty channel the adapter
        // holds only that one item.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            View right = row.findViewById(R.id.ll_video_right);
            rows.add(text(row, R.id.tv_video_left) + "|"
                    + (right.getVisibility() == View.VISIBLE ? text(row, R.id.tv_video_right) : ""));
        }
        return rows;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private void toTop() {
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void scrollToEnd() {
        // Starts from the top so the same large scroll always reaches the end.
        toTop();
        list.scrollBy(0, 100000);
        settle();
    }

    private void touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Each event uses the current time for both its down time and event time.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
    }

    @Test
    public void showsPageOneTwoToARowUnderFocusAndRecommend() {
        open(null);
        assertEquals(Arrays.asList("视频一|视频二", "视频三|视频四", "视频五|"), rows());
        assertEquals(View.GONE, tab.findViewById(R.id.loading).getVisibility());
        toTop();
        // The banner's first child is its ViewPager, and the server's data gives it 2 pages.
        ViewPager pager = (ViewPager) ((ViewGroup) tab.findViewById(R.id.cb_focus)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("焦点一", text(pager.getChildAt(0), R.id.tv_focus));
        ViewGroup strip = (ViewGroup) tab.findViewById(R.id.ll_recommend);
        assertEquals(3, strip.getChildCount());
        assertEquals("推荐三", text(strip.getChildAt(2), R.id.tv_scroll_item));
        // more than two recommended items: each 0.4 of the screen wide
        assertEquals((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.4f),
                strip.getChildAt(0).getWidth());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.template_top_tip).getVisibility());
        assertEquals("广告", text(tab, R.id.template_advert_title));
    }

    /**
     * Page two adds one row of two, the bottom tip appears and no toast is shown yet. The next
     * load returns an empty page, which toasts and adds no rows. A drag of 300 pixels down from
     * mid-list then refreshes the list back to page one's three rows.
     */
    @Test
    public void loadMoreAppendsThenAnEmptyPageToastsAndPullDownReloadsPageOne() {
        open(null);
        scrollToEnd();
        assertEquals(Arrays.asList("视频一|视频二", "视频三|视频四", "视频五|", "视频六|视频七"), rows());
        assertEquals("内容来自大众新闻", text(tab, R.id.template_bottom_tip));
        assertNull(ShadowToast.getTextOfLatestToast());

        scrollToEnd();
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(4, rows().size());

        toTop();
        float y = list.getHeight() / 2f;
        touch(MotionEvent.ACTION_DOWN, y);
        touch(MotionEvent.ACTION_MOVE, y + 100);
        touch(MotionEvent.ACTION_MOVE, y + 300);
        touch(MotionEvent.ACTION_UP, y + 300);
        settle();
        assertEquals(Arrays.asList("视频一|视频二", "视频三|视频四", "视频五|"), rows());
    }

    /**
     * Auto-turn moves the pager to item 1 within 4 s. Switching to the live tab stops turning, so
     * 8 more seconds leave it at 1, and switching back restarts it. The click loop finds the page
     * by its text because the pager's child order need not match item order; the listener receives
     * position 1.
     */
    @Test
    public void bannerTurnsStopsAndReportsTheClickedItem() {
        open(null);
        toTop();
        ConvenientBanner banner = (ConvenientBanner) tab.findViewById(R.id.cb_focus);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        assertTrue(banner.isTurning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(1, pager.getCurrentItem());

        final List<Integer> clicked = new ArrayList<>();
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                clicked.add(position);
            }
        });
        activity.findViewById(R.id.rbLive).performClick();
        assertFalse(banner.isTurning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(8000));
        assertEquals(1, pager.getCurrentItem());
        activity.findViewById(R.id.rbVideo).performClick();
        assertTrue(banner.isTurning());
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if ("焦点二".equals(text(pager.getChildAt(i), R.id.tv_focus))) {
                pager.getChildAt(i).performClick();
            }
        }
        assertEquals(Arrays.asList(1), clicked);
    }

    /**
     * Parses the default data file so a test can change one field and hand the result to write.
     */
    private static JsonObject defaultData() throws Exception {
        return JsonParser.parseString(new String(Files.readAllBytes(
                new File("stubs/server/standin/data.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static File write(JsonObject json) throws Exception {
        // File.createTempFile picks a unique name, so the edited copy never overwrites the default
        // file.
        File data = File.createTempFile("data", ".json");
        Files.write(data.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        return data;
    }

    /**
     * With newsPageSize 3 each page of three videos makes one full row and one row with the right
     * hidden: videos 1–3, then 4–6, then 7. The two load-mores each fetch the next page, so seven
     * videos end up in five rows.
     */
    @Test
    public void eachLoadMoreAsksForTheNextPage() throws Exception {
        JsonObject json = defaultData();
        json.addProperty("newsPageSize", 3);
        open(write(json));
        scrollToEnd();
        scrollToEnd();
        assertEquals(Arrays.asList("视频一|视频二", "视频三|", "视频四|视频五", "视频六|", "视频七|"), rows());
    }

    /**
     * With a channel that has no news loaded first, the adapter holds only its first item, focus
     * and recommend are hidden, and no toast appears.
     */
    @Test
    public void anEmptyFirstChannelShowsNoRowsNoHeaderAndNoToast() throws Exception {
        JsonObject json = defaultData();
        JsonArray channels = json.getAsJsonObject("nav").getAsJsonArray("Channels");
        channels.add(channels.remove(0)); // channel 2, with no news, first in the menu
        File data = write(json);
        open(data);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, tab.findViewById(R.id.cb_focus).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.hsv_recommend).getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
        data.delete();
    }
}
