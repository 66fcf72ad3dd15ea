package com.heytap.yoli.developer.stat;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;

import com.heytap.yoli.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import com.heytap.yoli.component.sp.SpManager;

/** With the stat tool switched on, the provider created at start makes every page show the stat overlay. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BravoVikContentProviderTest {

    @Test
    public void providerInstallsTheOverlayOnPages() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        SpManager.initialize(app);
        SpManager.putBoolean("envconfig", "enable_stat_visualize", true);
        Robolectric.setupContentProvider(BravoVikContentProvider.class);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        assertNotNull(page.getWindow().getDecorView().findViewById(R.id.stat_visualize_container_id));
    }
}
