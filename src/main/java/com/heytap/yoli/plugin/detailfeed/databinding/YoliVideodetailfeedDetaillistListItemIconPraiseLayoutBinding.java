/*
 * Binds the praise layout's root and three child views (a count label, an animation view and an
 * image view) to typed, non-null fields. There are two ways to get an instance: inflate, which
 * builds the layout from resources and then hands the new view to bind, or bind called directly on
 * a view tree that already exists. bind looks up the children by id in a fixed order and throws as
 * soon as one is absent, so a returned binding never holds a null field.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedDetaillistListItemIconPraiseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled only by bind, which has already rejected a null lookup result for this id; the same
   * holds for the other public view fields.
   */
  @NonNull
  public final TextView praiseCount;

  @NonNull
  public final LottieAnimationView praiseView;

  @NonNull
  public final AppCompatImageView praiseViewIv;

  private YoliVideodetailfeedDetaillistListItemIconPraiseLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView praiseCount,
      @NonNull LottieAnimationView praiseView, @NonNull AppCompatImageView praiseViewIv) {
    this.rootView = rootView;
    this.praiseCount = praiseCount;
    this.praiseView = praiseView;
    this.praiseViewIv = praiseViewIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received as its argument, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedDetaillistListItemIconPraiseLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to generate layout params from, so the root's
    // layout_ attributes are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedDetaillistListItemIconPraiseLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so a non-null parent still supplies
    // layout params during inflation; attaching is done by hand below. attachToParent true with a
    // null parent reaches addView on null.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_detaillist_list_item_icon_praise_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedDetaillistListItemIconPraiseLayoutBinding bind(
      @NonNull View rootView) {
    // The first missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.praise_count;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and yields
      // null when nothing matches.
      TextView praiseCount = ViewBindings.findChildViewById(rootView, id);
      if (praiseCount == null) {
        break missingId;
      }

      id = R.id.praise_view;
      LottieAnimationView praiseView = ViewBindings.findChildViewById(rootView, id);
      if (praiseView == null) {
        break missingId;
      }

      id = R.id.praise_view_iv;
      AppCompatImageView praiseViewIv = ViewBindings.findChildViewById(rootView, id);
      if (praiseViewIv == null) {
        break missingId;
      }

      // The root cast runs only after all three children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-view message.
      return new YoliVideodetailfeedDetaillistListItemIconPraiseLayoutBinding((ConstraintLayout) rootView,
          praiseCount, praiseView, praiseViewIv);
    }
    // Example: if praise_count and praise_view are found but praise_view_iv is not, id still holds
    // R.id.praise_view_iv, and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
