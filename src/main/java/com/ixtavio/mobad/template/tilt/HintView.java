package com.ixtavio.mobad.template.tilt;

import android.view.View;

import com.ixtavio.mobad.template.cmn.baseview.MockEventListener;

import java.util.Map;

/**
 * A tilt hint bar of the splash templates (TiltHintView, TiltView): its view, its listeners, its
 * text and tilt settings, and its life cycle.
 */
public interface HintView {

    View getView();

    void setButtonListener(MockEventListener listener);

    void setClickListener(ShakeClickListener listener);

    void bindData(String buttonText, int duration, int maxAngle, Map<String, String> extras);

    void show();

    void hide();

    void pause();

    void resume();

    void destroy();
}
