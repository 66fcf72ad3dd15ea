/*
 * Binds the film_full_episode_dialog layout, a LinearLayout root with a FrameLayout, a series
 * icon, a divider line, an included tab layout, and several text and background views. inflate
 * builds the tree and hands it to bind. bind looks up each child by id in a fixed order and stops
 * at the first one missing, throwing with that view's resource name. The included tab view is
 * wrapped in its own StTabLinkViewpagerBinding before the lookups continue, so its inner views are
 * reached through the tab field.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;
import com.heytap.yoli.component.databinding.StTabLinkViewpagerBinding;

public final class FilmFullEpisodeDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flTouchDismissContent;

    @NonNull
    public final ImageView ivSeriesIcon;

    @NonNull
    public final View line;

    /**
     * Found by the ll_root id below the root view, so it is not the object that getRoot returns.
     */
    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final LinearLayout llSeriesContainer;

    /**
     * The nested binding of the included layout rather than a view.
     */
    @NonNull
    public final StTabLinkViewpagerBinding tab;

    @NonNull
    public final TextView tvSelectSeries;

    @NonNull
    public final TextView videoPositive;

    @NonNull
    public final View viewBg;

    private FilmFullEpisodeDialogBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flTouchDismissContent, @NonNull ImageView ivSeriesIcon,
            @NonNull View line, @NonNull LinearLayout llRoot,
            @NonNull LinearLayout llSeriesContainer, @NonNull StTabLinkViewpagerBinding tab,
            @NonNull TextView tvSelectSeries, @NonNull TextView videoPositive,
            @NonNull View viewBg) {
        this.rootView = rootView;
        this.flTouchDismissContent = flTouchDismissContent;
        this.ivSeriesIcon = ivSeriesIcon;
        this.line = line;
        this.llRoot = llRoot;
        this.llSeriesContainer = llSeriesContainer;
        this.tab = tab;
        this.tvSelectSeries = tvSelectSeries;
        this.videoPositive = videoPositive;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmFullEpisodeDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmFullEpisodeDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attaching happens by hand below, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.film_full_episode_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmFullEpisodeDialogBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // The lookup order decides which name the error reports. For example, if both
        // tv_select_series and view_bg are absent, the block is left at tv_select_series and
        // view_bg is never searched for.
        missingId: {
            id = R.id.fl_touch_dismiss_content;
            FrameLayout flTouchDismissContent = ViewBindings.findChildViewById(rootView, id);
            if (flTouchDismissContent == null) {
                break missingId;
            }

            id = R.id.iv_series_icon;
            ImageView ivSeriesIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSeriesIcon == null) {
                break missingId;
            }

            // This id comes from the com.support.appcompat R class, not this module's R, so the
            // divider in the layout must carry that library id for the lookup to succeed.
            id = com.support.appcompat.R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_root;
            LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
            if (llRoot == null) {
                break missingId;
            }

            id = R.id.ll_series_container;
            LinearLayout llSeriesContainer = ViewBindings.findChildViewById(rootView, id);
            if (llSeriesContainer == null) {
                break missingId;
            }

            id = R.id.tab;
            View tab = ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }
            // Built only after the tab view was found; lookups inside the included layout happen
            // within that bind call, before the remaining lookups here run.
            StTabLinkViewpagerBinding binding_tab = StTabLinkViewpagerBinding.bind(tab);

            id = R.id.tv_select_series;
            TextView tvSelectSeries = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectSeries == null) {
                break missingId;
            }

            id = R.id.video_positive;
            TextView videoPositive = ViewBindings.findChildViewById(rootView, id);
            if (videoPositive == null) {
                break missingId;
            }

            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
            return new FilmFullEpisodeDialogBinding((LinearLayout) rootView,
                    flTouchDismissContent, ivSeriesIcon, line, llRoot, llSeriesContainer,
                    binding_tab, tvSelectSeries, videoPositive, viewBg);
        }
        // Resolves the id left by the failed lookup to its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
