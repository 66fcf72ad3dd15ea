package com.heytap.longvideo.detail.castscreen.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.databinding.FilmDetailCastFragmentBinding;
import com.heytap.player.PlayerInit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The cast route (the main tab's cast float) opens the cast page; with no device connected it shows the disconnected message and offers to cast again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilmCastActivityTest {

    @Test
    public void castRouteWithoutDeviceOffersRecast() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        PlayerInit.INSTANCE.init(app);
        ARouter.getInstance().build("/castscreen/activity/film_cast_activity").navigation(app);
        FilmCastActivity page = Robolectric.buildActivity(FilmCastActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        FilmDetailCastFragmentBinding cast = FilmDetailCastFragmentBinding.bind(page.getSupportFragmentManager().findFragmentByTag("FilmCastFragment").requireView());
        assertEquals(View.VISIBLE, cast.layoutMidMsgDisconnect.getVisibility());
        assertEquals(View.GONE, cast.layoutMidMsgConnecting.getVisibility());
        assertEquals(page.getString(R.string.cast_recast), cast.tvEquipmentSelect.getText().toString());
    }
}
