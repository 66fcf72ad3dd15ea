/*
 * Binds the message texts, app icon and its container from the app-install-success toast layout,
 * rooted at a LinearLayout. inflate builds the view tree and passes it to bind, which finds each
 * child by id and either returns a complete binding or throws a NullPointerException naming the
 * first missing id.
 */
package com.heytap.browser.video.common.databinding;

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

import com.heytap.browser.video.common.R;

public final class YoliVideocomAppInstallSuccessToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clickMessage;

  @NonNull
  public final ImageView imgAppIcon;

  /**
   * A child container found by id, separate from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutAppCon;

  @NonNull
  public final TextView toastMessage;

  /**
   * Called only from bind once all four children are found.
   */
  private YoliVideocomAppInstallSuccessToastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clickMessage, @NonNull ImageView imgAppIcon,
      @NonNull LinearLayout layoutAppCon, @NonNull TextView toastMessage) {
    this.rootView = rootView;
    this.clickMessage = clickMessage;
    this.imgAppIcon = imgAppIcon;
    this.layoutAppCon = layoutAppCon;
    this.toastMessage = toastMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideocomAppInstallSuccessToastBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideocomAppInstallSuccessToastBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; attaching is done
    // below only when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.yoli_videocom_app_install_success_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideocomAppInstallSuccessToastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null result breaks out with id still set to the missing child, skipping the remaining
    // lookups.
    missingId: {
      id = R.id.clickMessage;
      TextView clickMessage = ViewBindings.findChildViewById(rootView, id);
      if (clickMessage == null) {
        break missingId;
      }

      id = R.id.imgAppIcon;
      ImageView imgAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAppIcon == null) {
        break missingId;
      }

      id = R.id.layoutAppCon;
      LinearLayout layoutAppCon = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppCon == null) {
        break missingId;
      }

      id = R.id.toastMessage;
      TextView toastMessage = ViewBindings.findChildViewById(rootView, id);
      if (toastMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new YoliVideocomAppInstallSuccessToastBinding((LinearLayout) rootView, clickMessage,
          imgAppIcon, layoutAppCon, toastMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
