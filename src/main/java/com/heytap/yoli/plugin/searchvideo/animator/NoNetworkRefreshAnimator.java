/*
 * Ends a pull-to-refresh with a short banner message. It hides the refresh header, fills a text
 * view with the failure string when no network is available (otherwise the default string), and
 * plays a scale-in, hold, scale-out sequence on it. The refresh layout is finished when the
 * collapse begins, and the text view is hidden when the collapse ends.
 */
package com.heytap.yoli.plugin.searchvideo.animator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.heytap.browser.tools.util.NetworkUtils;
import com.heytap.yoli.component.view.refresh.STRecyclerViewHeader;
import com.heytap.yoli.plugin.searchvideo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoNetworkRefreshAnimator {
    /**
     * Runs a 300 ms vertical grow, a 500 ms hold and a 100 ms collapse, 900 ms in total. The
     * listener is attached only to the collapse, so its start callback fires about 800 ms after
     * the set starts.
     */
    private void startMsgAnimator(@NonNull TextView msgTv, Animator.AnimatorListener listener) {
        AnimatorSet allAnimator = new AnimatorSet();
        ObjectAnimator showAnimator = ObjectAnimator.ofFloat(msgTv, "scaleY", new float[]{0f, 1f});
        showAnimator.setDuration(300);
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        showAnimator.setInterpolator(interpolator);

        ObjectAnimator gone = ObjectAnimator.ofFloat(msgTv, "scaleY", new float[]{1f, 0f});
        gone.setDuration(100);
        gone.setInterpolator(interpolator);

        // Animating translationY from 0 to 0 changes nothing on screen; it only acts as a 500 ms
        // pause in the sequence.
        ObjectAnimator delay = ObjectAnimator.ofFloat(msgTv, "translationY", new float[]{0f, 0f});
        delay.setDuration(500);

        allAnimator.playSequentially(showAnimator, delay, gone);
        gone.addListener(listener);
        allAnimator.start();
    }

    public void showRefreshError(@NonNull final SmartRefreshLayout smartRefreshLayout, @NonNull final TextView msgTextView) {
        Context context = smartRefreshLayout.getContext();
        String msg = context.getString(R.string.refresh_view_had_update);

        if (!NetworkUtils.isNetworkAvailable(context)) {
            msg = context.getString(R.string.refresh_view_fail);
        }

        // The header must be an STRecyclerViewHeader for this cast to succeed. Without a header,
        // no banner is shown and finishRefresh is not called from here.
        STRecyclerViewHeader header = (STRecyclerViewHeader) smartRefreshLayout.getRefreshHeader();
        if (header == null) {
            return;
        }
        header.setVisibility(View.GONE);

        msgTextView.setText(msg);
        msgTextView.setVisibility(View.VISIBLE);
        // A pivot at the top edge makes the scale grow downward from the top and shrink back up to
        // it.
        msgTextView.setPivotY(0);
        startMsgAnimator(msgTextView, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Finishing the refresh waits until the banner begins to collapse, after the show
                // and hold steps.
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the banner is hidden here; the header is not made visible again by this
                // code.
                msgTextView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}
