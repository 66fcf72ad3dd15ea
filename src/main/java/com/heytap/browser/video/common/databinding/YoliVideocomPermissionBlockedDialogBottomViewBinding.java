/*
 * Binds the bottom section of a permission-blocked dialog, a ConstraintLayout holding six text
 * views arranged as a blocked title and subtitle plus two title-and-message pairs. The inflate
 * overloads inflate the layout without attaching it, optionally add it to a parent, and then call
 * bind. bind can also be used on its own with a root view the caller already has. It looks up the
 * children in the order blockedSubtitle, blockedTitle, firstConMsg, firstConTitle, secondConMsg,
 * secondConTitle and fails on the first ID that is absent. The result gives the caller typed
 * access to these views, and no state is shared between instances.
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

public final class YoliVideocomPermissionBlockedDialogBottomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blockedSubtitle;

  @NonNull
  public final TextView blockedTitle;

  @NonNull
  public final TextView firstConMsg;

  @NonNull
  public final TextView firstConTitle;

  @NonNull
  public final TextView secondConMsg;

  @NonNull
  public final TextView secondConTitle;

  /**
   * Stores the root and the six text views exactly as bind passes them, and the fields never
   * change after construction.
   */
  private YoliVideocomPermissionBlockedDialogBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blockedSubtitle, @NonNull TextView blockedTitle,
      @NonNull TextView firstConMsg, @NonNull TextView firstConTitle,
      @NonNull TextView secondConMsg, @NonNull TextView secondConTitle) {
    this.rootView = rootView;
    this.blockedSubtitle = blockedSubtitle;
    this.blockedTitle = blockedTitle;
    this.firstConMsg = firstConMsg;
    this.firstConTitle = firstConTitle;
    this.secondConMsg = secondConMsg;
    this.secondConTitle = secondConTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideocomPermissionBlockedDialogBottomViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attaching, so the root is returned without a parent and
    // the layout params it would get from one are not generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideocomPermissionBlockedDialogBottomViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the ConstraintLayout root rather than the parent,
    // which bind needs for its cast.
    View root = inflater.inflate(2131560252, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideocomPermissionBlockedDialogBottomViewBinding bind(@NonNull View rootView) {
    int id;
    // The IDs in each pair are consecutive numbers and are checked one after the other, so a
    // layout missing both titles reports blockedSubtitle first, because it is checked first.
    missingId: {
      id = 2131362187;
      TextView blockedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (blockedSubtitle == null) {
        break missingId;
      }

      id = 2131362188;
      TextView blockedTitle = ViewBindings.findChildViewById(rootView, id);
      if (blockedTitle == null) {
        break missingId;
      }

      id = 2131363314;
      TextView firstConMsg = ViewBindings.findChildViewById(rootView, id);
      if (firstConMsg == null) {
        break missingId;
      }

      id = 2131363315;
      TextView firstConTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstConTitle == null) {
        break missingId;
      }

      id = 2131365240;
      TextView secondConMsg = ViewBindings.findChildViewById(rootView, id);
      if (secondConMsg == null) {
        break missingId;
      }

      id = 2131365241;
      TextView secondConTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondConTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the last check, so a root of the wrong type with all six
      // children present throws ClassCastException instead of the missing-view error.
      return new YoliVideocomPermissionBlockedDialogBottomViewBinding((ConstraintLayout) rootView,
          blockedSubtitle, blockedTitle, firstConMsg, firstConTitle, secondConMsg, secondConTitle);
    }
    // Builds the message from the resource name of the ID that failed and throws it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
