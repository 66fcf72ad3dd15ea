package com.heytap.yoli.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.heytap.yoli.mine.setting.developeroption.DebugTrackPageActivity;
import com.heytap.yoli.mine.setting.developeroption.TestingSwitchActivity;
import com.heytap.yoli.plugin.mine.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.navigation.BaseWebViewClient;
import testenv.UserSteps;

/**
 * The debug options from the settings of the "我的" tab: the test-environment page's switches
 * show their titles and hold what they were set to when the page opens again; the tracking page
 * opens with its titled switches; the H5 JS API test page opens on the JS SDK's page.
 */
@RunWith(RobolectricTestRunner.class)
public class DeveloperActivityTest {

    private UserSteps user;

    @After
    public void closePages() {
        user.closePages();
    }

    @Test
    public void debugOptionsOpenTheirPagesAndKeepTheSwitches() throws Exception {
        user = new UserSteps("src/test/resources/appdata/mine-settings");
        Activity main = user.openMineTab();
        UserSteps.tap(main.findViewById(R.id.mine_setting));
        Activity developer = user.openFrom(user.next(main), "Debug options");
        assertTrue(developer instanceof DeveloperActivity);

        Activity testing = user.openFrom(developer, developer.getString(R.string.mine_developer_switch_test_env));
        assertTrue(testing instanceof TestingSwitchActivity);
        CommonSettingItemView pushTestEnv = testing.findViewById(R.id.use_push_test_env_switch);
        // under its title bar, the rows show what they do (the live build hides all but the ticket
        // stub's) and the switches' rows their switch
        assertTrue(testing.findViewById(R.id.toolbar).isShown());
        assertTrue(UserSteps.shows(testing, testing.getString(R.string.mine_testing_ticket_stub_match_time)));
        assertEquals(View.VISIBLE, pushTestEnv.getSwitchLayout().getVisibility());
        boolean before = pushTestEnv.isSwitchChecked();
        UserSteps.tap(pushTestEnv.getSwitchLayout());
        assertNotEquals(before, pushTestEnv.isSwitchChecked());
        testing.finish();
        testing = user.openFrom(developer, developer.getString(R.string.mine_developer_switch_test_env));
        assertEquals(!before, ((CommonSettingItemView) testing.findViewById(R.id.use_push_test_env_switch)).isSwitchChecked());

        Activity track = user.openFrom(developer, developer.getString(R.string.mine_developer_tool_track));
        assertTrue(track instanceof DebugTrackPageActivity);
        assertTrue(UserSteps.shows(track, track.getString(R.string.mine_debug_track_switch_track)));

        // the H5 JS API test page opens on the JS SDK's page
        Activity h5 = user.openFrom(developer, developer.getString(R.string.mine_developer_h5_js_test));
        assertEquals(BaseWebViewClient.JSSDK_INDEX_HTML, shadowOf((WebView) h5.findViewById(R.id.web_detail)).getLastLoadedUrl());
    }
}
