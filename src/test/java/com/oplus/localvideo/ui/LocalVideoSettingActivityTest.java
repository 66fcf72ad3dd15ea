package com.oplus.localvideo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import com.heytap.yoli.component.view.switchbutton.YoliSwitch;
import com.heytap.yoli.maintabact.MainTabActivity;
import com.oplus.localvideo.ui.setting.LocalVideoSettingActivity;
import com.oplus.sysvideoplayer.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import testenv.Phone;

/**
 * The local videos page's settings (its menu) show the find tab on; switching it off takes the
 * find tab off the page when the user comes back to it.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalVideoSettingActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Phone phone = new Phone();

    @After
    public void closePages() {
        phone.close();
    }

    @Test
    public void switchingTheFindTabOffTakesItOffThePage() throws Exception {
        Phone.video(folder.getRoot(), "DCIM/Camera/beach.mp4", 300, 1_700_000_000L);
        Phone.video(folder.getRoot(), "Movies/trip.mp4", 100, 1_700_000_100L);
        phone.setUp(new File("src/test/resources/appdata/localvideo"), folder.getRoot(), true);
        Activity main = phone.open(new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class));
        phone.tap(main, "我的");
        phone.tap(main, main.getString(com.heytap.yoli.plugin.mine.R.string.yoli_minetab_mine_local));
        Activity list = phone.next(main);
        String findTab = list.getString(R.string.sys_localvideo_find_tab);
        assertNotNull(Phone.withText(list.getWindow().getDecorView(), findTab));

        phone.tap(list, "menu_settings");
        Activity settings = phone.next(list);
        assertEquals(LocalVideoSettingActivity.class, settings.getClass());
        CompoundButton findTabSwitch = find(settings.getWindow().getDecorView());
        assertTrue(findTabSwitch.isChecked());
        findTabSwitch.performClick();
        phone.back(settings);

        assertNull(Phone.withText(list.getWindow().getDecorView(), findTab));
    }

    private static CompoundButton find(android.view.View view) {
        if (view instanceof YoliSwitch) {
            return (CompoundButton) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                CompoundButton found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
