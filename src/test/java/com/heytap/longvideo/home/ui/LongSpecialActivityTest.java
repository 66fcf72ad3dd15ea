package com.heytap.longvideo.home.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.longvideo.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The special page's route opens the page it names, titled; offline it shows the retry message instead of the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LongSpecialActivityTest {

    @Test
    public void routeOpensTheNamedSpecialPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/home/longvideo/videoSpecial").withString("linkValue", "sp9").withString("title", "Summer").navigation(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(LongSpecialActivity.class.getName(), started.getComponent().getClassName());

        LongSpecialActivity page = Robolectric.buildActivity(LongSpecialActivity.class, started).setup().get();
        assertEquals("Summer", page.getTitle().toString());
        View message = page.findViewById(R.id.layout_refresh_msg);
        // the sandbox has no network: the first load fails on the network thread
        for (int i = 0; i < 100 && message.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.recycler_view).getVisibility());
    }
}
