package com.heytap.longvideo.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.alibaba.android.arouter.launcher.ARouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import app.AppContextHolder;
import router.ARouterInitializer;

/** The page-group route opens the film home for the page group its extras name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilmMainActivityTest {

    @Test
    public void routeOpensTheFilmHomeWithItsExtras() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        ARouter.getInstance().build("/core/longvideo/pagegroupchannel").withString("pageGroupId", "g7").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(FilmMainActivity.class.getName(), started.getComponent().getClassName());

        FilmMainActivity page = Robolectric.buildActivity(FilmMainActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment home = page.getSupportFragmentManager().findFragmentByTag("FilmMainFragment");
        assertTrue(home instanceof FilmMainFragment);
        assertEquals("g7", home.getArguments().getString("pageGroupId"));
    }
}
