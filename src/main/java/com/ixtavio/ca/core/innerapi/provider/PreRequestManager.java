/*
 * Warms up pre-request data off the calling thread. prepare queues a business-pool task that
 * initialises the PreRequestDataManager, copies the age classification and enter id from Providers
 * into its changed info, then queues an IO task that builds a mock feed ad and logs the time
 * taken. Both tasks catch every Throwable, so a failure only shows in the log or vanishes, and the
 * caller never waits or sees an error.
 */
package com.ixtavio.ca.core.innerapi.provider;

import android.content.Context;

import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.mixadpb.api.PreRequestDataManager;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;

public class PreRequestManager {
    private static final String TAG = "PreRequestManager";
    private volatile static PreRequestManager sPreRequestManager;

    private PreRequestManager() {
    }

    /**
     * Double-checked locking; the volatile field stops another thread from seeing a partly built
     * instance.
     */
    public static PreRequestManager getInstance() {
        if (sPreRequestManager == null) {
            synchronized (PreRequestManager.class) {
                if (sPreRequestManager == null) {
                    sPreRequestManager = new PreRequestManager();
                }
            }
        }
        return sPreRequestManager;
    }

    public void prepare(final Context context) {
        ThreadPoolTool.executeBizTask(new Runnable() {
            @Override
            public void run() {
                try {
                    long start = System.currentTimeMillis();
                    PreRequestDataManager preRequestDataManager = PreRequestDataManager.getInstance(context);
                    preRequestDataManager.prepare();
                    // Set after prepare() returns, so these values win over anything prepare() put
                    // in changedInfo.
                    preRequestDataManager.changedInfo.classifyByAge = Providers.getInstance(context).getClassifyByAge();
                    preRequestDataManager.changedInfo.enterId = Providers.getInstance(context).getEnterId();
                    // Runs as its own IO task, so the logged cost of this task does not include
                    // the mock ad build.
                    prepareClassCode();
                    LogTool.d(TAG, "prepare costTime = " + (System.currentTimeMillis() - start));
                } catch (Throwable e) {
                    LogTool.w(TAG, "prepare: ", e);
                }
            }
        });
    }

    private static void prepareClassCode() {
        ThreadPoolTool.executeIOTask(new Runnable() {
            @Override
            public void run() {
                // Errors here are swallowed without any log.
                try {
                    long requestTime = System.currentTimeMillis();
                    FeedUtilities.createMockFeedAd("");
                    long totalTime = System.currentTimeMillis() - requestTime;
                    LogTool.dArray(TAG, "prepareClassCode requestTime = ", ", totalTime: ", totalTime);
                } catch (Throwable e) {

                }
            }
        });
    }
}
