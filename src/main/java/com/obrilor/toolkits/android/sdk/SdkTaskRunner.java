package com.obrilor.toolkits.android.sdk;

import androidx.annotation.Nullable;

import com.obrilor.toolkits.android.task.ExecutorHolder;
import com.obrilor.toolkits.android.task.TaskRunner;
import com.obrilor.toolkits.android.tksdk.common.config.EngineConfig;
import com.obrilor.toolkits.android.tksdk.common.log.Logger2;
import com.obrilor.toolkits.android.tksdk.common.model.client.ClientInfo;
import com.obrilor.toolkits.android.tksdk.common.report.EngineReporter;
import com.obrilor.toolkits.android.tksdk.device.DeviceReporter;
import com.obrilor.toolkits.android.tksdk.http.HttpResponse2;

import java.util.Locale;

import org.json.JSONObject;

/**
 * Process-wide singleton that sends one device report per submitted piece of work, with start and
 * complete events around it.
 */
public final class SdkTaskRunner {

    private static SdkTaskRunner instance = null;
    private EngineConfig taskInfo = null;
    private EngineReporter task = null;


    public static SdkTaskRunner getInstance() {
        // The lock keeps two threads from each creating their own instance.
        synchronized (SdkTaskRunner.class) {
            if (instance == null) {
                instance = new SdkTaskRunner();
            }
            return instance;
        }
    }

    private void startTask() {
        this.task.reportStart();
        // Completion is reported on success and on failure alike, so each start is paired with a
        // complete.
        DeviceReporter.report(this.taskInfo, new DeviceReporter.ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse2 response) {
                stopTaskFor(SdkTaskRunner.this);
            }

            @Override
            public void onError(Throwable throwable) {
                stopTaskFor(SdkTaskRunner.this);
            }
        });
    }

    public static void startTaskFor(SdkTaskRunner obj){
        obj.startTask();
    }

    /**
     * This must be called before submitWork, or the work is ignored; task and taskInfo are set
     * here and used later without null checks.
     */
    public void init(EngineConfig config, @Nullable JSONObject jsonObject) {
        synchronized (this) {
            synchronized (this) {
                TaskRunner.logPrefixed(String.format(Locale.getDefault(), "start %s", config.ce));
                this.taskInfo = config;
                this.task = new EngineReporter(config, new ClientInfo.SdkInfo(config.ce.name, config.ce.version), null);
            }
        }
    }

    public synchronized void submitWork(Object objectName){
        // Work submitted before init is dropped without a report.
        if (null == this.taskInfo) {
            return;
        }

        Logger2.info("TASK_RUNNER", "sdk do work");

        // The report runs on the shared executor instead of the calling thread.
        ExecutorHolder.getInstance().executor.submit(new Runnable() {
                @Override
                public void run() {
                    startTaskFor(SdkTaskRunner.this);
                }
            });
    }

    private void stopTask() {
        this.task.reportComplete();
    }

    public static void stopTaskFor(SdkTaskRunner obj) {
        obj.stopTask();
    }

}
