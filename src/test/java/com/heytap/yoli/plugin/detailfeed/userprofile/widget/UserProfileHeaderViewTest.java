package com.heytap.yoli.plugin.detailfeed.userprofile.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.heytap.yoli.commoninterface.userprofile.viewmodel.bean.UserProfileMediaData;
import com.heytap.yoli.plugin.detailfeed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.AppContextHolder;

/** The profile header: the follow button shows only when the profile allows following. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserProfileHeaderViewTest {

    @Test
    public void followButtonStaysHiddenOnTheViewersOwnProfile() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        FragmentActivity activity = controller.setup().get();
        UserProfileHeaderView header = new UserProfileHeaderView(activity);
        UserProfileMediaData own = new UserProfileMediaData();
        own.setName("me");
        own.setFollowSwitch(1);
        own.setRelationType(1);   // 1: the viewer follows themself, i.e. their own profile

        header.setData(own, true);

        assertEquals(View.GONE, header.findViewById(R.id.btn_follow).getVisibility());
    }
}
