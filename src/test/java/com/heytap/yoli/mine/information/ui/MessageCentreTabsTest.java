package com.heytap.yoli.mine.information.ui;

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

import java.util.List;

import app.AppContextHolder;
import app.pref.PrefsHelper;
import router.ARouterInitializer;

/** The message route reaches the message centre, which shows its notification and my-message tabs;
 * messages read there lower the stored unread count, never below zero. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageCentreTabsTest {

    @Test
    public void messageRouteShowsBothTabs() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        ARouter.getInstance().build("/mine_act_lib_yoli/message").navigation(app);
        Intent entry = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(com.heytap.yoli.mine.information.InformationActivity.class, entry).setup();
        Intent split = shadowOf(app).getNextStartedActivity();
        SplitEntryInformationActivity page = Robolectric.buildActivity(SplitEntryInformationActivity.class, split).setup().get();
        ShadowLooper.idleMainLooper();
        List<Fragment> tabs = page.getSupportFragmentManager().getFragments();
        assertEquals(2, tabs.size());
        assertTrue(tabs.get(0) instanceof NotificationFragment);
        assertTrue(tabs.get(1) instanceof MyMessageFragment);
        assertEquals("type_mymessage", tabs.get(1).requireArguments().getString("key_type"));
        PrefsHelper.saveMyMsgCount(2);
        page.reduceUnreadCount(5, true);
        assertEquals(0, PrefsHelper.getMyMsgCount());
    }
}
