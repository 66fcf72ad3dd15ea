/*
 * Gives typed access to the views of the tab-style download pop-up, which is inflated from layout
 * resource 2131559021 and has a ConstraintLayout root. The inflate overloads produce the tree and
 * hand its root to bind. bind looks up each required child by id, in field order, and throws with
 * the resource name of the first one it cannot find. Only bind can create an instance, so every
 * field is set once and holds a view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.offline.widget.view.DownloadMultiButtonView;
import com.support.appcompat.R;

public final class FilmDetailOfflineVideoDownloadEpisodePopTabBinding implements ViewBinding {
    /**
     * Root returned by getRoot. It must be a ConstraintLayout, because bind casts it twice.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final ImageView ivAllDefinition;

    /**
     * The cast root itself, not a separate child, so it refers to the same view as getRoot.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final LinearLayout llDownloadDefinitionContainer;

    @NonNull
    public final FrameLayout positiveContainer;

    @NonNull
    public final DownloadMultiButtonView tabFullscreenSelectStatusButtonView;

    @NonNull
    public final DownloadMultiButtonView tabFullscreenUnselectStatusButtonView;

    @NonNull
    public final TextView tvDefinitionTitle;

    @NonNull
    public final TextView tvMultiple;

    @NonNull
    public final TextView tvSelectDefinition;

    @NonNull
    public final TextView tvSurplusSize;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private constructor that bind reaches only after every lookup has succeeded. It just copies
     * the references into the final fields.
     */
    private FilmDetailOfflineVideoDownloadEpisodePopTabBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView close, @NonNull ImageView ivAllDefinition,
            @NonNull ConstraintLayout layoutRoot, @NonNull LinearLayout llDownloadDefinitionContainer,
            @NonNull FrameLayout positiveContainer,
            @NonNull DownloadMultiButtonView tabFullscreenSelectStatusButtonView,
            @NonNull DownloadMultiButtonView tabFullscreenUnselectStatusButtonView,
            @NonNull TextView tvDefinitionTitle, @NonNull TextView tvMultiple, @NonNull TextView tvSelectDefinition,
            @NonNull TextView tvSurplusSize, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.close = close;
        this.ivAllDefinition = ivAllDefinition;
        this.layoutRoot = layoutRoot;
        this.llDownloadDefinitionContainer = llDownloadDefinitionContainer;
        this.positiveContainer = positiveContainer;
        this.tabFullscreenSelectStatusButtonView = tabFullscreenSelectStatusButtonView;
        this.tabFullscreenUnselectStatusButtonView = tabFullscreenUnselectStatusButtonView;
        this.tvDefinitionTitle = tvDefinitionTitle;
        this.tvMultiple = tvMultiple;
        this.tvSelectDefinition = tvSelectDefinition;
        this.tvSurplusSize = tvSurplusSize;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent. The root is neither attached nor given parent layout
     * params.
     */
    @NonNull
    public static FilmDetailOfflineVideoDownloadEpisodePopTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false and then attaches manually, so that bind receives the layout
     * root rather than the parent. A true attachToParent with a null parent fails at
     * parent.addView.
     */
    @NonNull
    public static FilmDetailOfflineVideoDownloadEpisodePopTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131559021, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an existing tree. A missing child gives NullPointerException with its resource name,
     * and a root or child of the wrong type gives ClassCastException at its assignment.
     */
    @NonNull
    public static FilmDetailOfflineVideoDownloadEpisodePopTabBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first one missing leaves the block with its id.
        int id;
        // Each break carries the id set just before it out of the block. For example, a tree
        // without 2131366403 gets through close, ivAllDefinition, the container,
        // positiveContainer, both button views and the definition title, then breaks with id
        // 2131366403.
        missingId: {
            id = R.id.close;
            AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = 2131363729;
            ImageView ivAllDefinition = ViewBindings.findChildViewById(rootView, id);
            if (ivAllDefinition == null) {
                break missingId;
            }

            // No lookup is made for the root, only a cast. A root that is not a ConstraintLayout
            // throws here, before the later children are checked.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

            id = 2131364129;
            LinearLayout llDownloadDefinitionContainer = ViewBindings.findChildViewById(rootView, id);
            if (llDownloadDefinitionContainer == null) {
                break missingId;
            }

            id = 2131364818;
            FrameLayout positiveContainer = ViewBindings.findChildViewById(rootView, id);
            if (positiveContainer == null) {
                break missingId;
            }

            id = 2131365627;
            DownloadMultiButtonView tabFullscreenSelectStatusButtonView = ViewBindings.findChildViewById(rootView, id);
            if (tabFullscreenSelectStatusButtonView == null) {
                break missingId;
            }

            // The two tab button views use adjacent ids, 2131365627 and 2131365628, and each is
            // checked on its own, so the message names whichever one is missing.
            id = 2131365628;
            DownloadMultiButtonView tabFullscreenUnselectStatusButtonView = ViewBindings.findChildViewById(rootView,
                    id);
            if (tabFullscreenUnselectStatusButtonView == null) {
                break missingId;
            }

            id = 2131366502;
            TextView tvDefinitionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDefinitionTitle == null) {
                break missingId;
            }

            id = 2131366403;
            TextView tvMultiple = ViewBindings.findChildViewById(rootView, id);
            if (tvMultiple == null) {
                break missingId;
            }

            id = 2131366693;
            TextView tvSelectDefinition = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectDefinition == null) {
                break missingId;
            }

            id = 2131366752;
            TextView tvSurplusSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSurplusSize == null) {
                break missingId;
            }

            id = 2131366769;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only reached when all lookups found a view.
            return new FilmDetailOfflineVideoDownloadEpisodePopTabBinding((ConstraintLayout) rootView, close,
                    ivAllDefinition, layoutRoot, llDownloadDefinitionContainer, positiveContainer,
                    tabFullscreenSelectStatusButtonView, tabFullscreenUnselectStatusButtonView, tvDefinitionTitle,
                    tvMultiple, tvSelectDefinition, tvSurplusSize, tvTitle);
        }
        // Converts the failing numeric id to its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
