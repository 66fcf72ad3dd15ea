package com.ixtavio.mobad.template;

import android.view.View;

import com.ixtavio.mobad.template.data.AdData;

/**
 * An ad template, given the TemplateListener that it and its parts (its buttons and info rows)
 * report to.
 */
public interface Template {

    void setTemplateListener(TemplateListener listener);

    /** Shows the ad data (a template with nothing to show ignores it). */
    default void render(AdData adData) {
    }

    /** The template's view; none for a template with nothing to show. */
    default View getView() {
        return null;
    }

    /** The template came on screen / went off it. */
    default void onShow() {
    }

    default void onHide() {
    }

    /** The template's place in its host's list of ads. */
    default int getPosition() {
        return 0;
    }

    /** Drops the template's views and pending work. */
    default void destroy() {
    }

    /** Starts / pauses the template's playing (its video, countdown and button). */
    default void start() {
    }

    default void pause() {
    }

    /** Starts / stops the template's interaction animations. */
    default void startAnimation() {
    }

    default void stopAnimation() {
    }

    /** The template type its factory made it as. */
    default int getTemplateType() {
        return 0;
    }

    interface TemplateListener {

        /** A click that no touch of the user made (see MockEventListener). */
        void onMockEventIntercepted(View view, int type, boolean disallowClick);

        /** The user clicked the ad, at the points {downX, downY, upX, upY}. */
        void onAdClick(View view, int[] points);

        /** The template starts to show valid ad data. */
        void onRenderStart();

        /** The template cannot show the ad data it was given (code: why). */
        void onRenderFail(int code);

        /** An image of the ad loaded (1) or failed (other codes). */
        void onImageLoadResult(int code);

        /** The ad came on screen. */
        void onExposure();

        /** The template's countdown: elapsed of duration (ms). */
        void onCountdown(int elapsed, int duration);

        /** The user clicked the template's close button, at the points {downX, downY, upX, upY}. */
        void onCloseClick(View view, int[] points);
    }
}
