package com.heytap.yoli.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.heytap.yoli.mine.setting.developeroption.DebugTrackPageActivity;
import com.heytap.yoli.mine.setting.developeroption.TestingSwitchActivity;
import com.heytap.yoli.plugin.mine.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testenv.UserSteps;

/**
 * The debug options from the settings of the "我的" tab: the test-environment page's switches
 * hold what they were set to when the page opens again; the tracking page opens.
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
        boolean before = pushTestEnv.isSwitchChecked();
        UserSteps.tap(pushTestEnv.getSwitchLayout());
        assertNotEquals(before, pushTestEnv.isSwitchChecked());
        testing.finish();
        testing = user.openFrom(developer, developer.getString(R.string.mine_developer_switch_test_env));
        assertEquals(!before, ((CommonSettingItemView) testing.findViewById(R.id.use_push_test_env_switch)).isSwitchChecked());

        Activity track = user.openFrom(developer, developer.getString(R.string.mine_developer_tool_track));
        assertTrue(track instanceof DebugTrackPageActivity);
    }
}
