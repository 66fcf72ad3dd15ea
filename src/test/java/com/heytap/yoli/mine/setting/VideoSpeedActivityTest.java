package com.heytap.yoli.mine.setting;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.SeekBar;

import com.heytap.yoli.plugin.mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import app.pref.PrefsHelper;

/** The speed page shows the stored speeds on its bars and stores the step the user moves a bar to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoSpeedActivityTest {

    @Test
    public void barsShowAndStoreTheSpeeds() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        PrefsHelper.INSTANCE.saveLongVideoSpeed(2.0f);
        PrefsHelper.INSTANCE.saveShortVideoSpeed(1.0f);
        VideoSpeedActivity page = Robolectric.buildActivity(VideoSpeedActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        SeekBar longBar = page.findViewById(R.id.long_seek);
        SeekBar shortBar = page.findViewById(R.id.short_seek);
        assertEquals(2, longBar.getProgress());
        // 1.0 is not one of the four steps: the bar shows the last step.
        assertEquals(3, shortBar.getProgress());

        shortBar.setProgress(0);
        longBar.setProgress(1);
        assertEquals(0.5f, PrefsHelper.INSTANCE.getShortVideoSpeed(), 0f);
        assertEquals(1.5f, PrefsHelper.INSTANCE.getLongVideoSpeed(), 0f);
    }
}
