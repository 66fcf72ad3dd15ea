package com.heytap.yoli.plugin.detailfeed.userprofile.connectorimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.heytap.yoli.commoninterface.userprofile.provide.connector.IUserProfileServiceProvider;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.plugin.detailfeed.userprofile.UserProfileHomeActivity;
import com.heytap.yoli.plugin.detailfeed.userprofile.ui.UserPrivacyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import app.AppContextHolder;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** The user profile service, as feed cards and the settings reach it: it opens a publisher's home and the privacy statement pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserProfileServiceProviderImplTest {

    private Application app;
    private IUserProfileServiceProvider profile;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        // ARouter keeps the first test's application: pages open from this test's one
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        profile = ServiceRouter.getService(IUserProfileServiceProvider.class);
    }

    @Test
    public void publisherHomeOpensWithPublisherAndSourcePage() {
        profile.jumpToPublisherHomeActivity("pub9", "media_src", "7003");

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(UserProfileHomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("pub9", opened.getStringExtra("publisher_id"));
        assertEquals("media_src", opened.getStringExtra("mediaSource"));
        assertEquals("7003", ((SourcePageInfo) opened.getSerializableExtra("source_pageinfo")).getPageID());
    }

    @Test
    public void privacyPageOpensForResultWithItsStatement() {
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        profile.jumpToUserPrivacyActivity(settings, 3);

        ShadowActivity.IntentForResult opened = shadowOf(settings).getNextStartedActivityForResult();
        assertNotNull(opened);
        assertEquals(UserPrivacyActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(3, opened.requestCode);
        assertEquals(3, opened.intent.getIntExtra("type", -1));
    }
}
