package com.oplus.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.heytap.player.ControlPanelHolder;
import com.oplus.localvideo.utils.LocalVideoNavigator;
import com.oplus.sysvideoplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;

/** Opening a video from the local list starts the player page, which sets up the system player and puts the player fragment in its container. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalneTroPlayActivityTest {

    @Test
    public void listLaunchShowsThePlayerFragment() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        // the system player's control panel is set up by the page itself (player.policy.AppInitializer)
        ControlPanelHolder.setControlPanel(null);
        FragmentActivity list = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LocalVideoNavigator.openVideoPlayer(list, true, false);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(CalneTroPlayActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("com.oplus.video.IS_FROM_LIST", false));

        CalneTroPlayActivity page = Robolectric.buildActivity(CalneTroPlayActivity.class, started).create().get();
        ShadowLooper.idleMainLooper();
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CalneTroPlayFragment);
        assertNotNull(ControlPanelHolder.getControlPanel());
    }
}
