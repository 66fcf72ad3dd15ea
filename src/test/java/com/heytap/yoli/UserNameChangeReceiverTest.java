package com.heytap.yoli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.heytap.common.livedatabus.LiveDataBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.AppContextHolder;
import constants3.EventKeys;

/**
 * The account app's name-change broadcast reaches the manifest's receiver; with nobody signed in
 * the account SDK reports no renamed account, so no name change is passed on to the pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserNameChangeReceiverTest {

    @Test
    public void nameChangeWhileSignedOutPassesNothingOn() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        Intent broadcast = new Intent(UserNameChangeReceiver.ACTION_MODIFY_NAME);
        List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(broadcast);
        boolean registered = false;
        for (BroadcastReceiver r : receivers) {
            registered |= r instanceof UserNameChangeReceiver;
        }
        assertTrue("the manifest registers UserNameChangeReceiver for " + broadcast.getAction(), registered);

        List<Object> changes = new ArrayList<>();
        Observer<Object> observer = changes::add;
        LiveDataBus.get().with(EventKeys.MODIFYNAME).observeForever(observer);
        try {
            app.sendBroadcast(broadcast);
            ShadowLooper.idleMainLooper();
            assertEquals(0, changes.size());
        } finally {
            LiveDataBus.get().with(EventKeys.MODIFYNAME).removeObserver(observer);
        }
    }
}
