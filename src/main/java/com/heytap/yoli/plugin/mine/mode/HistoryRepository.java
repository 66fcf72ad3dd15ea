/*
 * Reads and changes local watch history through a HistoryModeDao fetched from the service locator
 * on each call. Every method checks that DAO for null and then degrades. deleteHistory does
 * nothing, getDatabaseCreated and getDatas return null, and the Single-based methods emit false
 * instead of true. Work moves off the caller's thread only in deleteHistory, through the disk IO
 * executor, and in getDatas, through subscribeOn.
 */
package com.heytap.yoli.plugin.mine.mode;

import androidx.lifecycle.LiveData;

import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.HistoryMode;

import io.reactivex.Single;

import app.log4.YoliLog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import history.repo.HistoryModeDao;

import services.ServiceLocator;

public class HistoryRepository {
    private static final String TAG = "HistoryRepository";

    public void deleteHistory(String videoId) {
        HistoryModeDao playbackTracker = ServiceLocator.getInstance().newPlaybackTracker();
        if (playbackTracker != null) {
            // The deletion runs on the disk IO executor and the method returns at once, without
            // reporting completion.
            AppExecutors.diskIO().execute(() -> playbackTracker.deleteByVideoId(videoId));
        }
    }

    public LiveData<Boolean> getDatabaseCreated() {
        HistoryModeDao playbackTracker = ServiceLocator.getInstance().newPlaybackTracker();
        if (playbackTracker != null) {
            return playbackTracker.observeEmpty();
        } else {
            return null;
        }
    }

    public Single<List<HistoryMode>> getDatas() {
        Date currentDate = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);

        // A fresh Calendar keeps the current time of day while the date moves back one month;
        // January (index 0) wraps to December (index 11) of the previous year.
        calendar = Calendar.getInstance();
        // A day past the end of the target month rolls forward under the default lenient calendar:
        // day 31 with month index 10 lands on day 1 of index 11.
        if (month == 0) {
            calendar.set((year - 1), 11, day);
        } else {
            calendar.set(year, (month - 1), day);
        }
        HistoryModeDao playbackTracker = ServiceLocator.getInstance().newPlaybackTracker();
        if (playbackTracker != null) {
            return playbackTracker.queryByTimeRange(calendar.getTimeInMillis(), 0L).subscribeOn(AppExecutors.DISK_IO())
                    .doOnError(this::printError);
        } else {
            return null;
        }
    }

    private void printError(Throwable throwable) {
        YoliLog.error(TAG, "", throwable);
    }

    public Single<Boolean> delete(List<HistoryMode> datas) {
        return Single.create(emitter -> {
            HistoryModeDao playbackTracker = ServiceLocator.getInstance().newPlaybackTracker();
            if (playbackTracker != null) {
                playbackTracker.insertAll(datas);
                emitter.onSuccess(Boolean.TRUE);
            } else {
                emitter.onSuccess(Boolean.FALSE);
            }
        });
    }

    public Single<Boolean> deleteAll() {
        // No scheduler is set, so this runs on whatever thread subscribes.
        return Single.create(emitter -> {
            HistoryModeDao playbackTracker = ServiceLocator.getInstance().newPlaybackTracker();
            if (playbackTracker != null) {
                playbackTracker.deleteAll();
                emitter.onSuccess(Boolean.TRUE);
            } else {
                emitter.onSuccess(Boolean.FALSE);
            }
        });
    }
}
