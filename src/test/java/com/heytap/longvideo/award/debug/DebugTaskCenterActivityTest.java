package com.heytap.longvideo.award.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.yoli.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The task centre debug route opens its page, whose first button copies the device and user ids. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebugTaskCenterActivityTest {

    @Test
    public void routeOpensThePageThatCopiesTheIds() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        ARouter.getInstance().build("/awards/task_cente_debug").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DebugTaskCenterActivity.class.getName(), started.getComponent().getClassName());

        DebugTaskCenterActivity page = Robolectric.buildActivity(DebugTaskCenterActivity.class, started).setup().get();
        page.findViewById(R.id.debug_check_did_uid).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.startsWith("did = ") && copied.contains(", uid = "));
    }
}
