/*
 * Runs presenters through the real data layer against a StandInServer that is started before each
 * test and stopped after it. Each presenter gets a view model that Vm builds as a dynamic proxy,
 * so every view callback is recorded by method name with its arguments. A test calls a presenter
 * method, then reads the callback's argument with Vm.arg. Vm.arg first waits for background
 * requests and main-looper posts to finish. setUp must point ServerSetting at the new server
 * before any presenter runs.
 */
package mobile.xinhuamm.presenter;

import static mobile.xinhuamm.presenter.action.concqueue.Background.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.ixsafen.dznews.activity.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobile.xinhuamm.datamanager.DataManager;
import mobile.xinhuamm.datamanager.GlobalCache;
import mobile.xinhuamm.datamanager.ServerSetting;
import mobile.xinhuamm.datamanager.user.UserDataSource;
import mobile.xinhuamm.model.BaseLiveResponse;
import mobile.xinhuamm.model.BaseResponse;
import mobile.xinhuamm.model.live.CommentReportParam;
import mobile.xinhuamm.model.live.LikeReportParam;
import mobile.xinhuamm.model.live.LiveDetailResult;
import mobile.xinhuamm.model.live.LiveListResult;
import mobile.xinhuamm.model.live.ReportData;
import mobile.xinhuamm.model.live.ReportListResult;
import mobile.xinhuamm.model.news.HomeTwoNavResult;
import mobile.xinhuamm.model.news.NewsListResult;
import mobile.xinhuamm.model.user.LoginUserDataResult;
import mobile.xinhuamm.presenter.jiwei.HomeTwoPresenter;
import mobile.xinhuamm.presenter.jiwei.HomeTwoPresenterWrapper;
import mobile.xinhuamm.presenter.live.LiveDetailPresenter;
import mobile.xinhuamm.presenter.live.LiveDetailWrapper;
import mobile.xinhuamm.presenter.live.LiveListPresenter;
import mobile.xinhuamm.presenter.live.LiveListWrapper;
import mobile.xinhuamm.presenter.live.LiveOperationPresenter;
import mobile.xinhuamm.presenter.live.LiveOperationWrapper;
import mobile.xinhuamm.presenter.news.NewsListPresenter;
import mobile.xinhuamm.presenter.news.NewsListWrapper;
import standin.StandInServer;

