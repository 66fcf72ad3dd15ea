package com.heytap.yoli.mine.setting.developeroption;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.heytap.yoli.plugin.mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;

/** The network monitor page shows the monitor's quality and, with no network, starts no test. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkMonitorActivityTest {

    @Test
    public void startWithoutNetworkAsksToCheckTheNetwork() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        NetworkMonitorActivity page = Robolectric.buildActivity(NetworkMonitorActivity.class).setup().get();
        assertEquals("UNKNOWN", ((TextView) page.findViewById(R.id.info)).getText().toString());

        page.findViewById(R.id.button_start).performClick();
        assertEquals("无网络连接，请检查网络设置", ((TextView) page.findViewById(R.id.status)).getText().toString());
    }
}
