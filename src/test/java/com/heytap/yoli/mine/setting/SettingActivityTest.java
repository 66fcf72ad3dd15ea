package com.heytap.yoli.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.heytap.yoli.plugin.mine.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testenv.UserSteps;

/**
 * Settings from the "我的" tab: the list's auto-play choice, the playback speed and a push switch
 * keep what the user set when the app is started again (the pages closed, the start run anew in
 * the same process, which reads the values back from the app's store).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private UserSteps user;

    @After
    public void closePages() {
        user.closePages();
    }

    private Activity openSettings() throws Exception {
        Activity main = user.openMineTab();
        UserSteps.tap(main.findViewById(R.id.mine_setting));
        Activity settings = user.next(main);
        assertTrue(settings instanceof SettingActivity);
        return settings;
    }

    @Test
    public void switchesKeepTheirValuesAcrossARestart() throws Exception {
        user = new UserSteps("src/test/resources/appdata/mine-settings");
        Activity settings = openSettings();
        Activity autoPlay = user.openFrom(settings, "Autoplay in lists");
        String off = autoPlay.getString(R.string.yoli_mineactiblib_auto_play_setting_close);
        UserSteps.tap(autoPlay, off);
        Activity speed = user.openFrom(settings, "Playback speed");
        ((SeekBar) speed.findViewById(R.id.long_seek)).setProgress(3);
        Activity push = user.openFrom(settings, "Notifications");
        UserSteps.tap(row(push, "Comments").getSwitchLayout());

        user.closePages();
        settings = openSettings();
        autoPlay = user.openFrom(settings, "Autoplay in lists");
        RadioButton offChoice = (RadioButton) ((android.view.ViewGroup) UserSteps.withText(autoPlay.getWindow().getDecorView(), off).getParent())
                .findViewById(R.id.auto_item_radio);
        assertTrue("list auto-play stays off", offChoice.isChecked());
        speed = user.openFrom(settings, "Playback speed");
        assertEquals(3, ((SeekBar) speed.findViewById(R.id.long_seek)).getProgress());
        push = user.openFrom(settings, "Notifications");
        assertFalse("the comments push stays off", row(push, "Comments").isSwitchChecked());
    }

    /**
     * The rows show their values at their end: the cache's state, and once tapped its cleaned label; the
     * version's check; the version reads the build's commit; Player config, off in this build, is not listed.
     */
    @Test
    public void rowsShowTheirValues() throws Exception {
        user = new UserSteps("src/test/resources/appdata/mine-settings");
        Activity settings = openSettings();
        assertNotNull(UserSteps.rowValue(settings, "Clear cache"));
        UserSteps.tap(settings, "Clear cache");
        assertEquals(settings.getString(com.heytap.yoli.mine.R.string.clean_cache), String.valueOf(UserSteps.rowValue(settings, "Clear cache")));
        UserSteps.rowValue(settings, "Version");
        // the version's check answers at its own pace
        assertTrue(UserSteps.waitFor(settings, settings.getString(R.string.no_new_version), 5000));
        assertEquals(settings.getString(R.string.no_new_version), String.valueOf(UserSteps.rowValue(settings, "Version")));
        assertTrue(UserSteps.shows(settings, com.heytap.yoli.BuildConfig.VERSION_NAME + "_" + com.heytap.yoli.BuildConfig.VERSION_COMMIT));
        assertNull(UserSteps.scrollTo(settings.getWindow().getDecorView(), "Player config"));
    }

    private static CommonSettingItemView row(Activity page, String title) {
        android.view.View view = UserSteps.withText(page.getWindow().getDecorView(), title);
        while (!(view instanceof CommonSettingItemView)) {
            view = (android.view.View) view.getParent();
        }
        return (CommonSettingItemView) view;
    }
}
