/*
 * Decides once per calendar day whether to show a retention dialog, shows it, and tracks the watch
 * time that decision is based on. Playback and ad events come in through setPlayingStatus and
 * setAdPlayStatus, which update a shared RetainStrategyContext and the play timer.
 * parseRetainDialogFromPageDetail fills the dialog list, picture, title and time threshold from
 * the detail response. tryShowRetainDialog checks the day rule and the list, copies watch type,
 * VIP type and total watch time into the context, and asks one of two strategies for a type. The
 * last show time is kept in memory and in preferences, and all of this state lives in one shared
 * instance.
 */
package com.heytap.longvideo.detail.viewmodel.selector;

import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.AppContextHolder;
import app.detail.parse.RetainDialogSource;
import app.log4.YoliLog;
import com.heytap.yoli.component.utils.ListUtils;
import com.bumptech.glide.Glide;
import com.heytap.longvideo.detail.utils.AdPluginUtils;
import com.heytap.longvideo.detail.webservice.bean.ProgramPositionBean;
import com.heytap.longvideo.detail.widget.dialog.FilmRetainDialog;
import com.heytap.longvideo.framework.utils.PreferenceHelper;
import com.heytap.longvideo.framework.view.Action2;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.yoli.commoninterface.longvideo.bean.PageDetailElementEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.PicDialogBean;
import com.heytap.yoli.commoninterface.longvideo.bean.RetainDialogVideoBean;
import com.heytap.yoli.commoninterface.longvideo.bean.RetainInfoBean;
import com.heytap.yoli.component.stat.ContentStatBuilder;
import com.heytap.yoli.longvideo.datalist.beans.PageDetailEntity;
import com.heytap.yoli.widget.RetainDialogConfig;
import com.heytap.yoli.widget.VideoWidgetManager;

import film.retain.RetainDialogMapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retain.FilmRetainStrategy;
import retain.FlowerRetainStrategy;
import retain.RetainStrategyContext;

/**
 * 挽留弹窗策略管理类
 */
public class RetainStrategyManager {

    private static final String TAG = "RetainStrategyManager";

    /**
     * Volatile so that the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile RetainStrategyManager instance = null;

    public static final boolean DEBUG = true;

    /**
     * Preference key for the epoch-millisecond time of the last show; setRetainDialogList reloads
     * it into lastShowTime each time a new list is set.
     */
    private static final String KEY_RETAIN_STRATEGY = "key.retain.strategy";

    private HashMap<String, RetainDialogSource> strategies;

    /** 存储各个策略的实例 */
    private final FilmRetainStrategy strategyA = new FilmRetainStrategy();
    /**
     * Used when watchType is 2; strategyA handles every other watch type.
     */
    private final FlowerRetainStrategy strategyB = new FlowerRetainStrategy();


    /**
     * Created on the first show and reused until dismissRetainDialog clears it.
     */
    private FilmRetainDialog retainDialog;
    // 这个是接口返回的随机弹窗信息
    public List<RetainDialogVideoBean> retainDialogList = new ArrayList<>();
    /**
     * Set from the detail response only when the new value is non-empty, so a later response
     * without a picture or title keeps the old one; picUrl is also preloaded by preloadImages.
     */
    public String picUrl = null;
    public String title = null;

    /**
     * Shared input for both strategies: playing status, ad flag, source and time threshold, plus
     * the watch type, VIP type and watch time set on each call.
     */
    private final RetainStrategyContext strategyContext = new RetainStrategyContext();
    /** 没有播广告的播放开始坐标 */
    private long playStartTimeMs = 0;

    /** 之前累计的播放时长 */
    private long prePlayingMs = 0;

    /**
     * Epoch milliseconds of the last show, 0 until it is set or loaded; isNeedShowRetainDialog
     * compares it by calendar day.
     */
    private long lastShowTime = 0;

    /**
     * Raw ad status; AdPluginUtils.isAdStateActive turns it into the ad-playing flag.
     */
    private int adPlayStatus = 201;

    private RetainStrategyManager() {
        initStrategies();
    }

    /**
     * Zeroes both parts of the watch-time count; called whenever a new dialog list arrives.
     */
    private void resetPlayTimer() {
        YoliLog.debug(TAG, "[Retain]计时 清空 ");
        playStartTimeMs = 0;
        prePlayingMs = 0;
    }

