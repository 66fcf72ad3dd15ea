package com.heytap.yoli.tellaTo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.heytap.yoli.commoninterface.ellatia.manager.ITellaToManager;
import com.heytap.yoli.tellaTo.ui.TellaToDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import app.AppContextHolder;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** The short drama service, as the watch history resumes a drama: it opens the drama page at the episode and position given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TellaToServiceImplTest {

    @Test
    public void resumeOpensDramaAtEpisodeAndPosition() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        // ARouter keeps the first test's application: pages open from this test's one
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);

        ServiceRouter.getService(ITellaToManager.class)
                .openTellaToDetail("d42", 3, 1500L, true, false, "history", null, null);

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(TellaToDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("d42", opened.getStringExtra("dramaId"));
        assertEquals("3", opened.getStringExtra("index"));
        assertEquals("1500", opened.getStringExtra("current"));
        assertEquals("true", opened.getStringExtra("playHistoryIndex"));
        assertEquals("history", opened.getStringExtra("source"));
        assertEquals("Other", opened.getStringExtra("feedCategory"));
    }
}
