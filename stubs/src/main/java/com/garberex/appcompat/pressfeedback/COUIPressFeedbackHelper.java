// Stand-in for the maker's UI widget library (com.garberex.appcompat): scales a view down while it is pressed.
package com.garberex.appcompat.pressfeedback;

import android.view.View;

public class COUIPressFeedbackHelper {
    public static final int CARD_PRESS_FEEDBACK = 0;
    public static final int FILL_BUTTON_PRESS_FEEDBACK = 1;

    private final View host;
    private final int pressStyle;

    public COUIPressFeedbackHelper(View host, int pressStyle) {
        this.host = host;
        this.pressStyle = pressStyle;
    }

    public void executeFeedbackAnimator(boolean pressed) {
        if (host == null) {
            return;
        }
        float scale = pressed ? (pressStyle == CARD_PRESS_FEEDBACK ? 0.98f : 0.92f) : 1f;
        host.animate().scaleX(scale).scaleY(scale).setDuration(200).start();
    }
}