    /**
     * Status 2 starts the clock unless it is already running, and status 3 or 4 adds the running
     * span to prePlayingMs and stops it. For example, 2 at t=0 s and then 3 at t=10 s leave
     * prePlayingMs at 10000. Other statuses leave the clock alone.
     */
    private void updatePlayTimer(int playStatus) {
        if (playStatus == 2) {
            if (playStartTimeMs == 0) {
                YoliLog.debug(TAG, "[Retain]计时 开始 ");
                playStartTimeMs = System.currentTimeMillis();
            }
        } else if (playStatus == 3
                || playStatus == 4) {
            if (playStartTimeMs > 0) {
                prePlayingMs += (System.currentTimeMillis() - playStartTimeMs);
            }
            YoliLog.debug(TAG, "[Retain]计时 暂停 prePlayingMs:" + prePlayingMs);
            playStartTimeMs = 0;
        }
        // While an ad plays, any status change wipes the count, so time before or during the ad is
        // not counted; the flag comes from the last setAdPlayStatus call.
        if (strategyContext.isAdPlaying()) {
            YoliLog.debug(TAG, "[Retain]计时 清空 ad ");
            playStartTimeMs = 0;
            prePlayingMs = 0;
        }
    }

    /**
     * Lazily creates the single instance, using double-checked locking on the class.
     */
    public static RetainStrategyManager getInstance() {
        if (instance == null) {
            synchronized (RetainStrategyManager.class) {
                if (instance == null) {
                    instance = new RetainStrategyManager();
                }
                return instance;
            }
        }

        return instance;
    }

    /**
     * 存储的是总的时间，不是当前的播放位置
     */
    private long getTotalPlayingMs() {
        // Adds the span of a running clock, if any, to the banked time without resetting anything.
        // Example: prePlayingMs 10000 and a clock started 5000 ms ago give 15000.
        long playingMs = prePlayingMs;
        if (playStartTimeMs > 0) {
            playingMs += System.currentTimeMillis() - playStartTimeMs;
        }
        YoliLog.debug(TAG, "[Retain]计时 总时长  " + playingMs + " prePlayingMs:" + prePlayingMs);
        return playingMs;
    }

    /**
     * 判断是否展示挽留弹窗
     * 会修改 lastShowTime
     * @param watchType 观看类型
     * @param vipType vip类型
     */
    private int getShowRetainDialogType(int watchType, int vipType) {
        // The gates run in order, the day rule first and then a non-empty list; if either fails
        // the method returns -1 without touching the context or the show time.
        if (!isNeedShowRetainDialog()) {
            YoliLog.debug(TAG, "[Retain]getShowRetainDialogType isNeedShowRetainDialog false");
            return -1;
        }

        if (ListUtils.isEmpty(retainDialogList)) {
            YoliLog.debug(TAG, "[Retain]getShowRetainDialogType getRetainDialogList empty");
            return -1;
        }

        long curPlayingMs = getTotalPlayingMs();
        strategyContext.setWatchType(watchType);
        strategyContext.setVipType(vipType);
        strategyContext.setCurrentPlayPositionMs(curPlayingMs);

        YoliLog.debug(TAG, "[Retain] getShowRetainDialogType retainStrategyContext:" + strategyContext);

        int retainType = 0;
        // watchType 2 goes to strategyB and any other value to strategyA; whatever type they
        // return, 0 included, is passed through unchanged.
        if (watchType == 2) {
            retainType = strategyB.getRetainType(strategyContext);
        } else {
            retainType = strategyA.getRetainType(strategyContext);
        }
        YoliLog.debug(TAG, "[Retain] getShowRetainDialogType retainType:" + retainType);
        // Recorded as soon as the gates pass, whatever type the strategy returned, so any later
        // call on the same day fails the day rule.
        saveRetainDialogShowTime();
        return retainType;
    }

    private void initStrategies() {
        strategies = new HashMap<>();
        strategies.put("retainDialog", new RetainDialogMapper());
    }


    /**
     * True when today is a later calendar day than lastShowTime in local time. Example: last shown
     * on day 100 and now on day 101 of the same year gives true, while the same day gives false. A
     * later year always gives true, so a lastShowTime of 0 lets the dialog show.
     */
    private boolean isNeedShowRetainDialog() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        int realYear = calendar.get(Calendar.YEAR);
        int currDay = calendar.get(Calendar.DAY_OF_YEAR);

        calendar.setTime(new Date(lastShowTime));
        Calendar.getInstance().get(Calendar.YEAR);
        int preYear = calendar.get(Calendar.YEAR);
        int preDay = calendar.get(Calendar.DAY_OF_YEAR);

        YoliLog.debug(TAG, "[Retain] isNeedShowRetainDialog curYear:" + realYear
                + " preYear:" + preYear + " curDayNum:" + currDay + " preDayNum:" + preDay);

