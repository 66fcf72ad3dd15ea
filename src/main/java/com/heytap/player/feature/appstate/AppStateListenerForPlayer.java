/*
 * Pauses the shared biz-panel player when the app goes to the background, then resumes or releases
 * it. Going to the background pauses a playing player and records that in pausedByBackground. For
 * playing, error or completed states it also posts releaseRunnable to the main thread after 15
 * seconds. Coming back first cancels that runnable, then resumes only if the background paused the
 * player and it is still resumable. If the release runs first, it clears the flag, notifies the
 * BackgroundReleaseListeners, detaches the view and pauses and stops all players, so a later
 * return does not resume. One shared instance is reached through getInstance.
 */
package com.heytap.player.feature.appstate;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;

import app.lifecycle3.AppStateListener;
import app.log4.YoliLog;
import app.multiplayer.tracker.VideoPlayTracker;

import com.heytap.player.feature.tracker.PlayerTrackerHelper;
import com.heytap.player.strategynew.PlayerStrategyUtils;
import com.heytap.player.strategynew.controlpanel.ControlPanel2;
import com.heytap.player.strategynew.controlpanel.PlayControlPanel;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.yoli.axelladapter.playable.constants.PlayMode;
import com.heytap.yoli.commoninterface.player.bean.MultiPlayerTrackerBusinessData;
import com.heytap.yoli.commoninterface.player.bean.PauseReason;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 应用前后台状态监听，用于播放器的暂停、恢复与释放
 */
public class AppStateListenerForPlayer implements AppStateListener, DefaultLifecycleObserver {


    private final List<BackgroundReleaseListener> listeners = new ArrayList<>();

    /**
     * Registers a listener once; a listener equal to one already present is ignored, so dispatch
     * calls each registered listener once.
     */
    public void addListener(BackgroundReleaseListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }
    private void dispatchBackgroundRelease() {
        YoliLog.info("AppStateListenerForPlayer", "dispatchBackgroundRelease");
        for (BackgroundReleaseListener listener : listeners) {
            listener.onBackgroundRelease();
        }
    }

    public void removeListener(BackgroundReleaseListener listener) {
        listeners.remove(listener);
    }

    /**
     * 是否因进入后台而暂停了播放
     */
    private boolean pausedByBackground;

    private void pauseForBackground() {
        // Tags the current tracker's business data with APP_BACKGROUND before pausing, so the
        // pause carries that reason. A missing tracker or missing data only skips the tag.
        VideoPlayTracker videoPlayTracker = PlayerTrackerHelper.INSTANCE.getPlayerTracker(null);
        if (null != videoPlayTracker) {
            MultiPlayerTrackerBusinessData businessData = videoPlayTracker.getPlayState().getBusinessData();
            if (null != businessData) {
                businessData.setPauseReason(PauseReason.APP_BACKGROUND);
            }
        }
        PlayControlPanel.getBizPanel().pause(false);

    }

    private void resumeFromBackground() {
        // Resume needs a playable, an attached player view and a player state of 3; otherwise
        // playback stays paused.
        if (!canResumePlayback()) {
            return;
        }
        VideoPlayTracker videoPlayTracker = PlayerTrackerHelper.INSTANCE.getPlayerTracker(null);
        if (videoPlayTracker != null) {
            // Marks the next play as a continuation before playWithId restarts the panel's current
            // item.
            videoPlayTracker.setPlayMode(PlayMode.CONTINUE);
        }

        PlayerStrategyUtils.playWithId(PlayControlPanel.getBizPanel(), null);
    }

    private boolean canResumePlayback() {
        return ((PlayControlPanel.getBizPanel().getPlayerManager().getPlayable() != null)
                && (PlayControlPanel.getBizPanel().getPlayerManager().getPlayerView() != null)
                && (3 == PlayControlPanel.getBizPanel().getPlayerManager().getState()));
    }

    private void releasePlayer(boolean fromUser) {
        // Clearing the flag here stops onAppForeground from trying to resume a player that has
        // been released.
        pausedByBackground = false;
        if(fromUser) {
            dispatchBackgroundRelease();
        }
        PlayControlPanel.getBizPanel().getPlayerManager().setPlayerView(null);
        PlayControlPanel.getBizPanel().pauseAll();

    }

    private void releaseAllPlayers() {
        releasePlayer(true);
        // On top of the user-path release, also stops all cached players.
        PlayControlPanel.getBizPanel().stopAllCache();
    }

    private final Runnable releaseRunnable = new Runnable() {
        @Override
        public void run() {
            releaseAllPlayers();
        }
    };

    @Override
    public void onAppBackground(@NotNull Activity activity) {
        ControlPanel2 panel2 = PlayControlPanel.getBizPanel();
        // The flag is set only when the panel reports playing at this moment. Playing, error and
        // completed states schedule the release.
        boolean playing = PlayerStrategyUtils.isPlaying(panel2, null);
        // The flag is set only when the panel reports playing at this moment.
        if(playing){
            pausedByBackground = true;
            pauseForBackground();
        }
        // 后台停留15秒后释放播放器
        if(playing||PlayerStrategyUtils.isError(panel2)||PlayerStrategyUtils.isCompleted(panel2)){
            // onAppForeground removes this runnable, so only a background stay longer than 15
            // seconds releases the players.
            AppExecutors.runOnMainThread(releaseRunnable,15000L);
        }

        // Runs on every background event, whatever the player state.
        PlayControlPanel.getBizPanel().getPlayerManager().cancelPlayback();



    }

    @Override
    public void onAppForeground(@NotNull Activity activity, boolean connectedWithPcDirectly) {
        // A return flagged as connected to a PC directly leaves both the flag and any pending
        // release in place.
        if (connectedWithPcDirectly) {
            return;
        }
        // Cancelling first means a return within the 15 seconds keeps the players alive, whether
        // or not they were paused here.
        AppExecutors.removeOnMainThread(releaseRunnable);
        if (!pausedByBackground) {
            return;
        }
        if (pausedByBackground) {
            resumeFromBackground();
        }
        // Cleared after the resume attempt, so a later foreground event without a new background
        // pause does nothing.
        pausedByBackground = false;
    }

    @Override
    public void onActivityStackChanged(@NonNull List<? extends Activity> list) {

    }

    /**
     * 没有activity前台时候调用
     * @param activity
     */
    @Override
    public void onLastActivityDestroyed(@NotNull Activity activity) {
        // Pauses all players without releasing them or notifying listeners.
        PlayControlPanel.getBizPanel().pauseAll();
    }

    public interface BackgroundReleaseListener {
        void onBackgroundRelease();
    }

    /**
     * Holds the single shared instance, created when Holder is first used.
     */
    public static class Holder {
        public static final AppStateListenerForPlayer INSTANCE = new AppStateListenerForPlayer();
        public static AppStateListenerForPlayer getInstance() {
            return INSTANCE;
        }
    }

    public static AppStateListenerForPlayer getInstance() {
        return Holder.getInstance();
    }

}
