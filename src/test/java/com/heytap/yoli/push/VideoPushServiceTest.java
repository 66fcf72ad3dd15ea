package com.heytap.yoli.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.heytap.mid_kit.common.network.repo.PushMsgRepository;
import com.heytap.msp.push.mode.DataMessage;
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import router.ARouterInitializer;

/** A push message that the push service hands over is kept under its task id, with the rule its body names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPushServiceTest {

    @Test
    public void appMessageIsSavedUnderItsTaskIdWithItsRule() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        VideoPushService service = Robolectric.buildService(VideoPushService.class).create().get();

        DataMessage message = new DataMessage();
        message.setMessageType(4098);
        message.setTaskID("task-7");
        message.setMessageID("12");
        message.setContent("{\"rule\":\"r1\"}");
        service.processMessage(app, message);

        VideoPushMessage saved = null;
        for (int i = 0; i < 50 && saved == null; i++) {
            Thread.sleep(100);
            try {
                saved = new PushMsgRepository().getEntity("task-7").subscribeOn(Schedulers.io()).blockingGet();
            } catch (RuntimeException notYet) {
                // not stored yet
            }
        }
        assertNotNull(saved);
        assertEquals("r1", saved.getRule());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
