/*
 * A lazily created singleton around a HistoryModeDao obtained from ServiceLocator, used to read
 * and update watch history. getHistorySmallVideos queries records from the last month on the disk
 * executor, converts each one to a video article entity and posts the list to the given LiveData.
 * insertData skips ads, transparent items, long videos and plays that checkInsert rejects. It then
 * adds the stored play time for the video to the record, calls the DAO's delete and clearCache,
 * and signals the "history" LiveDataBus channel. Long-video history goes separately to
 * ITormeFenService through insertLongData.
 */
package com.heytap.mid_kit.common.utils;

import android.annotation.SuppressLint;
import android.database.sqlite.SQLiteFullException;

import androidx.lifecycle.MutableLiveData;

import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.common.utils.toast.ToastEx;
import com.heytap.config.business.AbTestConfigManager;
import com.heytap.longvideo.database.history.entity.HistoryDataEntity;
import com.heytap.longvideo.protocols.history.ITormeFenService;
import com.heytap.mid_kit.common.network.operator.HistoryModeOperator;
import com.heytap.mid_kit.common.network.operator.SmallVideoConstantsOperator;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.yoli.axelladapter.playable.constants.PlayMode;
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.HistoryMode;
import com.heytap.yoli.component.utils.StorageUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import app.log4.YoliLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.common3.StyleTypeCheckKt;

import history.repo.HistoryModeDao;

import services.ServiceLocator;

import app.service.ServiceRouter;

import app.AppContextHolder;

public class InsertHelperInstance {
    private final String TAG = "InsertHelperInstance";
    private final String TOUTIAO = "toutiao";
    private volatile static InsertHelperInstance mInstance;
    /**
     * One DAO instance, created with the singleton, is shared by every method.
     */
    private final HistoryModeDao mHistoryDB;

    private InsertHelperInstance() {
        mHistoryDB = ServiceLocator.getInstance().newPlaybackTracker();
    }

    public static InsertHelperInstance getInstance() {
        if (mInstance == null) {
            synchronized (InsertHelperInstance.class) {
                if (mInstance == null) {
                    mInstance = new InsertHelperInstance();
                }
            }
        }
        return mInstance;
    }

    @SuppressLint("CheckResult")
    public void getHistorySmallVideos(MutableLiveData<ArrayList<UnifiedVideoArticleEntity>> data) {

        // Builds the same day of the previous month, keeping the current time of day. January
        // wraps to December of the previous year. Because Calendar is lenient, a day that does not
        // exist rolls forward; for example, March 31 becomes Feb 31, which resolves to March 3 in
        // a non-leap year.
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Calendar lastMonCal = Calendar.getInstance();
        if (month == 0) {
            lastMonCal.set(year - 1, 11, day);
        } else {
            lastMonCal.set(year, month - 1, day);
        }
        long lastMonthMills = lastMonCal.getTimeInMillis();

        mHistoryDB.queryPaged(lastMonthMills, 5)
                .subscribeOn(AppExecutors.DISK_IO())
                .flatMapObservable(Observable::fromIterable)
                .map(HistoryModeOperator::historyModeToVideoArticleEntity)
                .toList()
                .map(list -> {
                    // toList usually yields an ArrayList, so a cast is enough; any other List is
                    // copied.
                    if (list instanceof ArrayList) {
                        return (ArrayList<UnifiedVideoArticleEntity>)list;
                    } else {
                        return new ArrayList<UnifiedVideoArticleEntity>(list);
                    }
                }).observeOn(Schedulers.from(AppExecutors.mainThread()))
                .subscribe(data::postValue,
                        e -> YoliLog.info(TAG, "getHistorySmallVideos onError")
                );

    }

