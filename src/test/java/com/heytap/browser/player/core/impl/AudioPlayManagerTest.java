package com.heytap.browser.player.core.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioPlayManagerTest {

    @Test
    public void whileItHoldsFocusAnUnpluggedHeadsetReachesThePlayer() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> heard = new ArrayList<>();
        AudioPlayManager manager = new AudioPlayManager(app);
        manager.setOnAudioOutputChangeListener(new AudioPlayManager.AudioOutputChangeListener() {
            @Override public void onFocusLost() { heard.add("lost"); }
            @Override public void onFocusGained() { heard.add("gained"); }
            @Override public void onOutputChanged() { heard.add("output"); }
        });

        manager.requestAudioFocus2();
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        shadowOf(Looper.getMainLooper()).idle();
        manager.releaseAudioFocus();
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("gained", "output", "lost"), heard);
    }
}
