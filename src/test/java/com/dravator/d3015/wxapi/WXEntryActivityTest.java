/*
 * Runs WXEntryActivity under Robolectric from an explicit intent naming its class. The tests check
 * that setup gives the activity a WebNewsDetailPresenter and leaves it finishing, and that
 * handleForwardNews shows the server message as a toast only for a successful response.
 */
package com.dravator.d3015.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import mobile.xinhuamm.model.BaseResponse;
import mobile.xinhuamm.presenter.news.detail.WebNewsDetailPresenter;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private static WXEntryActivity start() {
        // The component is set by class name, so the intent resolves to this activity without any
        // extras.
        Intent callback = new Intent().setClassName(RuntimeEnvironment.getApplication(),
                "com.dravator.d3015.wxapi.WXEntryActivity");
        return Robolectric.buildActivity(WXEntryActivity.class, callback).setup().get();
    }

    @Test
    public void startsFromCallbackIntentWithPresenterAndFinishes() {
        WXEntryActivity activity = start();
        assertTrue(activity.mPresenter instanceof WebNewsDetailPresenter);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forwardToastsServerMessageOnlyOnSuccess() {
        WXEntryActivity activity = start();
        BaseResponse failed = new BaseResponse();
        failed.Status = 0;
        failed.Message = "failed";
        activity.handleForwardNews(failed);
        // Both a failed status and a null response must be handled without a toast or an
        // exception.
        activity.handleForwardNews(null);
        assertEquals(0, ShadowToast.shownToastCount());

        BaseResponse ok = new BaseResponse();
        ok.Status = BaseResponse.STATUS_SUCCESS;
        ok.Message = "forwarded";
        activity.handleForwardNews(ok);
        // The toast count covers the whole test, so a count of one means only the success case
        // showed a toast.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("forwarded", ShadowToast.getTextOfLatestToast());
    }
}
