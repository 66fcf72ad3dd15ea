/*
 * Sends logs to logcat and, when one is set, to a shared Logging instance. It can also fetch a
 * remote switch that turns the logcat preference on or off. syncLogcatSwitch sends version and app
 * id parameters and writes the preference only for a parsed "1" or "0".
 */
package app.obrilor.sdk;

import android.text.TextUtils;
import android.util.Log;

import com.obrilor.http.FSHttpParams;
import com.obrilor.playsdk.constant.FSError;
import com.obrilor.playsdk.constant.ObrilorConstants;
import com.obrilor.playsdk.util.FSPlayPreference;
import com.obrilor.util.Logging;
import version.VersionInfo;
import com.obrilor.video.das.FSDas;
import com.obrilor.video.das.FSHandler;

import org.json.JSONException;
import org.json.JSONObject;

import play.request.PlayRequests;

public class ObrilorLog {
    /**
     * Stays null until setLogger is called; every method checks for null before using it.
     */
    public static Logging logger = null;

    /**
     * 同步日志开关
     */
    public static void syncLogcatSwitch() {
        FSHttpParams param = new FSHttpParams();
        param.put("type", "1");
        param.put("cl", "foc_sdk");
        param.put("ve", VersionInfo.VERSION);
        param.put("si", ObrilorConstants.APP_ID);
        try {
            // An exception thrown while sending the request is caught by the outer catch; the
            // response is handled in the callbacks.
            FSDas.getInstance().get(PlayRequests.SWITCH_CONFIG_REQUEST, param,
                    new FSHandler() {

                        @Override
                        public void onSuccess(SResp resp) {
                            try {
                                JSONObject jsonObject = new JSONObject(resp.getJsonStr());
                            String str = jsonObject.optString("switch");
                            // Any value other than "1" or "0", including a missing key that gives
                            // "", leaves the stored preference as it is.
                            if (TextUtils.equals(str, "1")) {
                                FSPlayPreference.a().a(FSPlayPreference.PreferenceID.PREF_LOGCAT_SWITCH, true);
                            } else if (TextUtils.equals(str, "0")) {
                                FSPlayPreference.a().a(FSPlayPreference.PreferenceID.PREF_LOGCAT_SWITCH, false);
                            }
                            } catch (JSONException e) {
                                // A body that is not valid JSON is only printed; the preference is
                                // not changed.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(EResp resp) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logError(FSError error) {
        // Errors always go to logcat, whether or not a logger is set.
        Log.e("FUN_SDK", "errorCode = " + error.getErrorCode() + ",errorMessage = " + error.getErrorMessage());
        if (logger != null) {
            logger.e("FUN_SDK", "errorCode = " + error.getErrorCode() + ",errorMessage = " + error.getErrorMessage());
        }

    }

    public static void logErrorText(String text) {
        Log.e("FUN_SDK", text);
        if (logger != null) {
            // The logger gets a different tag from the one used for logcat.
            logger.e("FUN_SDK_OPPO", text);
        }
    }

    /**
     * Info text goes only to the logger, never to logcat.
     */
    public static void logInfo(String text) {
        if (logger != null) {
            logger.i("FUN_SDK", text);
        }
    }

    /**
     * Passing null turns off the logger output again.
     */
    public static void setLogger(Logging logger) {
        ObrilorLog.logger = logger;
    }
}
