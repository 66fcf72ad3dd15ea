/*
 * Shows the reward text while the sign-in animation runs and hides it once the animation ends.
 */
package app.credit.impl;

import android.view.View;
import android.view.animation.Animation;

import com.platform.usercenter.credits.ui.CreditSignMainActivity;

public class SignAnimationListener implements Animation.AnimationListener {

    public final CreditSignMainActivity activity;

    public SignAnimationListener(CreditSignMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.rewardText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE rather than GONE keeps the text's layout space, so surrounding views do not
        // shift.
        activity.rewardText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
