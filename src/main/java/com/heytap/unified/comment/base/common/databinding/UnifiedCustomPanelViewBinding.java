/*
 * Binds a panel layout whose root is a COUIPanelContentLayout, holding a toolbar, a drag image, a
 * panel container frame and a content LinearLayout. As in the other bindings, inflate builds the
 * layout and delegates to bind. bind resolves each child by ID in a fixed order and throws on the
 * first one that is missing. The root is exposed twice, through getRoot and as
 * nxPanelContentLayout.
 */
package com.heytap.unified.comment.base.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.garberex.appcompat.panel.COUIPanelContentLayout;
import com.garberex.appcompat.toolbar.COUIToolbar;

public final class UnifiedCustomPanelViewBinding implements ViewBinding {
    /**
     * getRoot returns this field with the narrower panel layout type instead of View.
     */
    @NonNull
    private final COUIPanelContentLayout rootView;

    @NonNull
    public final COUIToolbar bottomSheetToolbar;

    @NonNull
    public final AppCompatImageView dragImg;

    @NonNull
    public final COUIPanelContentLayout nxPanelContentLayout;

    @NonNull
    public final FrameLayout panelContainer;

    @NonNull
    public final LinearLayout panelContent;

    private UnifiedCustomPanelViewBinding(@NonNull COUIPanelContentLayout rootView,
            @NonNull COUIToolbar bottomSheetToolbar, @NonNull AppCompatImageView dragImg,
            @NonNull COUIPanelContentLayout nxPanelContentLayout,
            @NonNull FrameLayout panelContainer, @NonNull LinearLayout panelContent) {
        this.rootView = rootView;
        this.bottomSheetToolbar = bottomSheetToolbar;
        this.dragImg = dragImg;
        this.nxPanelContentLayout = nxPanelContentLayout;
        this.panelContainer = panelContainer;
        this.panelContent = panelContent;
    }

    @Override
    @NonNull
    public COUIPanelContentLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UnifiedCustomPanelViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is created detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnifiedCustomPanelViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since the root is added with addView
        // after inflating.
        View root = inflater.inflate(2131559881, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnifiedCustomPanelViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order toolbar, drag image, panel container, panel content. id is
        // updated before each one, so the error message names the first view not found.
        missingId: {
            id = 2131362219;
            COUIToolbar bottomSheetToolbar = rootView.findViewById(2131362219);
            if (bottomSheetToolbar == null) {
                break missingId;
            }

            id = 2131362996;
            AppCompatImageView dragImg = rootView.findViewById(2131362996);
            if (dragImg == null) {
                break missingId;
            }

            // Taken from the root by cast instead of by lookup, so no ID check applies and id
            // keeps the drag image's value.
            COUIPanelContentLayout nxPanelContentLayout = (COUIPanelContentLayout) rootView;

            id = 2131364613;
            FrameLayout panelContainer = rootView.findViewById(2131364613);
            if (panelContainer == null) {
                break missingId;
            }

            id = 2131364614;
            LinearLayout panelContent = rootView.findViewById(2131364614);
            if (panelContent == null) {
                break missingId;
            }

            // Fails with ClassCastException if the bound root is not a COUIPanelContentLayout.
            return new UnifiedCustomPanelViewBinding((COUIPanelContentLayout) rootView,
                    bottomSheetToolbar, dragImg, nxPanelContentLayout, panelContainer, panelContent);
        }
        // Reached only through a break; getResourceName turns the recorded ID into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
