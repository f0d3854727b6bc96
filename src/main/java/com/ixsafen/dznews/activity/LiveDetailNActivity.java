/*
 * Shows one live event: a video header whose player state follows the server, plus a paged list of
 * reports that can be liked and commented on. onCreate reads the extras, builds the views, then
 * asks the presenter for the live detail and the first page of reports; results come back through
 * the handle* callbacks. While the screen is resumed, a Timer polls the detail, and the first page
 * when the list is near the top, every 15 seconds. A like or comment first runs a login check
 * through the presenter, and handleLoginUserDataResult then acts on the report saved in
 * commentOrLikeReport.
 */
package com.ixsafen.dznews.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.xinhuasdk.fresco.HFresco;
import com.dravator.xinhuasdk.util.HToast;
import com.dravator.xinhuasdk.widget.dialog.ConfirmDialog;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.ShareDialog;
import com.ixsafen.dznews.adapter.ReportListAdapter;
import com.ixsafen.dznews.share.BaseShareUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import mobile.dravator.alivcplayer.VideoPlayerView;
import mobile.xinhuamm.common.util.HDevice;
import mobile.xinhuamm.common.util.NetworkUtils;
import mobile.xinhuamm.common.util.UiUtils;
import mobile.xinhuamm.datamanager.DataManager;
import mobile.xinhuamm.model.BaseLiveResponse;
import mobile.xinhuamm.model.live.Comment;
import mobile.xinhuamm.model.live.CommentReportParam;
import mobile.xinhuamm.model.live.LikeReportParam;
import mobile.xinhuamm.model.live.Live;
import mobile.xinhuamm.model.live.LiveDetailResult;
import mobile.xinhuamm.model.live.NotifyNumResult;
import mobile.xinhuamm.model.live.ReportData;
import mobile.xinhuamm.model.live.ReportListResult;
import mobile.xinhuamm.model.user.LoginUserDataResult;
import mobile.xinhuamm.presenter.live.LiveDetailPresenter;
import mobile.xinhuamm.presenter.live.LiveDetailWrapper;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.DividerItemDecoration;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.RecyclerMode;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.RecyclerViewManager;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.RefreshRecyclerAdapterManager;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.RefreshRecyclerView;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter.RefreshRecyclerViewAdapter;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.listener.OnLoadMoreListener;

