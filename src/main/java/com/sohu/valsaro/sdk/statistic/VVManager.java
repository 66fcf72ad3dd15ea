/*
 * Tracks one video view at a time and reports its lifecycle as VideoPlayLogItem events through
 * StatisticHelper. sendPlayCount moves from idle to the play-count state. sendVideoStart moves on
 * to the video-start state once beginPreparing has recorded a time. sendClose returns to idle.
 * Within a view, stop with a background or definition-switch cause sends at most one breakoff
 * without ending the view. While startVVTimer has the heartbeat running, a one-second tick reads
 * the shared "video_play" timer and sends caltime each time played time crosses another 120 s. A
 * single instance holds the current PlayItem, playId and player settings that every event copies
 * in fillVVLog.
 */
package com.sohu.valsaro.sdk.statistic;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.sohu.sohuvideo.sdk.config.Constants;
import com.sohu.sohuvideo.sdk.config.ContextManager;
import com.sohu.valsaro.sdk.config.DeviceConstants;
import com.sohu.sohuvideo.sdk.playmanager.PlayerManager;
import com.sohu.valsaro.sdk.playmanager.datasource.PlayItem;
import com.sohu.valsaro.sdk.util.DurationTimerUtil;
import com.sohu.sohuvideo.sdk.statistic.StatisticHelper;
import com.sohu.valsaro.sdk.util.LogManager;
import com.sohu.valsaro.sdk.util.NetworkUtil;

public class VVManager {
    private static final String TAG = "VVManager";

    /**
     * vvState only moves IDLE -> PLAY_COUNT -> VIDEO_START -> IDLE; the first two transitions
     * refuse any other starting state.
     */
    private static final int VV_STATE_IDLE = 0;
    private static final int VV_STATE_PLAY_COUNT = 1;
    private static final int VV_STATE_VIDEO_START = 2;

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile VVManager mInstance;

    private int vvState = VV_STATE_IDLE;

    private int duration;
    private boolean isP2P;
    private int version;           // 清晰度
    private int playmode;          // 播放器模式
    private long playId;           // 播放流程唯一标志，由当前时间戳得来
    private long beginPreparingTime;  // 开始缓冲时的时间，用于计算缓冲时间
    private PlayItem currentPlayItem;
    /**
     * Stops a second breakoff in the same timer run; cleared by startVVTimer and resetFields.
     */
    private boolean hasBreakOff = false;

    /**
     * A Handler built with no Looper binds to the thread running this initializer, that is, the
     * thread that first calls getInstance, so ticks run there.
     */
    private HeartBeatHandler mHandler = new HeartBeatHandler();  // vv心跳定时器，每两分钟计算一次vv

    /**
     * Heartbeat loop: each handled message queues the next one a second later, until stop clears
     * the queue.
     */
    public class HeartBeatHandler extends Handler {
        private static final int MSG_HEART_BEAT = 0;
        private static final int ONE_SECOND = 1000;

        public static final int HEART_BEAT_INTEVAL = 120;  // 两分钟发一次心跳，单位：秒
        private boolean isActive = false;
        private int lastQuotient = 0;  // 上次发送caltime时的商

        /**
         * Reads and writes of isActive are synchronized, so a tick on the handler's thread sees a
         * change made by start or stop.
         */
        private synchronized boolean isActive() {
            return isActive;
        }

        private synchronized void setActive(boolean active) {
            this.isActive = active;
        }

        /**
         * Without this guard a second start would queue another message and run two tick chains at
         * once.
         */
        private void start() {
            if (isActive()) {
                return;
            }
            setActive(true);
            sendEmptyMessage(MSG_HEART_BEAT);
        }

        private void stop() {
            setActive(false);
            removeCallbacksAndMessages(null);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A tick already being handled when stop ran still lands here; clearing the queue ends
            // the chain.
            if (!isActive()) {
                removeCallbacksAndMessages(null);
                return;
            }
            // The next tick is queued before the check, so caltime goes out within about one
            // second of each 120 s boundary.
            sendEmptyMessageDelayed(MSG_HEART_BEAT, ONE_SECOND);

            checkIfHeartBeat();
        }

