/*
 * Gives typed access to a banner item whose ConstraintLayout root contains a single DrawableView.
 * inflate creates the tree and passes it to bind, which either returns a fully populated binding
 * or throws with the name of the missing child.
 */
package com.heytap.longvideo.yolicampaign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;

public final class FilmCybebexBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView bannerImage;

  private FilmCybebexBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmCybebexBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmCybebexBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters can be used; the explicit addView below
    // is the only place the root gets attached.
    View root = inflater.inflate(2131559161, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmCybebexBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362153;
      // findChildViewById searches beneath the root, not the root itself, so a null here means the
      // layout has no child with this id.
      DrawableView bannerImage = ViewBindings.findChildViewById(rootView, 2131362153);
      if (bannerImage == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the inflated root is not a ConstraintLayout,
      // before any binding is created.
      return new FilmCybebexBannerItemBinding((ConstraintLayout) rootView, bannerImage);
    }
    // getResourceName turns the recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
