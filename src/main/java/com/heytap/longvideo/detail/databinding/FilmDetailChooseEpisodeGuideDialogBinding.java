/*
 * Binds the choose-episode guide dialog layout. inflate creates the view tree and hands it to
 * bind, which finds the OK button, display layout, animation view and title by ID and returns one
 * holder with all of them. The root is kept twice, as rootView for getRoot and as layoutRoot.
 * Lookups run in a fixed order, and the first one that returns null ends the bind with an
 * exception, so a holder never has a null field.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.longvideo.detail.R;

/**
 * A view binding class for the layout {@code R.layout.film_detail_choose_episode_guide_dialog}. Instances
 * of this class can be used to access the views in the associated layout XML file.
 */
public final class FilmDetailChooseEpisodeGuideDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView buttonOk;

  @NonNull
  public final ConstraintLayout layoutDialogDisplay;

  /**
   * Refers to the same object as rootView; bind sets it by casting the root, so it needs no lookup
   * of its own.
   */
  @NonNull
  public final LinearLayoutCompat layoutRoot;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FilmDetailChooseEpisodeGuideDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView buttonOk, @NonNull ConstraintLayout layoutDialogDisplay,
      @NonNull LinearLayoutCompat layoutRoot, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.layoutDialogDisplay = layoutDialogDisplay;
    this.layoutRoot = layoutRoot;
    this.lottieAnimationView = lottieAnimationView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailChooseEpisodeGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailChooseEpisodeGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching out of LayoutInflater, so one path serves both cases; addView
    // then attaches the view when attachToParent is true.
    View root = inflater.inflate(R.layout.film_detail_choose_episode_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailChooseEpisodeGuideDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break the resource name fetched after the block
    // belongs to the view that was missing.
    missingId: {
      id = R.id.button_ok;
      AppCompatTextView buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.layout_dialog_display;
      ConstraintLayout layoutDialogDisplay = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogDisplay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayoutCompat. It
      // sits between lookups but leaves id unchanged.
      LinearLayoutCompat layoutRoot = (LinearLayoutCompat) rootView;

      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FilmDetailChooseEpisodeGuideDialogBinding((LinearLayoutCompat) rootView, buttonOk,
          layoutDialogDisplay, layoutRoot, lottieAnimationView, tvTitle);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message. For
    // example, a missing title gives the entry tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
