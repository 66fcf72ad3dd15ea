package com.oplus.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import app.pref.PrefsHelper;
import app.router.AppRoutes;
import router.ARouterInitializer;

/** Turning online video off on the explain page switches it off for the local pages and leaves the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnlineVideoServiceExplainActivityTest {

    @Test
    public void confirmingTurnsOnlineVideoOffAndLeaves() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        PrefsHelper.setOnlineVideo(true);
        ARouter.getInstance().build(AppRoutes.SystemVideoRoutes.onlineVideoServiceExplainPath).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(OnlineVideoServiceExplainActivity.class.getName(), started.getComponent().getClassName());

        OnlineVideoServiceExplainActivity activity = Robolectric.buildActivity(OnlineVideoServiceExplainActivity.class, started).setup().get();
        activity.findViewById(com.oplus.sysvideoplayer.R.id.online_video_services_explain_close).performClick();
        ShadowLooper.idleMainLooper();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(PrefsHelper.isOnlineVideo());
        assertTrue(activity.isFinishing());
    }
}
