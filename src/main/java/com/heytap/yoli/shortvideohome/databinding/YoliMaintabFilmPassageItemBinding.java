/*
 * Gives typed access to a list item that combines a cover view, title and subtitle texts, layout
 * containers, an embedded player view and a button, all under a ConstraintLayout root. inflate
 * creates the layout unattached, optionally attaches it, and hands it to bind. bind resolves nine
 * children in a fixed order and reuses the root as rootContainer, then passes all of them to the
 * constructor at once. Any missing child aborts binding with an exception, so a returned binding
 * always has every field populated.
 */
package com.heytap.yoli.shortvideohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.heytap.yoli.component.view.horizontal_card.HorizontalViewSmall;
import com.heytap.yoli.shortvideohome.mainlist.view.FilmPassagePlayerView;

/**
 * Each field is final and non-null after bind, so callers may use any view without null checks for
 * as long as they hold the binding.
 */
public final class YoliMaintabFilmPassageItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HorizontalViewSmall filmCover;

    @NonNull
    public final LinearLayout filmInfoContainer;

    @NonNull
    public final TextView filmTitle;

    /**
     * Typed as the project's FilmPassagePlayerView; the lookup assignment casts to that type, so a
     * view of another class with this id makes bind throw ClassCastException.
     */
    @NonNull
    public final FilmPassagePlayerView playerPlaceholder;

    /**
     * Not a separate child: bind assigns the root itself here, so rootContainer and getRoot() are
     * the same object.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final RelativeLayout titleContainer;

    @NonNull
    public final RelativeLayout totalInfoContainer;

    @NonNull
    public final TextView videoTitle;

    @NonNull
    public final COUIButton watchButton;

    private YoliMaintabFilmPassageItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull HorizontalViewSmall filmCover, @NonNull LinearLayout filmInfoContainer,
            @NonNull TextView filmTitle, @NonNull FilmPassagePlayerView playerPlaceholder,
            @NonNull ConstraintLayout rootContainer, @NonNull TextView subTitle, @NonNull RelativeLayout titleContainer,
            @NonNull RelativeLayout totalInfoContainer, @NonNull TextView videoTitle,
            @NonNull COUIButton watchButton) {
        this.rootView = rootView;
        this.filmCover = filmCover;
        this.filmInfoContainer = filmInfoContainer;
        this.filmTitle = filmTitle;
        this.playerPlaceholder = playerPlaceholder;
        this.rootContainer = rootContainer;
        this.subTitle = subTitle;
        this.titleContainer = titleContainer;
        this.totalInfoContainer = totalInfoContainer;
        this.videoTitle = videoTitle;
        this.watchButton = watchButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMaintabFilmPassageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMaintabFilmPassageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies only layout params; the view is attached below only when attachToParent
        // is true, which needs a non-null parent.
        View root = inflater.inflate(2131559958, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMaintabFilmPassageItemBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error message.
        int id;
        missingId: {
            id = 2131363285;
            // findChildViewById is generic, so assigning its result casts to the declared type; a
            // child with this id but a different class throws ClassCastException instead of the
            // missing-view error.
            HorizontalViewSmall filmCover = ViewBindings.findChildViewById(rootView, id);
            if (filmCover == null) {
                break missingId;
            }

            id = 2131363291;
            LinearLayout filmInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (filmInfoContainer == null) {
                break missingId;
            }

            id = 2131363300;
            TextView filmTitle = ViewBindings.findChildViewById(rootView, id);
            if (filmTitle == null) {
                break missingId;
            }

            id = 2131364735;
            FilmPassagePlayerView playerPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (playerPlaceholder == null) {
                break missingId;
            }

            // The root cast sits after the player lookup, so for a non-ConstraintLayout root, any
            // of the first four children that is missing is reported before the cast can throw.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            id = 2131365521;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = 2131365815;
            RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = 2131365883;
            RelativeLayout totalInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (totalInfoContainer == null) {
                break missingId;
            }

            id = 2131366942;
            TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
            if (videoTitle == null) {
                break missingId;
            }

            id = 2131367024;
            // watchButton is the ninth and last check; reaching the constructor means every lookup
            // returned a view.
            COUIButton watchButton = ViewBindings.findChildViewById(rootView, id);
            if (watchButton == null) {
                break missingId;
            }

            // rootView is cast again for the root field; because rootContainer came from the same
            // cast, both fields refer to one view.
            return new YoliMaintabFilmPassageItemBinding((ConstraintLayout) rootView, filmCover, filmInfoContainer,
                    filmTitle, playerPlaceholder, rootContainer, subTitle, titleContainer, totalInfoContainer,
                    videoTitle, watchButton);
        }
        // Reports only the first absent child: if the first five lookups succeed and
        // titleContainer is missing, id holds its id, and later children are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
