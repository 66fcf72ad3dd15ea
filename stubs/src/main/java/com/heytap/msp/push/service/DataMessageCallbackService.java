// Stand-in for the vendor push SDK's message service (com.heytap.msp.push.service, not in this
// tree, served by no registry). The device push service that binds to it and hands it messages is
// absent, so no message ever arrives; processMessage is where a subclass takes one.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class DataMessageCallbackService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // no push service delivers messages here
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void processMessage(Context context, DataMessage message) {
    }
}
