/*
 * Adapts a player-control object to the SDK player interface by forwarding each call, after a null
 * check, to one of two fields. The constructor builds the player view. On its first run, init
 * registers that view's video player for reporting and creates a PlayerControl from the view and
 * the stored from and requestPauseAd values. Most listener setters and both release calls go to
 * player. Most playback calls and queries go to activePlayer, and each start...Player method
 * copies player into activePlayer before starting. With no player yet, queries return 0, false,
 * null or -1 and commands do nothing.
 */
package com.cyvenor.thirdsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.rallerel.imgo.log.Logger2;
import com.rallerel.imgo.util.AppInfo2;
import com.cyvenor.ssp.PairCallback;
import com.cyvenor.ssp.authbase.MgSspAccountCallback;
import com.cyvenor.ssp.authbase.MgSspVipCallback;
import com.cyvenor.thirdsdk.datareport.VideoSDKReport;
import com.cyvenor.thirdsdk.playcore.MgtvPlayer;
import com.cyvenor.thirdsdk.playcore.OrientationListener;
import com.cyvenor.thirdsdk.playcore.PlayStatSample;
import com.cyvenor.thirdsdk.playcore.PlayerControl;
import com.cyvenor.thirdsdk.playcore.PlayerStatusListener;
import com.cyvenor.thirdsdk.playcore.PlaybackState2;
import com.cyvenor.thirdsdk.playcore.callback.MgtvPlayerListener;
import com.cyvenor.thirdsdk.playcore.callback.SdkPlayerInterface;
import com.cyvenor.thirdsdk.playcore.view.MgtvPlayerView;

import java.util.List;
import java.util.Map;

/**
 * Call order matters. Call setFrom and setRequestPauseAd before init, and call init before any
 * listener setter or start method. Calls made too early are dropped without any error.
 */
public class MgtvPlayerAdapter implements SdkPlayerInterface
{
    /**
     * Handed to the player as its preload flag in init. A later change does not reach a player
     * that already exists.
     */
    private boolean requestPauseAd;

    private MgtvPlayerView playerView;

    /**
     * Play-source label, read by init and forwarded by setFrom. Being public, it can also be
     * assigned directly before init.
     */
    public String from;

    // Player that playback calls go to; set from player once init or a start method has run.
    private  MgtvPlayer activePlayer;

    // Player created in init; listeners and release calls go here.
    private MgtvPlayer player;

    /**
     * The field is fresh here, so the check always passes and every adapter builds its own view.
     * init later passes this view to the player it creates.
     */
    public MgtvPlayerAdapter(Context context)
    {
       if(playerView == null)
       {
           playerView = new MgtvPlayerView(context);
       }
    }


    @Override
    public void adClick() {
        if(activePlayer != null)
        {
            activePlayer.adClick();
        }
    }

    @Override
    public void changeDefination(int i) {
        if(activePlayer != null)
        {
            activePlayer.changeDefinition(i);
        }
    }

    @Override
    public void exit() {
        if(activePlayer != null)
        {
            activePlayer.exitPlay();
        }
    }

    @Override
    public void forcePauseAd() {
        if(activePlayer != null)
        {
            activePlayer.forcePauseAd();
        }
    }

    @Override
    public void forcePlayAd() {
        if(activePlayer != null)
        {
            activePlayer.forcePlayAd();
        }
    }

    @Override
    public int getAdTotalDuration() {
        if(activePlayer != null)
        {
            return activePlayer.getBufferCount();
        }
        return 0;
    }

    /**
     * Reads from the view, not the player, so it works straight after construction, before init
     * has run.
     */
    @Override
    public ViewGroup getBarrageLayout() {
        if(playerView != null)
        {
            return playerView.getBarrageLayout();
        }
        return null;
    }

    @Override
    public int getBufferedPercentage() {
        if(activePlayer != null)
        {
            return activePlayer.getBufferPercent();
        }
        return 0;
    }

    @Override
    public int getBufferingPosition() {
        if(activePlayer != null)
        {
            return activePlayer.getTotalBuffering();
        }
        return 0;
    }

    @Override
    public ViewGroup getControlLayout() {
        if(playerView != null)
        {
            return playerView.getControlLayout();
        }
        return null;
    }

