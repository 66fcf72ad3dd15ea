package com.heytap.yoli.log.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.heytap.yoli.log.ui.UploadXlogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The engineer-mode broadcast opens the log upload page only with the secret code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XLogReceiverTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
    }

    private Intent receive(String action, String order) throws InterruptedException {
        new XLogReceiver().onReceive(app, new Intent(action).putExtra("order", order));
        Intent started = null;
        // the jump runs on a background task; in a JVM that no earlier test warmed up, loading the
        // jump's classes alone takes over a second, so allow up to 5 s
        for (int i = 0; i < 250 && started == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        return started;
    }

    @Test
    public void secretCodeOpensTheUploadPage() throws Exception {
        Intent started = receive(XLogReceiver.OPLUS_ENGINEER_MODE_ACTION, "*#20174#");
        assertEquals(UploadXlogActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void otherCodeOrActionOpensNothing() throws Exception {
        assertNull(receive(XLogReceiver.OPPO_ENGINEER_MODE_ACTION, "*#20175#"));
        assertNull(receive(Intent.ACTION_BOOT_COMPLETED, "*#20174#"));
    }
}
