/*
 * Backs the own-monitor API by wrapping the MonitorManager singleton obtained when this object is
 * built. init starts logging setup as a business thread-pool task and then initialises the manager
 * on the caller's thread, so the two run concurrently and the manager may start before logging is
 * configured. Single-URL reports and macro replacement run synchronously on the caller's thread.
 * The list form of reportMonitor moves the whole batch onto the thread pool. The debug and
 * buried-point switches go straight to LogTool.
 */
package com.ixtavio.monitor.own.apiimpl;

import android.content.Context;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.logan.api.IUploaderListener;
import com.ixtavio.cmn.an.logan.api.LogInitParams;
import com.ixtavio.cmn.an.logan.api.UploadParams;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.cmn.biz.monitor.MonitorEvent;
import com.ixtavio.cmn.biz.monitor.MonitorManager;

import java.util.List;

public class AdMonitorImpl implements IAdMonitor {
    private static final String TAG = "ad_monitor";

    private MonitorManager monitorManager = MonitorManager.getInstance();

    /**
     * 初始化MonitorManager，重复调用会重复初始化
     *
     * @param context 上下文
     */
    @Override
    public void init(Context context) {
        initLog(context);
        monitorManager.init(context);
    }

    @Override
    public String macroReplaceUrl(Context context, String url) {
        return monitorManager.macroReplaceUrl(context, url);
    }

    @Override
    public void reportMonitor(Context context, String url) {
        // Delegates with a null event, so this overload reports without any flow type.
        reportMonitor(context, url, null);
    }

    @Override
    public String macroReplaceUrl(Context context, String url, MonitorEvent monitorType) {
        // Unlike the two-argument overload, which calls macroReplaceUrl on the manager, this one
        // goes through replaceUrl so the event can be passed along.
        return monitorManager.replaceUrl(context, url, monitorType);
    }

    @Override
    public void reportMonitor(final Context context, final List<String> urls) {
        // A null or empty list returns at once without scheduling any task.
        if (urls != null && urls.size() > 0) {
            ThreadPoolTool.executeBizTask(new Runnable() {
                @Override
                public void run() {
                    for (String url : urls) {
                        // Each URL is wrapped on its own, so an exception on one is logged and the
                        // loop goes on with the rest; all URLs are reported in list order within a
                        // single task.
                        try {
                            reportMonitor(context, url, null);
                        } catch (Exception e) {
                            LogTool.w(TAG, "reportMonitor", e);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void reportMonitor(Context context, String url, MonitorEvent monitorType) {
        monitorManager.report(context, url, monitorType);
    }


    private void initLog(final Context context) {
        ThreadPoolTool.executeBizTask(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs off the caller's thread, and any exception from log init or upload
                    // setup is only logged, so init never fails because of logging.
                    LogTool.init(new LogInitParams.Builder()
                            .setBaseTag(TAG)
                            .setConsoleLogLevel(3)
                            .setFileLogLevel(3)
                            .build(context));

                    // Upload is tried only on Wi-Fi, under the same tag as the logs; each listener
                    // callback only writes the outcome to the debug log.
                    LogTool.tryUpload(new UploadParams.Builder()
                            .setOnlyWifi(true)
                            .setBusinessType(TAG)
                            .build(), new IUploaderListener() {
                        @Override
                        public void onDontNeedUpload(String s) {
                            LogTool.d(TAG, "onDontNeedUpload: " + s);
                        }

                        @Override
                        public void onUploaderFailed(String s) {
                            LogTool.d(TAG, "onUploaderFailed: " + s);
                        }

                        @Override
                        public void onUploaderSuccess() {
                            LogTool.d(TAG, "onUploaderSuccess: ");
                        }
                    });

                } catch (Exception e) {
                    LogTool.w(TAG, "initLog", e);
                }
            }
        });
    }

    @Override
    public void openDebugLog() {
        LogTool.enableDebug();
    }

    @Override
    public void resendCacheMonitorIfneed() {
        monitorManager.reportCacheIfNeed();
    }

    @Override
    public void setLogBuriedPointSwitch(boolean logBuriedPointSwitch) {
        LogTool.setLogBuriedPointSwitch(logBuriedPointSwitch);
    }
}