        if (realYear > preYear) {
            return true;
        }

        // Reached only when the current year is not later; only a strictly larger day-of-year
        // passes.
        if (currDay <= preDay) {
            return false;
        }

        return true;
    }

    /**
     * Warms Glide's cache for the picture and for every dialog GIF, at pixel sizes read from
     * dimension resources; setRetainDialogList runs it on a worker thread.
     */
    private void preloadImages() {

        if (!TextUtils.isEmpty(picUrl)) {
            int picWidth = (int) AppContextHolder.getInstance().getContext().getResources().getDimension(2131167071);
            int picHeight = (int) AppContextHolder.getInstance().getContext().getResources().getDimension(2131167070);
            Glide.with(AppContextHolder.getInstance().getContext())
                    .load(picUrl)
                    .preload(picWidth, picHeight);
        }

        // This iterates a copy of the shared list taken under the same lock that
        // setRetainDialogList holds while it clears and refills it.
        List<RetainDialogVideoBean> dialogVideoList;
        synchronized (retainDialogList) {
            dialogVideoList = new ArrayList<>(retainDialogList);
        }
        int gifWidth = (int) AppContextHolder.getInstance().getContext().getResources().getDimension(2131167069);
        int gifHeight = (int) AppContextHolder.getInstance().getContext().getResources().getDimension(2131167068);
        // Entries with an empty gifUrl are skipped.
        for (RetainDialogVideoBean item : dialogVideoList) {
            if (!TextUtils.isEmpty(item.gifUrl)) {
                Glide.with(AppContextHolder.getInstance().getContext())
                        .load(item.gifUrl)
                        .preload(gifWidth, gifHeight);
            }
        }
    }


    /**
     * Reuses one dialog instance across shows; the strategy's type is not a parameter, so the
     * caller only uses whether a type was found.
     */
    private void showRetainDialog(FragmentActivity activity, ContentStatBuilder statBuilder,
                                  String ossMediaCategory, String targetVideoId,
                                  Action2 listener) {
        if (retainDialog == null) {
            retainDialog = new FilmRetainDialog();
        }
        retainDialog.showRetainDialog(activity, statBuilder, ossMediaCategory, targetVideoId, listener);
    }

    /**
     * Dismisses the dialog only if its window is showing, but always drops the reference, so the
     * next show builds a new dialog.
     */
    public void dismissRetainDialog() {
        DialogFragment dialog = retainDialog;
        if (dialog != null && dialog.getDialog() != null
                && retainDialog.getDialog().isShowing()) {
            retainDialog.dismiss();
        }
        retainDialog = null;
    }

    /**
     * Never returns null; a null or empty title gives an empty string.
     */
    public String getTitle() {
        if (TextUtils.isEmpty(title)) {
            return "";
        }

        return title;
    }


    /**
     * Shows the dialog and returns true for any type other than -1. A call that passes the gates
     * also records the show time, so later calls on the same day return false.
     */
    public boolean tryShowRetainDialog(FragmentActivity activity, ContentStatBuilder statBuilder,
                                       String ossMediaCategory, String targetVideoId, int watchType, int vipType,
                                       Action2 listener) {
        int dialogType = getInstance().getShowRetainDialogType(watchType, vipType);
        YoliLog.debug(TAG, "[Retain] dialogType " + dialogType + " watchType:" + watchType
                + " vipType:" + vipType);
        if (dialogType == -1) {
            return false;
        }
        showRetainDialog(activity, statBuilder, ossMediaCategory, targetVideoId,  listener);
        return true;
    }


    /**
     * Treated as status 3, which banks the running watch time and stops the clock.
     */
    public void onPause() {
        YoliLog.debug(TAG, "[Retain] onPause ");
        setPlayingStatus(3);
    }


    /**
     * @param elementsBeans 接口中取的实体
     */
    public void parseRetainDialogFromElements(List<ProgramPositionBean.ElementsBean> elementsBeans) {
        YoliLog.debug(TAG, "[Retain] parseRetainDialogFromElements " + ListUtils.toString(elementsBeans));
        if (ListUtils.isEmpty(elementsBeans)) {
            return;
        }
    }

    /**
     * 从点播接口中解析挽留视频信息
     * @param pageDetailEntity  pageDetail
     */
    public void parseRetainDialogFromPageDetail(PageDetailEntity pageDetailEntity) {
        // Needs both the entity and its playElement; if either is missing, nothing changes.
        if(pageDetailEntity == null || pageDetailEntity.playElement == null){
            return;
        }
        RetainInfoBean retainDialogInfo = pageDetailEntity.playElement.retainDialogInfo;
        if (retainDialogInfo == null) {
            return;
        }
        // Type 1 hands a picture-dialog config to VideoWidgetManager and leaves this manager's
        // list, picture, title and threshold untouched; any other type updates them. A missing
        // picDialog leaves all four text fields null.
        if (retainDialogInfo.type == 1) {
            PicDialogBean picDialogBean = retainDialogInfo.picDialog;
            String mainTitle = null;
            String subTitle = null;
            String confirmText = null;
            String cancelText = null;
            if (picDialogBean != null) {
                mainTitle = picDialogBean.mainTitle;
                subTitle = picDialogBean.subTitle;
                confirmText = picDialogBean.confirmText;
                cancelText = picDialogBean.cancelText;
            }
            VideoWidgetManager.INSTANCE.setRetainConfig(new RetainDialogConfig(retainDialogInfo.picUrl, mainTitle, subTitle, confirmText, cancelText, retainDialogInfo.displayInterval, retainDialogInfo.showLimit));
        } else {
            if (!TextUtils.isEmpty(retainDialogInfo.picUrl)) {
                picUrl = retainDialogInfo.picUrl;
            }
            if (!TextUtils.isEmpty(retainDialogInfo.title)) {
                title = retainDialogInfo.title;
            }

            // The value is in seconds and is converted to milliseconds, so 30 becomes 30000; a
            // negative value keeps the previous threshold.
            long timeThreshold = retainDialogInfo.timeThreshold;
            if (timeThreshold >= 0) {
                strategyContext.setTimeThresholdMs(TimeUnit.SECONDS.toMillis(timeThreshold));
            }

            // This also restarts the watch-time count and reloads the last show time from
            // preferences.
            setRetainDialogList(retainDialogInfo.dialogVideoList);
        }
    }


    /**
     * Stores the current time both in memory and in preferences, so setRetainDialogList can
     * restore it and the day rule still holds after a list reset.
     */
    public void saveRetainDialogShowTime() {
        YoliLog.debug(TAG, "[Retain] saveRetainDialogShowTime ");
        lastShowTime = System.currentTimeMillis();
        PreferenceHelper.getInstance().putLong(KEY_RETAIN_STRATEGY, System.currentTimeMillis());
    }

    /**
     * Only updates the ad flag in the context; the watch time is cleared on the next status change
     * that arrives while the flag is true.
     */
    public void setAdPlayStatus(int status) {
        adPlayStatus = status;
        boolean adPlaying = isAdPlaying();
        YoliLog.debug(TAG, "[Retain] setAdPlayStatus " + status + " isAdPlaying:" + adPlaying);
        strategyContext.setAdPlaying(adPlaying);
    }

    /**
     * A repeat of the current status is ignored, so repeats never reach updatePlayTimer, including
     * its ad reset.
     */
    public void setPlayingStatus(int status) {
        YoliLog.debug(TAG, "[Retain] setPlayingStatus " + status);
        if (strategyContext.getPlayingStatus() == status) {
            YoliLog.debug(TAG, "[Retain] setPlayingStatus sample status");
            return;
        }
        strategyContext.setPlayingStatus(status);
        updatePlayTimer(status);
    }

    public void setRetainDialogList(List<RetainDialogVideoBean> retainDialogList) {
        // A new dialog list starts a new watch-time count and reloads the last show time from
        // preferences. A null argument leaves the list empty.
        resetPlayTimer();
        lastShowTime = PreferenceHelper.getInstance().getLong(KEY_RETAIN_STRATEGY);
        //更新随机弹窗信息
        synchronized (this.retainDialogList) {
            this.retainDialogList.clear();
            if (retainDialogList != null) {
                this.retainDialogList.addAll(retainDialogList);
            }
        }

        // Preloading runs on a worker thread after the list has been replaced.
        AppExecutors.runOnWorkThread(this::preloadImages);
        YoliLog.debug(TAG, "[Retain] setRetainDialogList mRetainDialogList " + ListUtils.toString(retainDialogList));
    }


    /**
     * Stored in the context for the strategies to read.
     */
    public void setSource(String source) {
        YoliLog.debug(TAG, "[Retain] setSource " + source);
        strategyContext.setPlaySource(source);
    }

    private boolean isAdPlaying() {
        return AdPluginUtils.isAdStateActive(adPlayStatus);
    }

    public String getPicUrl() {
        return picUrl;
    }

    /**
     * Returns the live shared list, not a copy; code that iterates it while setRetainDialogList
     * may run should lock on it, as preloadImages does.
     */
    public List<RetainDialogVideoBean> getRetainDialogList() {
        return retainDialogList;
    }
}
