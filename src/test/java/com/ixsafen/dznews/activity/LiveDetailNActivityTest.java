/*
 * Exercises the live detail screen end to end against a local HTTP server that is started fresh
 * for each test, with ServerSetting pointed at it. open() launches the screen through its static
 * show method from a host activity. It keeps the controller so that close() can end the previous
 * screen's lifecycle, and calls settle() before returning. The text and click helpers look views
 * up by id, and click also settles afterwards. The last tests bind ReportListAdapter directly into
 * a RecyclerView on a bare host, to check layout choice and approval callbacks. row() dereferences
 * view holders without a null check, so rows must be laid out; the tall screen qualifier gives
 * them room.
 */
package com.ixsafen.dznews.activity;

import static mobile.xinhuamm.presenter.action.concqueue.Background.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.ShareDialog;
import com.ixsafen.dznews.adapter.BaseReportListAdapter;
import com.ixsafen.dznews.adapter.ReportListAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import mobile.xinhuamm.datamanager.DataManager;
import mobile.xinhuamm.datamanager.ServerSetting;
import mobile.xinhuamm.model.live.Live;
import mobile.xinhuamm.model.live.LiveDetailResult;
import mobile.xinhuamm.model.live.ReportData;
import standin.StandInServer;

/** The live detail screen against the stand-in server (live 1: four kinds of report on page 1, one on page 2). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class LiveDetailNActivityTest {
    /**
     * Application context used for resource strings and for logging in through DataManager.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private ActivityController<LiveDetailNActivity> controller;

    @Before
    public void setUp() {
        // Port 0 gives each test its own server; pointAt sends the app's requests to it.
        server = StandInServer.start(0, null);
        ServerSetting.pointAt(server);
    }

    @After
    public void tearDown() {
        close();
        server.stop();
    }

    private void close() {
        // Before the first open the controller is null and nothing happens; otherwise the last
        // opened screen goes through pause, stop and destroy.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private LiveDetailNActivity open(long liveId, String pushUrl) {
        close();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LiveDetailNActivity.show(host, liveId, pushUrl, LiveDetailNActivity.class);
        // Builds the detail screen from the intent the host recorded, then settles so the first
        // detail and report requests have been handled.
        controller = Robolectric.buildActivity(LiveDetailNActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        settle();
        return controller.get();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    private static View row(Activity a, int position) {
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, which
        // would throw here.
        return ((RecyclerView) a.findViewById(R.id.refreshRecyclerView)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View v, int id) {
        v.findViewById(id).performClick();
        // Settles after the click so the effects of any request it triggered are on screen before
        // the caller asserts.
        settle();
    }

    @Test
    public void detailShowsTheLiveAndEachStateCode() {
        LiveDetailNActivity a = open(1, null);
        assertEquals("大众广场直播", text(a, R.id.tv_topic));
        assertEquals("现场正在直播", text(a, R.id.tvContent));
        assertEquals("参与人数 ：1024人参与", text(a, R.id.tvNum));
        assertEquals("直播中", text(a, R.id.tvLiveState));
        // Each state code is paired with the label at the same index. Every code is fed through
        // handleGetLiveDetail on a bare Live of type "1", and the label must update each time.
        int[] states = {32, 1, 8, 16};
        String[] shown = {"已结束", "审核中", "预告", "直播中"};
        for (int i = 0; i < states.length; i++) {
            LiveDetailResult r = new LiveDetailResult();
            r.data = new Live();
            r.data.type = "1";
            r.data.state = states[i];
            a.handleGetLiveDetail(r);
            assertEquals(shown[i], text(a, R.id.tvLiveState));
        }
    }

    @Test
    public void reportsPickTheirLayoutAndShowCommentsAndLikers() {
        LiveDetailNActivity a = open(1, null);
        String[] kinds = {"img_one", "img_three", "img_four", "video"};
        for (int i = 0; i < kinds.length; i++) {
            // Each row's tag names the layout chosen for it; page 1's four reports map, in order,
            // to the one-image, three-image, four-image and video layouts.
            assertEquals("layout/jjrb_item_list_report_" + kinds[i] + "_0", row(a, i).getTag());
        }
        // Row 0 has two comment views, each shown as name, a full-width colon and then the text.
        // Row 2 has no comments, so its container is GONE, and its likers are joined with a comma.
        LinearLayout comments = (LinearLayout) row(a, 0).findViewById(R.id.ll_comment_layout);
        assertEquals(2, comments.getChildCount());
        assertEquals("alice：加油", text(comments.getChildAt(0), R.id.tv_content));
        assertEquals("alice", text(row(a, 0), R.id.tv_liker));
        assertEquals(View.GONE, row(a, 2).findViewById(R.id.ll_comment_layout).getVisibility());
        assertEquals("alice,bob", text(row(a, 2), R.id.tv_liker));
        assertEquals(View.VISIBLE, row(a, 2).findViewById(R.id.tvReportState).getVisibility());
    }

    @Test
    public void loadMoreAppendsThenToastsPastTheLast() {
        LiveDetailNActivity a = open(1, null);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.refreshRecyclerView);
        // The first load-more appends page 2's single report (4 to 5 rows). The second finds
        // nothing, leaves the count at 5 and shows the no-more-data toast.
        a.onLoadMore();
        settle();
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("第二页的图", text(row(a, 4), R.id.tvContent));
        a.onLoadMore();
        settle();
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(app.getString(R.string.no_more_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverDownKeepsTheScreenAndLoadMoreAsksForTheFailedPageAgain() {
        // With the server down, the screen still opens and does not finish.
        server.stop();
        assertFalse(open(1, null).isFinishing());
        server = StandInServer.start(0, null);
        ServerSetting.pointAt(server);
        LiveDetailNActivity a = open(1, null);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.refreshRecyclerView);
        // A failed page-2 request adds nothing, so the count stays 4. After a restart the next
        // onLoadMore brings page 2's report into row 4, so the failed page is requested again
        // rather than skipped.
        server.stop();
        a.onLoadMore();
        settle();
        assertEquals(4, list.getAdapter().getItemCount());
        server = StandInServer.start(0, null);
        ServerSetting.pointAt(server);
        a.onLoadMore();
        settle();
        assertEquals("第二页的图", text(row(a, 4), R.id.tvContent));
    }

    @Test
    public void likeAsksForLoginThenAddsTheAccount() {
        LiveDetailNActivity a = open(1, null);
        // Tapping the comment icon opens the row's operation bar; liking while logged out starts
        // LoginActivity instead of recording a like.
        click(row(a, 1), R.id.ivComment);
        assertEquals(View.VISIBLE, row(a, 1).findViewById(R.id.ll_operation_layout).getVisibility());
        click(row(a, 1), R.id.tvLike);
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        LoginActivity l = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) l.findViewById(R.id.et_account)).setText("alice");
        ((EditText) l.findViewById(R.id.et_password)).setText("wrong");
        // A wrong password shows an error toast and keeps the login screen open; the right
        // password finishes it.
        click(l, R.id.btn_login);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(l.isFinishing());
        ((EditText) l.findViewById(R.id.et_password)).setText("alice123");
        click(l, R.id.btn_login);
        assertTrue(l.isFinishing());

        // Once logged in, the like goes through and adds the account to the liker line, without
        // another login being started.
        click(row(a, 1), R.id.tvLike);
        assertEquals("alice", text(row(a, 1), R.id.tv_liker));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void commentNeedsTextAndWaitsOnAModeratedLive() {
        // Logs in through the data layer first, so commenting does not detour to the login screen.
        DataManager.getInstance(app).getUserDataSource().login("alice", "alice123");
        LiveDetailNActivity a = open(1, null);
        click(row(a, 1), R.id.tvComment);
        View input = a.findViewById(R.id.rl_comment_input_layout);
        assertEquals(View.VISIBLE, input.getVisibility());
        // Sending with empty input shows only the prompt toast; the total of exactly one toast
        // shows that no request-result toast followed.
        click(a, R.id.btn_sendComment);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        ((EditText) a.findViewById(R.id.et_ccontent)).setText("不错");
        click(a, R.id.btn_sendComment);
        // After success the input area closes and the new comment is appended as the last child of
        // row 1's comment container.
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, input.getVisibility());
        LinearLayout comments = (LinearLayout) row(a, 1).findViewById(R.id.ll_comment_layout);
        assertEquals("alice：不错", text(comments.getChildAt(comments.getChildCount() - 1), R.id.tv_content));

        // Live 2 is moderated: the success toast carries the waiting-for-review wording, and the
        // comment is not shown, so row 0's comment container stays GONE.
        a = open(2, null);
        click(row(a, 0), R.id.tvComment);
        ((EditText) a.findViewById(R.id.et_ccontent)).setText("等审核");
        click(a, R.id.btn_sendComment);
        assertEquals("评论成功,等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, row(a, 0).findViewById(R.id.ll_comment_layout).getVisibility());
    }

    @Test
    public void shareNeedsALinkThenSharesThroughTheDialog() {
        // Live 2 has no share link, so tapping more shows a toast and opens no dialog.
        LiveDetailNActivity a = open(2, null);
        click(a, R.id.ivMore);
        assertEquals("分享地址为空", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        a = open(1, null);
        click(a, R.id.ivMore);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
        ((LinearLayout) dialog.findViewById(R.id.ll_share_targets)).getChildAt(0).performClick();
        assertFalse(dialog.isShowing());
        ShareAction shared = ShareAction.lastShare;
        assertEquals(SHARE_MEDIA.WEIXIN, shared.platform);
        assertEquals("https://example.com/l/1", shared.web.url);
        assertEquals("大众广场直播", shared.web.title);
        assertEquals(server.url() + "files/p1.png", shared.web.thumb.url);
    }

    @Test
    public void pushUrlOpensTheCopyDialogWhoseSureCopiesIt() {
        // A non-null push URL makes the screen open a dialog on start; its sure button puts that
        // URL on the clipboard as the first clip item.
        LiveDetailNActivity a = open(2, "rtmp://push.example/2");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.uibase_dialog_sure).performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("rtmp://push.example/2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void deletedLiveShowsTheCloseDialogAndFinishesOk() {
        // Live 7 is reported as deleted: the dialog shows the deleted-live message, and its sure
        // button finishes the screen with RESULT_OK.
        LiveDetailNActivity a = open(7, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("该现场已被删除，看看其他现场吧~", text(dialog.getWindow().getDecorView(), R.id.uibase_dialog_content));
        dialog.findViewById(R.id.uibase_dialog_sure).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void pollReloadsTheDetailEvery15s() throws Exception {
        LiveDetailNActivity a = open(2, null);
        assertEquals("预告", text(a, R.id.tvLiveState));
        // Asks the server to end live 2; reading one byte ensures the request was sent and
        // answered before timing starts.
        try (InputStream in = new URL(server.url() + "live/close?id=2").openStream()) {
            in.read();
        }
        long start = System.currentTimeMillis();
        // Waits up to 30 s, settling every 200 ms. The elapsed time must then exceed 14 s, showing
        // the label changed through a timed reload rather than right away.
        while (!"已结束".equals(text(a, R.id.tvLiveState)) && System.currentTimeMillis() - start < 30000) {
            Thread.sleep(200);
            settle();
        }
        assertEquals("已结束", text(a, R.id.tvLiveState));
        assertTrue(System.currentTimeMillis() - start > 14000);
    }

    @Test
    public void tappingTheThirdImageOpensTheGalleryThere() {
        LiveDetailNActivity a = open(1, null);
        // Row 1 uses the three-image layout; tapping its third image starts the gallery at
        // position 2 with all three image URLs.
        row(a, 1).findViewById(R.id.ivImgThree).performClick();
        Intent gallery = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(2, gallery.getIntExtra(ImageGalleryActivity.KEY_POSITION, -1));
        assertEquals(3, gallery.getStringArrayExtra(ImageGalleryActivity.KEY_IMAGE).length);
    }

    /** The row that the adapter binds for the report, alone in a list on the host. */
    private static View bound(Activity host, ReportListAdapter adapter, ReportData report) {
        List<ReportData> data = new ArrayList<>();
        data.add(report);
        // Data is given to the adapter before it is attached to the list.
        adapter.addList(true, data);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        // Idling lets the list lay out its one child; without it getChildAt(0) would return null.
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(0);
    }

    @Test
    public void fiveThumbnailsShowTheFirstInTheOneImageLayout() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ReportData report = new ReportData();
        // Five pipe-separated thumbnails pick the one-image layout rather than a multi-image one,
        // and that layout shows only the first URL.
        report.picturesThumb = server.url() + "files/p1.png|b|c|d|e";
        View row = bound(host, new ReportListAdapter(host, null), report);
        assertEquals("layout/jjrb_item_list_report_img_one_0", row.getTag());
        DraweeController shown = ((DraweeView<?>) row.findViewById(R.id.ivImgOne)).getController();
        assertTrue(((PipelineDraweeController) shown).isSameImageRequest(
                Fresco.newDraweeControllerBuilder().setUri(server.url() + "files/p1.png").build()));
    }

    @Test
    public void approvalPassReportsTwoAndRejectAsksThenEight() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> ops = new ArrayList<>();
        // Built with true, the adapter shows the approval bar on the row; the listener records
        // each operation code with the report id.
        ReportListAdapter adapter = new ReportListAdapter(host, true, null);
        adapter.setApproveOperationListener(new BaseReportListAdapter.ApproveOperationListener() {
            @Override
            public void approveReport(int operation, ReportData report) {
                ops.add(operation + ":" + report.reportId);
            }
        });
        ReportData report = new ReportData();
        report.reportId = 9;
        View row = bound(host, adapter, report);
        assertEquals(View.VISIBLE, row.findViewById(R.id.llApproveReportLayout).getVisibility());
        row.findViewById(R.id.tvPass).performClick();
        // Pass reports operation 2 at once, while reject first opens a confirmation dialog, so
        // only one entry exists until that dialog's sure button reports 8.
        row.findViewById(R.id.tvNotPass).performClick();
        assertEquals("[2:9]", ops.toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.uibase_dialog_sure).performClick();
        assertEquals("[2:9, 8:9]", ops.toString());
    }
}
