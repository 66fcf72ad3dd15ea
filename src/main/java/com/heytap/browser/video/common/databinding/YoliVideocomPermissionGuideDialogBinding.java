/*
 * Holds typed references to the views of a permission guide dialog layout whose root is a
 * ConstraintLayout with one COUIButton and three TextViews. Both inflate overloads create the view
 * tree from a layout resource and pass it to bind. bind looks up each child by ID and calls the
 * constructor only when all four lookups succeed.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;

public final class YoliVideocomPermissionGuideDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and non-null once an instance exists, because bind never reaches
   * the constructor after a failed lookup.
   */
  @NonNull
  public final COUIButton guideAgree;

  @NonNull
  public final TextView guideContent;

  @NonNull
  public final TextView guideReject;

  @NonNull
  public final TextView guideTitle;

  private YoliVideocomPermissionGuideDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUIButton guideAgree, @NonNull TextView guideContent,
      @NonNull TextView guideReject, @NonNull TextView guideTitle) {
    this.rootView = rootView;
    this.guideAgree = guideAgree;
    this.guideContent = guideContent;
    this.guideReject = guideReject;
    this.guideTitle = guideTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideocomPermissionGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideocomPermissionGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching the view; parent only supplies layout
    // params. Attaching is done below, so the method always returns the layout's own root rather
    // than the parent.
    View root = inflater.inflate(2131560253, parent, false);
    // If attachToParent is true while parent is null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideocomPermissionGuideDialogBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup being tried, so a break reports the first missing view.
    // For example, if guideAgree and guideContent are found but guideReject is not, id still holds
    // the guideReject ID.
    int id;
    missingId: {
      id = 2131363464;
      COUIButton guideAgree = ViewBindings.findChildViewById(rootView, id);
      if (guideAgree == null) {
        break missingId;
      }

      id = 2131363465;
      TextView guideContent = ViewBindings.findChildViewById(rootView, id);
      if (guideContent == null) {
        break missingId;
      }

      id = 2131363472;
      TextView guideReject = ViewBindings.findChildViewById(rootView, id);
      if (guideReject == null) {
        break missingId;
      }

      id = 2131363474;
      TextView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the supplied root is not a ConstraintLayout.
      return new YoliVideocomPermissionGuideDialogBinding((ConstraintLayout) rootView, guideAgree,
          guideContent, guideReject, guideTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
