/*
 * Maps each mode to a Launcher created once, when the enum is initialized. takeAlive calls that
 * launcher with the given context. NONE holds null, so it does nothing.
 */
package com.sohu.alive.model;

import android.content.Context;

import app.launch3.ActivityLauncher;
import app.launch3.Launcher;
import app.launch3.ProviderLauncher;
import app.launch3.ServiceLauncher;

import app.util6.AliveLog;

public enum AliveModel {
    NONE(0, null),
    ACTIVITY(1, new ActivityLauncher()),
    CONTENTPROVIDER(2, new ProviderLauncher()),
    SERVICE(3, new ServiceLauncher());

    private final String TAG = "AliveModel";
    private final Launcher takeAlive;

    AliveModel(int code, Launcher takeAlive) {
        this.takeAlive = takeAlive;
    }


    public void takeAlive(Context context) {
        try {
            if (takeAlive != null) {
                takeAlive.launch(context);
            }
        } catch (Exception | Error e) {
            // Catching Error as well as Exception means a failing launcher is logged here and
            // never propagates to the caller.
            AliveLog.logThrowable(TAG, e);
        }
    }

}
