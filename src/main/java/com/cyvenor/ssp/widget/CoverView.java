/*
 * Cover layer laid over the player: it inflates a cover image, a poster image, a loading spinner,
 * a hint text, a title text and a tappable container, and switches them on and off from the play
 * state numbers it receives as a ControlComponent. Tapping the container hides it, tells the
 * optional AutoPlayClickListener, then asks the attached PlayerControl to start, so attach must
 * run before the container can be tapped. The three static getters hand the private container,
 * listener and controller to outside code. Player state, progress, lock and visibility callbacks
 * are accepted but do nothing here.
 */
package com.cyvenor.ssp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallerel.imgo.log.Logger2;
import com.cyvenor.ssp.control.ControlComponent;
import com.cyvenor.ssp.control.PlayerControl;
import com.cyvenor.ssp.immersion.listener.AutoPlayClickListener;

/**
 * Description:封面
 */
public class CoverView extends FrameLayout implements ControlComponent {

    /**
     * Set only by attach; the container click handler calls start on it directly, so attach has to
     * come before the first tap.
     */
    private PlayerControl playerControl;
    /**
     * Used both as the log tag and, joined with hashCode, as the message, so each instance logs a
     * distinct line when built.
     */
    private String tag = "CoverView";
    private ImageView coverImage;
    private ImageView posterImage;
    private FrameLayout clickContainer;
    private ProgressBar loadingProgress;
    /**
     * Optional; when null a tap still starts playback and only the notification is skipped.
     */
    private AutoPlayClickListener autoPlayClickListener;
    private TextView hintText;
    private TextView titleText;

    public CoverView(@NonNull Context context) {
        super(context);

        // Inflates with attachToRoot true, so the layout's views become children of this
        // FrameLayout and the findViewById calls below can reach them. The other two constructors
        // repeat this same setup, so a change here must be copied there.
        LayoutInflater.from(getContext()).inflate(R.layout.mgtv_ssp_player_cover_view, this, true);
        coverImage = findViewById(R.id.cover_image);
        posterImage = findViewById(R.id.poster_cover_image);
        loadingProgress = findViewById(R.id.loading_progress);
        clickContainer = findViewById(R.id.fl_click_container);
        Logger2.debug(tag, tag + hashCode(), true);
        titleText = findViewById(R.id.tv_ad_name);

        clickContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden first so the container cannot be tapped again while the start request is
                // under way.
                clickContainer.setVisibility(GONE);
                // The listener is told before start is called, so its code runs ahead of playback
                // starting.
                if (autoPlayClickListener != null) {
                    autoPlayClickListener.onAutoPlayClicked();
                }

                playerControl.start();
            }
        });

        hintText = findViewById(R.id.hint_text);
    }

    public CoverView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(R.layout.mgtv_ssp_player_cover_view, this, true);
        coverImage = findViewById(R.id.cover_image);
        posterImage = findViewById(R.id.poster_cover_image);
        loadingProgress = findViewById(R.id.loading_progress);
        clickContainer = findViewById(R.id.fl_click_container);
        Logger2.debug(tag, tag + hashCode(), true);
        titleText = findViewById(R.id.tv_ad_name);

        clickContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickContainer.setVisibility(GONE);
                if (autoPlayClickListener != null) {
                    autoPlayClickListener.onAutoPlayClicked();
                }

                playerControl.start();
            }
        });

        hintText = findViewById(R.id.hint_text);
    }

    public CoverView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.mgtv_ssp_player_cover_view, this, true);
        coverImage = findViewById(R.id.cover_image);
        posterImage = findViewById(R.id.poster_cover_image);
        loadingProgress = findViewById(R.id.loading_progress);
        clickContainer = findViewById(R.id.fl_click_container);
        Logger2.debug(tag, tag + hashCode(), true);
        titleText = findViewById(R.id.tv_ad_name);

        clickContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickContainer.setVisibility(GONE);
                if (autoPlayClickListener != null) {
                    autoPlayClickListener.onAutoPlayClicked();
                }

                playerControl.start();
            }
        });

        hintText = findViewById(R.id.hint_text);
    }


    @Override
    public void onPlayStateChanged(int playState) {
        // Only the listed play states change views; any other value leaves the cover as it was.
        // States 0 and 12 show the whole cover with both images while keeping the spinner and tap
        // target hidden.
        switch (playState) {
            case 0:
            case 12:
                setVisibility(VISIBLE);
                // bringToFront moves this view to the end of its parent's child order so the cover
                // draws over its sibling views.
                bringToFront();
                loadingProgress.setVisibility(GONE);
                clickContainer.setVisibility(GONE);
                posterImage.setVisibility(VISIBLE);
                coverImage.setVisibility(VISIBLE);

                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 8:
            case 9:
            case 11:
            case 13:
            case 16:
                // These states hide the cover and every child it controls, so the next state that
                // shows it starts from a hidden spinner and container.
                coverImage.setVisibility(View.GONE);
                setVisibility(GONE);
                posterImage.setVisibility(GONE);
                clickContainer.setVisibility(GONE);
                loadingProgress.setVisibility(GONE);
                break;
            case 7:
                // Becomes visible and moves to the front only if it was GONE, so a cover already
                // on screen keeps its stacking; the images are left untouched and only the spinner
                // is turned on.
                if (getVisibility() == GONE) {
                    setVisibility(VISIBLE);
                    bringToFront();
                }

                // Guarded because hintText comes from findViewById, which yields null when the
                // layout lacks that id.
                if (hintText != null) {
                    hintText.setVisibility(GONE);
                }

                loadingProgress.setVisibility(VISIBLE);
                break;
            case 14:
                // Shows the tap container and cover image and raises the container above the other
                // children of this layout so taps reach it; the poster and spinner keep whatever
                // state they had.
                setVisibility(VISIBLE);
                clickContainer.setVisibility(VISIBLE);
                clickContainer.bringToFront();
                coverImage.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    /**
     * Static accessors read private fields of the given instance; passing null throws
     * NullPointerException.
     */
    public static FrameLayout getClickContainer(CoverView coverView) {
        return coverView.clickContainer;
    }

    public static AutoPlayClickListener getAutoPlayClickListener(CoverView coverView) {
        return coverView.autoPlayClickListener;
    }

    public static PlayerControl getPlayerControl(CoverView coverView) {
        return coverView.playerControl;
    }

    @Override
    public void setProgress(int currentPosition, int duration) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void attach(@NonNull PlayerControl playerControl) {
        this.playerControl = playerControl;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    /**
     * The tap handler reads this field at click time, so the listener can be set or replaced after
     * construction.
     */
    public void setAutoPlayClickListener(AutoPlayClickListener autoPlayClickListener) {
        this.autoPlayClickListener = autoPlayClickListener;
    }
}