    /**
     * Needs both the player and its playback state, and returns 0 if either is missing. When
     * hasStartedAd is set, currentIndex is returned; otherwise currentDefinition is returned.
     */
    @Override
    public int getCurrentDefinition() {
        if (activePlayer == null || activePlayer.getPlayerData() == null) {
            return 0;
        } else {
            if (activePlayer.getPlayerData().hasStartedAd) {
                return activePlayer.getPlayerData().currentIndex;
            } else {
                return activePlayer.getPlayerData().currentDefinition;
            }
        }
    }

    @Override
    public int getCurrentPosition() {
        if(activePlayer != null)
        {
            return activePlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * With no player this returns -1 rather than the 0 used by the other numeric getters here.
     */
    @Override
    public int getDefaultDefinition() {
        if(activePlayer != null)
        {
            return activePlayer.getDefaultDefinition();
        }
        return -1;
    }

    @Override
    public Map<Integer, Long> getDefinitionSizeMap() {
        if(activePlayer != null)
        {
            return activePlayer.getTimeRecords();
        }
        return null;
    }

    @Override
    public View getDisPlayView() {
        if(activePlayer != null)
        {
            return activePlayer.getPlayerView();
        }
        return null;
    }

    @Override
    public List<PlayStatSample> getListDefinitionData() {
        if(activePlayer != null)
        {
            return activePlayer.getPlaySegments();
        }
        return null;
    }

    @Override
    public long getLoadingSpeed() {
        if(activePlayer != null && activePlayer.getPlayerData() != null)
        {
            return activePlayer.getPlayerData().playStartTime;
        }
        return 0;
    }

    @Override
    public float getPlaySpeed() {
        if(activePlayer != null)
        {
            return activePlayer.getPlaySpeed();
        }
        return 0;
    }

    /**
     * Comes from the app info helper, not the player, so it is valid before init.
     */
    @Override
    public String getVersion() {
        return AppInfo2.getVersionName();
    }


    @Override
    public PlaybackState2 getPlayerData() {
        if(activePlayer != null)
        {
            return activePlayer.getPlayerData();
        }
        return null;
    }

    /**
     * Returns 0 unless both the player and its playback state exist.
     */
    @Override
    public int getPlayerStatus() {
        if (activePlayer == null || activePlayer.getPlayerData() == null) {
            return 0;
        } else {
            return activePlayer.getPlayerData().getPlayerStatus();
        }
    }

    @Override
    public int getRealDuration() {
        if(activePlayer != null)
        {
            return activePlayer.getRealDuration();
        }
        return 0;
    }

    @Override
    public int getVideoDuration() {
        if(activePlayer != null)
        {
            return activePlayer.getDuration();
        }
        return 0;
    }

    @Override
    public int getVideoHeight() {
        if(activePlayer != null)
        {
            return activePlayer.getVideoHeight();
        }
        return 0;
    }

    @Override
    public int getVideoWidth() {
        if(activePlayer != null)
        {
            return activePlayer.getVideoWidth();
        }
        return 0;
    }

    /**
     * Builds and configures the single player the adapter owns, then exposes it through
     * activePlayer. It reads the from and requestPauseAd fields at this moment.
     */
    @Override
    public void init(Context context)
    {
        // Runs on every call, so a repeated init registers the same view's video player with the
        // report singleton again.
        VideoSDKReport.getInstance().setPlayer(playerView.getVideoPlayer());
        // Only the first init builds a player. Later calls keep the existing one, so any from or
        // requestPauseAd value changed since then is not applied here.
        if(activePlayer == null) {
             player = new PlayerControl(context,playerView);
            player.setPlayFrom(from);
            player.setPreloadFlag(requestPauseAd);
            player.init();
            // Assigned last, so activePlayer becomes non-null only after the player has been
            // configured and its own init has run.
            activePlayer = player;
        }
    }

    @Override
    public boolean isFullScreen() {
        if(activePlayer != null)
        {
            return activePlayer.isFullScreen();
        }
        return false;
    }

    @Override
    public boolean isLocalPlay() {
        if(activePlayer != null)
        {
            return activePlayer.isLocalPlay();
        }
        return false;
    }

    @Override
    public boolean isPlaying() {
        if(activePlayer != null)
        {
            return activePlayer.isPlaying();
        }
        return false;
    }
    @Override
    public boolean isPreview() {
        if(activePlayer != null)
        {
            return activePlayer.isPreview();
        }
        return false;
    }

    @Override
    public boolean isSupport3X() {
        if(activePlayer != null)
        {
            return activePlayer.isSupport3X();
        }
        return false;
    }

    @Override
    public void lockScreen(boolean b) {
        if(activePlayer != null)
        {
            activePlayer.setScreenLocked(b);
        }
    }

    @Override
    public void noticeAdScreenChange(boolean b) {
        if(activePlayer != null)
        {
            activePlayer.setAdVisible(b);
        }
    }

    @Override
    public void onActivityStart(boolean b) {
        if(activePlayer != null)
        {
            activePlayer.onActivityStart(b);
        }
    }

    /**
     * Prints once unconditionally and once more only inside the guard, so the output shows whether
     * a player existed.
     */
    @Override
    public void onActivityStop() {
        System.out.println("MgtvPlayer onActivityStop");
        if(activePlayer != null)
        {
            System.out.println("mPlayerControl onActivityStop");
            activePlayer.onActivityStop();
        }
    }

    /**
     * A container size change is forwarded as closeAd on the player.
     */
    @Override
    public void onContainerSizeChange() {
        if(activePlayer != null)
        {
            activePlayer.closeAd();
        }
    }

    /**
     * Activity pause and resume are mapped to the player's background and foreground handling.
     */
    @Override
    public void onPause() {
        if(activePlayer != null)
        {
            activePlayer.onBackground();
        }
    }

    @Override
    public void onResume() {
        if(activePlayer != null)
        {
            activePlayer.onForeground();
        }
    }

    @Override
    public void pause() {
        if(activePlayer != null)
        {
            Logger2.debug("TAG", "out pause", true);
            activePlayer.pause();
        }
    }

    @Override
    public void play() {
        if(activePlayer != null)
        {
            activePlayer.play();
        }
    }

    /**
     * Routes to resume on the player rather than play.
     */
    @Override
    public void playByUser() {
        if(activePlayer != null)
        {
            activePlayer.resume();
        }
    }

    /**
     * Targets player rather than activePlayer, and neither field is cleared afterwards. Later
     * forwarded calls still go to the same object.
     */
    @Override
    public void release() {
        if(player != null)
        {
            player.release();
        }
    }

    /**
     * Same target as release, using the player's asynchronous variant.
     */
    @Override
    public void releaseAsync() {
        if(player != null)
        {
            player.releaseAsync();
        }
    }

    @Override
    public void seekTo(int i) {
        if(activePlayer != null)
        {
            activePlayer.seekTo(i);
        }
    }

    @Override
    public void setActivity(Activity activity) {
        if(activePlayer != null)
        {
            activePlayer.setActivity(activity);
        }
    }

    @Override
    public void setAspectRatio(int i) {
        if(activePlayer != null)
        {
            activePlayer.setAspectRatio(i);
        }
    }

    @Override
    public void setBookmark(int i) {
        if(activePlayer != null)
        {
            activePlayer.setBookmark(i);
        }
    }

    @Override
    public void setBufferStatus(boolean b) {
        if(activePlayer != null)
        {
            activePlayer.setBufferStatus(b);
        }
    }

    @Override
    public void setDefaultDefination(int i) {
        if(activePlayer != null)
        {
            activePlayer.setDefaultDefinition(i);
        }
    }

    /**
     * Stores the label for the next init. After init, only "live" (exact case) or "ShortShot" (any
     * case) is also forwarded to the player. For example, "shortshot" reaches the player, while
     * "Live" is only stored.
     */
    @Override
    public void setFrom(String from) {
        this.from = from;
        if("live".equals(from) || "ShortShot".equalsIgnoreCase(from)) {
            if (player != null) {
                player.setPlayFrom(from);
            }
        }
    }

    /**
     * Only a value set before the first init reaches a player, through its preload flag.
     */
    @Override
    public void setRequestPauseAd(boolean b) {
        this.requestPauseAd = b;
    }

    @Override
    public void setJumpBeforeOrEnd(boolean b) {
        if(activePlayer != null)
        {
            activePlayer.setJumpBeforeOrEnd(b);
        }
    }

    @Override
    public void setMute(boolean b) {
        if(activePlayer != null)
        {
            activePlayer.setMute(b);
        }
    }

    /**
     * Like most listener setters, this one uses player, so it must follow init. Called earlier,
     * the listener is silently discarded.
     */
    @Override
    public void setOnAdListener(MgtvPlayerListener.AdListener adListener) {
        if(player != null)
        {
            player.setAdListener(adListener);
        }
    }

    @Override
    public void setOnAuthResultListener(MgtvPlayerListener.AuthResultListener authResultListener) {
        if(player != null)
        {
            player.setAuthResultListener(authResultListener);
        }
    }

    @Override
    public void setOnErrorListener(MgtvPlayerListener.ErrorListener errorListener) {
        if(player != null)
        {
            player.setErrorListener(errorListener);
        }
    }

    /**
     * Unlike most listener setters, this one goes to activePlayer. Once init has run, that is the
     * same object as player.
     */
    @Override
    public void setOnSourcePrepareListener(PairCallback pairCallback) {
        if(activePlayer != null)
        {
            activePlayer.setPairCallback(pairCallback);
        }
    }

    @Override
    public void setOnStopAdListener(MgtvPlayerListener.AdStopListener adStopListener) {
        if(player != null)
        {
            player.setAdStopListener(adStopListener);
        }
    }

    @Override
    public void setOnVideoListener(MgtvPlayerListener.VideoListener videoListener) {
        if(player != null)
        {
            player.setVideoListener(videoListener);
        }
    }

    @Override
    public void setPlaySpeed(float v) {
        if(activePlayer != null)
        {
            activePlayer.setPlaySpeed(v);
        }
    }

    @Override
    public void setPlayStatusChangeListener(PlayerStatusListener playStatusListener) {
        if(player != null)
        {
            player.setPlayerStatusListener(playStatusListener);
        }
    }

    @Override
    public void setScreenOrientationChangeListener(OrientationListener orientationListener) {
        if(player != null)
        {
            player.setOrientationListener(orientationListener);
        }
    }

    @Override
    public void setSspAccountCallback(MgSspAccountCallback mgSspAccountCallback) {
        if(player != null)
        {
            player.setAccountCallback(mgSspAccountCallback);
        }
    }

    @Override
    public void setSspVipCallback(MgSspVipCallback mgSspVipCallback) {
        if(player != null)
        {
            player.setVipCallback(mgSspVipCallback);
        }
    }

    @Override
    public void setSupportChangeOrientation(boolean b) {
        if(activePlayer != null)
        {
            activePlayer.setSupportChangeOrientation(b);
        }
    }

    @Override
    public void setSupportChangeScreenMode(boolean b) {
        if(activePlayer != null)
        {
            activePlayer.setNeedChangeScreenMode(b);
        }
    }

    /**
     * Also goes to activePlayer rather than player, so it is likewise ignored before init.
     */
    @Override
    public void setVolumeProcess(PlayerControl.VolumeChangeListener volumeChangeListener) {
        if(activePlayer != null)
        {
            activePlayer.setVolumeChangeListener(volumeChangeListener);
        }
    }

    /**
     * Unlike the start...Player methods, start leaves activePlayer as it is.
     */
    @Override
    public void start() {
        if(activePlayer != null)
        {
            activePlayer.start();
        }
    }

    /**
     * Re-points activePlayer at player first. If init never ran, activePlayer becomes null here
     * and the live start is skipped.
     */
    @Override
    public void startLivePlayer(String s, String s1) {
        activePlayer = player;
        if(activePlayer != null)
        {
            activePlayer.startLive(s,s1);
        }

    }

    /**
     * Same re-pointing as startLivePlayer, then plays the given local source.
     */
    @Override
    public void startLocalPlayer(String s) {
        activePlayer = player;
        if(activePlayer != null)
        {
            activePlayer.playLocal(s);
        }
    }

    /**
     * Same re-pointing as startLivePlayer, then passes both strings unchanged to the player's
     * startPlayer.
     */
    @Override
    public void startPlayer(String s, String s1) {
        activePlayer = player;
        if(activePlayer != null)
        {
             activePlayer.startPlayer(s,s1);
        }
    }

    @Override
    public void stop() {
        if(activePlayer != null)
        {
            activePlayer.stop();
        }
    }

    /**
     * Changes screen orientation on the player, whereas switchFullscreenByAd sets the player's
     * full-screen flag directly.
     */
    @Override
    public void switchFullScreen(boolean b) {
        if(activePlayer != null)
        {
            activePlayer.changeScreenOrientation(b);
        }
    }

    @Override
    public void switchFullscreenByAd(boolean b) {
        if(activePlayer != null)
        {
            activePlayer.setFullScreen(b);
        }
    }

}