    public void insertData(HistoryMode historyMode, PlayMode playMode) {
        // Ads, transparent items and long videos are never written here; long videos go through
        // insertLongData instead.
        if (StyleTypeCheckKt.isAdOrTransparent(historyMode.getStyleType()) || StyleTypeCheckKt.isLongVideo(historyMode.getStyleType())) {
            YoliLog.info(TAG, "insertHistoryData.ignore for title=%s,styleType=%d",
                    historyMode.getTitle(), historyMode.getStyleType());
            return;
        }

        boolean should = checkInsert(playMode, historyMode);
        if (!should) {
            YoliLog.info(TAG, "insertHistoryData.ignore PlayTime , playmode 不满足历史记录插入条件 for title=%s", historyMode.getTitle());
            return;
        }

        YoliLog.info(TAG, "insert History " + historyMode.getTitle());
        try {
            // 插入
            getHistoryRealPlayTimeById(historyMode.getVideoId()).subscribe(playTime -> {
                // Adds the stored play time to this play's time. For example, a stored 3000 plus a
                // current 2000 saves 5000.
                historyMode.setRealPlayTime(playTime + historyMode.getRealPlayTime());
                // Records from the toutiao source are written only while the AB-test switch is on;
                // this same check is repeated in the error callback and the catch block.
                if (historyMode.getSource().equals(TOUTIAO) && !AbTestConfigManager.INSTANCE.isToutiaoHistoryVideoSwitch()) {
                    return;
                }
                mHistoryDB.delete(historyMode);
                mHistoryDB.clearCache();
                // An empty Object is posted as a plain change signal to listeners on the "history"
                // channel.
                LiveDataBus.get().with("history").postValue(new Object());
                YoliLog.info(TAG, "doOnSuccess insert db setRealTime:" + (playTime + historyMode.getRealPlayTime()));
            }, throwable -> {
                if (historyMode.getSource().equals(TOUTIAO) && !AbTestConfigManager.INSTANCE.isToutiaoHistoryVideoSwitch()) {
                    return;
                }
                mHistoryDB.delete(historyMode);
                mHistoryDB.clearCache();
                LiveDataBus.get().with("history").postValue(new Object());
                YoliLog.info(TAG, "doOnErr insert db setRealTime:" + historyMode.getRealPlayTime());
            });

        } catch (SQLiteFullException e) {
            YoliLog.info(TAG, "" + e.toString());
            mHistoryDB.clearCache();
            // 检查磁盘剩余空间，需保证有1M再写入
            if (StorageUtils.availableDataSpace() > 128 * 1024 * 8) {
                if (historyMode.getSource().equals(TOUTIAO) && !AbTestConfigManager.INSTANCE.isToutiaoHistoryVideoSwitch()) {
                    return;
                }
                mHistoryDB.delete(historyMode);
                LiveDataBus.get().with("history").postValue(new Object());
            } else {
                // With too little free space, nothing is written and the user is shown a failure
                // toast.
                ToastEx.makeText(AppContextHolder.getInstance().getContext(), R.string.history_insert_failed).show();
            }
        }
    }

    //长视频
    public void insertLongData(UnifiedLongVideoEntity entity, long startTime, long endTime){
        // A null result from the conversion means nothing is saved.
        HistoryDataEntity historyDataEntity = HistoryModeOperator.convertHistoryDataEntity(entity, startTime, endTime);
        if(historyDataEntity != null){
            ServiceRouter.getService(ITormeFenService.class).saveHistory(historyDataEntity);
        }
    }

    public boolean checkInsert(PlayMode playMode, HistoryMode historyMode) {
        // An insert is rejected only when three conditions all hold: the position is under 5000;
        // the video is not complete and has reached less than half its duration, which is scaled
        // by 1000 before comparing; and the play mode is one of the listed modes or the content is
        // small video. For example, position 3000, duration 10 and VANGUARD_FIRST give 0.3, which
        // is rejected, while position 6000 is accepted. A duration of 0 gives Infinity or NaN,
        // which is never below 0.5, so that play is accepted.
        boolean bool4 = historyMode.getCurrentPosition() < 5000;
        boolean under = !(historyMode.isComplete()) && historyMode.getCurrentPosition() / (historyMode.getVideoDuration() * 1000.0d) < 0.5d;

        boolean bool5 = playMode == PlayMode.VANGUARD_FIRST ||
                playMode == PlayMode.VANGUARD_ALL ||
                playMode == PlayMode.LANDSCAPE_DRAW_HEAD ||
                playMode == PlayMode.LANDSCAPE_DRAW_FOOT ||
                playMode == PlayMode.LANDSCAPE_DRAW_AUTO_NEXT;

        boolean bool6 = SmallVideoConstantsOperator.isSmallVideo(historyMode.getContentType());
        if (bool6) {
            bool5 = true;
        }
        return  !( bool4 && under && bool5);
    }

    @SuppressLint("CheckResult")
    public Single<Long> getHistoryRealPlayTimeById(String id) {
        // A null count becomes 0L. Results are delivered on the disk executor, so the callbacks in
        // insertData run there.
        return mHistoryDB.countByVideoId(id)
                .subscribeOn(AppExecutors.DISK_IO())
                .map(value -> {
                    if (value != null) {
                        return value;
                    } else {
                        return 0L;
                    }
                })
                .observeOn(AppExecutors.DISK_IO());
    }
}
