package com.ixtavio.mobad.template.tilt;

import android.view.View;

import com.ixtavio.mobad.template.cmn.baseview.MockEventListener;

import java.util.Map;

/**
 * A shake or slide bar of the splash templates (SplashShakeClickView, SplashShakeInClickView,
 * SlideTemplateView): its view, its listeners, its text and sensor settings, and its life cycle.
 */
public interface AdLoadCallback {

    View getView();

    void setOnClickListener(MockEventListener listener);

    void setShakeListener(ShakeClickListener listener);

    void updateText(String text, int sampleInterval, int threshold, Map<String, String> extras);

    void onShow();

    void startAnimation();

    void onPause();

    void onResume();

    void release();
}
