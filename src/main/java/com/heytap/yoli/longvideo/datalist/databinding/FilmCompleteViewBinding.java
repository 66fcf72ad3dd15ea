/*
 * Binds the film_complete_view layout's replay and play-video cards, their labels, the countdown
 * text and the container ConstraintLayout to typed fields. This binding has no free-standing root
 * of its own: inflate adds the layout's content directly into a required parent and binds that
 * parent, so getRoot returns the caller's ViewGroup. bind can also be called on any view that
 * already contains these ids below it, and it throws naming the first id it cannot find.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardview.COUICardView;
import com.heytap.yoli.longvideo.datalist.R;

public final class FilmCompleteViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout csComplete;

    @NonNull
    public final TextView tvCompleteCountdown;

    @NonNull
    public final TextView tvCompleteViewPlayVideo;

    @NonNull
    public final TextView tvCompleteViewReplay;

    @NonNull
    public final COUICardView viewCompleteReplay;

    @NonNull
    public final COUICardView viewPlayVideo;

    private FilmCompleteViewBinding(@NonNull View rootView, @NonNull ConstraintLayout csComplete,
            @NonNull TextView tvCompleteCountdown, @NonNull TextView tvCompleteViewPlayVideo,
            @NonNull TextView tvCompleteViewReplay, @NonNull COUICardView viewCompleteReplay,
            @NonNull COUICardView viewPlayVideo) {
        this.rootView = rootView;
        this.csComplete = csComplete;
        this.tvCompleteCountdown = tvCompleteCountdown;
        this.tvCompleteViewPlayVideo = tvCompleteViewPlayVideo;
        this.tvCompleteViewReplay = tvCompleteViewReplay;
        this.viewCompleteReplay = viewCompleteReplay;
        this.viewPlayVideo = viewPlayVideo;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmCompleteViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent receives the layout's children and becomes the binding's root, so a null
        // parent cannot work and is rejected by name before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, the inflater attaches the content to parent and
        // returns parent itself, so the result is ignored and parent is bound directly.
        inflater.inflate(R.layout.film_complete_view, parent);
        return bind(parent);
    }

    @NonNull
    public static FilmCompleteViewBinding bind(@NonNull View rootView) {
        int id;
        // The first id not found breaks out of this block and skips the constructor; all six ids
        // must be present somewhere below rootView.
        missingId: {
            id = R.id.cs_complete;
            ConstraintLayout csComplete = ViewBindings.findChildViewById(rootView, id);
            if (csComplete == null) {
                break missingId;
            }

            id = R.id.tv_complete_countdown;
            TextView tvCompleteCountdown = ViewBindings.findChildViewById(rootView, id);
            if (tvCompleteCountdown == null) {
                break missingId;
            }

            id = R.id.tv_complete_view_play_video;
            TextView tvCompleteViewPlayVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvCompleteViewPlayVideo == null) {
                break missingId;
            }

            id = R.id.tv_complete_view_replay;
            TextView tvCompleteViewReplay = ViewBindings.findChildViewById(rootView, id);
            if (tvCompleteViewReplay == null) {
                break missingId;
            }

            id = R.id.view_complete_replay;
            COUICardView viewCompleteReplay = ViewBindings.findChildViewById(rootView, id);
            if (viewCompleteReplay == null) {
                break missingId;
            }

            id = R.id.view_play_video;
            COUICardView viewPlayVideo = ViewBindings.findChildViewById(rootView, id);
            if (viewPlayVideo == null) {
                break missingId;
            }

            return new FilmCompleteViewBinding(rootView, csComplete, tvCompleteCountdown,
                    tvCompleteViewPlayVideo, tvCompleteViewReplay, viewCompleteReplay,
                    viewPlayVideo);
        }
        // id still holds the lookup that failed. For example, when only tv_complete_view_replay is
        // absent, the message names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