/** The presenters through the data layer against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PresenterServerTest {
    /**
     * Robolectric's application serves as the Context for every presenter and for DataManager.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    /** Records the last arguments of each view model method called. */
    static class Vm implements InvocationHandler {
        /**
         * Maps a method name to the arguments of its latest call. A repeated call overwrites the
         * entry, and arg removes it, so each check needs a fresh call.
         */
        final Map<String, Object[]> calls = new HashMap<>();

        @Override
        public Object invoke(Object proxy, Method m, Object[] args) {
            calls.put(m.getName(), args);
            // Boolean methods get false because null cannot unbox into a primitive boolean; other
            // methods get null.
            return m.getReturnType() == boolean.class ? false : null;
        }

        <T> T as(Class<T> type) {
            // One handler can back several proxies, and they all share one calls map, so in a test
            // that builds two view models either one's callbacks land in the same place.
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, this));
        }

        @SuppressWarnings("unchecked")
        <T> T arg(String method, int i) {
            // Results come back on background requests that post to the main thread, so nothing is
            // recorded until settle has drained both.
            settle();
            assertTrue(method + " not called", calls.containsKey(method));
            // remove consumes the record, and i indexes the call's arguments. The cast is
            // unchecked, so a wrong T only fails when the caller assigns the result.
            return (T) calls.remove(method)[i];
        }
    }

    private final Vm vm = new Vm();

    @Before
    public void setUp() {
        server = StandInServer.start(0, null);
        // Must come before any presenter call, or requests would go to the configured address
        // instead of this server.
        ServerSetting.pointAt(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Requests one page of a live's reports and returns the data list from the recorded
     * handleGetReportList result.
     */
    private List<ReportData> reports(LiveDetailPresenter p, int page, long liveId) {
        p.getReportList(page, liveId);
        return vm.<ReportListResult>arg("handleGetReportList", 0).data;
    }

    @Test
    public void liveDetailReportsAndComments() {
        LiveDetailPresenter p = new LiveDetailPresenter(app, vm.as(LiveDetailWrapper.ViewModel.class));
        p.getLiveDetail(1, 1, "");
        LiveDetailResult detail = vm.arg("handleGetLiveDetail", 0);
        assertEquals("4", detail.data.type);
        assertEquals(32, detail.data.showPlayView);
        assertTrue(detail.data.playStreamUrl.startsWith("rtmp://"));
        // Page 1 of live 1 has 4 reports, page 2 starts at report 105 and page 3 is empty, so
        // paging past the end returns an empty list, not null.
        assertEquals(4, reports(p, 1, 1).size());
        assertEquals(105, reports(p, 2, 1).get(0).reportId);
        assertEquals(0, reports(p, 3, 1).size());
        // Thumbnail urls are built from the server's own url plus files/, so they follow whatever
        // address the server was given.
        assertTrue(reports(p, 1, 1).get(0).picturesThumb.startsWith(server.url() + "files/"));

        // live 2 moderates its comments (commentApproveType 1), live 1 does not (2)
        p.addComment(new CommentReportParam(2, 201, "hidden", "bob", "2"));
        assertTrue(vm.<BaseLiveResponse>arg("handleAddComment", 0).isSucc());
        // The moderated comment is accepted but does not appear on live 2's first report.
        assertEquals(0, reports(p, 1, 2).get(0).comments.size());
        p.addComment(new CommentReportParam(1, 102, "shown", "bob", "2"));
        assertTrue(vm.<BaseLiveResponse>arg("handleAddComment", 0).isSucc());
        // The unmoderated comment appears at once as the second comment of live 1's second report.
        assertEquals("shown", reports(p, 1, 1).get(1).comments.get(1).ccontent);
    }

    @Test
    public void loginIsSavedAndLikeAddsTheAccount() {
        UserDataSource users = DataManager.getInstance(app).getUserDataSource();
        // Nothing is saved before a login, a failed login saves nothing, and a successful one is
        // stored as the login user data.
        assertNull(users.getLoginUserData(true));
        assertTrue(!users.login("bob", "wrong").isSuccessful());
        assertNull(users.getLoginUserData(true));
        assertTrue(users.login("bob", "bob123").isSuccessful());
        assertEquals("bob", users.getLoginUserData(true).Data.Username);

        LiveDetailPresenter p = new LiveDetailPresenter(app, vm.as(LiveDetailWrapper.ViewModel.class));
        p.getLoginUserData(3);
        LoginUserDataResult user = vm.arg("handleLoginUserDataResult", 0);
        // The logged-in account bob has id 2, which the like below sends as a string.
        assertEquals(2, user.Data.Id);
        p.addLike(new LikeReportParam(101, user.Data.Username, "" + user.Data.Id));
        assertTrue(vm.<BaseLiveResponse>arg("handleAddLike", 0).isSucc());
        // The like adds the account to the liker list after the existing liker.
        assertEquals("alice,bob", reports(p, 1, 1).get(0).liker);
        p.addLike(new LikeReportParam(101, "bob", "2"));
        // A second like by the same account is refused, and the server's message comes back in
        // errMsg.
        assertEquals("已经赞过了", vm.<BaseLiveResponse>arg("handleAddLike", 0).errMsg);

        server.stop();
        // The saved login still reads back with the server stopped, so getLoginUserData(true)
        // answers here without a request.
        assertEquals("bob", users.getLoginUserData(true).Data.Username);
    }

    @Test
    public void liveListPagesAndLifecycleReachesTheView() {
        // Only create() runs now, so the activity's start happens later through the controller,
        // after the presenter has been started.
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).create();
        BaseActivity activity = controller.get();
        LiveListPresenter p = new LiveListPresenter(activity, vm.as(LiveListWrapper.ViewModel.class));
        p.start();
        p.getLiveList(1);
        // Page 1 holds 4 lives and page 2 the remaining 2.
        assertEquals(4, vm.<LiveListResult>arg("handleGetLiveList", 0).data.size());
        p.getLiveList(2);
        assertEquals(2, vm.<LiveListResult>arg("handleGetLiveList", 0).data.size());

        controller.start();
        // While the presenter is started, the activity's onStart reaches the view model.
        assertTrue(vm.calls.containsKey("onStart"));
        Intent request = new Intent(app, BaseActivity.class);
        activity.startActivityForResult(request, 7);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        // The request code given to startActivityForResult is the first argument of
        // handleOnActivityResult.
        assertEquals(7, (int) vm.<Integer>arg("handleOnActivityResult", 0));
        p.stop();
        controller.destroy();
        // After p.stop, destroying the activity no longer reaches the view model.
        assertTrue(!vm.calls.containsKey("onDestroy"));
    }

    @Test
    public void closeAndDeleteChangeTheLive() {
        LiveOperationPresenter op = new LiveOperationPresenter(app, vm.as(LiveOperationWrapper.ViewModel.class));
        op.closeLive(1);
        assertTrue(vm.<BaseResponse>arg("handleCloseLiveResult", 0).isSuccessful());
        op.deleteLive(2);
        assertTrue(vm.<BaseResponse>arg("handleDeleteLiveResult", 0).isSuccessful());
        op.deleteLive(99);
        // Deleting an id the server does not know fails instead of throwing.
        assertTrue(!vm.<BaseResponse>arg("handleDeleteLiveResult", 0).isSuccessful());

        LiveListPresenter list = new LiveListPresenter(app, vm.as(LiveListWrapper.ViewModel.class));
        list.getLiveList(1);
        LiveListResult lives = vm.arg("handleGetLiveList", 0);
        // Live 1, now closed, has state 32, and live 2 is gone, so live 3 follows it.
        assertEquals(32, lives.data.get(0).state);
        assertEquals(3, lives.data.get(1).id);
    }

    @Test
    public void homeMenuVersionCheckAndApkDownload() {
        GlobalCache cache = DataManager.getInstance(app).getGlobalCache();
        HomeTwoPresenter p = new HomeTwoPresenter(app, vm.as(HomeTwoPresenterWrapper.ViewModel.class));
        // start loads the left menu and, as a side effect, fills GlobalCache and the HasNewVer
        // flag in the GlobalCache shared preferences.
        p.start();
        HomeTwoNavResult nav = vm.arg("handleLeftMenu", 0);
        assertEquals(2, nav.Data.Channels.size());
        assertEquals("#D32F2F", cache.AppColor);
        assertEquals(110119, cache.AppId);
        assertEquals(1, app.getSharedPreferences("GlobalCache", 0).getInt("HasNewVer", 0));

        p.checkUpdate();
        // Argument 2 of handleUpdateData is null after a version check and holds the downloaded
        // File after downloadAPK.
        assertNull(vm.arg("handleUpdateData", 2));
        assertEquals("2.0.0", cache.RemoteVersion);
        assertTrue(cache.downloadApkPath.endsWith("/apk/2.0.0.apk"));
        p.downloadAPK();
        File apk = vm.arg("handleUpdateData", 2);
        // The download is complete when its length matches the apk file under
        // stubs/server/standin.
        assertEquals(new File("stubs/server/standin/dznews-2.0.0.apk").length(), apk.length());
    }

    @Test
    public void newsListHasFocusOnPageOneOnly() {
        NewsListPresenter p = new NewsListPresenter(app, vm.as(NewsListWrapper.ViewModel.class));
        p.getListData(1, 1, true, true);
        NewsListResult first = vm.arg("handleListData", 0);
        assertEquals(5, first.Data.Contents.size());
        // Only page 1 carries focus items; page 2 returns Focus as null, not as an empty list.
        assertEquals(2, first.Data.Focus.size());
        p.getListData(1, 2, true, false);
        NewsListResult second = vm.arg("handleListData", 0);
        assertEquals(2, second.Data.Contents.size());
        assertNull(second.Data.Focus);
    }

    @Test
    public void stoppedServerGivesNullWithoutCrash() {
        // With the server stopped, every request below fails at the connection.
        server.stop();
        new LiveDetailPresenter(app, vm.as(LiveDetailWrapper.ViewModel.class)).getLiveDetail(1, 1, "");
        new LiveListPresenter(app, vm.as(LiveListWrapper.ViewModel.class)).getLiveList(1);
        new LiveOperationPresenter(app, vm.as(LiveOperationWrapper.ViewModel.class)).closeLive(1);
        new NewsListPresenter(app, vm.as(NewsListWrapper.ViewModel.class)).getListData(1, 1, true, true);
        new HomeTwoPresenter(app, vm.as(HomeTwoPresenterWrapper.ViewModel.class)).getLeftMenu();
        for (String m : new String[] {"handleGetLiveDetail", "handleGetLiveList", "handleCloseLiveResult",
                "handleListData", "handleLeftMenu"}) {
            // arg asserts that each handler was called, so a failed request still reaches the
            // view, with a null result and no exception.
            assertNull(vm.arg(m, 0));
        }
    }
}
