package com.oplus.localvideo.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.oplus.localvideo.ui.setting.LocalVideoSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import app.pref.PrefsHelper;

/** The local video settings switch shows the find tab's state and turning it off hides the tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalVideoSettingActivityTest {

    private static CompoundButton findSwitch(View view) {
        if (view instanceof CompoundButton) {
            return (CompoundButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CompoundButton found = findSwitch(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void switchHidesTheFindTab() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        PrefsHelper.setShowLocalVideoFindTab(true);
        LocalVideoSettingActivity page = Robolectric.buildActivity(LocalVideoSettingActivity.class,
                new Intent(app, LocalVideoSettingActivity.class)).setup().get();
        CompoundButton findTab = findSwitch(page.findViewById(android.R.id.content));
        assertTrue(findTab.isChecked());
        findTab.setChecked(false);
        assertFalse(PrefsHelper.isShowLocalVideoFindTab());
    }
}
