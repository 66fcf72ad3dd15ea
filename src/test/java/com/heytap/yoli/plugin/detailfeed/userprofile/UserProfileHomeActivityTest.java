package com.heytap.yoli.plugin.detailfeed.userprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.struct.vm.HeytapViewModelProviders;
import com.heytap.yoli.plugin.detailfeed.userprofile.fragment.UserProfileFragment;
import com.heytap.yoli.plugin.detailfeed.userprofile.viewmodel.UserProfileHomeViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The publisher home route opens the profile of the publisher it was given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserProfileHomeActivityTest {

    @Test
    public void publisherHomeOpensForThePublisher() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        ARouter.getInstance().build("/yoliUserProfile/publisher_home")
                .withString("publisher_id", "m42").withString("mediaSource", "yoli").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(UserProfileHomeActivity.class.getName(), started.getComponent().getClassName());

        UserProfileHomeActivity page = Robolectric.buildActivity(UserProfileHomeActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(page.isFinishing());
        UserProfileHomeViewModel model = HeytapViewModelProviders.of(page).get(UserProfileHomeViewModel.class);
        assertEquals("m42", model.getMediaNo());
        assertEquals("yoli", model.getMediaSource());
        assertTrue(page.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof UserProfileFragment);
    }
}