        // 播放时长每满两分钟发送一次caltime
        private void checkIfHeartBeat() {
            // Whole seconds of played time. The first tick at or past 240 s, where the quotient
            // reaches 2, sends one caltime for 240 s.
            int duration = (int) (getVVTimer().getDuration() / 1000);
            // For example, 130 s of play gives quotient 1 and remainder 10. With lastQuotient at 0
            // this sends caltime 120 once; ticks at 131 s and later send nothing until 240 s.
            int quotient = duration / HEART_BEAT_INTEVAL;  // 商
            int remainder = duration % HEART_BEAT_INTEVAL; // 余数

            if (Constants.showLog) {
                LogManager.i(TAG, "checkIfHeartBeat(), duration=" + duration + ", quotient=" + quotient + ", remainder=" + remainder);
            }

            // This fires once each time the quotient grows past the last one sent. A restarted
            // timer lowers the quotient, so the count starts again.
            if (quotient < lastQuotient) {
                lastQuotient = quotient;
            }
            if (quotient > lastQuotient) {
                lastQuotient = quotient;
                sendCaltime(quotient * HEART_BEAT_INTEVAL);
            }
        }
    }

    private VVManager() {
        LogManager.i(TAG, "new VVManager();");
    }

    /**
     * Copies device, client and current-view values into the given item and returns that same
     * item. Types 1 and 2 differ only in wtype. Any other PlayItem type leaves the video fields
     * unset by this method. A null item or no current PlayItem returns null, and every caller then
     * sends nothing.
     */
    private VideoPlayLogItem fillVVLog(VideoPlayLogItem videoPlayLogItem) {
        if (videoPlayLogItem == null || currentPlayItem == null) {
            LogManager.w(TAG, "fillVVLog(), but videoPlayLogItem or currentPlayItem is null");
            return null;
        }

        videoPlayLogItem.setUid(DeviceConstants.getInstance().getmUID());
		videoPlayLogItem.setMtype("6");
		videoPlayLogItem.setCv("6.0.8");
		videoPlayLogItem.setMos("2");
		videoPlayLogItem.setMosv(Build.VERSION.RELEASE);
		videoPlayLogItem.setPro("16");
		videoPlayLogItem.setMfo(DeviceConstants.getInstance().getManufacturer());
		videoPlayLogItem.setMfov(DeviceConstants.getInstance().getModel());
		videoPlayLogItem.setWebtype(NetworkUtil.getNetworkString(ContextManager.getAppContext()));
        videoPlayLogItem.setMemo(DeviceConstants.getInstance().getPUidMemo());
		videoPlayLogItem.setVersion(String.valueOf(version));
		videoPlayLogItem.setTime(String.valueOf(System.currentTimeMillis()));
		videoPlayLogItem.setChanneled("");
        videoPlayLogItem.setChannelid("1016035721");
        videoPlayLogItem.setSim(String.valueOf(DeviceConstants.getInstance().getSimState()));
		// newuser is "0" only when getGenType() is 2; any other value gives "1".
		videoPlayLogItem.setNewuser(DeviceConstants.getInstance().getGenType()
				== 2 ? "0" : "1");
		videoPlayLogItem.setEnterid("0");
		// Every event of one view carries the same playId, set in sendPlayCount.
		videoPlayLogItem.setPlayid(String.valueOf(playId));
		videoPlayLogItem.setStartid(String.valueOf(Constants.startId));
		videoPlayLogItem.setPlaymode(String.valueOf(playmode));
		videoPlayLogItem.setScreen(PlayerManager.getInstance().isFullScreen() ? "1" : "0");
        videoPlayLogItem.setTkey("");

        int playItemType = currentPlayItem.getType();
		switch (playItemType) {
		case 1:
			videoPlayLogItem.setVid(String.valueOf(currentPlayItem.getVid()));
			videoPlayLogItem.setType("sohu");
			videoPlayLogItem.setUrl("");
			videoPlayLogItem.setLtype("0");
			videoPlayLogItem.setTd(String.valueOf(currentPlayItem.getTotal_duration()));
			videoPlayLogItem.setCateid(String.valueOf(currentPlayItem.getCid()));
			videoPlayLogItem.setPlaylistid(String.valueOf(currentPlayItem.getAid()));
			videoPlayLogItem.setArea(String.valueOf(currentPlayItem.getArea_id()));
			videoPlayLogItem.setCatecode(currentPlayItem.getCate_code());
			videoPlayLogItem.setSite(String.valueOf(currentPlayItem.getSite()));
			videoPlayLogItem.setWtype("1");
			break;
		case 2:
			videoPlayLogItem.setVid(String.valueOf(currentPlayItem.getVid()));
			videoPlayLogItem.setType("sohu");
			videoPlayLogItem.setUrl("");
			videoPlayLogItem.setLtype("0");
			videoPlayLogItem.setTd(String.valueOf(currentPlayItem.getTotal_duration()));
			videoPlayLogItem.setCateid(String.valueOf(currentPlayItem.getCid()));
			videoPlayLogItem.setPlaylistid(String.valueOf(currentPlayItem.getAid()));
			videoPlayLogItem.setArea(String.valueOf(currentPlayItem.getArea_id()));
			videoPlayLogItem.setCatecode(currentPlayItem.getCate_code());
			videoPlayLogItem.setSite(String.valueOf(currentPlayItem.getSite()));
			videoPlayLogItem.setWtype("2");
			break;
		default:
			break;
		}

		return videoPlayLogItem;
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static VVManager getInstance() {
        if (mInstance == null) {
            synchronized (VVManager.class) {
                if (mInstance == null) {
                    mInstance = new VVManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * playId and currentPlayItem are left alone here, because sendPlayCount sets them right after
     * this call.
     */
    private void resetFields() {
        duration = 0;
        version = 0;
        playmode = 0;
        vvState = VV_STATE_IDLE;
        beginPreparingTime = 0;
        hasBreakOff = false;
        isP2P = false;
    }

    /**
     * The timer is looked up by tag on every call, so all methods and the heartbeat share the same
     * "video_play" timer.
     */
    private DurationTimerUtil.DurationTimer getVVTimer() {
        return DurationTimerUtil.getTimerByTag("video_play");
    }

    private void sendBreakOff() {
        LogManager.i(TAG, "sendBreakOff()");

        if (currentPlayItem == null) {
            LogManager.w(TAG, "sendBreakOff(), but currentPlayItem is null");
            return;
        }

        // Breakoff needs a view past its first frame, and only one is sent per timer run. vvState
        // is left unchanged, so the view can still be closed later.
        if (vvState != VV_STATE_VIDEO_START || hasBreakOff) {
            LogManager.w(TAG, "sendBreakOff(), but state is not VV_STATE_VIDEO_START");
            return;
        }

        VideoPlayLogItem videoPlayLogItem = fillVVLog(new VideoPlayLogItem());

        if (videoPlayLogItem == null) {
            return;
        }

        hasBreakOff = true;
        videoPlayLogItem.setMsg("breakoff");
        // Played time is sent in whole seconds, rounded down: 95,400 ms gives "95".
        videoPlayLogItem.setPlaytime(String.valueOf((int) (getVVTimer().getDuration() / 1000)));

        LogManager.v(TAG, "sendBreakOff()");
        StatisticHelper.log(videoPlayLogItem);
    }

    /**
     * No state check: the heartbeat alone decides when this runs. duration is already a multiple
     * of 120 s, such as 240, not the exact timer value.
     */
    private void sendCaltime(int duration) {
        LogManager.i(TAG, "sendCaltime()");

        if (currentPlayItem == null) {
            LogManager.w(TAG, "sendCaltime(), but currentPlayItem is null");
            return;
        }

        VideoPlayLogItem videoPlayLogItem = fillVVLog(new VideoPlayLogItem());

        if (videoPlayLogItem == null) {
            return;
        }

        videoPlayLogItem.setMsg("caltime");
        videoPlayLogItem.setPlaytime(String.valueOf(duration));

        LogManager.v(TAG, "sendCaltime()");
        StatisticHelper.log(videoPlayLogItem);
    }

    private void sendClose(PlayerManager.STOP_CAUSE stop_cause) {
        LogManager.i(TAG, "sendClose()");

        if (currentPlayItem == null) {
            LogManager.w(TAG, "sendClose(), but currentPlayItem is null");
            return;
        }

        // Any non-idle state can close, so a view that never reached its first frame still gets a
        // close event.
        if (vvState == VV_STATE_IDLE) {
            LogManager.w(TAG, "sendClose(), but state is VV_STATE_IDLE");
            return;
        }

        VideoPlayLogItem videoPlayLogItem = fillVVLog(new VideoPlayLogItem());

        if (videoPlayLogItem == null) {
            return;
        }

        // A new-data or release stop is reported as "vclose"; any other cause, including null, as
        // "videoends".
        if (stop_cause == PlayerManager.STOP_CAUSE.STOP_BY_NEW_DATA
                || stop_cause == PlayerManager.STOP_CAUSE.STOP_BY_RELEASE) {
            videoPlayLogItem.setMsg("vclose");
        } else {
            videoPlayLogItem.setMsg("videoends");
        }
        videoPlayLogItem.setPlaytime(String.valueOf((int) (getVVTimer().getDuration() / 1000)));

        // Returning to IDLE here is what lets the next sendPlayCount go through.
        vvState = VV_STATE_IDLE;

        LogManager.v(TAG, "sendClose()");
        StatisticHelper.log(videoPlayLogItem);
    }

    /**
     * Records the time only in the play-count state, so it must be called after sendPlayCount and
     * before sendVideoStart.
     */
    public void beginPreparing() {
        LogManager.i(TAG, "beginPreparing(), 1");

        if (vvState == VV_STATE_PLAY_COUNT) {
            LogManager.i(TAG, "beginPreparing(), 2");
            this.beginPreparingTime = System.currentTimeMillis();
        }
    }

    /**
     * 当播放开始时发送。
     */
    public void sendPlayCount(PlayItem playItem) {
        LogManager.i(TAG, "sendPlayCount()");

        // A play count is refused while a view is still open; sendClose must run first.
        if (vvState != VV_STATE_IDLE) {
            LogManager.w(TAG, "sendPlayCount(), vvState != VV_STATE_IDLE");
            return;
        }

        if (playItem == null) {
            LogManager.w(TAG, "sendPlayCount(), but playItem is null");
            // Clearing the item makes later events for the old view stop at their null checks.
            currentPlayItem = null;
            return;
        }

        resetFields();
        currentPlayItem = playItem;
        playId = System.currentTimeMillis();

        VideoPlayLogItem videoPlayLogItem = fillVVLog(new VideoPlayLogItem());

        if (videoPlayLogItem == null) {
            return;
        }

        videoPlayLogItem.setMsg("playCount");
        videoPlayLogItem.setPlaytime("0");

        // State advances only after fillVVLog succeeds, so a failed fill leaves the manager idle.
        vvState = VV_STATE_PLAY_COUNT;

        LogManager.v(TAG, "sendPlayCount()");
        StatisticHelper.log(videoPlayLogItem);
    }

    /**
     * 开始播放。首次开始视频第一张画面显示出来时发送
     */
    public void sendVideoStart() {
        LogManager.i(TAG, "sendVideoStart()");

        if (currentPlayItem == null) {
            LogManager.w(TAG, "sendVideoStart(), but currentPlayItem is null");
            return;
        }

        // Only the first frame after a play count counts; later calls in VIDEO_START do nothing.
        if (vvState != VV_STATE_PLAY_COUNT) {
            return;
        }

        VideoPlayLogItem videoPlayLogItem = fillVVLog(new VideoPlayLogItem());

        if (videoPlayLogItem == null) {
            LogManager.w(TAG, "sendVideoStart(), but state is not VV_STATE_PLAY_COUNT");
            return;
        }

        videoPlayLogItem.setMsg("videoStart");
        // Playtime here is the wait in whole seconds: preparing at 10,000 ms and first frame at
        // 13,700 ms gives 3700 / 1000 = 3. If the clock went back, the value is clamped to 0.
        if (beginPreparingTime > 0) {
            long timeDuration = System.currentTimeMillis() - beginPreparingTime;
            timeDuration = (int) timeDuration / 1000;
            if (timeDuration < 0) {
                timeDuration = 0;
            }
            videoPlayLogItem.setPlaytime(String.valueOf(timeDuration));
        } else {
            // With no preparing time recorded, nothing is sent and the state stays PLAY_COUNT, so
            // a later call can still send.
            return;
        }

        vvState = VV_STATE_VIDEO_START;
        // The play timer restarts at the first frame, so caltime, breakoff and close times count
        // from there.
        getVVTimer().reStart();

        LogManager.v(TAG, "sendVideoStart()");
        StatisticHelper.log(videoPlayLogItem);
    }

    public void setDuration(int duration) {
        LogManager.i(TAG, "setDuration(), 总时长为：" + duration + "秒");

        this.duration = duration;
    }

    public void setIsP2P(boolean isP2P) {
        LogManager.i(TAG, "setIsP2P(), isP2P=" + isP2P);

        this.isP2P = isP2P;
    }

    /**
     * Player type 1 gives playmode 1; every other value gives 0.
     */
    public void setPlayMode(int playerType) {
        LogManager.i(TAG, "setPlayMode(), playerType=" + playerType);

        switch (playerType) {
        case 1:
            playmode = 1;
            break;
        case 2:
            playmode = 0;
            break;
        default:
            playmode = 0;
            break;
        }
    }

    /**
     * Maps the player's definition code to the reported version: 1 -> 0, 2 -> 1, 4 -> 21, 8 -> 31,
     * and any other code -> 0.
     */
    public void setVersion(int sohuPlayerDefinition) {
        LogManager.i(TAG, "setVersion(), sohuPlayerDefinition=" + sohuPlayerDefinition);

        switch (sohuPlayerDefinition) {
        case 1:
            version = 0;
            break;
        case 2:
            version = 1;
            break;
        case 4:
            version = 21;
            break;
        case 8:
            version = 31;
            break;
        default:
            version = 0;
            break;
        }
    }

    /**
     * Starts the play timer and the heartbeat and allows one new breakoff. A second call does not
     * add a tick chain, because HeartBeatHandler.start returns early when already active.
     */
    public void startVVTimer() {
        LogManager.i(TAG, "startVVTimer()");

        hasBreakOff = false;
        getVVTimer().start();
        mHandler.start();
    }

    /**
     * The timer is stopped before either event, so the playtime sent is the time frozen at this
     * call.
     */
    public void stop(PlayerManager.STOP_CAUSE stop_cause) {
        LogManager.i(TAG, "stop(), stop_cause=" + stop_cause);

        if (currentPlayItem == null) {
            LogManager.w(TAG, "stop(), but currentPlayItem is null");
            return;
        }

        getVVTimer().stop();

        if (stop_cause == PlayerManager.STOP_CAUSE.STOP_BY_BACK_GROUND
                || stop_cause == PlayerManager.STOP_CAUSE.STOP_BY_SWICH_DEF) {
            sendBreakOff();
        } else {
            sendClose(stop_cause);
        }
    }

    /**
     * Pauses the play timer and the caltime heartbeat without sending any event or changing
     * vvState.
     */
    public void stopVVTimer() {
        LogManager.i(TAG, "stopVVTimer()");
        getVVTimer().stop();
        mHandler.stop();
    }
}
