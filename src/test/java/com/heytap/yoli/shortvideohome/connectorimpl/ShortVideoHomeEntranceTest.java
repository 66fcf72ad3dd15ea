package com.heytap.yoli.shortvideohome.connectorimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.mid_kit.common.utils.PushInsertHelper;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The short-video entrances, which the router starts with the app: a pushed short-video link leaves its video for the home feed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShortVideoHomeEntranceTest {

    @After
    public void tearDown() throws Exception {
        // the push helper is a process-wide object: drop the push this test left
        Field map = PushInsertHelper.class.getDeclaredField("map");
        map.setAccessible(true);
        ((Map<?, ?>) map.get(PushInsertHelper.INSTANCE)).clear();
    }

    @Test
    public void pushedShortVideoLinkKeepsItsVideo() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        ARouter.getInstance().build(Uri.parse("yoli://yoli.com/yoli/short_video?id=v31&source=push&pushinsert=1")).navigation(app);
        ShadowLooper.idleMainLooper();
        assertTrue(PushInsertHelper.INSTANCE.hasPushInsert(PushInsertHelper.KEY_ALL_PUSH));
        assertEquals("v31", PushInsertHelper.INSTANCE.getPushVideoId(PushInsertHelper.KEY_ALL_PUSH));
    }
}
