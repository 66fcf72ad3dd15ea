// Stand-in for com.oplus.wrapper.app.IActivityManager, the device maker's framework wrapper around
// the hidden android.app.IActivityManager (shipped on its phones, served by no registry). Only the
// call the app makes is here: the current global configuration, which this stand-in reads from
// the system resources (the configuration the activity manager hands out).
package com.oplus.wrapper.app;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.IBinder;

public interface IActivityManager {

    Configuration getConfiguration();

    abstract class Stub implements IActivityManager {

        /** The activity manager behind the binder; the system configuration is what it reports. */
        public static IActivityManager asInterface(IBinder binder) {
            return () -> new Configuration(Resources.getSystem().getConfiguration());
        }
    }
}
