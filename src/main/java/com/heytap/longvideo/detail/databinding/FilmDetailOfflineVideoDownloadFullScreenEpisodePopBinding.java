/*
 * Gives typed access to the views of the full-screen download pop-up, inflated from layout
 * resource 2131559022 with a LinearLayout root. As in the other bindings, inflate produces the
 * tree and bind resolves each required child by id, throwing with the resource name of the first
 * child it cannot find. The root is reachable both through getRoot and through layoutRoot.
 * Instances come only from bind, so no field is ever left unset.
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

import com.heytap.longvideo.detail.offline.widget.view.DownloadMultiButtonView;
import com.support.appcompat.R;

public final class FilmDetailOfflineVideoDownloadFullScreenEpisodePopBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind requires it to be a LinearLayout and casts it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flTouchDismissContent;

    @NonNull
    public final DownloadMultiButtonView fullscreenSelectStatusButtonView;

    @NonNull
    public final DownloadMultiButtonView fullscreenUnselectStatusButtonView;

    @NonNull
    public final ImageView ivAllDefinition;

    /**
     * The root view again, assigned from a cast in bind rather than found by id.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llDownloadDefinitionContainer;

    @NonNull
    public final FrameLayout positiveContainer;

    @NonNull
    public final TextView tvDefinitionTitle;

    @NonNull
    public final TextView tvMultiple;

    @NonNull
    public final TextView tvSelectDefinition;

    @NonNull
    public final TextView tvSurplusSize;

    /**
     * Private, so only bind can build a binding, and only after all lookups have passed. It stores
     * the references and nothing else.
     */
    private FilmDetailOfflineVideoDownloadFullScreenEpisodePopBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flTouchDismissContent,
            @NonNull DownloadMultiButtonView fullscreenSelectStatusButtonView,
            @NonNull DownloadMultiButtonView fullscreenUnselectStatusButtonView, @NonNull ImageView ivAllDefinition,
            @NonNull LinearLayout layoutRoot, @NonNull View line,
            @NonNull LinearLayout llDownloadDefinitionContainer, @NonNull FrameLayout positiveContainer,
            @NonNull TextView tvDefinitionTitle, @NonNull TextView tvMultiple, @NonNull TextView tvSelectDefinition,
            @NonNull TextView tvSurplusSize) {
        this.rootView = rootView;
        this.flTouchDismissContent = flTouchDismissContent;
        this.fullscreenSelectStatusButtonView = fullscreenSelectStatusButtonView;
        this.fullscreenUnselectStatusButtonView = fullscreenUnselectStatusButtonView;
        this.ivAllDefinition = ivAllDefinition;
        this.layoutRoot = layoutRoot;
        this.line = line;
        this.llDownloadDefinitionContainer = llDownloadDefinitionContainer;
        this.positiveContainer = positiveContainer;
        this.tvDefinitionTitle = tvDefinitionTitle;
        this.tvMultiple = tvMultiple;
        this.tvSelectDefinition = tvSelectDefinition;
        this.tvSurplusSize = tvSurplusSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root has no parent layout params and is left unattached
     * for the caller to place.
     */
    @NonNull
    public static FilmDetailOfflineVideoDownloadFullScreenEpisodePopBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater whatever attachToParent is, then calls parent.addView when it
     * is true. This keeps the returned view as the layout root that bind expects. attachToParent
     * set to true requires a non-null parent.
     */
    @NonNull
    public static FilmDetailOfflineVideoDownloadFullScreenEpisodePopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131559022, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a tree that is already inflated. The first missing child raises NullPointerException
     * with its name, and a view of an unexpected type raises ClassCastException.
     */
    @NonNull
    public static FilmDetailOfflineVideoDownloadFullScreenEpisodePopBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first one missing leaves the block with its id.
        int id;
        // id always holds the id of the lookup in progress, so a break reports exactly that one.
        // If fullscreenUnselectStatusButtonView, 2131363414, is absent, the first two lookups pass
        // and the message names 2131363414. Any later child that is also missing goes unreported.
        missingId: {
            id = 2131363353;
            FrameLayout flTouchDismissContent = ViewBindings.findChildViewById(rootView, id);
            if (flTouchDismissContent == null) {
                break missingId;
            }

            id = 2131363413;
            DownloadMultiButtonView fullscreenSelectStatusButtonView = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenSelectStatusButtonView == null) {
                break missingId;
            }

            id = 2131363414;
            DownloadMultiButtonView fullscreenUnselectStatusButtonView = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenUnselectStatusButtonView == null) {
                break missingId;
            }

            id = 2131363729;
            ImageView ivAllDefinition = ViewBindings.findChildViewById(rootView, id);
            if (ivAllDefinition == null) {
                break missingId;
            }

            // This cast precedes the lookup of line and the later views, so a root of another type
            // fails here first.
            LinearLayout layoutRoot = (LinearLayout) rootView;

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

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

            // Reached only once every child was found. The root is cast again for the private
            // rootView field.
            return new FilmDetailOfflineVideoDownloadFullScreenEpisodePopBinding((LinearLayout) rootView,
                    flTouchDismissContent, fullscreenSelectStatusButtonView, fullscreenUnselectStatusButtonView,
                    ivAllDefinition, layoutRoot, line, llDownloadDefinitionContainer, positiveContainer,
                    tvDefinitionTitle, tvMultiple, tvSelectDefinition, tvSurplusSize);
        }
        // Maps the failing id to its package:type/entry name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
