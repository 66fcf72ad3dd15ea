/*
 * Binds the video page of the selected-film advocacy layout. bind looks up six children by id,
 * wraps three of them (arrowNext, group_playbill and groups) in their own nested bindings, and
 * keeps the image, Lottie animation view and player view as typed fields. The ConstraintLayout
 * root has no public field and is reached only through getRoot. Binding stops at the first child
 * not found, with a NullPointerException that names its resource.
 */
package com.heytap.yoli.selectedfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.browser.player.ui.SimplePlayerView;
import com.heytap.yoli.selectedfilm.R;

public final class FragmentSelectedFilmAdvocacyVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutNextArrowBinding arrowNext;

  @NonNull
  public final LayoutSelectedFilmAdvocacyPlaybillBinding groupPlaybill;

  @NonNull
  public final LayoutAdvocacyTextGroupBinding groups;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final SimplePlayerView playerView;

  private FragmentSelectedFilmAdvocacyVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNextArrowBinding arrowNext,
      @NonNull LayoutSelectedFilmAdvocacyPlaybillBinding groupPlaybill,
      @NonNull LayoutAdvocacyTextGroupBinding groups, @NonNull ImageView ivBg,
      @NonNull LottieAnimationView lottieView, @NonNull SimplePlayerView playerView) {
    this.rootView = rootView;
    this.arrowNext = arrowNext;
    this.groupPlaybill = groupPlaybill;
    this.groups = groups;
    this.ivBg = ivBg;
    this.lottieView = lottieView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectedFilmAdvocacyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectedFilmAdvocacyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root afterwards gives it the parent's layout params
    // either way; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_selected_film_advocacy_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectedFilmAdvocacyVideoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id before searching, so leaving this labeled block by break carries
    // that id to the message below.
    missingId: {
      id = R.id.arrowNext;
      View arrowNext = ViewBindings.findChildViewById(rootView, id);
      if (arrowNext == null) {
        break missingId;
      }
      // Each nested binding is created right after its lookup, so an error from one of them comes
      // before the next child is searched.
      LayoutNextArrowBinding binding_arrowNext = LayoutNextArrowBinding.bind(arrowNext);

      id = R.id.group_playbill;
      View groupPlaybill = ViewBindings.findChildViewById(rootView, id);
      if (groupPlaybill == null) {
        break missingId;
      }
      LayoutSelectedFilmAdvocacyPlaybillBinding binding_groupPlaybill = LayoutSelectedFilmAdvocacyPlaybillBinding.bind(groupPlaybill);

      id = R.id.groups;
      View groups = ViewBindings.findChildViewById(rootView, id);
      if (groups == null) {
        break missingId;
      }
      LayoutAdvocacyTextGroupBinding binding_groups = LayoutAdvocacyTextGroupBinding.bind(groups);

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      // findChildViewById returns the view typed by the assignment, so a view with this id but
      // another class fails with ClassCastException rather than the missing-id error.
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.player_view;
      SimplePlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children were found, so a root
      // of another type fails last.
      return new FragmentSelectedFilmAdvocacyVideoBinding((ConstraintLayout) rootView,
          binding_arrowNext, binding_groupPlaybill, binding_groups, ivBg, lottieView, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
