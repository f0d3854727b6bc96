/*
 * Embeds an Alibaba Cloud AliVcMediaPlayer in a custom LinearLayout, with title and bottom control
 * bars, a seek bar, a pause button, an error label and a gesture-driven volume dialog. The host
 * calls setVideoUrl and then initAndStart, which takes a wake lock and builds a fresh SurfaceView;
 * once the surface exists, its callback creates the player and plays the URL picked by the saved
 * quality setting. Player callbacks then drive the seek bar, a once-a-second progress loop, the
 * error text and delayed rebuilds after some errors, while taps toggle the bars and vertical drags
 * change the music stream volume. The host must forward onPause, onResume, onStop and onDestroy,
 * and onDestroy must balance the connectivity receiver registered during construction. mPlayer is
 * null whenever no player exists, and mPosition carries a saved position into the next player that
 * gets built.
 */
package mobile.dravator.alivcplayer;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.MediaPlayer;

import java.util.List;

/**
 * The full-screen toggle, the surface touch handler and the exit button of dialog cast mContext to
 * Activity, so those paths need an Activity context.
 */
public class VideoPlayerView extends LinearLayout implements View.OnClickListener {
    public Context mContext;
    public static final String TAG = "VideoPlayerView";
    /**
     * When true, show_progress_ui does nothing, and a tap on the surface toggles pause through the
     * pause button instead of showing the bars.
     */
    public boolean isHideProgress = false;
    private RelativeLayout RlTitleBar;// 标题布局
    private LinearLayout llBottomBar;//底部布局
    private TextView tvTitle;
    private TextView tvJoinNum;
    private ImageButton ibtnLeft;
    private ImageButton ibtnFullScreen;
    private LinearLayout mTipLayout = null;

    // Player Definition
    private AliVcMediaPlayer mPlayer = null;
    private SurfaceHolder mSurfaceHolder = null;
    private SurfaceView mSurfaceView = null;
    private boolean mEnableUpdateProgress = true;
    private SeekBar seekBar = null;
    private TextView tvTotalDuration;
    private TextView tvCurrentTime = null;
    private int mLastPercent = -1;
    private int mPlayingIndex = -1;
    /**
     * Position in milliseconds, saved when the network receiver or onDestroy tears the player
     * down; startToPlay seeks to it when it builds a new player, unless it is zero.
     */
    private int mPosition = 0;
    /**
     * Kept between 0 and 100 by onVolumeSlide.
     */
    private int mVolume = 50;
    private TextView mErrInfoView = null;
    private TextView mDecoderTypeView = null;
    private ProgressBar progressBarLoading;

    private PowerManager.WakeLock mWakeLock = null;
    private StatusListener mStatusListener = null;
    /**
     * Records that Wi-Fi has been seen connected, so the receiver reacts only to a change from
     * Wi-Fi to mobile data and not to mobile data alone.
     */
    private boolean isLastWifiConnected = false;
    /**
     * Set by the back key; once true, onPause and onResume no longer pause or restart the player.
     */
    private boolean isStopPlayer = false;
    private boolean isPausePlayer = false;
    private boolean isCurrentRunningForeground = true;
    private boolean isFullScreen = false;
    private boolean isLiving = false;

    public boolean isPausePlayer() {
        return isPausePlayer;
    }

