/*
 * Turns drag deltas into changes of window brightness and media volume for an activity. Brightness
 * starts from the window's value, or from the system setting when the window follows it, and
 * volume starts from the current volume. beginScroll records the start values and the usable
 * width. Each adjust call then moves one value by deltaY relative to that width, clamps it,
 * reports 0 to 100 progress to the callback and applies it. gestureMode remembers which value the
 * last adjust call touched.
 */
package player.control;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import app.player3.DensityUtils;
import app.player3.VolumeControllerProxy;

public class GestureController {
    private final WindowManager.LayoutParams layoutParams;
    private float volume;
    private float brightness;
    private final int maxVolume;
    private final Activity activity;
    private final float edgeMargin;
    private final GestureCallback callback;
    private final Window window;
    private float startVolume;
    private float startBrightness;
    private int scrollRange;
    private int gestureMode;
    private static final int MODE_BRIGHTNESS = 0;
    private static final int MODE_VOLUME = 1;

    public GestureController(Activity activity, GestureCallback callback) {
        this.callback = callback;
        this.activity = activity;
        this.edgeMargin = DensityUtils.dp2px(activity, 30.0F);
        // maxVolume and volume are filled from getMaxVolume and getVolume respectively;
        // adjustVolume relies on these fields as named.
        this.maxVolume = VolumeControllerProxy.INSTANCE.getMaxVolume();
        SystemBrightnessReader brightnessReader = new SystemBrightnessReader(activity.getApplicationContext());
        this.window = activity.getWindow();
        this.layoutParams = window.getAttributes();
        this.brightness = layoutParams.screenBrightness;
        this.volume = VolumeControllerProxy.INSTANCE.getVolume();
        // -1 means the window follows the system brightness
        if (this.brightness == -1.0F) {
            // The system setting runs 0 to 255, so 128 becomes about 0.5 on the window's 0 to 1
            // scale.
            this.brightness = brightnessReader.getBrightness() / 255.0F;
        }

    }

    /**
     * Must run before adjustBrightness or adjustVolume, which divide by scrollRange. A width of
     * 1080 px with a margin that converts to 90 px gives 900.
     */
    public void beginScroll(int width) {
        this.scrollRange = (int) (width - edgeMargin * 2.0F);
        this.startVolume = volume;
        this.startBrightness = brightness;
    }

    public void adjustBrightness(float deltaY) {
        gestureMode = MODE_BRIGHTNESS;
        callback.onScrollStart();
        // A drag over the whole scrollRange moves brightness by 1.0. A negative deltaY raises it:
        // -90 over 900 adds 0.1.
        brightness = brightness - (deltaY / scrollRange);
        if (brightness <= 0.0F) {
            brightness = 0.0F;
        }

        if (brightness > 1.0F) {
            brightness = 1.0F;
        }

        // Progress is reported before the 0.01 floor, so the panel can show 0 while the window
        // keeps 0.01, and the next drag starts from 0.01.
        callback.setProgress((long) (brightness * 100.0F));
        // Keep a minimal non-zero brightness on the window
        if (brightness == 0.0F) {
            brightness = 0.01F;
        }

        this.layoutParams.screenBrightness = brightness;
        this.window.setAttributes(layoutParams);
    }

    public void adjustVolume(float deltaY) {
        gestureMode = MODE_VOLUME;
        // A full-range drag moves maxVolume steps: with maxVolume 15 and a range of 900, deltaY
        // -60 adds 1.0. The float carries over between calls and is truncated only for setVolume,
        // so small moves accumulate.
        volume = volume - (deltaY / scrollRange * maxVolume);
        if (volume <= 0.0F) {
            volume = 0.0F;
            callback.setVolumeResource(false);
        } else {
            callback.setVolumeResource(true);
        }

        if (volume > maxVolume) {
            volume = maxVolume;
        }

        callback.setProgress((long) (volume / maxVolume * 100.0F));
        VolumeControllerProxy.INSTANCE.setVolume((int) volume, 0);
    }

    public float getCurrentValue() {
        return gestureMode == MODE_VOLUME ? volume : brightness;
    }

    public float getStartValue() {
        return gestureMode == MODE_VOLUME ? startVolume : startBrightness;
    }

    public boolean isAdjustingVolume() {
        return gestureMode == MODE_VOLUME;
    }

    public void setPanelVisible(int visibility) {
        callback.setViewVisible(visibility);
    }
}
