/*
 * Static entry point to the player. create hands out one shared FSPlayerImp, building it on the
 * first call and afterwards only swapping in the new callback, so every caller drives the same
 * player and the latest callback receives events. The init overloads forward to FSPlayerImp.init
 * with the application context. onSleep and onWake start and cancel the pause countdown, and
 * onWake also resumes the transfer.
 */
package com.milavia.xm;

import android.content.Context;

import com.obrilor.playsdk.callback.ObrilorPlayInitCallback;
import com.obrilor.playsdk.constant.ObrilorConstants;
import com.obrilor.playsdk.register.IAuthCodeGetter;
import com.obrilor.util.Logging;
import com.obrilor.video.logger.FSLogcat;

import app.obrilor.sdk.ObrilorLog;

import transfer.PauseCountdown;
import transfer.Transfer;

public class FSPlayer {
    /**
     * Set by the first create call and kept afterwards; nothing in this class clears it.
     */
    public static FSPlayerImp mInstance;

    public FSPlayer() {
    }

    /**
     * On later calls the context argument is ignored; only the callback is replaced.
     */
    public static FSIVideoPlayer create(Context context, FSCallback callback) {
        if (null == mInstance) {
            mInstance = new FSPlayerImp(context, callback);
        } else {
            mInstance.setCallBack(callback);
        }
        return mInstance;
    }

    public static void init(Context context, String product, IAuthCodeGetter authCodeGetter,
            ObrilorPlayInitCallback callback) {
        // Passes an empty string for the third argument and for the token; the overload below
        // differs only in passing the caller's token.
        FSPlayerImp.init(context.getApplicationContext(), product, "", "", authCodeGetter, callback);
    }

    public static void init(Context context, String product, String token, IAuthCodeGetter authCodeGetter,
            ObrilorPlayInitCallback callback) {
        FSPlayerImp.init(context.getApplicationContext(), product, "", token, authCodeGetter, callback);
    }

    /**
     * starts the pause countdown
     */
    public static void onSleep() {
        PauseCountdown.start();
    }

    /**
     * call on wake up: cancels the pause countdown and resumes transfer
     */
    public static void onWake() {
        PauseCountdown.cancel();
        Transfer.getInstance().resume();
    }

    public static void setLogging(Logging logging) {
        ObrilorLog.setLogger(logging);
    }

    public static void setDebug(boolean debug) {
        // When LOGCAT_DEBUG is true this returns at once, so the argument changes neither
        // FSLogcat.DEBUG nor the transfer's JNI debug flag.
        if (ObrilorConstants.LOGCAT_DEBUG)
            return;

        FSLogcat.DEBUG = debug;
        Transfer.getInstance().setJniDebug(debug);
    }
}
