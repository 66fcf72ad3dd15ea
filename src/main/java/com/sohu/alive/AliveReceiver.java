/*
 * Logs each broadcast it receives and hands it to the onAliveTriggered hook of the AppRuntime
 * singleton, without reading the intent.
 */
package com.sohu.alive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util6.AliveLog;

import runtime.AppRuntime;

public class AliveReceiver extends BroadcastReceiver {

    public static final String tag = "AliveReceiver";
    /**
     * 3 * 60 * 60 * 1000 gives 10,800,000 ms, three hours.
     */
    public static final int aliveIntervalMillis = 3 * 60 * 60 * 1000;


    @Override
    public void onReceive(Context context, Intent intent) {
        AliveLog.debug(tag, "AliveReceiver onReceive");
        AppRuntime.getInstance().onAliveTriggered();
    }
}
