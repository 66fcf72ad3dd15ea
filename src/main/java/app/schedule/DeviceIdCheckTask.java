/*
 * Retries reading the device ID until it is non-empty and not "0", then saves it to the device ID
 * store. Each failed attempt reposts itself after the period; with the 15000 ms period from
 * ScheduleTaskManager, that is a retry every 15 seconds.
 */
package app.schedule;

import app.core.DefinitionCallback;

import android.os.Handler;
import android.text.TextUtils;

import com.apm.insight.l.q_2;

public class DeviceIdCheckTask extends PeriodicTask {

    public DeviceIdCheckTask(Handler handler, long initialDelay, long period) {
        super(handler, initialDelay, period);
    }

    @Override
    public void run() {
        // Once the store reports done, the task returns without reposting, which ends the cycle.
        if (DefinitionCallback.getDeviceIdStore().isDone()) {
            q_2.a("[DeviceIdTask] did is done, stop check.");
            return;
        }

        String did = DefinitionCallback.getDeviceInfo().getDeviceId();
        String logInfo;
        // "0" counts as no ID, the same as null or empty.
        if (!TextUtils.isEmpty(did) && !"0".equals(did)) {
            DefinitionCallback.getDeviceIdStore().setDeviceId(did);
            logInfo = "[DeviceIdTask] did is " + did;
        } else {
            startAfter(getPeriod());
            logInfo = "[DeviceIdTask] did is null, continue check.";
        }

        q_2.a(logInfo);
    }
}
