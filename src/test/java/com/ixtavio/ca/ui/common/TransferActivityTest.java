package com.ixtavio.ca.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The "install finished" notification's screen: it opens the installed app, and opens nothing for another event. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransferActivityTest {

    private static final ComponentName GAME = new ComponentName("com.example.game", "com.example.game.Main");

    private TransferActivity start(int event) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(GAME);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(GAME, launcher);
        Intent intent = new Intent(app, TransferActivity.class)
                .putExtra("event", event)
                .putExtra("package_name", GAME.getPackageName());
        return Robolectric.buildActivity(TransferActivity.class, intent).create().get();
    }

    @Test
    public void installedEventOpensTheAppAndCloses() {
        TransferActivity screen = start(1);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(GAME, opened.getComponent());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void otherEventOpensNothing() {
        TransferActivity screen = start(2);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.isFinishing());
    }
}
