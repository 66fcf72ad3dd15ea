package com.heytap.yoli.mine.setting;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.heytap.yoli.plugin.mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import app.playback.PlayerConfig2;

/** The player configuration page shows the settings in force: ads allowed, the preload size, an H.265 downgrade. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayerConfigActivityTest {

    @Test
    public void showsThePlayerSettingsInForce() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        PlayerConfig2.setH265Downgrade(true);
        PlayerConfigActivity page = Robolectric.buildActivity(PlayerConfigActivity.class,
                new Intent(app, PlayerConfigActivity.class)).setup().get();
        assertEquals("Player ads: true", ((TextView) page.findViewById(R.id.current_player_config)).getText().toString());
        assertEquals("Preload size: 600 KB", ((TextView) page.findViewById(R.id.current_preload_config)).getText().toString());
        assertEquals("H.265 downgraded: true", ((TextView) page.findViewById(R.id.current_decoder_config)).getText().toString());
    }
}
