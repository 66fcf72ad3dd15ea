/*
 * Wraps one inflated item layout: its ConstraintLayout root, which is also exposed as
 * ellatiaContainer, plus a DrawableView and three TextViews found beneath it. Both inflate
 * overloads end in bind, which resolves the children in a fixed order. bind returns a binding only
 * when every child is present; otherwise it throws a NullPointerException naming the first absent
 * id.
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

public final class TellaToHomeHistoryGroupItemBinding implements ViewBinding {
  /**
   * Holds the same object as ellatiaContainer, so getRoot can return a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout ellatiaContainer;

  @NonNull public final DrawableView ellatiaImage;

  @NonNull public final TextView ellatiaState;

  @NonNull public final TextView ellatiaTitle;

  @NonNull public final TextView tvTellaToTag;

  private TellaToHomeHistoryGroupItemBinding(@NonNull ConstraintLayout rootView,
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
  public static TellaToHomeHistoryGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TellaToHomeHistoryGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only supplies layout params, because attaching
    // through the inflater would make it return parent instead of the item root that bind expects.
    View root = inflater.inflate(2131559568, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TellaToHomeHistoryGroupItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    missingId: {
      ConstraintLayout ellatiaContainer = (ConstraintLayout) rootView;

      id = 2131364785;
      // findChildViewById searches the root's children and their descendants. The result is cast
      // on assignment, so a view of another type fails with ClassCastException rather than the
      // missing-view error.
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

      return new TellaToHomeHistoryGroupItemBinding((ConstraintLayout) rootView,
          ellatiaContainer, ellatiaImage, ellatiaState, ellatiaTitle, tvTellaToTag);
    }
    // Reached only through break, with id left at the failed lookup. For example, if the image and
    // state resolve but ellatiaTitle does not, the message names the title's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
