package com.heytap.yoli.minors_mode.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.heytap.minors.player.ui.MinorsModeFilmActivity;
import com.heytap.yoli.component.jump.jumper.JumpHelper;
import com.heytap.yoli.plugin.searchvideo.HotSpotActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import app.AppContextHolder;
import app.pref.PrefsHelper;
import router.ARouterInitializer;

/** The minors-mode entrance, which the router starts with the app: while minors mode is on, a link opens the minors player instead of its page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MinorsModeEntranceTest {

    private Intent open(Application app, String link) {
        JumpHelper.jump(link, app, null, true);
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void linksGoToTheMinorsPlayerWhileMinorsModeIsOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        // ARouter keeps the application it was first started with; pages opened without a context go through it
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        String link = "yoli://yoli.com/search_video_yoli/hotspot?id=h9";
        assertEquals(HotSpotActivity.class.getName(), open(app, link).getComponent().getClassName());

        PrefsHelper.setMinorsModeState(true);
        Intent started = open(app, link);
        assertEquals(MinorsModeFilmActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra(MinorsModeEntrance.FROM_PUSH_KEY, false));
    }
}
