/*
 * Receiver for GestureController's progress, volume-icon and panel-visibility updates.
 */
package player.control;

public interface GestureCallback {
    void onScrollStart();

    void setViewVisible(int i);

    void setVolumeResource(boolean z);

    void setProgress(long j);

    default void onSeekStep(int key, int i) {
    }
}
