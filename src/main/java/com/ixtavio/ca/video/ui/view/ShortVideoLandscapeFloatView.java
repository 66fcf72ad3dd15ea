/*
 * A floating card over a landscape short-video ad shows the ad title and appears with a
 * fade-and-scale animation, either at once or after a configured delay. showFlow schedules
 * showRunnable or shows at once, and it does nothing while the card is already shown or after the
 * user has closed it. The close button sets dismissed and fades the card out. reset cancels any
 * pending show, hides the card at once and clears dismissed, so a later showFlow can show it
 * again. Child views are looked up in onFinishInflate, so the card must come from a layout holding
 * those ids before bindAd or getClickViews are useful.
 */
package com.ixtavio.ca.video.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.ca.video.ui.api.factory.ShortVideoLandscapeAdViewFactory;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.nativead.FeedNativeAd;

public class ShortVideoLandscapeFloatView extends RelativeLayout {
    private TextView titleView;
    private TextView descView;
    private ImageView coverView;
    private VideoInteractionButton actionButton;
    private ImageView closeButton;

    //用户是否主动关闭过，重置时还原
    private boolean dismissed;

    /**
     * Kept as one shared instance so that showFlow and hide can cancel a delayed show through
     * removeCallbacks.
     */
    private final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            showWithAnim();
        }
    };

    public ShortVideoLandscapeFloatView(Context context) {
        this(context, null);
    }

    public ShortVideoLandscapeFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fades alpha from 1 to 0 over 100 ms and sets GONE only on the last frame, so the card stays
     * laid out while it fades.
     */
    private void hideWithAnim() {
        LogTool.d("ShortVideoLandscapeFloatView", "hideWithAnim");
        setAlpha(1f);
        animate()
                .setDuration(100)
                .setInterpolator(new PathInterpolator(0.1f, 0f, 0.9f, 1f))
                .alpha(0f)
                .setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                        // The final animation frame reports a fraction of 1, which is when
                        // visibility switches to GONE.
                        if (animation.getAnimatedFraction() == 1) {
                            setVisibility(GONE);
                            LogTool.d("ShortVideoLandscapeFloatView", "hideWithAnim gone view");
                        }
                    }
                })
                .start();
    }

    /**
     * The start state of alpha 0 and scale 0.8 is applied before VISIBLE so the first drawn frame
     * does not flash at full size, and then it animates to full opacity and size over 250 ms.
     */
    private void showWithAnim() {
        LogTool.d("ShortVideoLandscapeFloatView", "showWithAnim");
        setAlpha(0f);
        setScaleX(0.8f);
        setScaleY(0.8f);
        setVisibility(VISIBLE);
        animate()
                .setDuration(250)
                .setInterpolator(new PathInterpolator(0.1f, 0f, 0.1f, 1f))
                .alpha(1f)
                .scaleX(1)
                .scaleY(1)
                .setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                        if (animation.getAnimatedFraction() == 1) {
                            LogTool.d("ShortVideoLandscapeFloatView", "showWithAnim finish");
                        }
                    }
                })
                .start();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // These fields stay null until inflation finishes, and any of them is null if the layout
        // lacks its id.
        coverView = findViewById(R.id.ia_iv_avatar);
        titleView = findViewById(R.id.ia_tv_title);
        descView = findViewById(R.id.ia_tv_desc);
        actionButton = findViewById(R.id.interaction_button);
        closeButton = findViewById(R.id.ia_iv_close);

        // Rounds the cover image corners with a 12 dp radius.
        Utils.setViewRoundOutline(coverView, Utils.convertDpToPixel(12));

        ViewUtilities.setOnClickListener(closeButton, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before hiding so that showFlow keeps returning early until reset
                // is called.
                dismissed = true;
                hideWithAnim();
            }
        });
        if (actionButton != null) {
            actionButton.setUseDefaultTextSize(true);
        }
    }

    /**
     * Hides at once with no animation, and removes a pending show first so a delayed runnable
     * cannot reopen the card after hiding.
     */
    private void hide() {
        removeCallbacks(showRunnable);
        setVisibility(GONE);
    }

    public void bindAd(@NonNull FeedAd feedAd) {
        FeedNativeAd nativeAd = feedAd.getNativeAd();
        ViewUtilities.setText(titleView, nativeAd.getTitle());
    }

    public void showFlow(ShortVideoLandscapeAdViewFactory.LandscapeAdViewConfigs landscapeConfigs) {
        // isShown is true only when this view and all its ancestors are visible and attached, so
        // an already visible card is not animated a second time.
        if (isShown() || dismissed) {
            return;
        }

        // Without configs the delay is 0 and the card shows at once. For example,
        // cardShowDelayTime 3000 posts the show to run after 3000 ms, while 0 or a negative value
        // shows it right away.
        long delayTime = 0;
        if (landscapeConfigs != null) {
            delayTime = landscapeConfigs.cardShowDelayTime;
        }
        LogTool.d("ShortVideoLandscapeFloatView", "showFlowView,delayTime=" + delayTime);

        // Removing first leaves at most one pending show, so repeated calls restart the delay
        // instead of stacking shows.
        removeCallbacks(showRunnable);
        if (delayTime <= 0) {
            showWithAnim();
        } else {
            postDelayed(showRunnable, delayTime);
        }
    }

    public void reset() {
        LogTool.d("ShortVideoLandscapeFloatView", "reset");
        hide();
        dismissed = false;
    }

    /**
     * Returns the card itself plus four children, and an entry is null if its id is absent or
     * inflation has not finished.
     */
    @NonNull
    public View[] getClickViews() {
        return new View[]{this, coverView, titleView, descView, actionButton};
    }
}
