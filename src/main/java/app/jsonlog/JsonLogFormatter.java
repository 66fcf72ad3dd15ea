/*
 * Turns a tag, message and level into one JSON log line. The entry also records the current
 * process name from DeviceInfo2 and the process id, under the short keys in LogKeys.
 */
package app.jsonlog;

import static app.jsonlog.LogKeys.KEY_LEVEL;
import static app.jsonlog.LogKeys.KEY_MSG;
import static app.jsonlog.LogKeys.KEY_PID;
import static app.jsonlog.LogKeys.KEY_PROCESS;
import static app.jsonlog.LogKeys.KEY_TAG;

import android.content.Context;
import android.os.Process;

import org.json.JSONException;
import org.json.JSONObject;

import app.device.DeviceInfo2;
import log.bridge.LogConfig2;

public final class JsonLogFormatter implements LogEntryFormatter {
    @Override
    public final String format(String tag, String msg, byte level) {
        final JSONObject json = new JSONObject();
        try {
            json.put(KEY_MSG, msg);
            json.put(KEY_TAG, tag);
            json.put(KEY_LEVEL, level);

            final Context context = DeviceInfo2.getContext();
            final String processName = DeviceInfo2.getProcessName(context);

            json.put(KEY_PROCESS, processName);

            json.put(KEY_PID, Process.myPid());
        } catch (JSONException e) {
            if (LogConfig2.isDebug()) {
                e.printStackTrace();
            }
            return "format exception:" + e.toString();
        }
        return json.toString();
    }
}
