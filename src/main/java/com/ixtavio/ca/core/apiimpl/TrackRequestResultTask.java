package com.ixtavio.ca.core.apiimpl;

import com.ixtavio.ca.core.innerapi.utils.OBusTrackUtils;

/**
 * Sends the request result to the OBus tracker. It runs after the same delay as the stat, but the
 * cost it reports is measured when this task is created, not when it runs.
 */
class TrackRequestResultTask implements Runnable {

    private final StatAdListener statAdListener;
    private final int code;
    private final boolean loadedSuccess;
    private final int loadedCount;
    private final String adIds;
    private final long endTime;

    TrackRequestResultTask(StatAdListener statAdListener, int code, boolean loadedSuccess, int loadedCount, String adIds) {
        this.endTime = System.currentTimeMillis();
        this.statAdListener = statAdListener;
        this.code = code;
        this.loadedSuccess = loadedSuccess;
        this.loadedCount = loadedCount;
        this.adIds = adIds;
    }

    @Override
    public void run() {
        // The elapsed time is measured from the listener's startTime up to when this task was
        // created, so it excludes the 5 s timeout delay.
        OBusTrackUtils.trackSdkRequestResult(this.code, this.loadedSuccess, this.loadedCount,
                this.adIds, this.endTime - statAdListener.startTime, statAdListener.adRequest, statAdListener.loader);
    }
}
