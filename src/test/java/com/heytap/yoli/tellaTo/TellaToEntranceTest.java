package com.heytap.yoli.tellaTo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.heytap.yoli.component.jump.jumper.JumpHelper;
import com.heytap.yoli.tellaTo.ui.TellaToWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The short drama entrance, which the router starts with the app: a quick-drama link of the h5 kind opens the drama's web page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TellaToEntranceTest {

    @Test
    public void h5QuickDramaLinkOpensDramaWebPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        // ARouter keeps the application it was first started with; pages opened without a context go through it
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        JumpHelper.jump("yoli://yoli.com.light/tellaTo/quick?quickUrl=https%3A%2F%2Fdrama.example%2Fd1&jumpType=h5&dramaId=d1&source=s2", app, null, true);
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(TellaToWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("d1", started.getStringExtra("dramaId"));
        assertEquals("https://drama.example/d1", started.getStringExtra("dramaJumpUrl"));
        assertEquals(3, started.getIntExtra("dramaType", 0));
    }
}
