package com.heytap.longvideo.detail.telvenex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.longvideo.detail.databinding.FilmDetailTelveNexActivityLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import catchvideoextras.TelveNexExtras;
import router.ARouterInitializer;

/** The catch page, asked for its subscribe tab, opens on that tab with the subscribe list shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilmTelveNexSubscribeTabTest {

    @Test
    public void catchPageOpensOnItsSubscribeTab() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        ARouter.getInstance().build("/catch/longvideo/catchview")
                .withString(TelveNexExtras.KEY_ENTER_TYPE, "FilmSubscribeTabFragment").navigation(app);
        Intent entry = shadowOf(app).getNextStartedActivity();
        FilmTelveNexActivity page = Robolectric.buildActivity(FilmTelveNexActivity.class, entry).setup().get();
        ShadowLooper.idleMainLooper();
        ViewGroup content = page.findViewById(android.R.id.content);
        ViewPager pager = FilmDetailTelveNexActivityLayoutBinding.bind(content.getChildAt(0)).viewPager;
        assertEquals(1, pager.getCurrentItem());
        Fragment subscribe = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof FilmSubscribeTabFragment) {
                subscribe = f;
            }
        }
        assertTrue(subscribe.isResumed());
        assertTrue(subscribe.getView() != null);
    }
}
