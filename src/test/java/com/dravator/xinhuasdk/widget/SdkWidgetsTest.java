/*
 * Drives SDK widgets with synthetic touches under Robolectric. DragGridView gets a four-tile
 * adapter that records its callbacks, and a drag is traced cell by cell to check which swaps and
 * callbacks happen. A banner is checked to ask its parent to stop intercepting touches only while
 * moving, and AnnotationFieldHelp is checked to read the value of a field marked PhotoImgUrl.
 */
package com.dravator.xinhuasdk.widget;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravator.xinhuasdk.photobrow.AnnotationFieldHelp;
import com.dravator.xinhuasdk.photobrow.PhotoImgUrl;
import com.dravator.xinhuasdk.widget.dragview.DragGridView;
import com.dravator.xinhuasdk.widget.dragview.IDragGridAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SdkWidgetsTest {

    /**
     * Four tiles, A to D, with C pinned. Each drag callback appends a marker to calls, and
     * swapView really swaps the items and notifies, so the grid's order can be read back from
     * items.
     */
    static class Tiles extends BaseAdapter implements IDragGridAdapter {
        final List<String> items = new ArrayList<>(Arrays.asList("A", "B", "C", "D"));
        final List<String> calls = new ArrayList<>();

        @Override public int getCount() { return items.size(); }
        @Override public Object getItem(int position) { return items.get(position); }
        @Override public long getItemId(int position) { return position; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = new TextView(parent.getContext());
            view.setText(items.get(position));
            // A fixed 100 px height makes each row 100 px tall, which the touch coordinates rely
            // on.
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return view;
        }

        @Override public void notifyLongClick() { calls.add("long"); }
        @Override public void hideView(int position) { calls.add("hide" + position); }
        @Override public void showHideView() { calls.add("show"); }
        @Override public void removeView(int position) { }
        @Override public boolean isPin(int position) { return "C".equals(items.get(position)); }

        @Override
        public void swapView(int from, int to) {
            Collections.swap(items, from, to);
            notifyDataSetChanged();
        }
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        // Advancing the main looper a second after each event lets any callbacks the event queued
        // with a delay run before the next touch.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    @Test
    public void dragGridSwapsUnpinnedItemsOnlyAndReportsTheEnd() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        DragGridView grid = new DragGridView(activity);
        grid.setNumColumns(3);
        final Tiles tiles = new Tiles();
        grid.setAdapter(tiles);
        grid.setOnDragFinishedHandler(new DragGridView.IOnDragFinished() {
            @Override
            public void onDragFinished() {
                tiles.calls.add("finished");
            }
        });
        // 300 px across 3 columns with no spacing gives 100 px cells: row 0 holds A, B and C over
        // x 0 to 99, 100 to 199 and 200 to 299, and D starts row 1.
        activity.setContentView(grid, new ViewGroup.LayoutParams(300, 400));
        shadowOf(Looper.getMainLooper()).idle();

        // A pinned item does not start a drag.
        touch(grid, MotionEvent.ACTION_DOWN, 250, 50);
        // The point (250, 50) falls on C, the pinned tile, so neither the down nor the move starts
        // a drag or records a call.
        touch(grid, MotionEvent.ACTION_MOVE, 150, 50);
        touch(grid, MotionEvent.ACTION_UP, 150, 50);
        assertEquals(Arrays.asList("A", "B", "C", "D"), tiles.items);
        assertEquals(0, tiles.calls.size());

        // "A" is dragged over the pinned "C" (no swap), then over "B", then "D".
        touch(grid, MotionEvent.ACTION_DOWN, 50, 50);
        touch(grid, MotionEvent.ACTION_MOVE, 250, 50);
        assertEquals(Arrays.asList("A", "B", "C", "D"), tiles.items);
        touch(grid, MotionEvent.ACTION_MOVE, 150, 50);
        // Over B, A swaps positions 0 and 1, giving B, A, C, D. Then at (50, 150) over D, A at
        // position 1 swaps with 3, giving B, D, C, A.
        touch(grid, MotionEvent.ACTION_MOVE, 50, 150);
        touch(grid, MotionEvent.ACTION_UP, 50, 150);
        assertEquals(Arrays.asList("B", "D", "C", "A"), tiles.items);
        // hide0 names the dragged tile's start position; show and finished follow the release.
        assertEquals(Arrays.asList("long", "hide0", "show", "finished"), tiles.calls);

        // A drag that the system cancels ends the same way.
        tiles.calls.clear();
        touch(grid, MotionEvent.ACTION_DOWN, 50, 50);
        touch(grid, MotionEvent.ACTION_CANCEL, 50, 50);
        assertEquals(Arrays.asList("long", "hide0", "show", "finished"), tiles.calls);
    }

    @Test
    public void bannerStopsItsParentInterceptingOnMovesOnly() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final List<Boolean> requests = new ArrayList<>();
        FrameLayout scroller = new FrameLayout(activity) {
            @Override
            public void requestDisallowInterceptTouchEvent(boolean disallow) {
                requests.add(disallow);
            }
        };
        CusConvenientBanner<String> banner = new CusConvenientBanner<>(activity);
        // The banner is only handed this layout, never added to it as a child, so any recorded
        // request must come through setParentView.
        banner.setParentView(scroller);
        touch(banner, MotionEvent.ACTION_DOWN, 10, 10);
        assertEquals(0, requests.size());
        touch(banner, MotionEvent.ACTION_MOVE, 60, 10);
        int afterMove = requests.size();
        // A 50 px horizontal move must send at least one request, and every request so far must be
        // true.
        assertEquals(true, afterMove > 0 && !requests.contains(false));
        touch(banner, MotionEvent.ACTION_UP, 60, 10);
        // The up adds no request, so the banner does not release the parent here.
        assertEquals(afterMove, requests.size());
    }

    public static class Photo {
        @PhotoImgUrl
        private String url = "http://h/p.png";

        public String getUrl() { return url; }
    }

    public static class Plain {
        private String url = "http://h/p.png";

        public String getUrl() { return url; }
    }

    @Test
    public void annotatedFieldGivesItsValueElseEmpty() {
        assertEquals("http://h/p.png", AnnotationFieldHelp.getFieldItemType(new Photo(), PhotoImgUrl.class));
        // A class whose field lacks the annotation yields an empty string, not null.
        assertEquals("", AnnotationFieldHelp.getFieldItemType(new Plain(), PhotoImgUrl.class));
    }
}
