/*
 * Drives a RefreshRecyclerView inside a Robolectric activity with synthetic drags and scrolls, and
 * records every listener callback as a string in events. show builds a fresh activity, a
 * BaseRecyclerAdapter of numbered text rows and a RecyclerViewManager set to a mode with an
 * OnBothRefreshListener. pull sends a down, two moves and an up. The tests check that pull-down
 * and load-more each fire once until onRefreshCompleted, and only in modes that allow them. They
 * also check that header and footer views shift adapter positions while click listeners still get
 * data positions.
 */
package mobile.xinhuamm.uibase.control.refresh_recyclerview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter.BaseRecyclerAdapter;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter.RecyclerViewHolder;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter.RefreshRecyclerViewAdapter;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.listener.OnBothRefreshListener;

@RunWith(RobolectricTestRunner.class)
public class RefreshRecyclerViewTest {
    /**
     * Collects callbacks in the order they fire. show does not clear it, so tests clear it before
     * a second show.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private RefreshRecyclerView list;
    private RefreshRecyclerAdapterManager manager;

    /**
     * Replaces activity, list and manager on each call, so a second show in one test works on a
     * new list.
     */
    private void show(RecyclerMode mode, int rows) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> data = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            data.add("row" + i);
        }
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(activity, data) {
            @Override
            public int getItemLayoutId(int viewType) {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, String item) {
                holder.getTextView(android.R.id.text1).setText(item);
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position, Object item) {
                events.add("item " + position + " " + item);
            }
        });
        list = new RefreshRecyclerView(activity);
        manager = RecyclerViewManager.with(adapter, new LinearLayoutManager(activity)).setMode(mode)
                .setOnBothRefreshListener(new OnBothRefreshListener() {
                    @Override
                    public void onPullDown() {
                        events.add("pull");
                    }

                    @Override
                    public void onLoadMore() {
                        events.add("more");
                    }
                });
        manager.into(list, activity);
        activity.setContentView(list);
        // Runs layout and posted work so rows exist before any touch or scroll.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pull(float distance) {
        long t = SystemClock.uptimeMillis();
        // y goes from 10 to 10 + distance in two steps, ending on an up at the same y. For 600 the
        // points are 10, 310, 610, 610, 50 ms apart.
        float[] ys = {10, 10 + distance / 2, 10 + distance, 10 + distance};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, actions[i], 50, ys[i], 0);
            list.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pullDownRefreshesOnceUntilCompletedAndOnlyInTopModes() {
        show(RecyclerMode.BOTH, 3);
        pull(20);
        // A 20 px drag is too short to trigger a refresh.
        assertEquals(0, events.size());
        pull(600);
        pull(600);
        // The second long drag comes while the first refresh is still running, so it does not fire
        // again.
        assertEquals("[pull]", events.toString());
        list.onRefreshCompleted();
        pull(600);
        // onRefreshCompleted re-arms pull-down, so the next long drag fires once more.
        assertEquals("[pull, pull]", events.toString());

        events.clear();
        show(RecyclerMode.BOTTOM, 3);
        pull(600);
        // BOTTOM mode ignores pull-down entirely.
        assertEquals(0, events.size());
    }

    @Test
    public void reachingTheLastRowLoadsMoreOnlyInBottomModes() {
        show(RecyclerMode.BOTTOM, 60);
        list.scrollBy(0, 100);
        // 60 rows overflow the screen, so scrolling 100 px does not reach the last row.
        assertEquals(0, events.size());
        list.scrollBy(0, 100000);
        list.scrollBy(0, 100000);
        // Reaching the end fires load-more once; scrolling at the end again while loading does
        // not.
        assertEquals("[more]", events.toString());
        list.onRefreshCompleted();
        list.scrollBy(0, -300);
        list.scrollBy(0, 100000);
        // After completion, the list scrolls back 300 px and returns to the end, which fires a
        // second load.
        assertEquals("[more, more]", events.toString());

        events.clear();
        show(RecyclerMode.TOP, 60);
        list.scrollBy(0, 100000);
        // TOP mode never loads more, even at the last row.
        assertEquals(0, events.size());
    }

    @Test
    public void headersAndFootersSurroundRowsAndClicksReportTheAdapterPosition() {
        show(RecyclerMode.BOTH, 3);
        TextView header = new TextView(activity);
        TextView footer = new TextView(activity);
        manager.addHeaderView(header).addFooterView(footer)
                .setOnItemClickListener(new RefreshRecyclerViewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                        events.add("holder " + position);
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        // One header and one footer around 3 rows give 5 items, with the header at 0 and the
        // footer at 4.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(header, list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(footer, list.findViewHolderForAdapterPosition(4).itemView);

        header.performClick();
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The header click records nothing. Adapter position 3 is data row 2, and both listeners
        // get 2, with the manager's listener firing first.
        assertEquals("[holder 2, item 2 row2]", events.toString());

        manager.removeHeaderView(header);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Once the header is removed, adapter position 0 is row0 and both listeners report 0.
        assertEquals("[holder 2, item 2 row2, holder 0, item 0 row0]", events.toString());
    }
}
