package com.cyvenor.ssp.playdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyvenor.ssp.R;
import com.cyvenor.ssp.SspEntranceLauncher;
import com.cyvenor.ssp.auth.AuthStateManager;
import com.cyvenor.ssp.auth.EntranceInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The SSP entrance opens the play detail page for the entrance's video: the player sits on top, and
 * with no server the list shows the retry tip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SspPlayDetailActivityTest {

    private ActivityController<SspPlayDetailActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        AuthStateManager.getInstance().setStatus(-1);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void entranceOpensThePlayerAndTheRetryTipWithoutAServer() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AuthStateManager.getInstance().setStatus(0);
        EntranceInfo info = new EntranceInfo();
        info.setContentId("c1");
        info.setVideoId("v1");
        info.setToken("t1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new SspEntranceLauncher().launchPlayDetail(host, info);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals("v1", started.getStringExtra("id"));
        controller = Robolectric.buildActivity(SspPlayDetailActivity.class, started).setup();
        SspPlayDetailActivity page = controller.get();
        FrameLayout player = page.findViewById(R.id.ssp_detail_player_container);
        assertTrue(player.getChildCount() > 0);
        String retry = app.getString(R.string.sdk_view_error_wrong);
        for (int i = 0; i < 40 && !shows(page.findViewById(R.id.ssp_detail_list), retry); i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            // the request's answer (the stand-in server holds no data) comes in real time
            Thread.sleep(50);
        }
        assertTrue(shows(page.findViewById(R.id.ssp_detail_list), retry));
    }
}
