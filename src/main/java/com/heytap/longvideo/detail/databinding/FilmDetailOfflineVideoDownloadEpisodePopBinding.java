/*
 * Gives typed access to the views of the download pop-up layout, so callers use final fields
 * instead of repeated id lookups. Either inflate method turns layout resource 2131559020 into a
 * view tree and passes the root to bind. bind finds each required child by id and stops at the
 * first one that is absent, throwing with that id's resource name. The root is exposed twice,
 * through getRoot and through layoutRoot. Only bind calls the private constructor, so a binding
 * exists only once every field holds a view.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.offline.widget.view.DownloadMultiButtonView;
import com.heytap.yoli.component.view.toolbar.COUIDialogToolBar;
import com.support.appcompat.R;

public final class FilmDetailOfflineVideoDownloadEpisodePopBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind casts it to ConstraintLayout, so a root
     * of any other type fails with ClassCastException before a binding is built.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout buttonLayout;

    @NonNull
    public final RelativeLayout definitionLayout;

    @NonNull
    public final View downloadDividerLine;

    @NonNull
    public final ImageView ivAllDefinition;

    /**
     * Same object as rootView. bind assigns the cast root here instead of searching for it by id.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final LinearLayout llDownloadDefinitionContainer;

    @NonNull
    public final FrameLayout positiveContainer;

    @NonNull
    public final DownloadMultiButtonView selectStatusButtonView;

    @NonNull
    public final COUIDialogToolBar toolbar;

    @NonNull
    public final TextView tvDefinitionTitle;

    @NonNull
    public final TextView tvSelectDefinition;

    @NonNull
    public final TextView tvSurplusSize;

    @NonNull
    public final DownloadMultiButtonView unselectStatusButtonView;

    /**
     * Private, so the only way to get an instance is through bind, after all lookups have
     * succeeded. It only stores the references.
     */
    private FilmDetailOfflineVideoDownloadEpisodePopBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout buttonLayout, @NonNull RelativeLayout definitionLayout,
            @NonNull View downloadDividerLine, @NonNull ImageView ivAllDefinition,
            @NonNull ConstraintLayout layoutRoot, @NonNull LinearLayout llDownloadDefinitionContainer,
            @NonNull FrameLayout positiveContainer, @NonNull DownloadMultiButtonView selectStatusButtonView,
            @NonNull COUIDialogToolBar toolbar, @NonNull TextView tvDefinitionTitle,
            @NonNull TextView tvSelectDefinition, @NonNull TextView tvSurplusSize,
            @NonNull DownloadMultiButtonView unselectStatusButtonView) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.definitionLayout = definitionLayout;
        this.downloadDividerLine = downloadDividerLine;
        this.ivAllDefinition = ivAllDefinition;
        this.layoutRoot = layoutRoot;
        this.llDownloadDefinitionContainer = llDownloadDefinitionContainer;
        this.positiveContainer = positiveContainer;
        this.selectStatusButtonView = selectStatusButtonView;
        this.toolbar = toolbar;
        this.tvDefinitionTitle = tvDefinitionTitle;
        this.tvSelectDefinition = tvSelectDefinition;
        this.tvSurplusSize = tvSurplusSize;
        this.unselectStatusButtonView = unselectStatusButtonView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. The root then gets no layout params from a parent,
     * and the caller must add it to a container.
     */
    @NonNull
    public static FilmDetailOfflineVideoDownloadEpisodePopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to the inflater and adds the root itself, because inflating with attach
     * set to true would return the parent rather than the layout root that bind needs. Passing
     * parent still lets the inflater build layout params for the root. attachToParent set to true
     * needs a non-null parent, since parent.addView is called on it directly.
     */
    @NonNull
    public static FilmDetailOfflineVideoDownloadEpisodePopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131559020, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Wraps a tree that is already inflated. It throws NullPointerException naming the first
     * missing id, or ClassCastException if the root or a found view has another type than its
     * field.
     */
    @NonNull
    public static FilmDetailOfflineVideoDownloadEpisodePopBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first one missing leaves the block with its id.
        int id;
        // id is set before each lookup, so after a break it still holds the id that failed. For
        // example, if the view 2131362979 is absent, the first two lookups succeed, id stays
        // 2131362979 and the message names that resource. The return at the end of the block is
        // the only way out of it without throwing.
        missingId: {
            id = R.id.button_layout;
            RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = 2131362831;
            RelativeLayout definitionLayout = ViewBindings.findChildViewById(rootView, id);
            if (definitionLayout == null) {
                break missingId;
            }

            id = 2131362979;
            View downloadDividerLine = ViewBindings.findChildViewById(rootView, id);
            if (downloadDividerLine == null) {
                break missingId;
            }

            id = 2131363729;
            ImageView ivAllDefinition = ViewBindings.findChildViewById(rootView, id);
            if (ivAllDefinition == null) {
                break missingId;
            }

            // The root is not looked up but cast, and this cast comes before the remaining
            // lookups.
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

            id = 2131365267;
            DownloadMultiButtonView selectStatusButtonView = ViewBindings.findChildViewById(rootView, id);
            if (selectStatusButtonView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            COUIDialogToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131366502;
            TextView tvDefinitionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDefinitionTitle == null) {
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

            id = 2131366857;
            DownloadMultiButtonView unselectStatusButtonView = ViewBindings.findChildViewById(rootView, id);
            if (unselectStatusButtonView == null) {
                break missingId;
            }

            // Reached only when all twelve lookups found a view. The root is cast again for the
            // private field.
            return new FilmDetailOfflineVideoDownloadEpisodePopBinding((ConstraintLayout) rootView, buttonLayout,
                    definitionLayout, downloadDividerLine, ivAllDefinition, layoutRoot,
                    llDownloadDefinitionContainer, positiveContainer, selectStatusButtonView, toolbar,
                    tvDefinitionTitle, tvSelectDefinition, tvSurplusSize, unselectStatusButtonView);
        }
        // getResourceName gives the package:type/entry form of the id, which makes the failure
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
