/*
 * Wraps a RelativeLayout layout holding a logo image and three text views, named content, open and
 * title. inflate builds the layout and delegates to bind, which finds the four children in a fixed
 * order and throws on the first one that is missing. Three of the IDs come from R classes in
 * different libraries, and only the logo uses a plain number. A layout that supplies those IDs can
 * therefore be bound with this class.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YoliVideocomNotificationAdvertInstalledBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView iconLogo;

  @NonNull
  public final TextView open;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this constructor, and it passes references it has already checked for null.
   */
  private YoliVideocomNotificationAdvertInstalledBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView content, @NonNull ImageView iconLogo, @NonNull TextView open,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.iconLogo = iconLogo;
    this.open = open;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideocomNotificationAdvertInstalledBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideocomNotificationAdvertInstalledBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params at this point, and the view is
    // attached separately below.
    View root = inflater.inflate(2131560251, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideocomNotificationAdvertInstalledBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content, open and title each read their ID from a different library R class, so the layout
      // must use those exact IDs for the lookups to succeed.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131363549;
      ImageView iconLogo = ViewBindings.findChildViewById(rootView, id);
      if (iconLogo == null) {
        break missingId;
      }

      id = com.support.appcompat.R.id.open;
      TextView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all four
      // children have been found.
      return new YoliVideocomNotificationAdvertInstalledBinding((RelativeLayout) rootView, content,
          iconLogo, open, title);
    }
    // Reached only through a break, with id naming the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
