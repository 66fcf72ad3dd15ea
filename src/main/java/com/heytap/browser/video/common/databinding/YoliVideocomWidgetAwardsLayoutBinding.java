/*
 * Holds typed references to the views of the awards floating widget layout, built either by
 * inflating that layout or by binding a view tree that already exists. inflate never attaches the
 * view during inflation itself; it adds the root to the parent afterwards if asked, then hands the
 * root to bind. bind finds each child by ID in a fixed order and builds the binding only when all
 * of them are present. The root must be a DragFloatingActionLayout, and it is also exposed as the
 * draggable field. A missing ID makes bind throw a NullPointerException that names the resource.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.browser.video.common.R;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.mid_kit.common.view.BubbleLayout;
import com.heytap.mid_kit.common.view.DragFloatingActionLayout;

public final class YoliVideocomWidgetAwardsLayoutBinding implements ViewBinding {

    /**
     * The layout root, returned by getRoot; bind passes the same object as draggable, so both
     * fields refer to one instance.
     */
    @NonNull
    private final DragFloatingActionLayout rootView;

    @NonNull
    public final FrameLayout awards;

    @NonNull
    public final LottieAnimationView awardsFireworks;

    @NonNull
    public final LottieAnimationView awardsProgress;

    /**
     * Not looked up by ID: bind casts the root view itself, so this is always the same object as
     * rootView.
     */
    @NonNull
    public final DragFloatingActionLayout draggable;

    @NonNull
    public final LinearLayout guide;

    @NonNull
    public final ImageView guideDel;

    @NonNull
    public final DrawableView guideIndicator;

    @NonNull
    public final ImageView ivAwardsToBeReceive;

    @NonNull
    public final AppCompatImageButton tipDel;

    @NonNull
    public final FrameLayout yoliVideocomKite;

    @NonNull
    public final FrameLayout yoliVideocomKiteHor;

    @NonNull
    public final BubbleLayout yoliVideocomKiteVer;

    /**
     * Private, so instances come only from bind, which passes non-null arguments that it has
     * already found.
     */
    private YoliVideocomWidgetAwardsLayoutBinding(@NonNull DragFloatingActionLayout rootView,
                                                  @NonNull FrameLayout awards, @NonNull LottieAnimationView awardsFireworks,
                                                  @NonNull LottieAnimationView awardsProgress,
                                                  @NonNull DragFloatingActionLayout draggable, @NonNull LinearLayout guide,
                                                  @NonNull ImageView guideDel, @NonNull DrawableView guideIndicator,
                                                  @NonNull ImageView ivAwardsToBeReceive, @NonNull AppCompatImageButton tipDel,
                                                  @NonNull FrameLayout yoliVideocomKite, @NonNull FrameLayout yoliVideocomKiteHor,
                                                  @NonNull BubbleLayout yoliVideocomKiteVer) {
        this.rootView = rootView;
        this.awards = awards;
        this.awardsFireworks = awardsFireworks;
        this.awardsProgress = awardsProgress;
        this.draggable = draggable;
        this.guide = guide;
        this.guideDel = guideDel;
        this.guideIndicator = guideIndicator;
        this.ivAwardsToBeReceive = ivAwardsToBeReceive;
        this.tipDel = tipDel;
        this.yoliVideocomKite = yoliVideocomKite;
        this.yoliVideocomKiteHor = yoliVideocomKiteHor;
        this.yoliVideocomKiteVer = yoliVideocomKiteVer;
    }

    @NonNull
    @Override
    public DragFloatingActionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliVideocomWidgetAwardsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater has no container against which to resolve the layout
        // params of the XML root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliVideocomWidgetAwardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed here so that inflation itself never attaches the view and the
        // returned view is the layout root, which bind needs. Any attachment is done explicitly on
        // the next lines.
        View root = inflater.inflate(R.layout.yoli_videocom_widget_awards_layout, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree contains all eleven child IDs and whose root is a
     * DragFloatingActionLayout; a root of another type fails at the cast with ClassCastException.
     */
    @NonNull
    public static YoliVideocomWidgetAwardsLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores its ID in id before searching. Breaking out of the block therefore
        // leaves id holding the first ID that was not found; for example, if guide is absent, id
        // equals R.id.guide when control reaches the throw.
        missingId: {
            id = R.id.awards;
            FrameLayout awards = ViewBindings.findChildViewById(rootView, id);
            if (awards == null) {
                break missingId;
            }

            id = R.id.awards_fireworks;
            LottieAnimationView awardsFireworks = ViewBindings.findChildViewById(rootView, id);
            if (awardsFireworks == null) {
                break missingId;
            }

            id = R.id.awards_progress;
            LottieAnimationView awardsProgress = ViewBindings.findChildViewById(rootView, id);
            if (awardsProgress == null) {
                break missingId;
            }

            // The cast comes after the first three lookups, so a root of the wrong type fails only
            // once awards, awards_fireworks and awards_progress have been found.
            DragFloatingActionLayout draggable = (DragFloatingActionLayout) rootView;

            id = R.id.guide;
            LinearLayout guide = ViewBindings.findChildViewById(rootView, id);
            if (guide == null) {
                break missingId;
            }

            id = R.id.guide_del;
            ImageView guideDel = ViewBindings.findChildViewById(rootView, id);
            if (guideDel == null) {
                break missingId;
            }

            id = R.id.guide_indicator;
            DrawableView guideIndicator = ViewBindings.findChildViewById(rootView, id);
            if (guideIndicator == null) {
                break missingId;
            }

            id = R.id.iv_awards_to_be_receive;
            ImageView ivAwardsToBeReceive = ViewBindings.findChildViewById(rootView, id);
            if (ivAwardsToBeReceive == null) {
                break missingId;
            }

            id = R.id.tip_del;
            AppCompatImageButton tipDel = ViewBindings.findChildViewById(rootView, id);
            if (tipDel == null) {
                break missingId;
            }

            id = R.id.yoli_videocom_kite;
            FrameLayout yoliVideocomKite = ViewBindings.findChildViewById(rootView, id);
            if (yoliVideocomKite == null) {
                break missingId;
            }

            id = R.id.yoli_videocom_kite_hor;
            FrameLayout yoliVideocomKiteHor = ViewBindings.findChildViewById(rootView, id);
            if (yoliVideocomKiteHor == null) {
                break missingId;
            }

            id = R.id.yoli_videocom_kite_ver;
            BubbleLayout yoliVideocomKiteVer = ViewBindings.findChildViewById(rootView, id);
            if (yoliVideocomKiteVer == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view.
            return new YoliVideocomWidgetAwardsLayoutBinding((DragFloatingActionLayout) rootView, awards,
                    awardsFireworks, awardsProgress, draggable, guide, guideDel, guideIndicator,
                    ivAwardsToBeReceive, tipDel, yoliVideocomKite, yoliVideocomKiteHor, yoliVideocomKiteVer);
        }
        // Turns the failing numeric ID into its resource name so that the exception message shows
        // which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
