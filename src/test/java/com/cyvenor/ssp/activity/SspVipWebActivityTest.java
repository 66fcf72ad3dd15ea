package com.cyvenor.ssp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cyvenor.ssp.authbase.AccountInfo;
import com.cyvenor.ssp.authbase.MgSspAccountCallback;
import com.cyvenor.ssp.MgSspLoginStatusReceiver;
import com.cyvenor.ssp.authbase.VipWebLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SspVipWebActivityTest {

    private static final String VIP_URL = "https://vip.example/cashier";

    private final List<String> results = new ArrayList<>();
    private MgSspLoginStatusReceiver loginReceiver;
    private final MgSspAccountCallback callback = new MgSspAccountCallback() {
        @Override public void onResult(int status, String msg) { results.add(status + ":" + msg); }
        @Override public void gotoLogin(MgSspLoginStatusReceiver receiver) { loginReceiver = receiver; }
    };

    private static AccountInfo account(boolean login) {
        AccountInfo info = new AccountInfo();
        info.setLogin(login);
        info.setVipurl(VIP_URL);
        return info;
    }

    /** Opens the page the way the SDK does and returns the intent that started it. */
    private Intent openFromHost(AccountInfo info) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VipWebLauncher.openVipWeb(host, info, callback);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SspVipWebActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    private static WebView webViewOf(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void aSignedInUserSeesTheCashierPageAndClosingItReportsShown() {
        SspVipWebActivity page = Robolectric.buildActivity(SspVipWebActivity.class, openFromHost(account(true))).setup().get();
        assertEquals(VIP_URL, shadowOf(webViewOf(page)).getLastLoadedUrl());

        page.finish();
        assertEquals("0:vip page closed", results.get(0));
    }

    @Test
    public void aSignedOutUserIsSentToSignInFirstAndTheAnswerDecides() {
        SspVipWebActivity page = Robolectric.buildActivity(SspVipWebActivity.class, openFromHost(account(false))).setup().get();
        assertNull(shadowOf(webViewOf(page)).getLastLoadedUrl());
        loginReceiver.result(0, account(true));
        assertEquals(VIP_URL, shadowOf(webViewOf(page)).getLastLoadedUrl());

        SspVipWebActivity refused = Robolectric.buildActivity(SspVipWebActivity.class, openFromHost(account(false))).setup().get();
        loginReceiver.result(-1, null);
        assertTrue(refused.isFinishing());
        assertEquals("-1:vip page not shown", results.get(0));
    }
}
