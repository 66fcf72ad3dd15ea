package com.heytap.yoli.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.heytap.yoli.R;
import com.heytap.yoli.utils.WxShareFinishChecker;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.AppContextHolder;

/** WeChat hands its answers to this page: a finished share is toasted on the next page shown; a refused sign-in is toasted at once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WXEntryActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        WxShareFinishChecker.Companion.getInstance().onPause();
    }

    /** The finished share stays marked for the process: a page's pause clears it, as the app's next page does. */
    @After
    public void tearDown() {
        WxShareFinishChecker.Companion.getInstance().onPause();
    }

    /** The intent WeChat sends back: its token, a signed message header and the answer itself. */
    private WXEntryActivity answer(int command, BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "resp";
        int sdkVersion = 0x27000d00;
        String wxPackage = "com.tencent.mm";
        Intent intent = new Intent(app, WXEntryActivity.class)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", wxPackage)
                .putExtra("_mmessage_checksum", a.a(content, sdkVersion, wxPackage))
                .putExtra("_wxapi_command_type", command);
        WXEntryActivity page = Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
        return page;
    }

    @Test
    public void finishedShareIsToastedOnTheNextPageShown() {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.transaction = "webpage1";
        answer(2, resp);
        assertNull(ShadowToast.getTextOfLatestToast());

        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        WxShareFinishChecker.Companion.getInstance().onResume(next);
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledShareLeavesNothingToToast() {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        answer(2, resp);
        WxShareFinishChecker.Companion.getInstance().onResume(Robolectric.buildActivity(Activity.class).setup().get());
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedSignInIsToasted() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        answer(1, resp);
        assertEquals(app.getString(R.string.cancel_second), ShadowToast.getTextOfLatestToast());
    }
}