    /**
     * Tears the player down when Wi-Fi drops while mobile data is up after Wi-Fi had been
     * connected, then tells the completion listener through networkChange; playback is not
     * restarted here.
     */
    private BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            // Both network infos must exist, so a device that reports no mobile or no Wi-Fi
            // network never reaches the teardown.
            if (mobNetInfo != null && wifiNetInfo != null) {
                Log.d(TAG, "mobile " + mobNetInfo.isConnected() + " wifi " + wifiNetInfo.isConnected());

                if (!isLastWifiConnected && wifiNetInfo.isConnected()) {
                    isLastWifiConnected = true;
                }
                // Example: Wi-Fi up sets the flag, then Wi-Fi off with mobile on clears it and
                // tears down; a repeat broadcast in the same state finds the flag already false
                // and does nothing.
                if (isLastWifiConnected && mobNetInfo.isConnected() && !wifiNetInfo.isConnected()) {
                    isLastWifiConnected = false;

                    if (mPlayer != null) {
                        // Read before stop and destroy, so the next startToPlay can seek back to
                        // this point.
                        mPosition = mPlayer.getCurrentPosition();
                        mPlayer.releaseVideoSurface();
                        mPlayer.stop();
                        mPlayer.destroy();
                        mPlayer = null;
                    }
                    if (statusListener != null) {
                        statusListener.networkChange();
                    }
                }
            }
        }
    };

    /**
     * Both constructors run initView, which registers a receiver that only onDestroy unregisters.
     */
    public VideoPlayerView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    private PlayerControl mPlayerControl = null;

    // Builds a message for the command, the message is not dispatched
    private PlayerControl.ControllerListener mController = new PlayerControl.ControllerListener() {
        @Override
        public void notifyController(int cmd, int extra) {
            Message msg = Message.obtain();
            // Codes 1 to 4 map to the CMD constant of the same value; code 5 maps to CMD_SEEK and
            // code 6 to CMD_VOLUME, both carrying extra in arg1; any other code leaves msg.what at
            // zero.
            switch (cmd) {
                case 1:
                    msg.what = CMD_START;
                    break;
                case 2:
                    msg.what = CMD_STOP;
                    break;
                case 3:
                    msg.what = CMD_PAUSE;
                    break;
                case 4:
                    msg.what = CMD_RESUME;
                    break;
                case 5:
                    msg.what = CMD_SEEK;
                    msg.arg1 = extra;
                    break;
                case 6:
                    msg.what = CMD_VOLUME;
                    msg.arg1 = extra;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 原画
     */
    private String videoUrlOrigin;
    /**
     * 流畅
     */
    private String videoUrlSd;
    /**
     * 高清
     */
    private String videoUrlHd;

    /**
     * Stores the three URLs that startToPlay chooses from by videoQuality, so it has to run before
     * the surface is created by initAndStart.
     */
    public void setVideoUrl(String videoUrlOrigin, String videoUrlSd, String videoUrlHd, boolean isLiving) {
        this.videoUrlOrigin = videoUrlOrigin;
        this.videoUrlSd = videoUrlSd;
        this.videoUrlHd = videoUrlHd;
        this.isLiving = isLiving;
        // Only now is it known whether there is an HD URL, the default quality when one is given.
        videoQuality = mContext.getSharedPreferences("Setting.config", Context.MODE_PRIVATE).getInt("video_quality",
                TextUtils.isEmpty(videoUrlHd) ? video_quality_original : video_quality_hd);
        // For live streams the time labels and the seek bar are made invisible; the bottom bar
        // itself is still shown and hidden as usual.
        if (isLiving) {
            hideProgressView();
        }
    }

    /**
     * Plays a single URL as non-live. If the saved preference names SD or HD, startToPlay finds a
     * null URL, shows the empty-address toast and passes an empty string.
     */
    public void setVideoUrl(String videoUrlOrigin) {
        setVideoUrl(videoUrlOrigin, null, null, false);
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    /**
     * Confirming rebuilds the surface, and its creation callback starts a player again when none
     * exists; exiting finishes the host Activity if mContext is one.
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("确认继续播放吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                initSurface();
            }
        });

        builder.setNegativeButton("退出", new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (mContext instanceof Activity) {
                    ((Activity) mContext).finish();
                }
            }
        });

        builder.create().show();
    }

    public void setStatusListener(StatusListener listener) {
        mStatusListener = listener;
    }

    /**
     * Registers the network receiver, inflates the layout, wires the buttons, and hides the bars
     * five seconds after construction.
     */
    public void initView() {
        // 监测网络变化
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mContext.registerReceiver(connectionReceiver, localIntentFilter);
        View view = LayoutInflater.from(mContext).inflate(R.layout.video_player_view, null);
        RlTitleBar = view.findViewById(R.id.rl_titleBar);
        llBottomBar = (LinearLayout) view.findViewById(R.id.ll_bottom_bar);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvJoinNum = (TextView) view.findViewById(R.id.tvJoinNum);
        ibtnLeft = (ImageButton) view.findViewById(R.id.ibtnLeft);
        ibtnLeft.setOnClickListener(this);
        ivPause = (ImageView) view.findViewById(R.id.pause_button);
        ivPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPausePlayer) {
                    onResume();
                } else {
                    pause();
                }
            }
        });
        ibtnFullScreen = (ImageButton) view.findViewById(R.id.ibtn_full_screen);
        ibtnFullScreen.setOnClickListener(this);
        seekBar = (SeekBar) view.findViewById(R.id.seekBar);
        tvCurrentTime = (TextView) view.findViewById(R.id.tvCurrentTime);
        mErrInfoView = (TextView) view.findViewById(R.id.error_info);
        mDecoderTypeView = (TextView) view.findViewById(R.id.decoder_type);
        tvTotalDuration = (TextView) view.findViewById(R.id.tvTotalDuration);
        mPlayingIndex = -1;
        addView(view);
        // This Handler is separate from the one in the surface touch listener, so removeCallbacks
        // there never cancels this first hide.
        new Handler().postDelayed(hideViewRunnable, 5000);
        SharedPreferences sp = mContext.getSharedPreferences("Setting.config", Context.MODE_PRIVATE);
        // When called from a constructor, videoUrlHd is still null, so this picks the
        // original-quality default; setVideoUrl reads the preference again once URLs are known.
        if (!TextUtils.isEmpty(videoUrlHd)) {
            videoQuality = sp.getInt("video_quality", VideoPlayerView.video_quality_hd);
        } else {
            videoQuality = sp.getInt("video_quality", video_quality_original);
        }
        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Captured once; showVolumeDialog scales drags by screenHeight, and the value is not
        // refreshed after rotation.
        screenWidth = this.getContext().getResources().getDisplayMetrics().widthPixels;
        screenHeight = this.getContext().getResources().getDisplayMetrics().heightPixels;
        progressBarLoading = (ProgressBar) view.findViewById(R.id.progressBarLoading);
    }

    private void hideProgressView() {
        tvCurrentTime.setVisibility(INVISIBLE);
        seekBar.setVisibility(INVISIBLE);
        tvTotalDuration.setVisibility(INVISIBLE);
    }

    public void setText(String text) {
        tvTitle.setText(text);
    }

    public void setIvLeftClickListener(OnClickListener onClickListener) {
        ibtnLeft.setOnClickListener(onClickListener);
    }

    /**
     * Closes the volume dialog when the finger lifts, but only after MyGestureListener.onDown has
     * set isPressDown; the event is still dispatched normally afterwards.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int mAction = event.getAction();
        if (mAction == MotionEvent.ACTION_UP) {
            if (dlgVolume != null && isPressDown) {
                dlgVolume.dismiss();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private int screenWidth, screenHeight;

    /**
     * Sets the music stream volume from the total vertical drag since touch down, with upward
     * drags positive. The dialog is built once and reused.
     */
    private void showVolumeDialog(float deltaY) {
        if (dlgVolume == null) {
            View localView = LayoutInflater.from(getContext()).inflate(R.layout.al_jc_volume_dialog, null);
            dlgVolumeProgressBar = ((ProgressBar) localView.findViewById(R.id.volume_progressbar));
            dlgVolume = new Dialog(getContext(), R.style.al_jc_style_dialog_progress);
            dlgVolume.setContentView(localView);
            dlgVolume.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Lets touches outside the dialog pass to the window behind, so the drag on the
            // surface keeps arriving while the dialog is shown.
            dlgVolume.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            dlgVolume.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams localLayoutParams = dlgVolume.getWindow().getAttributes();
            localLayoutParams.gravity = (Gravity.LEFT | Gravity.CENTER_VERTICAL);
            localLayoutParams.x = this.getContext().getResources().getDimensionPixelOffset(R.dimen.al_jc_volume_dialog_margin_left);
            dlgVolume.getWindow().setAttributes(localLayoutParams);
        }
        if (!dlgVolume.isShowing()) {
            dlgVolume.show();
        }
        // Example: max 15, screenHeight 1920, drag up 320 px gives deltaV (int)(15*320*3/1920) =
        // 7, so downVolume 5 becomes 12; a drag of a third of the screen spans the full range.
        int max = mAudioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int deltaV = (int) (max * deltaY * 3 / screenHeight);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, downVolume + deltaV,
                0);

        // downVolume*100/max is integer division before the float term is added: 500/15 = 33, plus
        // 320*3*100/1920 = 50.0, gives progress 83.
        int transformatVolume = (int) (downVolume * 100
                / max + deltaY * 3 * 100 / screenHeight);
        dlgVolumeProgressBar.setProgress(transformatVolume);
    }

    /**
     * Only moves the mVolume counter, by the given step, clamped to 0..100, and only while a
     * player exists; the audible volume is set in showVolumeDialog.
     */
    private void onVolumeSlide(int vol) {
        if (mPlayer != null) {
            mVolume += vol;
            if (mVolume > 100) {
                mVolume = 100;
            }
            if (mVolume < 0) {
                mVolume = 0;
            }
        }
    }

    /**
     * Creates the lock on first use and acquires it; SCREEN_BRIGHT_WAKE_LOCK keeps the screen on
     * at full brightness until onDestroy releases it.
     */
    private void acquireWakeLock() {
        if (null == mWakeLock) {
            PowerManager pm = (PowerManager) (mContext.getSystemService(Context.POWER_SERVICE));
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "SmsSyncService.sync() wakelock.");
            // a single release must free the lock even after repeated acquires
            mWakeLock.setReferenceCounted(false);
        }
        mWakeLock.acquire();
    }

    /**
     * Nulled after release, so a later acquire builds a new lock.
     */
    private void releaseWakeLock() {
        if (mWakeLock != null) {
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    /**
     * Skipped while the user drags the seek bar, so the loop does not pull the thumb away from the
     * finger.
     */
    private void update_progress(int ms) {
        if (mEnableUpdateProgress) {
            seekBar.setProgress(ms);
        }
    }

    private void update_second_progress(int ms) {
        if (mEnableUpdateProgress) {
            seekBar.setSecondaryProgress(ms);
        }
    }


    /**
     * true shows the bottom bar, plus the title bar only in full screen; false hides both. The
     * title-status listener gets the same flag only outside full screen.
     */
    private void show_progress_ui(boolean bShowPause) {
        if (!isHideProgress) {
            if (bShowPause) {
                llBottomBar.setVisibility(View.VISIBLE);
                if (isFullScreen)
                    RlTitleBar.setVisibility(View.VISIBLE);
            } else {
                llBottomBar.setVisibility(View.GONE);
                RlTitleBar.setVisibility(GONE);
            }
            if (mChangeTitleStatusListener != null && !isFullScreen) {
                mChangeTitleStatusListener.changeTitleStatus(bShowPause);
            }
        }
    }

    /**
     * Setting false does not show the bar again; it reappears on the next show_progress_ui(true).
     */
    public void setHideProgress(boolean isHide) {
        isHideProgress = isHide;
        if (isHideProgress) {
            llBottomBar.setVisibility(View.GONE);
        }
    }

    /**
     * The full-screen button and the left button both route here; setIvLeftClickListener replaces
     * this handler for the left button.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ibtn_full_screen) {
            // The requested orientation decides the direction of the toggle, not isFullScreen.
            if (((Activity) mContext).getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                fullScreen();
            } else {
                closeFullScreen();
            }
        } else if (v.getId() == R.id.ibtnLeft) {
            closeFullScreen();
        }
    }

    /**
     * Hides the bars; posted three seconds after prepare and after a long press on the surface.
     */
    Runnable mUIRunnable = new Runnable() {
        @Override
        public void run() {
            show_progress_ui(false);
        }
    };
    ChangeTitleStatusListener mChangeTitleStatusListener;

    public void fullScreen() {
        // The flag is flipped, not set. fullScreen and closeFullScreen must alternate, or
        // isFullScreen ends up opposite to the real state.
        isFullScreen = !isFullScreen;

        ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ibtnFullScreen.setImageResource(R.mipmap.full_screen_btn_bg_close);
        // FLAG_FULLSCREEN hides the status bar, FLAG_LAYOUT_NO_LIMITS lets the window extend over
        // system areas, and immersive sticky hides navigation, which a swipe only shows for a
        // moment.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow()
                .getAttributes();
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;

        ((Activity) mContext).getWindow().setAttributes(lp);
        ((Activity) mContext).getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        ((Activity) mContext).getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        RlTitleBar.setVisibility(View.VISIBLE);

    }

    /**
     * Undoes each step of fullScreen: portrait orientation, the open icon, both window flags,
     * default system UI and a hidden title bar. It flips isFullScreen rather than setting it.
     */
    public void closeFullScreen() {
        isFullScreen = !isFullScreen;
        ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ibtnFullScreen.setImageResource(R.mipmap.full_screen_btn_bg_open);
        WindowManager.LayoutParams attr = ((Activity) mContext).getWindow()
                .getAttributes();
        attr.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        ((Activity) mContext).getWindow().setAttributes(attr);
        ((Activity) mContext).getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        View decor = ((Activity) mContext).getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        RlTitleBar.setVisibility(View.GONE);
    }

    /**
     * Called on prepare with the duration, so seek bar units are milliseconds; 10000 makes each
     * key press move ten seconds. The listener is replaced on each call.
     */
    private void update_total_duration(int ms) {
        tvTotalDuration.setText(formatTime(ms));
        seekBar.setMax(ms);
        seekBar.setKeyProgressIncrement(10000);
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(0);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvCurrentTime.setText(formatTime(progress));
            }

            // Progress updates stay off until VideoSeekCompletelistener turns them back on after
            // the seek that the release starts.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mEnableUpdateProgress = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int ms = seekBar.getProgress();
                // Seeks to the released position in milliseconds, if a player is still there.
                if (mPlayer != null) {
                    mPlayer.seekTo(ms);
                }
            }
        });
    }

    /**
     * Rounds to the nearest second and prints mm:ss without wrapping into hours. Example: 125600
     * ms gives 125.6, rounded to 126 s, so 02:06; 3725000 ms gives 62:05.
     */
    private String formatTime(int millsecond) {
        float second_float = millsecond / 1000.0f;
        int second = (int) (second_float + 0.5f);
        int minute = second / 60;
        second = second % 60;

        String sMin = "";
        String sSec = "";

        if (minute < 10) {
            sMin = "0" + String.valueOf(minute);
        } else {
            sMin = String.valueOf(minute);
        }
        if (second < 10) {
            sSec = "0" + String.valueOf(second);
        } else {
            sSec = String.valueOf(second);
        }

        return sMin + ":" + sSec;
    }


    /**
     * Showing the error also hides the loading spinner; hiding it leaves the spinner as it is.
     */
    private void report_error(String szErr, boolean bShow) {
        if (bShow) {
            mErrInfoView.setVisibility(View.VISIBLE);
            progressBarLoading.setVisibility(View.GONE);
            mErrInfoView.setText(szErr);
        } else {
            mErrInfoView.setVisibility(View.GONE);
        }
    }

    /**
     * Detaching the SurfaceView destroys its surface, which triggers surfaceDestroyed; nulling the
     * field makes the next initSurface the only source of a view.
     */
    public void removeSurfaceView() {
        frameContainer.removeAllViews();
        mSurfaceView = null;
    }

    private GestureDetector mGestureDetector;
    /**
     * Builds a new SurfaceView on every call and replaces whatever the container held; playback
     * starts later, in surfaceCreated. It always returns true.
     */
    private boolean initSurface() {
        frameContainer = ((FrameLayout) findViewById(R.id.GLViewContainer));
        frameContainer.setBackgroundColor(Color.rgb(0, 0, 0));
        mSurfaceView = new SurfaceView(mContext);
        // 监听手势
        mGestureDetector = new GestureDetector(mContext, new MyGestureListener());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        mSurfaceView.setLayoutParams(params);
        frameContainer.removeAllViews();
        frameContainer.addView(mSurfaceView);
        mSurfaceView.setZOrderOnTop(false);
        // 设置触摸事件
        mSurfaceView.setOnTouchListener(new OnTouchListener() {
            // Time of the last handled down, used on finger-up to tell a press longer than 200 ms.
            private long mLastDownTimestamp = 0;

            Handler handler = new Handler();

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // MyGestureListener returns the SimpleOnGestureListener results, which are false,
                // so touches normally fall through to the handling below while the detector still
                // drives volume.
                if (mGestureDetector.onTouchEvent(event))
                    return true;

                // Returning true on down makes the rest of the gesture, including the up, come
                // back here; the isHideProgress branch returns false instead.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (isHideProgress) {
                        ivPause.performClick();
                    } else {
                        // A tap toggles the bars and restarts the five-second hide timer on this
                        // listener's own Handler.
                        mLastDownTimestamp = System.currentTimeMillis();
                        if (llBottomBar.getVisibility() == View.VISIBLE) {
                            show_progress_ui(false);
                        } else {
                            show_progress_ui(true);
                        }

                        if (((Activity) mContext).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && isLiving) {
                        }

                        handler.removeCallbacks(hideViewRunnable);
                        handler.postDelayed(hideViewRunnable, 5000);
                        return true;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Example: down at t and up at t+350 ms shows the bars and hides them three
                    // seconds later; a quick tap under 200 ms leaves the toggle from down in
                    // place.
                    if ((System.currentTimeMillis() - mLastDownTimestamp) > 200) {
                        show_progress_ui(true);
                        mTimerHandler.postDelayed(mUIRunnable, 3000);
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });
        // The callback is registered last; surfaceCreated then fires once the view is attached and
        // its surface is ready.
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mSurfaceHolder.addCallback(mSurfaceHolderCB);
        return true;
    }

    /**
     * Shared by the delayed post in initView and the touch handler; each Handler can remove only
     * its own posts of it.
     */
    Runnable hideViewRunnable = new Runnable() {

        @Override
        public void run() {
            show_progress_ui(false);
        }
    };

    /**
     * Also used by reloadPlayerRunnable to rebuild after errors; the player is created only when
     * the new surface reports creation.
     */
    public void initAndStart() {
        acquireWakeLock();
        initSurface();
    }

    // init and play media
    private boolean startToPlay() {
        Log.d(TAG, "start play.");
        resetUI();

        if (mPlayer == null) {
            mPlayer = new AliVcMediaPlayer(mContext, mSurfaceView);
            mPlayer.setPreparedListener(new VideoPreparedListener());
            mPlayer.setErrorListener(new VideoErrorListener());
            mPlayer.setInfoListener(new VideoInfolistener());
            mPlayer.setSeekCompleteListener(new VideoSeekCompletelistener());
            mPlayer.setCompletedListener(new VideoCompletelistener());
            mPlayer.setVideoSizeChangeListener(new VideoSizeChangelistener());
            mPlayer.setBufferingUpdateListener(new VideoBufferUpdatelistener());
            mPlayer.setStopedListener(new VideoStoppedListener());
            mPlayer.setDefaultDecoder(1);
            mPlayer.enableNativeLog();
            if (mPosition != 0)
                mPlayer.seekTo(mPosition);
        }
        // Example: videoQuality 2 picks videoUrlSd; a stored value outside 1 to 3 leaves the empty
        // string.
        String videoUrl = "";
        if (video_quality_original == videoQuality) {
            videoUrl = videoUrlOrigin;
        } else if (video_quality_sd == videoQuality) {
            videoUrl = videoUrlSd;
        } else if (video_quality_hd == videoQuality) {
            videoUrl = videoUrlHd;
        }
        if (TextUtils.isEmpty(videoUrl)) {
            Toast.makeText(mContext, "播放地址为空", Toast.LENGTH_SHORT).show();
        }
        // A null URL becomes an empty string, after the toast warns about an empty address.
        mPlayer.prepareAndPlay(videoUrl != null ? videoUrl : "");

        return true;
    }

    public static final int video_quality_original = 1;
    public static final int video_quality_sd = 2;
    public static final int video_quality_hd = 3;
    /**
     * One of the three quality constants, read from the "video_quality" key of Setting.config;
     * this class only reads that key.
     */
    private int videoQuality;
    private ImageView ivPause;
    private AudioManager mAudioManager;

    private void resetUI() {
        seekBar.setProgress(0);
        show_progress_ui(false);
    }

    /**
     * Only acts with a player; the bars are shown and not hidden again by a timer here.
     */
    public void pause() {
        if (mPlayer != null) {
            mPlayer.pause();
            isPausePlayer = true;
            if (mStatusListener != null) {
                mStatusListener.notifyStatus(STATUS_PAUSE);
            }
            ivPause.setImageResource(R.mipmap.play_icon);
            show_progress_ui(true);
        }
    }

    /**
     * Plays only when audio focus is granted; if refused, nothing changes and isPausePlayer stays
     * true.
     */
    public void start() {
        if (mPlayer != null) {
            int status = mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            if (status == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                isPausePlayer = false;
                mPlayer.play();
                if (mStatusListener != null) {
                    mStatusListener.notifyStatus(STATUS_START);
                }
                ivPause.setImageResource(R.mipmap.pasue_icon);
                show_progress_ui(false);
            }
        }
    }

    /**
     * Pauses on temporary or permanent loss of focus unless already paused; regaining focus does
     * not resume playback.
     */
    public AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS:
                    if (!isPausePlayer)
                        pause();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Destroys and drops the player, and gives up audio focus; the wake lock and mPosition are
     * left untouched.
     */
    public void stop() {
        Log.d(TAG, "AudioRender: stop play");
        if (mPlayer != null) {
            mPlayer.stop();
            if (mStatusListener != null) {
                mStatusListener.notifyStatus(STATUS_STOP);
            }
            mPlayer.destroy();
            mPlayer = null;
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        }
    }

    /**
     * Number of reloads scheduled, capped at ten and not reset here. Example: the eleventh error
     * that asks for a reload schedules nothing.
     */
    int reloadCount = 0;

    Handler handler = new Handler();

    private void reloadPlayer() {
        if (reloadCount < 10) {
            handler.postDelayed(reloadPlayerRunnable, 5000);
            reloadCount++;
        }
    }

    /**
     * A full rebuild: stop destroys the player, the surface is removed, and initAndStart builds a
     * new one; surfaceCreated then finds mPlayer null and calls startToPlay, which seeks to the
     * mPosition saved earlier.
     */
    Runnable reloadPlayerRunnable = new Runnable() {

        @Override
        public void run() {
            Log.d(TAG, "reload-----------");
            stop();
            removeSurfaceView();
            initAndStart();
        }
    };


    public void onDestroy() {
        Log.e(TAG, "AudioRender: onDestroy.");
        // Stops the once-a-second progress loop, which otherwise reschedules itself forever, and a
        // pending rebuild, which would otherwise make a new surface and take the wake lock again.
        mTimerHandler.removeCallbacks(mRunnable);
        handler.removeCallbacks(reloadPlayerRunnable);
        releaseWakeLock();
        // Pairs with the registration in initView; unregistering a receiver that is not registered
        // throws IllegalArgumentException, so this must run once per registration.
        if (connectionReceiver != null) {
            mContext.unregisterReceiver(connectionReceiver);
        }
        if (mPlayer != null) {
            // Saved before stop destroys the player.
            mPosition = mPlayer.getCurrentPosition();
            stop();
            if (mPlayerControl != null) {
                mPlayerControl.stop();
            }
        }
    }

    /**
     * Restarts only a paused player and only if back was not pressed; STATUS_RESUME is reported
     * even when no player exists. A pause made by the user also resumes here, since both kinds set
     * the same flag.
     */
    public void onResume() {
        Log.e(TAG, "onResume");
        if (mPlayer != null) {
            if (!isStopPlayer) {
                if (isPausePlayer) {
                    start();
                }
            }
        }
        if (mStatusListener != null) {
            mStatusListener.notifyStatus(STATUS_RESUME);
        }
    }

    public void onStart() {
        Log.e(TAG, "onStart.");
        if (!isCurrentRunningForeground) {
            Log.d(TAG, ">>>>>>>>>>>>>>>>>>>切到前台 activity process");
        }
    }

    /**
     * Pauses a playing player when the host pauses, unless back has been pressed.
     */
    public void onPause() {
        Log.e(TAG, "onPause.");
        if (!isStopPlayer) {
            if (!isPausePlayer) {
                if (mPlayer != null) {
                    pause();
                }
            }
        }
    }

    /**
     * Records whether the process is still in the foreground; onStart only logs using this flag.
     */
    public void onStop() {
        Log.e(TAG, "onStop.");
        isCurrentRunningForeground = isRunningForeground();
        if (!isCurrentRunningForeground) {
            Log.d(TAG, ">>>>>>>>>>>>>>>>>>>切到后台 activity process");
        }
    }

    /**
     * Back only marks the player as stopped for the lifecycle methods; the key is still passed on.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isStopPlayer = true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Receives the STATUS_ constants; this view ignores the returned value.
     */
    public interface StatusListener {
        public int notifyStatus(int status);
    }

    public interface ChangeTitleStatusListener {
        public void changeTitleStatus(boolean isShow);
    }

    /**
     * Each STATUS_ and CMD_ pair for start, stop, pause and resume shares a value, so one int
     * serves as both.
     */
    public static final int STATUS_RESUME = 4;
    public static final int CMD_RESUME = 4;

    public static final int STATUS_PAUSE = 3;
    public static final int CMD_PAUSE = 3;

    public static final int STATUS_STOP = 2;
    public static final int CMD_STOP = 2;

    public static final int STATUS_START = 1;
    public static final int CMD_START = 1;

    public static final int CMD_VOLUME = 5;
    public static final int CMD_SEEK = 6;

    public static final int TEST = 0;

    /**
     * True when any running process with foreground importance has this app's process name.
     */
    public boolean isRunningForeground() {
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> appProcessInfos = activityManager.getRunningAppProcesses();

        for (RunningAppProcessInfo appProcessInfo : appProcessInfos) {
            if (appProcessInfo.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcessInfo.processName.equals(mContext.getApplicationInfo().processName)) {
                    Log.d(TAG, "EntryActivity isRunningForeGround");
                    return true;
                }
            }
        }
        Log.d(TAG, "EntryActivity isRunningBackGround");
        return false;
    }

    public void setChangeTitleStatusListener(ChangeTitleStatusListener changeTitleStatusListener) {
        this.mChangeTitleStatusListener = changeTitleStatusListener;
    }

    /**
     * Runs on the looper of the thread that built the view; it also runs the posted progress and
     * hide runnables.
     */
    private Handler mTimerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CMD_START:
                    startToPlay();
                    break;

                case CMD_STOP:
                    stop();
                    break;

                case CMD_PAUSE:
                    pause();
                    break;

                case CMD_RESUME:
                    start();
                    break;

                case CMD_VOLUME:
                    mPlayer.setVolume(msg.arg1);
                    break;

                case CMD_SEEK:
                    mPlayer.seekTo(msg.arg1);
                    break;
            }
        }
    };

    /**
     * Updates the seek bar every second while playing and posts itself again each time, until
     * onDestroy removes it.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mPlayer != null && mPlayer.isPlaying()) {
                update_progress(mPlayer.getCurrentPosition());
            }

            mTimerHandler.postDelayed(this, 1000);
        }
    };

    private class VideoStoppedListener implements MediaPlayer.MediaPlayerStopedListener {
        @Override
        public void onStopped() {
            Log.d(TAG, "onVideoStopped.");
        }
    }

    /**
     * Starts the progress loop and hides the spinner and error only when audio focus is granted;
     * otherwise the loading state stays on screen.
     */
    private class VideoPreparedListener implements MediaPlayer.MediaPlayerPreparedListener {
        @Override
        public void onPrepared() {
            Log.d(TAG, "onPrepared");
            if (mPlayer != null) {
                int status = mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                if (status == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    update_total_duration(mPlayer.getDuration());
                    mTimerHandler.postDelayed(mRunnable, 1000);
                    progressBarLoading.setVisibility(View.GONE);
                    show_progress_ui(true);
                    report_error("", false);
                    mTimerHandler.postDelayed(mUIRunnable, 3000);
                    if (mStatusListener != null) {
                        mStatusListener.notifyStatus(STATUS_START);
                    }
                }
            }
        }
    }

    /**
     * Chooses by mPlayer.getErrorCode rather than the callback arguments. Codes 401, 504 and 511
     * reset and schedule a reload, 400 and 509 only show text, the other listed codes reset
     * without a retry, and unlisted codes do nothing.
     */
    private class VideoErrorListener implements MediaPlayer.MediaPlayerErrorListener {
        @Override
        public void onError(int what, int extra) {
            if (mPlayer != null) {
                switch (mPlayer.getErrorCode()) {
                    case 400:
                        report_error("illegal call", true);
                        break;
                    case 401:
                        report_error("稍等哦 摄像头被挡住咯~", true);
                        mPlayer.reset();
                        reloadPlayer();
                        break;
                    case 402:
                        report_error("no priority", true);
                        mPlayer.reset();
                        break;
                    case 501:
                        report_error("unknown error", true);
                        mPlayer.reset();
                        break;
                    case 502:
                        report_error("no input file", true);
                        mPlayer.reset();
                        break;
                    case 503:
                        report_error("no surface", true);
                        mPlayer.reset();
                        break;
                    case 504:
                        report_error("稍等哦 摄像头被挡住咯~", true);
                        mPlayer.reset();
                        reloadPlayer();
                        break;
                    case 505:
                        report_error("no codec", true);
                        mPlayer.reset();
                        break;
                    case 509:
                        report_error("auth failed", true);
                        break;
                    case 510:
                        report_error("稍等哦 摄像头被挡住咯~", true);
                        mPlayer.reset();
                        break;
                    case 511:
                        report_error("缓冲超时,请确认网络连接正常后重试", true);
                        mPlayer.reset();
                        reloadPlayer();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private class VideoSizeChangelistener implements MediaPlayer.MediaPlayerVideoSizeChangeListener {
        @Override
        public void onVideoSizeChange(int width, int height) {
            Log.d(TAG, "onVideoSizeChange width = " + width + " height = " + height);
        }
    }

    /**
     * Only 102 and 3 clear the error text and only 104 schedules a reload; the other codes are
     * just logged.
     */
    private class VideoInfolistener implements MediaPlayer.MediaPlayerInfoListener {

        @Override
        public void onInfo(int what, int extra) {
            Log.d(TAG, "onInfo what = " + what + " extra = " + extra);
            switch (what) {
                case 100:
                    Log.d(TAG, "MEDIA_INFO_UNKNOW");
                    break;

                case 101:
                    Log.d(TAG, "MEDIA_INFO_BUFFERING_START");
                    break;

                case 102:
                    Log.d(TAG, "MEDIA_INFO_BUFFERING_END");
                    report_error("", false);
                    break;

                case 104:
                    Log.d(TAG, "MEDIA_INFO_NETWORK_ERROR");
                    reloadPlayer();
                    break;

                case 103:
                    Log.d(TAG, "MEDIA_INFO_TRACKING_LAGGING");
                    break;
                case 3:
                    Log.d(TAG, "MEDIA_INFO_VIDEO_RENDERING_START");
                    if (mPlayer != null) {
                        Log.d(TAG, "on Info first render start : " + ((long) mPlayer.getPropertyDouble(18004, -1.0) - (long) mPlayer.getPropertyDouble(18003, -1.0)));
                        report_error("", false);
                    }
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Tells the listener that playback finished and leaves full screen if it is active.
     */
    private class VideoCompletelistener implements MediaPlayer.MediaPlayerCompletedListener {
        @Override
        public void onCompleted() {
            if (statusListener != null) {
                statusListener.complete();
            }
            if (isFullScreen()) {
                closeFullScreen();
            }
        }
    }

    /**
     * The same listener also receives networkChange from the connectivity receiver.
     */
    public void setCompleteListener(IVideoPlayerStatusListener iVideoPlayerStatusListener) {
        this.statusListener = iVideoPlayerStatusListener;
    }

    private IVideoPlayerStatusListener statusListener;

    /**
     * Turns seek bar updates back on after a seek, which onStartTrackingTouch turned off.
     */
    private class VideoSeekCompletelistener implements MediaPlayer.MediaPlayerSeekCompleteListener {
        @Override
        public void onSeekCompleted() {
            mEnableUpdateProgress = true;
        }
    }

    private class VideoBufferUpdatelistener implements MediaPlayer.MediaPlayerBufferingUpdateListener {

        @Override
        public void onBufferingUpdateListener(int percent) {
        }
    }

    public interface IVideoPlayerStatusListener {
        void complete();

        void networkChange();
    }

    /**
     * The player is not destroyed when the surface goes away, so a later surfaceCreated reattaches
     * the new surface to the same player.
     */
    private SurfaceHolder.Callback mSurfaceHolderCB = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            holder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
            // Keeps the screen on while this surface is visible.
            holder.setKeepScreenOn(true);
            Log.d(TAG, "AlivcPlayer onSurfaceCreated.");
            if (mPlayer != null) {
                mPlayer.setVideoSurface(mSurfaceView.getHolder().getSurface());
            } else {
                startToPlay();
            }
            if (mPlayerControl != null) {
                mPlayerControl.start();
            }

            Log.d(TAG, "AlivcPlayeron SurfaceCreated over.");
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Log.d(TAG, "onSurfaceChanged is valid ? " + holder.getSurface().isValid());
            if (mPlayer != null) {
                mPlayer.setSurfaceChanged();
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            Log.d(TAG, "onSurfaceDestroy.");
            if (mPlayer != null) {
                mPlayer.releaseVideoSurface();
            }
        }

    };

    /**
     * onDown records the starting volume, and onScroll measures from the first event, so the
     * volume follows the total drag rather than adding per step.
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            isPressDown = true;
            downVolume = mAudioManager
                    .getStreamVolume(AudioManager.STREAM_MUSIC);
            return super.onDown(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            // Example: e1.y 800 and e2.y 600 give an upward offset of 200, so each such scroll
            // adds one to mVolume and the dialog sets volume from an offset of 200.
            if (e1.getY() - e2.getY() > 0.5 && Math.abs(distanceY) > 0.5)
                onVolumeSlide(1);
            if (e1.getY() - e2.getY() < 0.5 && Math.abs(distanceY) > 0.5)
                onVolumeSlide(-1);
            showVolumeDialog(e1.getY() - e2.getY());
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    /**
     * Stream volume at the last touch down, the base from which showVolumeDialog adds the drag.
     */
    private int downVolume;
    private FrameLayout frameContainer;
    private Dialog dlgVolume;
    private ProgressBar dlgVolumeProgressBar;
    /**
     * Set on touch down so that the finger-up in dispatchTouchEvent closes the volume dialog.
     */
    private boolean isPressDown;
}
