/*
 * Binds a group of views inflated directly into a container the caller supplies: a cover image,
 * title and subtitle texts, a divider, two guidelines and a text button. There is a single
 * inflate, which requires a parent, attaches the layout to it and then binds the parent itself, so
 * getRoot() returns the caller's ViewGroup rather than a new view. bind checks seven children in a
 * fixed order and throws on the first one that is absent, so none of the public fields is ever
 * null.
 */
package com.heytap.yoli.shortvideohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;

import java.util.Objects;

public final class YoliMaintabFilmCompleteViewBinding implements ViewBinding {
    /**
     * Typed as plain View because bind accepts any view; when reached through inflate, it is the
     * parent that was passed in.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final DrawableView filmCover;

    @NonNull
    public final AppCompatTextView filmSubtitle;

    @NonNull
    public final AppCompatTextView filmTitle;

    @NonNull
    public final Guideline guideLineHorizontal;

    @NonNull
    public final Guideline guideLineVertical;

    @NonNull
    public final TextView replayBtn;

    private YoliMaintabFilmCompleteViewBinding(@NonNull View rootView, @NonNull View divider,
            @NonNull DrawableView filmCover, @NonNull AppCompatTextView filmSubtitle,
            @NonNull AppCompatTextView filmTitle, @NonNull Guideline guideLineHorizontal,
            @NonNull Guideline guideLineVertical, @NonNull TextView replayBtn) {
        this.rootView = rootView;
        this.divider = divider;
        this.filmCover = filmCover;
        this.filmSubtitle = filmSubtitle;
        this.filmTitle = filmTitle;
        this.guideLineHorizontal = guideLineHorizontal;
        this.guideLineVertical = guideLineVertical;
        this.replayBtn = replayBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMaintabFilmCompleteViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Parent is mandatory: the layout's views are added straight into it and it becomes the
        // binding root, so a null parent leaves nothing to attach or bind.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root, this two-argument inflate attaches the layout to parent; its
        // return value is ignored because bind searches parent instead.
        inflater.inflate(2131559957, parent);
        return bind(parent);
    }

    @NonNull
    public static YoliMaintabFilmCompleteViewBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error message.
        int id;
        missingId: {
            id = 2131362947;
            // divider is typed as plain View, so a view of any type with this id satisfies the
            // check.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131363285;
            DrawableView filmCover = ViewBindings.findChildViewById(rootView, id);
            if (filmCover == null) {
                break missingId;
            }

            id = 2131363299;
            AppCompatTextView filmSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (filmSubtitle == null) {
                break missingId;
            }

            id = 2131363300;
            AppCompatTextView filmTitle = ViewBindings.findChildViewById(rootView, id);
            if (filmTitle == null) {
                break missingId;
            }

            id = 2131363470;
            // Guidelines are looked up like the visible views; a layout that lacks either
            // guideline makes bind throw, even though a Guideline draws nothing.
            Guideline guideLineHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (guideLineHorizontal == null) {
                break missingId;
            }

            id = 2131363471;
            Guideline guideLineVertical = ViewBindings.findChildViewById(rootView, id);
            if (guideLineVertical == null) {
                break missingId;
            }

            id = 2131365012;
            // replayBtn is the last of the seven checks, so the holder is built only when every
            // earlier child has been found.
            TextView replayBtn = ViewBindings.findChildViewById(rootView, id);
            if (replayBtn == null) {
                break missingId;
            }

            // rootView is passed uncast, so unlike the ConstraintLayout bindings this works for
            // any View root that contains all seven children.
            return new YoliMaintabFilmCompleteViewBinding(rootView, divider, filmCover, filmSubtitle, filmTitle,
                    guideLineHorizontal, guideLineVertical, replayBtn);
        }
        // The name reported is for the first missing child in lookup order; for example, if
        // divider and filmCover exist but filmSubtitle does not, id holds the subtitle's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