public class LiveDetailNActivity extends BaseActivity implements
		View.OnClickListener, LiveDetailWrapper.ViewModel,
		ReportListAdapter.ViewClickListener, RefreshRecyclerViewAdapter.OnItemClickListener,
		OnLoadMoreListener, BaseShareUtil.IShareCallBack {

	/**
	 * Extras key for the live id; every show method writes it and initBundle reads it back.
	 */
	private static final String KEY_LIVE_ID = "key_live_id";
	/**
	 * Extras key for the push address; only the four-argument show sets it, and when it is present
	 * initData opens the copy dialog.
	 */
	private static final String KEY_PUSH_URL = "key_push_url";
	/**
	 * Result extra set to true by scrollToFinishActivity, but only while isCloseLive holds.
	 */
	public static final String KEY_IS_CLOSE_LIVE = "KEY_IS_CLOSE_LIVE";
	/**
	 * Action codes passed to getLoginUserData and handed back to handleLoginUserDataResult, which
	 * uses them to choose between liking and opening the comment input.
	 */
	private static final int ADD_LIKE = 0;
	private static final int ADD_COMMENT = 1;
	private long liveId;
	private String pushUrl;
	private ReportListAdapter mAdapter;
	private RefreshRecyclerAdapterManager mAdapterMgr;
	private RefreshRecyclerView mRefreshView;
	private LiveDetailWrapper.Presenter mPresenter;
	/**
	 * Seconds between polls; resetTimer multiplies by 1000, so the first poll runs 15000 ms after
	 * resume and then every 15000 ms.
	 */
	private final int TIMER_EXECUTE_PERIOD = 15;
	private LoginUserDataResult mUserInfoData;
	/**
	 * True when the pending report request should replace the list (page 1), false for a load-more
	 * that appends; handleGetReportList reads it.
	 */
	private boolean isRefresh = true;
	/**
	 * Set by onPause and cleared by onResume; playVideo does not start the player while it is
	 * true.
	 */
	private boolean isActivityOnPause = false;
	/**
	 * Report whose like or comment button was tapped last; it is kept across the login check and
	 * the request, and updated in place on success.
	 */
	private ReportData commentOrLikeReport;
	private RelativeLayout rlCommentInputLayout;
	private EditText etCcontent;
	private Button btnSendComment;
	private SimpleDraweeView ivLoading;
	/**
	 * Updated only when a scroll comes to rest; the timer reloads page 1 only while this is 0 or
	 * 1, so the list is not reset under a reader further down.
	 */
	private int firstVisiblePos;
	/**
	 * True until the first successful detail response; setLiveInfo clears it, so cover, title and
	 * remark are filled once.
	 */
	private boolean isUpdateLiveInfo = true;
	private ImageView ivBack;
	private TextView tvTitle;
	private ImageView ivMore;

	private RelativeLayout rlVideoView;
	private SimpleDraweeView ivCover;
	private TextView tvState;
	private TextView tvNum;
	private TextView tvContent;
	private TextView tvContentSpread;
	private VideoPlayerView aliVideoPlayerView;
	private LinearLayout llPlayerAlertLayout;
	private TextView tvPlayerAlert;
	private TextView tvPlayStream;
	private LinearLayout llPlayStreamLayout;
	private TextView tvCopyPlayStream;
	private TextView tvWifiAlert;
	private RelativeLayout rlTitleBar;

	private boolean isShowMore = false;
	private ImageView ivSpread;
	/**
	 * True while the video area is at full size; each ivSpread click flips it.
	 */
	private boolean isSpreadForVideo = true;
	/**
	 * Screen width in pixels; mVideoHeight is derived from it as 16:9.
	 */
	private float mVideoHeight;
	private float mVideoWidth;
	private boolean isCloseLive = false;
	/**
	 * Current report page, starting at 1; onLoadMore raises it, the timer resets it, and a failed
	 * load-more lowers it again.
	 */
	private int page = 1;
	private Live live;
	/**
	 * Play code last applied to the player; it starts at -1, so the first video-type detail
	 * normally differs from it and applies the player state.
	 */
	private int showPlayView = -1;
	/**
	 * State text last applied, compared with the new text so an unchanged state does not restart
	 * the player.
	 */
	private String showState = "";

	private Timer refreshTimer = null;

	/**
	 * Starts the screen class given by cls with FLAG_ACTIVITY_CLEAR_TOP and only the live id.
	 */
	public static void show(Context context, long liveId, Class<?> cls) {
		Intent intent = new Intent(context, cls);
		Bundle bundle = new Bundle();
		bundle.putLong(KEY_LIVE_ID, liveId);
		intent.putExtras(bundle);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	/**
	 * Same as show, plus the push address, which makes the copy dialog appear as soon as the
	 * screen is created.
	 */
	public static void show(Context context, long liveId, String pushUrl,
			Class<?> cls) {
		Intent intent = new Intent(context, cls);
		Bundle bundle = new Bundle();
		bundle.putLong(KEY_LIVE_ID, liveId);
		bundle.putString(KEY_PUSH_URL, pushUrl);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * The context must be an Activity because of the cast; no CLEAR_TOP flag is set here, and the
	 * caller receives RESULT_OK when the screen closes through the close dialog or with
	 * KEY_IS_CLOSE_LIVE.
	 */
	public static void showForResult(Context context, long liveId,
			int requestCode, Class<?> cls) {
		Intent intent = new Intent(context, cls);
		Bundle bundle = new Bundle();
		bundle.putLong(KEY_LIVE_ID, liveId);
		intent.putExtras(bundle);
		((Activity) context).startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live_detail_na);
		// Order matters: initView must create the views and initBundle must set liveId and pushUrl
		// before initData uses both.
		initBundle(getIntent().getExtras());
		initView();
		initData();

	}

	private void initBundle(Bundle extras) {
		liveId = extras.getLong(KEY_LIVE_ID);
		pushUrl = extras.getString(KEY_PUSH_URL);
	}

	private void initView() {
		mVideoWidth = UiUtils.getWidth(this);
		// For a 1080-pixel-wide screen: 1080 * 9 / 16 = 607.5, kept as a float and cast to 607
		// where it is applied.
		mVideoHeight = mVideoWidth * 9 / 16;
		mRefreshView = (RefreshRecyclerView) findViewById(R.id.refreshRecyclerView);
		ivLoading = (SimpleDraweeView) findViewById(R.id.ivLoading);
		HFresco.with(ivLoading).load(R.mipmap.loding_icon);

		rlCommentInputLayout = (RelativeLayout) findViewById(R.id.rl_comment_input_layout);
		etCcontent = (EditText) findViewById(R.id.et_ccontent);
		btnSendComment = (Button) findViewById(R.id.btn_sendComment);
		btnSendComment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empty text only shows a toast; otherwise the button is disabled until
				// handleAddComment re-enables it, which stops double sending.
				if (TextUtils.isEmpty(etCcontent.getText().toString())) {
					HToast.showShort(LiveDetailNActivity.this, "请输入评论内容");
				} else {
					btnSendComment.setClickable(false);
					// Uses the report and login data saved by the earlier login check, so this
					// click is only reachable after addRemoteComment showed the input.
					CommentReportParam param = new CommentReportParam(liveId,
							commentOrLikeReport.reportId, etCcontent.getText()
									.toString(),
							mUserInfoData.Data.Username, ""
									+ mUserInfoData.Data.Id);
					mPresenter.addComment(param);
				}
			}
		});

		mRefreshView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView,
					int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// Any scroll state change hides the comment input and the keyboard, which abandons
				// a half-typed comment in the view until it is reopened.
				rlCommentInputLayout.setVisibility(View.GONE);
				HDevice.hideSoftKeyboard(etCcontent);
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					int lastItemPosition = -1;
					RecyclerView.LayoutManager layoutManager = recyclerView
							.getLayoutManager();
					if (layoutManager instanceof LinearLayoutManager) {

						LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;

						// 获取最后一个可见view的位置
						lastItemPosition = linearManager
								.findLastVisibleItemPosition();

						// 获取第一个可见view的位置
						firstVisiblePos = linearManager
								.findFirstVisibleItemPosition();

						Log.i("LocaleDetailActivity", "firstVisiblePos="
								+ firstVisiblePos + ";lastItemPosition="
								+ lastItemPosition);

					}

				}
			}
		});

		rlTitleBar = (RelativeLayout) findViewById(R.id.rl_video_title_bar);
		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivBack.setOnClickListener(this);
		tvTitle = (TextView) findViewById(R.id.tv_topic);
		ivMore = (ImageView) findViewById(R.id.ivMore);
		ivMore.setOnClickListener(this);

		rlVideoView = (RelativeLayout) findViewById(R.id.rl_video_view);
		ivCover = (SimpleDraweeView) findViewById(R.id.ivCover);
		tvState = (TextView) findViewById(R.id.tvLiveState);
		tvNum = (TextView) findViewById(R.id.tvNum);
		tvContent = (TextView) findViewById(R.id.tvContent);
		tvContentSpread = (TextView) findViewById(R.id.tvContentSpread);
		tvContentSpread.setOnClickListener(this);

		ivSpread = (ImageView) findViewById(R.id.ivSpread);
		ivSpread.setOnClickListener(this);
		llPlayerAlertLayout = (LinearLayout) findViewById(R.id.llPlayerAlertLayout);
		tvPlayerAlert = (TextView) findViewById(R.id.tvPlayerAlert);
		tvPlayerAlert.setOnClickListener(this);
		tvPlayStream = (TextView) findViewById(R.id.tvPlayStream);
		llPlayStreamLayout = (LinearLayout) findViewById(R.id.llPlayStreamLayout);
		tvCopyPlayStream = (TextView) findViewById(R.id.tvCopyPlayStream);
		tvCopyPlayStream.setOnClickListener(this);
		tvWifiAlert = (TextView) findViewById(R.id.tvWifiAlert);
		aliVideoPlayerView = (VideoPlayerView) findViewById(R.id.aliVideoPlayerView);
		// When playback ends under code 32, the stream is treated as paused: the live object is
		// rewritten to code 8 with a pause text, and updatePlayerState shows that text. Under code
		// 64 the player is torn down and a play icon is shown instead; tapping it restarts without
		// the Wi-Fi check.
		aliVideoPlayerView
				.setCompleteListener(new VideoPlayerView.IVideoPlayerStatusListener() {
					@Override
					public void complete() {
						if (showPlayView == 32) {
							live.showPlayView = 8;
							live.showState = "直播暂停中";
							updatePlayerState();
						} else if (showPlayView == 64) {
							aliVideoPlayerView.setVisibility(View.GONE);
							aliVideoPlayerView.stop();
							aliVideoPlayerView.removeSurfaceView();

							llPlayerAlertLayout.setVisibility(View.VISIBLE);
							tvWifiAlert.setVisibility(View.GONE);

							Drawable drawableTop = getResources().getDrawable(
									R.mipmap.play_normal);
							drawableTop.setBounds(0, 0,
									drawableTop.getMinimumWidth(),
									drawableTop.getMinimumHeight());
							tvPlayerAlert.setCompoundDrawables(null,
									drawableTop, null, null);
							tvPlayerAlert.setText("");
							tvPlayerAlert
									.setBackgroundResource(R.color.all_transparent);
							tvPlayerAlert
									.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											playVideo(true, false);
										}
									});
						}
					}

					@Override
					public void networkChange() {
						if (showPlayView == 32) {
							playVideo(true, true);
						} else if (showPlayView == 64) {
							playVideo(true, false);
						}
					}
				});

		aliVideoPlayerView
				.setChangeTitleStatusListener(new VideoPlayerView.ChangeTitleStatusListener() {
					@Override
					public void changeTitleStatus(boolean isShow) {
						// The title bar follows the player's controls only while the player is
						// visible, so it is not hidden over the alert overlay.
						if (aliVideoPlayerView.getVisibility() == View.VISIBLE) {
							rlTitleBar
									.setVisibility(isShow ? View.VISIBLE
											: View.GONE);
						}

					}
				});
	}

	/**
	 * The adapter manager uses RecyclerMode.BOTTOM with this as load-more listener, which is how
	 * onLoadMore gets called when the list end is reached.
	 */
	private void initData() {
		mAdapter = new ReportListAdapter(this, this);

		mAdapterMgr = RecyclerViewManager
				.with(mAdapter, new LinearLayoutManager(this));
		DividerItemDecoration itemDecoration = new DividerItemDecoration(
				this, LinearLayoutManager.VERTICAL,
				getResources().getColor(R.color.common_divider_line_color), 2);
		mAdapterMgr.addItemDecoration(itemDecoration)
				.setMode(RecyclerMode.BOTTOM).setOnItemClickListener(this)
				.setOnLoadMoreListener(this).into(mRefreshView, this);
		// Fixes the video area to the 16:9 height before any detail arrives.
		rlVideoView.getLayoutParams().height = (int) mVideoHeight;
		if (!TextUtils.isEmpty(pushUrl))
			showCopyDialog();
		mPresenter = new LiveDetailPresenter(this, this);


		// The first detail request passes 1, while the timer's polls pass 2.
		mPresenter.getLiveDetail(liveId, 1, "");
		mPresenter.getReportList(page, liveId);
		// Login data is read here and again in each onResume, so a login made on another screen is
		// picked up on return.
		mUserInfoData = DataManager.getInstance(this).getUserDataSource()
				.getLoginUserData(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// resetTimer restarts polling; it cancels any earlier timer first, so no two timers run.
		mUserInfoData = DataManager.getInstance(this).getUserDataSource()
				.getLoginUserData(true);
		isActivityOnPause = false;
		aliVideoPlayerView.onResume();
		resetTimer();
	}

	@Override
	protected void onPause() {
		super.onPause();
		aliVideoPlayerView.onPause();
		isActivityOnPause = true;
		// A cancelled Timer cannot be scheduled again, which is why resetTimer builds a new one on
		// resume.
		if (refreshTimer != null) {
			refreshTimer.cancel();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		aliVideoPlayerView.onStop();
	}

	@Override
	protected void onDestroy() {
		// Both player types are released before super.onDestroy.
		com.ixsafen.dznews.view.VideoPlayerView.releaseAllVideos();
		aliVideoPlayerView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// In full screen the back key only leaves full screen.
		if (aliVideoPlayerView.isFullScreen()) {
			aliVideoPlayerView.closeFullScreen();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void scrollToFinishActivity() {
		if (isCloseLive) {
			Intent intent = new Intent();
			intent.putExtra(KEY_IS_CLOSE_LIVE, true);
			setResult(RESULT_OK, intent);
		}
		super.scrollToFinishActivity();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes results on to UMShareAPI so share flows started from ShareDialog get their
		// callbacks.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Portrait restores the 16:9 height and the title bar; landscape fills the screen height
		// and hides the bar. Neither branch reapplies the shrunken size chosen with ivSpread.
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			rlVideoView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
			rlVideoView.getLayoutParams().height = (int) mVideoHeight;
			rlTitleBar.setVisibility(View.VISIBLE);
		} else {
			rlVideoView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
			rlVideoView.getLayoutParams().height = UiUtils
					.getHeight(this);
			rlTitleBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ivBack) {
			scrollToFinishActivity();
		} else if (v.getId() == R.id.ivMore) {
			// Sharing needs a loaded live and a non-empty short link; without live the tap does
			// nothing.
			if (live != null) {
				String shareUrl = live.appShortUrl;
				if (!TextUtils.isEmpty(shareUrl)) {
					ShareDialog dialog = new ShareDialog(this);
					dialog.initData(this, live.topic, live.remark,
							live.appShortUrl, live.cover);
					dialog.show();
				} else {
					HToast.showShort(this, "分享地址为空");
				}
			}
		} else if (v.getId() == R.id.tvCopyPlayStream) {
			showCopyDialog();
		} else if (v.getId() == R.id.tvContentSpread) {
			showOrHideMoreJJRB();
		} else if (v.getId() == R.id.ivSpread) {
			if (isSpreadForVideo) { // 倒下去
				ivSpread.setImageResource(R.mipmap.ic_live_spread_bottom);
				startScaleDownAnimator(rlVideoView);
			} else { // 摊开
				ivSpread.setImageResource(R.mipmap.ic_live_spread_top);
				startScaleUpAnimator(rlVideoView);
			}
			// Flipped after the size change so the next click takes the other branch.
			isSpreadForVideo = !isSpreadForVideo;
		}
	}

	@Override
	public void onLoadMore() {
		// The page is raised before the request; handleGetReportList lowers it again if the
		// request fails.
		page++;
		isRefresh = false;
		mPresenter.getReportList(page, liveId);
	}

	@Override
	public void onItemClick(RecyclerView.ViewHolder holder, int position) {

	}

	/**
	 * Records the new code and text, then picks the view: 1 or 2 show a button with the state text
	 * and copy the stream address into pushUrl; 32 plays live and 64 plays non-live, both with the
	 * Wi-Fi check; any other code stops a visible player and shows the text only for code 8.
	 */
	private void updatePlayerState() {
		// 记录当前的直播状态
		showPlayView = live.showPlayView;
		// Normalised to an empty string because handleGetLiveDetail calls showState.equals on it.
		showState = live.showState == null ? "" : live.showState;
		if (showPlayView == 1
				|| showPlayView == 2) {
			aliVideoPlayerView.setVisibility(View.GONE);
			llPlayerAlertLayout.setVisibility(View.VISIBLE);
			tvWifiAlert.setVisibility(View.GONE);
			tvPlayerAlert.setText(live.showState);
			tvPlayerAlert.setBackgroundResource(R.drawable.start_live_btn_bg);
			pushUrl = live.liveStreamUrl;
			// The button is given a listener with an empty body.
			tvPlayerAlert.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		} else if (showPlayView == 32) {
			playVideo(true, true);
		} else if (showPlayView == 64) {
			playVideo(true, false);
		} else {
			if (aliVideoPlayerView.getVisibility() == View.VISIBLE) {
				aliVideoPlayerView.closeFullScreen();
				aliVideoPlayerView.setVisibility(View.GONE);
				aliVideoPlayerView.stop();
				aliVideoPlayerView.removeSurfaceView();
			}
			tvWifiAlert.setVisibility(View.GONE);
			// Example: code 8 with a pause text shows that text on a transparent, unclickable
			// overlay; code 8 with empty text hides the overlay.
			if (!TextUtils.isEmpty(live.showState)
					&& showPlayView == 8) {
				// showState有值就显示
				llPlayerAlertLayout.setVisibility(View.VISIBLE);
				tvPlayerAlert.setText(live.showState);
				tvPlayerAlert.setCompoundDrawables(null, null, null, null);
				tvPlayerAlert.setBackgroundResource(R.color.all_transparent);
				tvPlayerAlert.setOnClickListener(null);
			} else {
				llPlayerAlertLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * The overlay is hidden first; with an empty playStreamUrl nothing else happens, so the area
	 * stays blank. Example: code 32 on mobile data shows the continue prompt; tapping it calls
	 * playVideo(false, true) and starts the live stream.
	 */
	private void playVideo(boolean isJudgeWifi, boolean isLiving) {
		llPlayerAlertLayout.setVisibility(View.GONE);
		if (!TextUtils.isEmpty(live.playStreamUrl)) {

			if (isJudgeWifi && !NetworkUtils.isWifiConnected(this)) {
				aliVideoPlayerView.setVisibility(View.GONE);
				llPlayerAlertLayout.setVisibility(View.VISIBLE);
				tvWifiAlert.setVisibility(View.VISIBLE);
				tvPlayerAlert.setText("继续");
				tvPlayerAlert
						.setBackgroundResource(R.drawable.start_live_btn_bg);
				tvPlayerAlert.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						playVideo(false, isLiving);
					}
				});
			} else {
				// The player is not started while paused; the next detail change or a network
				// change retries.
				if (!TextUtils.isEmpty(live.playStreamUrl)
						&& !isActivityOnPause) {
					aliVideoPlayerView.setVisibility(View.VISIBLE);
					aliVideoPlayerView.setVideoUrl(live.playStreamUrl,
							live.playStreamUrlSd, live.playStreamUrlHd,
							isLiving);
					aliVideoPlayerView.initAndStart();
				}
			}
		}
	}

	/**
	 * Shows pushUrl on one ellipsized line; confirming puts it on the clipboard as plain text.
	 * pushUrl may have been replaced by updatePlayerState with live.liveStreamUrl.
	 */
	private void showCopyDialog() {
		final ConfirmDialog confirmDialog = new ConfirmDialog(this);
		confirmDialog.setDialogTxtColor(R.color.dialog_light_btn_color,
				R.color.cancel_share_text_color,
				R.color.cancel_share_text_color,
				R.color.dialog_content_text_color);
		confirmDialog.setDigViewTxt("请复制以下地址，用于连接其他设备进行直播推流", pushUrl, "复制",
				"取消");
		confirmDialog.getTvContent().setSingleLine();
		confirmDialog.getTvTitle().setGravity(Gravity.LEFT);
		confirmDialog.getTvTitle().setTextColor(Color.parseColor("#666666"));
		confirmDialog.getTvContent().setEllipsize(TextUtils.TruncateAt.END);
		confirmDialog
				.setActionBtnClickListener(new ConfirmDialog.OnActionBtnClickListener() {
					@Override
					public void onSure() {
						ClipboardManager myClipboard;
						myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
						ClipData myClip;
						myClip = ClipData.newPlainText("text", pushUrl);
						myClipboard.setPrimaryClip(myClip);
					}

					@Override
					public void onCancel() {

					}
				});
		confirmDialog.show();
	}

	/**
	 * Each tick runs on the Timer's own thread, not the main thread. It reloads page 1 only when
	 * the list is at or near the top, and requests the detail on every tick.
	 */
	private void resetTimer() {
		if (refreshTimer != null) {
			refreshTimer.cancel();
		}
		refreshTimer = new Timer();
		refreshTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				if (firstVisiblePos <= 1) {
					// page and isRefresh are reset together so the response replaces the list
					// instead of appending to it.
					page = 1;
					isRefresh = true;
					mPresenter.getReportList(page, liveId);
				}
				mPresenter.getLiveDetail(liveId, 2, "");
			}
		}, TIMER_EXECUTE_PERIOD * 1000, TIMER_EXECUTE_PERIOD * 1000);
	}

	/**
	 * One-time fill from the first detail; it also hides the loading image.
	 */
	protected void setLiveInfo() {
		isUpdateLiveInfo = false;
		ivCover.setImageURI(live.cover);
		tvTitle.setText(live.topic);
		tvContent.setText(live.remark);
		aliVideoPlayerView.setText(live.topic);
		ivLoading.setVisibility(View.GONE);
	}

	private void showOrHideMoreJJRB() {
		isShowMore = !isShowMore;
		// When expanded, the remark is shown only if the live is loaded and its remark is
		// non-empty.
		if (isShowMore) {
			tvContentSpread
					.setBackgroundResource(R.drawable.btn_detail_spread_bg_pressed);
			tvContentSpread.setTextColor(getResources().getColor(R.color.white));
			if (live != null && !TextUtils.isEmpty(live.remark)) {
				tvContent.setVisibility(View.VISIBLE);
			} else {
				tvContent.setVisibility(View.GONE);
			}
		} else {
			tvContentSpread
					.setBackgroundResource(R.drawable.btn_detail_spread_bg_normal);
			tvContentSpread.setTextColor(getResources().getColor(
					R.color.tab_text_normal));
			tvContent.setVisibility(View.GONE);
		}
	}

	/**
	 * Runs on every detail response; the count and state badge refresh with each poll. State 1 is
	 * compared as a literal, and any state other than over, 1 or herald is shown as live.
	 */
	protected void setJJRBLiveInfo() {

		tvNum.setText("参与人数 ：" + live.numOfPartakeString);
		if (live.state == Live.OVER) {
			tvState.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.ic_gray_dot, 0, 0, 0);
			tvState.setText(R.string.live_over);
			tvState.setTextColor(getResources().getColor(
					R.color.tab_text_normal));
		} else if (live.state == 1) {
			tvState.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.ic_gray_dot, 0, 0, 0);
			tvState.setText(R.string.approve_in);
			tvState.setTextColor(getResources().getColor(
					R.color.tab_text_normal));
		} else if (live.state == Live.HERALD) {
			tvState.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.ic_orange_dot, 0, 0, 0);
			tvState.setText(R.string.live_herald);
			tvState.setTextColor(getResources().getColor(
					R.color.live_state_derald));
		} else {
			tvState.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.ic_blue_dot, 0, 0, 0);
			tvState.setText(R.string.live_in);
			tvState.setTextColor(getResources().getColor(R.color.main_color));
		}
		tvState.setCompoundDrawablePadding((int) UiUtils.dp2px(this, 5));

	}

	/**
	 * 缩小动画
	 * 
	 * @param view
	 *            执行动画的控件
	 */
	private void startScaleDownAnimator(View view) {

		// Sizes change at once, with no animation. Example: 1080 × 607.5 with a 30-pixel padding
		// gives 432 + 30 = 462 wide and 243 + 30 = 273 high, with the title bar at 648 wide.
		aliVideoPlayerView.setHideProgress(true);
		rlTitleBar.getLayoutParams().width = (int) ((mVideoWidth * 3) / 5);
		rlTitleBar.setVisibility(View.VISIBLE);
		llPlayerAlertLayout.getLayoutParams().width = 0;
		int padding = (int) UiUtils.dp2px(this, 10);
		rlVideoView.setPadding(0, padding, padding, 0);
		tvTitle.setTextColor(getResources().getColor(R.color.black));
		ivBack.setVisibility(View.GONE);
		ivMore.setVisibility(View.GONE);
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.height = (int) (mVideoHeight * 0.4 + padding);
		params.width = (int) (mVideoWidth * 0.4 + padding);
		view.setLayoutParams(params);
	}

	/**
	 * 放大动画
	 * 
	 * @param view
	 *            执行动画的控件
	 */
	private void startScaleUpAnimator(View view) {

		// Restores the full 16:9 size, the progress bar, the white title and the back and share
		// buttons.
		aliVideoPlayerView.setHideProgress(false);
		rlTitleBar.getLayoutParams().width = (int) mVideoWidth;
		llPlayerAlertLayout.getLayoutParams().width = (int) mVideoWidth;
		rlVideoView.setPadding(0, 0, 0, 0);
		tvTitle.setTextColor(getResources().getColor(R.color.white));
		ivBack.setVisibility(View.VISIBLE);
		ivMore.setVisibility(View.VISIBLE);
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.height = (int) mVideoHeight;
		params.width = (int) mVideoWidth;
		view.setLayoutParams(params);
	}

	/**
	 * The dialog cannot be dismissed, so the only way out is its button, which sets RESULT_OK and
	 * leaves. Cancelling the timer stops polls from opening the dialog again.
	 */
	private void showCloseDialog(String message) {
		final ConfirmDialog confirmDialog = new ConfirmDialog(this);
		confirmDialog.setDigShowOneBtn("提示", message, "知道了",
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						setResult(RESULT_OK);
						scrollToFinishActivity();
					}
				});
		confirmDialog.show();
		confirmDialog.setCancelable(false);
		refreshTimer.cancel();
	}

	@Override
	public void addLike(ReportData report) {
		commentOrLikeReport = report;
		mPresenter.getLoginUserData(ADD_LIKE);
	}

	@Override
	public void addComment(ReportData report) {
		commentOrLikeReport = report;
		mPresenter.getLoginUserData(ADD_COMMENT);
	}

	@Override
	public void setPresenter(LiveDetailWrapper.Presenter presenter) {
		// Also assigned in initData from the presenter's constructor.
		this.mPresenter = presenter;
	}

	@Override
	public void showErrorTips(String errorMessage) {

	}

	/**
	 * On success it hides the input. When commentApproveType is 2 it appends a local Comment to
	 * the report and redraws; otherwise it only says the comment awaits review. The text is read
	 * before the input is cleared. On failure the server's errMsg is used when present.
	 */
	@Override
	public void handleAddComment(BaseLiveResponse ret) {
		if (null != ret && ret.isSucc()) {
			rlCommentInputLayout.setVisibility(View.GONE);
			HDevice.hideSoftKeyboard(etCcontent);
			if (live.commentApproveType != 2) {
				HToast.showShort(this, "评论成功,等待审核");
			} else {
				HToast.showShort(this, "评论成功");
				Comment comment = new Comment();
				comment.ccontent = etCcontent.getText().toString();
				comment.reviewer = mUserInfoData.Data.Username;
				if (commentOrLikeReport.comments == null) {
					commentOrLikeReport.comments = new ArrayList<>();
				}
				commentOrLikeReport.comments.add(comment);
				mAdapter.notifyDataSetChanged();
			}
			etCcontent.setText("");
		} else {
			String showError = "评论失败，请重试";
			if (null != ret && !TextUtils.isEmpty(ret.errMsg)) {
				showError = ret.errMsg;
			}
			HToast.showShort(this, showError);
		}
		// Re-enabled on every path, undoing the disable in the send click.
		btnSendComment.setClickable(true);
	}

	@Override
	public void handleAddLike(BaseLiveResponse ret) {
		if (null != ret) {
			if (ret.isSucc()) {
				// Likers are kept as a comma-separated name list: "a" becomes "a,b" when user b
				// likes.
				if (TextUtils.isEmpty(commentOrLikeReport.liker)) {
					commentOrLikeReport.liker = mUserInfoData.Data.Username;
				} else {
					commentOrLikeReport.liker += ","
							+ mUserInfoData.Data.Username;
				}
				mAdapter.notifyDataSetChanged();
			} else {
				HToast.showShort(this, ret.errMsg);
			}
		} else {
			HToast.showShort(this, "点赞失败");
		}

	}

	@Override
	public void handleGetLiveDetail(LiveDetailResult ret) {

		// A null result still ends the refresh indicator.
		mRefreshView.onRefreshCompleted();
		// A failed request (null) changes nothing on the screen.
		Live data = ret != null ? ret.data : null;
		if (null != data) {
			live = data;
			if (isUpdateLiveInfo) {
				setLiveInfo();
			}
			setJJRBLiveInfo();

			// Normalised before the comparison below and before updatePlayerState reads it.
			if (live.showState == null) {
				live.showState = "";
			}

			if (Live.TYPE_VIDEO.equals(live.type)) {// 播放状态有变化时更新播放器
				// Only a change in code or text reapplies the player, so a poll that returns the
				// same state does not restart playback.
				if (showPlayView != live.showPlayView
						|| !showState.equals(live.showState)) {
					updatePlayerState();
				}
			}
			// A deleted or rejected live closes the screen through the close dialog.
			if (live.state != Live.OVER) {
				if (live.state == Live.LIVE_DELETE) { // 活动删除
					showCloseDialog("该现场已被删除，看看其他现场吧~");
				} else if (live.state == Live.AUDIT_FAILURE) {// 活动审核未通过
					showCloseDialog("该现场未通过审核，看看其他现场吧~");
				}
			}
		}

	}

	@Override
	public void handleGetReportList(ReportListResult ret) {
		mRefreshView.onRefreshCompleted();
		// A failed request (null) keeps the list, and a failed load-more takes its page back.
		if (ret == null) {
			if (!isRefresh) {
				page--;
			}
			return;
		}
		List<ReportData> data = ret.data;
		// Non-empty data replaces or appends according to isRefresh. Empty data on a refresh
		// clears the list; on a load-more it only shows a no-more-data toast and keeps the raised
		// page.
		if (null != data && data.size() != 0) {
			mAdapter.addList(isRefresh, data);
		} else {
			if (isRefresh) {
				mAdapter.clear();
				mAdapter.notifyDataSetChanged();
			} else {
				HToast.showShort(this, R.string.no_more_data);
			}
		}
	}

	@Override
	public void handleUnreadLiveAndReportResult(NotifyNumResult ret) {

	}

	@Override
	public void handleLoginUserDataResult(LoginUserDataResult ret,
			int doType) {
		// Stored even when it failed; the like and send paths read mUserInfoData.Data afterwards.
		mUserInfoData = ret;
		if (null != ret && ret.isSuccessful()) {
			switch (doType) {
			case ADD_LIKE:
				addRemoteLike(commentOrLikeReport);
				break;
			case ADD_COMMENT:
				addRemoteComment(commentOrLikeReport);
				break;
			default:
				break;
			}
		} else {
			// Without a valid login the login screen opens; the saved report stays, so the user
			// taps again after logging in.
			Intent intent = new Intent();
			intent.setClass(this, LoginActivity.class);
			startActivity(intent);
		}
	}

	private void addRemoteLike(ReportData report) {
		// The user id is turned into a string by concatenation with "".
		LikeReportParam param = new LikeReportParam(report.reportId,
				mUserInfoData.Data.Username, ""
						+ mUserInfoData.Data.Id);
		mPresenter.addLike(param);

	}

	/**
	 * Nothing is sent here: it opens the input with focus and keyboard, and the send button builds
	 * the request later from commentOrLikeReport.
	 */
	private void addRemoteComment(ReportData report) {
		rlCommentInputLayout.setVisibility(View.VISIBLE);
		etCcontent.requestFocus();
		HDevice.showSoftKeyboard(etCcontent);
	}

	@Override
	public void shareSuccess(SHARE_MEDIA platform) {

	}

	@Override
	public String getDownloadUrl() {
		return null;
	}
}
