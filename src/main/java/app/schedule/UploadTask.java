/*
 * Gathers parameters from the device info and hands them to EventUploader together with the
 * callback from Base64Utils. Any throw from either step is swallowed; if getParams throws, upload
 * still runs with null params. run does not repost itself.
 */
package app.schedule;

import app.core.DefinitionCallback;

import android.content.Context;
import android.os.Handler;

import java.util.Map;

import app.upload.DccLog;
import app.upload.EventUploader;
import app.util.Base64Utils;

public class UploadTask extends PeriodicTask {

    private Context context;

    public UploadTask(Handler handler, long initialDelay, long period, Context context) {
        super(handler, initialDelay, period);

        this.context = context;
    }

    /**
     *  立即重新上传，请慎用，不断调用此方法，致使一直重启任务，一直上传
     */
    public static void scheduleRestart() {
        // The 100 ms delay is fixed; each call queues another run of restartTask.
        DccLog.getInstance().postDelayed(restartTask, 100);
    }

    private static Runnable restartTask = new Runnable() {
        @Override
        public void run() {
            // Removes pending posts of this same Runnable from the handler that
            // DccLog.getInstance().getHandler() returns, before posting a new UploadTask with no
            // delay and a 30-second period.
            DccLog.getInstance().getHandler().removeCallbacks(this);
            DccLog.getInstance().post(new UploadTask(DccLog.getInstance().getHandler(), 0,
                    30 * 1000, DefinitionCallback.getContext()));
        }
    };


    @Override
    public void run() {

        Map<String, Object> params = null;
        try {
            params = DefinitionCallback.getDeviceInfo().getParams();
        } catch (Throwable e) {
        }

        try {
            EventUploader.getInstance().upload(params, Base64Utils.getCallback());
        } catch (Throwable e) {
        }
    }
}
