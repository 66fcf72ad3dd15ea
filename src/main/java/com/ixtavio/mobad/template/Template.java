package com.ixtavio.mobad.template;

import android.view.View;

/**
 * An ad template, given the TemplateListener that it and its parts (its buttons and info rows)
 * report to.
 */
public interface Template {

    void setTemplateListener(TemplateListener listener);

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
    }
}
