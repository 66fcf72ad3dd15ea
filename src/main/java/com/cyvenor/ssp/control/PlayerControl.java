/*
 * Combines a playback delegate and a visibility delegate behind one object that implements both
 * interfaces, so controller components reach the player and the overlay through a single
 * reference. Each call is forwarded to one of the two. Most playback calls first check the
 * delegate for null and then fall back to a default: 0, speed 1, false, or no action. setLocked,
 * and toggleLock through it, update both delegates, visibility first and then the player.
 */
package com.cyvenor.ssp.control;

import androidx.annotation.NonNull;

public class PlayerControl implements ControlVisibility, PlayerControl2 {

    /**
     * Assigned only in the constructor.
     */
    private PlayerControl2 playback;
    private ControlVisibility visibility;

    /**
     * Both delegates are required, and the references are stored as given.
     */
    public PlayerControl(@NonNull PlayerControl2 playerControl2, @NonNull ControlVisibility controlVisibility) {
        playback = playerControl2;
        visibility = controlVisibility;
    }

    /**
     * Shows the controller if hidden, hides it otherwise
     */
    public void toggleShow() {
        System.out.println("gesture  toggleShowState " + isShowing());
        // The choice follows the visibility delegate's current state: if it is showing, the
        // controls are hidden at once; otherwise they are shown. The print logs the state before
        // the switch.
        if (isShowing()) {
            forceHide();
            return;
        } else {
            show();
            return;
        }
    }

    @Override
    public int getBufferedPercentage() {
        // With no playback delegate this reports 0 percent.
        if (playback != null)
            return playback.getBufferedPercentage();
        else
            return 0;
    }

    @Override
    public float getCurrentPlaySpeed() {
        // Falls back to 1, normal speed, when no delegate exists.
        if (playback != null)
            return playback.getCurrentPlaySpeed();
        else
            return 1;
    }

    @Override
    public int getCurrentPosition() {
        if (playback != null)
            return playback.getCurrentPosition();
        else
            return 0;
    }

    @Override
    public int getPlayerStatus() {
        if (playback != null)
            return playback.getPlayerStatus();
        else
            return 0;
    }

    @Override
    public int getVideoDuration() {
        if (playback != null)
            return playback.getVideoDuration();
        else
            return 0;
    }

    @Override
    public int getVideoTotalTime() {
        if (playback != null)
            return playback.getVideoTotalTime();
        else
            return 0;
    }

    @Override
    public boolean isFullScreen() {
        if (playback != null)
            return playback.isFullScreen();
        else
            return false;
    }

    @Override
    public boolean isPlaying() {
        if (playback != null)
            return playback.isPlaying();
        else
            return false;
    }

    @Override
    public void lockScreen(boolean b) {
        if (playback != null)
            playback.lockScreen(b);
    }

    @Override
    public void reStart() {
        if (playback != null)
            playback.reStart();
    }

    @Override
    public void seekTo(int pos) {
        playback.seekTo(pos);
    }

    @Override
    public void setLocked(boolean locked) {
        // Visibility is updated first, so the lock flag that isLocked reads back is set even
        // without a playback delegate; in that case lockScreen skips the player.
        visibility.setLocked(locked);
        lockScreen(locked);
    }

    @Override
    public String setMute(boolean needMute) {
        if (playback != null) {
            playback.setMute(needMute);
        }
        // The delegate's return value is discarded, so callers always get "0".
        return "0";
    }

    @Override
    public void start() {
        playback.start();
    }

    @Override
    public void switchFullScreen(boolean fullScreen) {
        if (playback != null)
            playback.switchFullScreen(fullScreen);
    }

    @Override
    public void togglePlay() {
        if (playback != null)
            playback.togglePlay();
    }

    @Override
    public void forceHide() {
        // Hides at once through the visibility delegate; toggleShow uses this rather than a fade.
        visibility.forceHide();
    }

    @Override
    public int getCutoutHeight() {
        return visibility.getCutoutHeight();
    }

    @Override
    public boolean hasCutout() {
        return visibility.hasCutout();
    }

    public void toggleLock() {
        // Reads the current lock from the visibility delegate and inverts it, so locked becomes
        // unlocked and the reverse. Both delegates are updated through setLocked.
        setLocked(!isLocked());
    }

    @Override
    public boolean isLocked() {
        return visibility.isLocked();
    }

    @Override
    public boolean isShowing() {
        return visibility.isShowing();
    }

    @Override
    public void show() {
        visibility.show();
    }

    @Override
    public void startFadeOut() {
        visibility.startFadeOut();
    }

    @Override
    public void startProgress() {
        visibility.startProgress();
    }

    @Override
    public void stopFadeOut() {
        visibility.stopFadeOut();
    }

    @Override
    public void stopProgress() {
        visibility.stopProgress();
    }
}
