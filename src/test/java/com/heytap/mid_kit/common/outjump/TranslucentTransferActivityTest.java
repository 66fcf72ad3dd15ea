package com.heytap.mid_kit.common.outjump;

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

import app.AppContextHolder;

/** The "app installed" notification's screen: it opens the installed app and closes; another event only closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TranslucentTransferActivityTest {

    private static final ComponentName GAME = new ComponentName("com.example.game", "com.example.game.Main");

    private TranslucentTransferActivity start(String eventType) {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(GAME);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(GAME, launcher);
        Intent intent = new Intent(app, TranslucentTransferActivity.class)
                .putExtra(TransferJumpConstants.KEY_EVENT_TYPE, eventType)
                .putExtra(TransferJumpConstants.KEY_EXTRA_PACKAGE_NAME, GAME.getPackageName());
        return Robolectric.buildActivity(TranslucentTransferActivity.class, intent).create().get();
    }

    @Test
    public void openAppEventOpensTheInstalledApp() {
        TranslucentTransferActivity screen = start(TransferJumpConstants.EVENT_TYPE_OPEN_APP);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GAME, opened.getComponent());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void otherEventOnlyCloses() {
        TranslucentTransferActivity screen = start("other");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(screen.isFinishing());
    }
}
