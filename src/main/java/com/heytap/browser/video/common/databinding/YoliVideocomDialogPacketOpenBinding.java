/*
 * Binds a dialog layout with a FrameLayout root and exposes ten children: a DrawableView
 * background, a ConstraintLayout content area, an image used as a delete control, a submit button
 * and six text views. inflate builds the tree and always finishes in bind. bind resolves the
 * children one after another and throws on the first one it cannot find. Two of the ids come from
 * imported library R classes rather than from numeric literals, so changing those imports changes
 * which view is bound.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;

public final class YoliVideocomDialogPacketOpenBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * DrawableView is a project widget type; the generic lookup in bind casts to it, so a view of
     * another type under that id throws ClassCastException.
     */
    @NonNull
    public final DrawableView background;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatTextView credits;

    @NonNull
    public final AppCompatImageView del;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final AppCompatTextView numTips;

    @NonNull
    public final AppCompatButton submit;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView title2;

    @NonNull
    public final AppCompatTextView title3;

    /**
     * Private; arguments are passed in the same order as the lookups in bind, and each one has
     * already been checked for null there.
     */
    private YoliVideocomDialogPacketOpenBinding(@NonNull FrameLayout rootView, @NonNull DrawableView background,
            @NonNull ConstraintLayout content, @NonNull AppCompatTextView credits, @NonNull AppCompatImageView del,
            @NonNull AppCompatTextView description, @NonNull AppCompatTextView numTips,
            @NonNull AppCompatButton submit, @NonNull AppCompatTextView title, @NonNull AppCompatTextView title2,
            @NonNull AppCompatTextView title3) {
        this.rootView = rootView;
        this.background = background;
        this.content = content;
        this.credits = credits;
        this.del = del;
        this.description = description;
        this.numTips = numTips;
        this.submit = submit;
        this.title = title;
        this.title2 = title2;
        this.title3 = title3;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliVideocomDialogPacketOpenBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attach, so the root gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliVideocomDialogPacketOpenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself; the explicit addView below attaches it when
        // requested, so the value returned is always the inflated root.
        View root = inflater.inflate(2131560231, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliVideocomDialogPacketOpenBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            // The lookups run in field order from background to title3, so the exception names the
            // earliest missing child in that sequence.
            id = 2131362139;
            DrawableView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            // This id comes from the imported androidx.transition R class, not from a literal like
            // the others.
            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = 2131362743;
            // Each lookup is generic, so the view found is cast to the declared local type when it
            // is assigned.
            AppCompatTextView credits = ViewBindings.findChildViewById(rootView, id);
            if (credits == null) {
                break missingId;
            }

            id = 2131362834;
            AppCompatImageView del = ViewBindings.findChildViewById(rootView, id);
            if (del == null) {
                break missingId;
            }

            id = 2131362847;
            AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = 2131364531;
            AppCompatTextView numTips = ViewBindings.findChildViewById(rootView, id);
            if (numTips == null) {
                break missingId;
            }

            id = 2131365525;
            // submit is typed AppCompatButton, while the text fields use AppCompatTextView; a
            // mismatch in the layout fails with ClassCastException, not with the missing-view
            // exception.
            AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            // Uses the fully qualified androidx.media R class because the imported R is the
            // transition one.
            id = androidx.media.R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // title2 and title3 use neighbouring literal ids and are checked one after the other.
            id = 2131365801;
            AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }

            id = 2131365802;
            AppCompatTextView title3 = ViewBindings.findChildViewById(rootView, id);
            if (title3 == null) {
                break missingId;
            }

            // The root is cast to FrameLayout; any other root type throws ClassCastException after
            // all ten children were found.
            return new YoliVideocomDialogPacketOpenBinding((FrameLayout) rootView, background, content, credits, del,
                    description, numTips, submit, title, title2, title3);
        }
        // Reached only when a lookup returned null; id is the one that failed, turned into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
