/*
 * Binds a reserve button whose root LinearLayout holds an icon ImageView and a title TextView.
 * inflate builds the tree from a fixed layout id and hands it to bind. bind resolves the icon,
 * takes the root itself as the button container, then resolves the title. The result exposes the
 * same root both through getRoot and as buttonRoot.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StButtonReserveViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final LinearLayout buttonRoot;

  @NonNull
  public final TextView buttonTitle;

  private StButtonReserveViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonImage, @NonNull LinearLayout buttonRoot,
      @NonNull TextView buttonTitle) {
    this.rootView = rootView;
    this.buttonImage = buttonImage;
    this.buttonRoot = buttonRoot;
    this.buttonTitle = buttonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StButtonReserveViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is checked first, so if it is missing the title is never checked.
      id = 2131362311;
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      // findChildViewById never matches the root, so buttonRoot is simply the root cast to
      // LinearLayout. A root of another type throws ClassCastException here, before the title
      // lookup runs.
      LinearLayout buttonRoot = (LinearLayout) rootView;

      id = 2131362318;
      TextView buttonTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      // rootView and buttonRoot are the same object, so changing one changes what getRoot returns.
      return new StButtonReserveViewBinding((LinearLayout) rootView, buttonImage, buttonRoot,
          buttonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StButtonReserveViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StButtonReserveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params during inflation. It must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(2131559591, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
