/*
 * Binds a layout for expandable text: a content text view and an expand text view under a
 * ConstraintLayout root. The inflate methods load the expand text layout and delegate to bind.
 * bind casts the root, then looks up the content view and the expand view in that order. It throws
 * a NullPointerException with the resource name of the first one it cannot find. The resulting
 * instance only holds these three references.
 */
package com.heytap.yoli.selectedfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.textview.COUITextView;
import com.heytap.yoli.selectedfilm.R;

public final class LayoutSelectedFilmExpandTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Assigned from the root cast in bind, so it is the same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout expandTextRootLayout;

    @NonNull
    public final COUITextView tvExpandTextContent;

    @NonNull
    public final COUITextView tvExpandTextExpand;

    private LayoutSelectedFilmExpandTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout expandTextRootLayout,
            @NonNull COUITextView tvExpandTextContent, @NonNull COUITextView tvExpandTextExpand) {
        this.rootView = rootView;
        this.expandTextRootLayout = expandTextRootLayout;
        this.tvExpandTextContent = tvExpandTextContent;
        this.tvExpandTextExpand = tvExpandTextExpand;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSelectedFilmExpandTextBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSelectedFilmExpandTextBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.layout_selected_film_expand_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSelectedFilmExpandTextBinding bind(@NonNull View rootView) {
        // The root cast comes first and sets no id, so a wrong root type fails with
        // ClassCastException. id is always set before any lookup that can break, so the message
        // never reads an unset value.
        int id;
        missingId: {
            ConstraintLayout expandTextRootLayout = (ConstraintLayout) rootView;

            id = R.id.tv_expand_text_content;
            COUITextView tvExpandTextContent = ViewBindings.findChildViewById(rootView, id);
            if (tvExpandTextContent == null) {
                break missingId;
            }

            id = R.id.tv_expand_text_expand;
            COUITextView tvExpandTextExpand = ViewBindings.findChildViewById(rootView, id);
            if (tvExpandTextExpand == null) {
                break missingId;
            }

            // Reached only when both lookups returned views, so every field of the new instance is
            // non-null.
            return new LayoutSelectedFilmExpandTextBinding((ConstraintLayout) rootView,
                    expandTextRootLayout, tvExpandTextContent, tvExpandTextExpand);
        }
        // Reports only the first missing view: if the content view is absent, the expand view is
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
