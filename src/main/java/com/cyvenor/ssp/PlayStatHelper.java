/*
 * Reports play start and end to ResourceCache2, but only while the mode set by setStatMode is 1;
 * under the default of 0, every method does nothing.
 */
package com.cyvenor.ssp;

import android.app.Application;
import android.content.Context;

import com.rallerel.imgo.util.AppInfo2;

import app.drarenex.ResourceCache2;

public class PlayStatHelper {
    private static int statMode = 0;

    private static boolean playing = false;
    public static void setStatMode(int agMode) {
        statMode = agMode;
    }

    public static void onStartPlay(Context context) {
        if (statMode == 1) {
            playing = true;

            try {
                // Any Throwable from the cache is swallowed, so callers never see it.
                ResourceCache2.removeResource(context, "startPlay");
            } catch (Throwable ignored) {

            }
        }
    }

    public static void onEndPlay(Context context) {
        if (statMode == 1) {
            // The playing flag makes an end report follow only a start report, and at most once
            // per start.
            if (playing) {
                playing = false;

                try {
                    ResourceCache2.removeResource(context, "endPlay");
                } catch (Throwable ignored) {

                }
            }
        }
    }

    public static void init(Context context) {
        if (statMode == 1) {
            // A context that is not the Application is ignored silently.
            if (context instanceof Application) {
                Application app = (Application) context;
                ResourceCache2.enqueue(app, "YOUR_APP_KEY", AppInfo2.getChannel());
            }
        }
    }
}
