package com.heytap.yoli.plugin.searchvideo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The hotspot route opens the hotspot page titled with the title it was given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HotSpotActivityTest {

    @Test
    public void routeOpensTheHotspotWithItsTitle() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        ARouter.getInstance().build("/search_video_yoli/hotspot")
                .withString("id", "h9").withString("title", "Today").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HotSpotActivity.class.getName(), started.getComponent().getClassName());

        HotSpotActivity page = Robolectric.buildActivity(HotSpotActivity.class, started).setup().get();
        TextView title = page.findViewById(R.id.hotspot_title).findViewById(R.id.title);
        assertEquals("Today", title.getText().toString());
        assertEquals("h9", page.getId());
    }
}
