/*
 * An overlay layer that, once inflated, shows an animation in place of the loading view and shows
 * or hides a placeholder child according to showPlaceholder. The animation restarts on each attach
 * and is cancelled on detach.
 */
package com.heytap.browser.player.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garberex.appcompat.progressbar.COUILoadingView;
import com.heytap.yoli.R;
import com.oplus.anim.EffectiveAnimationView;

public class PlayerControlLayer extends FrameLayout {

    private static final String LOADING_ANIMATION_FILE = "loading_night.json";
    private EffectiveAnimationView loadingAnimation;
    /**
     * Read only when inflation finishes, so it must be set before then to take effect.
     */
    public boolean showPlaceholder = true;
    public View placeholderView;
    public View secondaryView;

    public PlayerControlLayer(@NonNull Context context) {
        this(context, null);
    }

    public PlayerControlLayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerControlLayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }


    private void initViews() {
        // These lookups run once inflation finishes, so the ids must be children declared in the XML.
        // If the loading views are missing, the lines below throw.
        placeholderView = findViewById(R.id.fl_placeholder_view);
        secondaryView = findViewById(R.id.fl_secondary_layer);

        loadingAnimation = findViewById(com.support.appcompat.R.id.progress);

        COUILoadingView loadingView = findViewById(R.id.coui_loading_view);

        loadingAnimation.setVisibility(VISIBLE);

        loadingView.setVisibility(GONE);

        playLoadingAnimation();
        // The placeholder's visibility is applied once, here.
        placeholderView.setVisibility(showPlaceholder ? VISIBLE : GONE);

    }

    public void playLoadingAnimation() {
        // Returns without playing if the animation view is missing or not visible; otherwise it
        // reloads the file and starts over.
        if (loadingAnimation == null || loadingAnimation.getVisibility() != View.VISIBLE) {
            return;
        }
        loadingAnimation.clearAnimation();
        loadingAnimation.setAnimation(LOADING_ANIMATION_FILE);
        loadingAnimation.playAnimation();
    }

    public void cancelLoadingAnimation() {
        if (loadingAnimation != null) {
            loadingAnimation.cancelAnimation();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The animation is restarted on each attach, because detach cancels it.
        playLoadingAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelLoadingAnimation();
    }
}
