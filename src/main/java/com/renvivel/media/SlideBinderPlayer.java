/*
 * While bound, volume goes through setVolumeLevel so mute changes reach the listener; slideLocked
 * suppresses volume updates entirely.
 */
package com.renvivel.media;

public class SlideBinderPlayer extends BinderPlayer {

    private boolean slideLocked;

    @Override
    public void updateVolume() {
        if (binding || playerView == null || slideLocked) {
            if (!slideLocked) {
                if (muted) {
                    setVolumeLevel(0, 0);
                } else {
                    setVolumeLevel(1, 1);
                }
            }
            return;
        }
        super.updateVolume();
    }
}
