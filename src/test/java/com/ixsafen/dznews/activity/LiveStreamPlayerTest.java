/*
 * Drives LiveDetailNActivity under Robolectric against a StandInServer and checks how its player
 * reacts to the network type, the server's play modes, the player completing or failing, full
 * screen and teardown. setUp starts a server with no data file, points the app's saved server URL
 * at it with ServerSetting.pointAt and reports a connected Wi-Fi network. open launches the screen
 * from a host activity and settles. surfaceCreated then fires the surface callbacks that
 * Robolectric never fires, which creates and starts an AliVcMediaPlayer. tearDown destroys
 * whatever activity the controller field still holds and stops the server.
 */
package com.ixsafen.dznews.activity;

import static mobile.xinhuamm.presenter.action.concqueue.Background.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alivc.player.AliVcMediaPlayer;
import com.ixsafen.dznews.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import mobile.xinhuamm.datamanager.ServerSetting;
import mobile.xinhuamm.presenter.live.LiveDetailWrapper;
import standin.StandInServer;

/** The live stream player in the live detail screen, for lives of type "4" from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamPlayerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    /**
     * Holds the screen under test so tearDown can destroy it; a test that opens a second screen
     * destroys the first itself before open overwrites this field.
     */
    private ActivityController<LiveDetailNActivity> controller;

    @Before
    public void setUp() {
        // Started with no data file; the polling test starts a second server with its own file
        // when it needs a different answer.
        server = StandInServer.start(0, null);
        ServerSetting.pointAt(server);
        // Every test starts on Wi-Fi, where opening a live starts the player without the continue
        // prompt; the mobile-network test switches the type before calling open.
        network(ConnectivityManager.TYPE_WIFI);
    }

    @After
    public void tearDown() {
        // Null when a test has already destroyed the screen and cleared the field, so destroy is
        // not run on it a second time.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /**
     * Replaces the active network reported by ConnectivityManager with a connected one of the
     * given ConnectivityManager type; the tests call it before open.
     */
    private void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Starts the screen through the static show helper from a plain host activity, so it gets the
     * same intent the app builds, then builds the activity from that captured intent; settle makes
     * sure the detail load has run before the caller asserts.
     */
    private LiveDetailNActivity open(long liveId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LiveDetailNActivity.show(host, liveId, LiveDetailNActivity.class);
        controller = Robolectric.buildActivity(LiveDetailNActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        settle();
        return controller.get();
    }

    /** The surface view the player draws on, or null when there is none. */
    private static SurfaceView surface(LiveDetailNActivity a) {
        ViewGroup box = (ViewGroup) a.findViewById(R.id.GLViewContainer);
        // The player's SurfaceView is taken to be the first child of GLViewContainer; an empty
        // container means the player view has been torn down, and several tests assert that as
        // null.
        return box.getChildCount() == 0 ? null : (SurfaceView) box.getChildAt(0);
    }

    /** The system creates the player's surface (Robolectric never does): that starts playing. */
    private static AliVcMediaPlayer surfaceCreated(LiveDetailNActivity a) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface(a)).getFakeSurfaceHolder();
        // Copies the callback list so that a callback changing the holder's list while it runs
        // does not disturb the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        settle();
        // Tests compare this player with an earlier one by identity to tell a rebuilt player from
        // the first.
        return AliVcMediaPlayer.lastCreated();
    }

    /** What the screen's 15 s timer task asks for: the detail again, in mode 2. */
    private void poll(LiveDetailNActivity a, long liveId) throws Exception {
        // Reflection reads the private mPresenter so a test can trigger one poll directly instead
        // of waiting on the timer; the request goes to whichever server ServerSetting points at
        // when it runs.
        Field f = LiveDetailNActivity.class.getDeclaredField("mPresenter");
        f.setAccessible(true);
        ((LiveDetailWrapper.Presenter) f.get(a)).getLiveDetail(liveId, 2, "");
        settle();
    }

    /**
     * Returns View.VISIBLE, INVISIBLE or GONE for the view with that id.
     */
    private static int shown(LiveDetailNActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private static String text(LiveDetailNActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Live 1 answers with a live stream and live 3 with a recording; both start playing their own
     * URL, but only the recording makes the seek bar visible, while the live stream leaves it
     * INVISIBLE.
     */
    @Test
    public void liveAndRecordedStreamsStartThePlayerWithTheirUrls() {
        LiveDetailNActivity a = open(1);
        assertEquals(View.VISIBLE, shown(a, R.id.aliVideoPlayerView));
        AliVcMediaPlayer player = surfaceCreated(a);
        assertEquals("rtmp://live.example.com/app/1_hd", player.getUrl());
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, shown(a, R.id.progressBarLoading));
        assertEquals(View.INVISIBLE, shown(a, R.id.seekBar));

        // The first screen is destroyed here because open replaces the controller, so tearDown
        // only reaches the second.
        controller.pause().stop().destroy();
        a = open(3);
        player = surfaceCreated(a);
        assertEquals("https://video.example.com/vod/3_hd.m3u8", player.getUrl());
        assertTrue(player.isPlaying());
        assertEquals(View.VISIBLE, shown(a, R.id.seekBar));
    }

    /**
     * On a mobile network the player stays GONE and has no surface until the continue text is
     * tapped; the tap shows the player and hides the alert layout, and only then does the surface
     * callback start live 1's stream.
     */
    @Test
    public void offWifiAskToContinueAndTheTapPlays() {
        network(ConnectivityManager.TYPE_MOBILE);
        LiveDetailNActivity a = open(1);
        assertEquals(View.GONE, shown(a, R.id.aliVideoPlayerView));
        assertEquals(View.VISIBLE, shown(a, R.id.tvWifiAlert));
        assertEquals("继续", text(a, R.id.tvPlayerAlert));
        assertNull(surface(a));

        a.findViewById(R.id.tvPlayerAlert).performClick();
        assertEquals(View.VISIBLE, shown(a, R.id.aliVideoPlayerView));
        assertEquals(View.GONE, shown(a, R.id.llPlayerAlertLayout));
        AliVcMediaPlayer player = surfaceCreated(a);
        assertEquals("rtmp://live.example.com/app/1_hd", player.getUrl());
        assertTrue(player.isPlaying());
    }

    /**
     * Completion of a live stream stops the player, removes its surface from the container and
     * puts the paused text into the alert layout.
     */
    @Test
    public void aLiveStreamThatCompletesShowsThePausedMessage() {
        LiveDetailNActivity a = open(1);
        AliVcMediaPlayer player = surfaceCreated(a);
        player.complete();
        settle();
        assertFalse(player.isPlaying());
        assertEquals(View.GONE, shown(a, R.id.aliVideoPlayerView));
        assertNull(surface(a));
        assertEquals(View.VISIBLE, shown(a, R.id.llPlayerAlertLayout));
        assertEquals("直播暂停中", text(a, R.id.tvPlayerAlert));
    }

    @Test
    public void aBufferingTimeoutShowsItsTextAndRebuildsThePlayerFiveSecondsLater() {
        LiveDetailNActivity a = open(1);
        AliVcMediaPlayer player = surfaceCreated(a);
        SurfaceView first = surface(a);
        // fail(511) is what produces the buffering-timeout text asserted below.
        player.fail(511);
        settle();
        assertEquals(View.VISIBLE, shown(a, R.id.error_info));
        assertEquals("缓冲超时,请确认网络连接正常后重试", text(a, R.id.error_info));

        // The rebuild waits on the main looper's clock, so nothing changes until it moves 5
        // seconds; the new surface still needs surfaceCreated before a different player is created
        // and started and the error text is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertNotSame(first, surface(a));
        AliVcMediaPlayer rebuilt = surfaceCreated(a);
        assertNotSame(player, rebuilt);
        assertTrue(rebuilt.isPlaying());
        assertEquals(View.GONE, shown(a, R.id.error_info));
    }

    /**
     * The first back press after the full-screen button only returns to portrait and keeps the
     * activity; the second press finishes it.
     */
    @Test
    public void backInFullScreenOnlyLeavesFullScreen() {
        LiveDetailNActivity a = open(1);
        a.findViewById(R.id.ibtn_full_screen).performClick();
        a.onBackPressed();
        assertFalse(a.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    /**
     * Once a recording has completed, a seek gesture (start tracking, then stop tracking) does not
     * restart the player.
     */
    @Test
    public void aSeekAfterTheRecordingEndedAndStoppedThePlayerIsIgnored() {
        LiveDetailNActivity a = open(3);
        AliVcMediaPlayer player = surfaceCreated(a);
        player.complete();
        settle();
        SeekBar bar = (SeekBar) a.findViewById(R.id.seekBar);
        shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertFalse(player.isPlaying());
    }

    /**
     * First half: after a timeout failure and the 5 s rebuild, destroy must leave nothing
     * scheduled on the main looper even 10 s later, so a repeating progress task must have been
     * removed. Second half: destroying during the 5 s wait means the pending rebuild never swaps
     * the surface.
     */
    @Test
    public void destroyEndsTheProgressLoopAndAPendingRebuild() {
        LiveDetailNActivity a = open(1);
        surfaceCreated(a).fail(511);
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        // Robolectric reports Duration.ZERO here when the main looper has no task scheduled.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

        a = open(1);
        surfaceCreated(a).fail(511);
        settle();
        SurfaceView before = surface(a);
        controller.pause().stop().destroy();
        // Cleared so tearDown does not destroy this activity again.
        controller = null;
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertSame(before, surface(a));
    }

    /**
     * Lives 4 and 5 are push states: each shows its own alert text, no surface is added, and no
     * player is created, which the test checks by comparing lastCreated with the value read before
     * either screen opened.
     */
    @Test
    public void pushStatesShowTheirTextAndNoPlayer() {
        AliVcMediaPlayer before = AliVcMediaPlayer.lastCreated();
        LiveDetailNActivity a = open(4);
        assertEquals(View.GONE, shown(a, R.id.aliVideoPlayerView));
        assertEquals("开始推流", text(a, R.id.tvPlayerAlert));

        controller.pause().stop().destroy();
        a = open(5);
        assertEquals("继续推流", text(a, R.id.tvPlayerAlert));
        assertNull(surface(a));
        assertSame(before, AliVcMediaPlayer.lastCreated());
    }

    /**
     * A poll that returns the same play mode keeps both the surface and the player. A poll against
     * a server loaded with live_player_paused.json stops the player and removes the surface.
     * Polling the first server again builds a new player on the same URL.
     */
    @Test
    public void onlyAChangedPlayModeBetweenPollsRebuildsThePlayer() throws Exception {
        LiveDetailNActivity a = open(1);
        AliVcMediaPlayer player = surfaceCreated(a);
        SurfaceView first = surface(a);
        poll(a, 1);
        assertSame(first, surface(a));
        assertSame(player, AliVcMediaPlayer.lastCreated());
        assertTrue(player.isPlaying());

        // The second server is stopped in finally even if the poll throws, and the first server is
        // pointed at again afterwards.
        StandInServer paused = StandInServer.start(0, new File("src/test/resources/live_player_paused.json"));
        try {
            ServerSetting.pointAt(paused);
            poll(a, 1);
        } finally {
            paused.stop();
        }
        assertFalse(player.isPlaying());
        assertNull(surface(a));
        assertEquals("直播暂停中", text(a, R.id.tvPlayerAlert));

        ServerSetting.pointAt(server);
        poll(a, 1);
        AliVcMediaPlayer rebuilt = surfaceCreated(a);
        assertNotSame(player, rebuilt);
        assertEquals("rtmp://live.example.com/app/1_hd", rebuilt.getUrl());
        assertTrue(rebuilt.isPlaying());
    }
}
