/*
 * Sets up the home screen in onCreate: the left menu adapter, the live and video tabs each with
 * its own presenter, a radio group that switches between those two tabs, and last a
 * HomeTwoPresenter given this activity as its view. handleLeftMenu fills the menu and starts the
 * video tab with the first channel. handleUpdateData either asks whether to download or opens the
 * installer, and the download goes through the presenter stored by setPresenter.
 */
package com.ixsafen.dznews.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.dravator.xinhuasdk.widget.dialog.ConfirmDialog;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.template.Footer_Tab_Live_NA;
import com.ixsafen.dznews.template.Navigator_Template_List_Video_Double;

import java.io.File;

import mobile.xinhuamm.model.CarouselNews;
import mobile.xinhuamm.model.news.HomeTwoNavResult;
import mobile.xinhuamm.presenter.jiwei.HomeTwoPresenter;
import mobile.xinhuamm.presenter.jiwei.HomeTwoPresenterWrapper;
import mobile.xinhuamm.presenter.live.LiveListPresenter;
import mobile.xinhuamm.presenter.news.NewsListPresenter;

/**
 * The launcher and home screen: a left menu with the channels of the home navigation and the tabs,
 * of which a plain switch shows one at a time. HomeTwoPresenter loads the menu and, when a newer
 * version is flagged, offers the update.
 */
public class MainActivity extends BaseActivity implements HomeTwoPresenterWrapper.ViewModel {

    /**
     * Null until setPresenter is called; the update dialog's sure button calls through it, so it
     * must be set before that button is pressed.
     */
    private HomeTwoPresenterWrapper.Presenter mPresenter;
    /**
     * Holds the channel titles shown in lvLeftMenu; handleLeftMenu replaces its contents.
     */
    private ArrayAdapter<String> mMenuAdapter;
    private Footer_Tab_Live_NA mLiveTab;
    private Navigator_Template_List_Video_Double mVideoTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mMenuAdapter = new ArrayAdapter<String>(this, R.layout.item_main_menu);
        ((ListView) findViewById(R.id.lvLeftMenu)).setAdapter(mMenuAdapter);

        mLiveTab = (Footer_Tab_Live_NA) findViewById(R.id.liveTab);
        new LiveListPresenter(this, mLiveTab).start();
        // The live tab is started with a news item that carries only the localized live title.
        CarouselNews liveNews = new CarouselNews();
        liveNews.Title = getString(R.string.main_tab_live);
        mLiveTab.start(liveNews);

        mVideoTab = (Navigator_Template_List_Video_Double) findViewById(R.id.videoTab);
        new NewsListPresenter(this, mVideoTab).start();

        ((RadioGroup) findViewById(R.id.rgTabs)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the video tab turns: it is stopped before it is hidden and started only
                // after it is visible again.
                if (checkedId == R.id.rbLive) {
                    mVideoTab.stopTurning();
                    showTab(mLiveTab);
                } else if (checkedId == R.id.rbVideo) {
                    showTab(mVideoTab);
                    mVideoTab.startTurning();
                }
            }
        });

        // Started last, so every field it may call back into is already set.
        new HomeTwoPresenter(this, this).start();
    }

    /**
     * Shows the given child of flTabs and hides every other child with GONE, which frees their
     * space; a view that is not a child leaves all of them hidden.
     */
    private void showTab(View tab) {
        ViewGroup tabs = (ViewGroup) findViewById(R.id.flTabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View child = tabs.getChildAt(i);
            child.setVisibility(child == tab ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setPresenter(HomeTwoPresenterWrapper.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showErrorTips(String errorMessage) {
    }

    @Override
    public void handleLeftMenu(HomeTwoNavResult result) {
        // A null at any step of the chain, or an unsuccessful result, leaves the current menu as
        // it was.
        if (result == null || !result.isSuccessful() || result.Data == null || result.Data.Channels == null) {
            return;
        }
        // Clearing first keeps titles from piling up when the menu loads again.
        mMenuAdapter.clear();
        for (CarouselNews channel : result.Data.Channels) {
            mMenuAdapter.add(channel.Title);
        }
        // With channels A, B and C the menu lists A, B, C and the video tab starts with A; an
        // empty list leaves the menu empty and the video tab unchanged.
        if (!result.Data.Channels.isEmpty()) {
            mVideoTab.start(result.Data.Channels.get(0), true);
        }
    }

    /**
     * Without a file, asks whether to download the new version; with the downloaded file, hands it
     * to the package installer.
     */
    @Override
    public void handleUpdateData(int updateType, String updateContent, File apk) {
        if (apk == null) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setDigViewTxt(getString(R.string.main_update_title), updateContent,
                    getString(R.string.main_update_sure), getString(R.string.main_update_cancel));
            dialog.setActionBtnClickListener(new ConfirmDialog.OnActionBtnClickListener() {
                @Override
                public void onSure() {
                    mPresenter.downloadAPK();
                }

                @Override
                public void onCancel() {
                }
            });
            dialog.show();
        } else {
            // The authority is the package name plus ".fileprovider" and must match the app's
            // declared FileProvider; a content URI is used because newer Android versions reject
            // file URIs passed to other apps.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // Without this read grant the installer could not open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }
    }
}
