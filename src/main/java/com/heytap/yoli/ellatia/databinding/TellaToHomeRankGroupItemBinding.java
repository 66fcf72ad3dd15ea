/*
 * Exposes one inflated item layout as final fields: its ConstraintLayout root, reused as
 * ellatiaContainer, plus a DrawableView and three TextViews located beneath it. The inflate
 * overloads only create the view, and bind performs every check. bind looks the children up one
 * after another and throws at the first that is absent, so a returned binding has no null field.
 */
package com.heytap.yoli.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;

public final class TellaToHomeRankGroupItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout ellatiaContainer;

  @NonNull public final DrawableView ellatiaImage;

  @NonNull public final TextView ellatiaState;

  @NonNull public final TextView ellatiaTitle;

  @NonNull public final TextView tvTellaToTag;

  private TellaToHomeRankGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ellatiaContainer, @NonNull DrawableView ellatiaImage,
      @NonNull TextView ellatiaState, @NonNull TextView ellatiaTitle,
      @NonNull TextView tvTellaToTag) {
    this.rootView = rootView;
    this.ellatiaContainer = ellatiaContainer;
    this.ellatiaImage = ellatiaImage;
    this.ellatiaState = ellatiaState;
    this.ellatiaTitle = ellatiaTitle;
    this.tvTellaToTag = tvTellaToTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TellaToHomeRankGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached and without
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TellaToHomeRankGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attachToRoot false
    // keeps the return value as the root itself.
    View root = inflater.inflate(2131559572, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TellaToHomeRankGroupItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    missingId: {
      // The root is reused as ellatiaContainer and must be a ConstraintLayout.
      ConstraintLayout ellatiaContainer = (ConstraintLayout) rootView;

      id = 2131364785;
      // The generic lookup casts on assignment, so a view with this id but a different type raises
      // ClassCastException instead of the missing-view error.
      DrawableView ellatiaImage = ViewBindings.findChildViewById(rootView, id);
      if (ellatiaImage == null) {
        break missingId;
      }

      id = 2131364788;
      TextView ellatiaState = ViewBindings.findChildViewById(rootView, id);
      if (ellatiaState == null) {
        break missingId;
      }

      id = 2131364789;
      TextView ellatiaTitle = ViewBindings.findChildViewById(rootView, id);
      if (ellatiaTitle == null) {
        break missingId;
      }

      id = 2131366724;
      TextView tvTellaToTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTellaToTag == null) {
        break missingId;
      }

      return new TellaToHomeRankGroupItemBinding((ConstraintLayout) rootView, ellatiaContainer,
          ellatiaImage, ellatiaState, ellatiaTitle, tvTellaToTag);
    }
    // Only a break lands here, and id still holds the failed lookup. For example, with the image
    // found but ellatiaState absent, the message carries the state view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
