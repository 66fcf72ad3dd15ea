/*
 * Binds the icon and three text views of the install-complete notification layout into final
 * fields on a ConstraintLayout root. The inflate overloads create the layout and pass it to bind,
 * which resolves each child by id in a fixed order and throws a NullPointerException with the
 * resource name of the first child it cannot find.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.browser.video.common.R;

public final class YoliVideocomAdInstallCompleteNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRightIcon;

  @NonNull
  public final TextView tvInstallComplete;

  @NonNull
  public final TextView tvInstallDescri;

  @NonNull
  public final TextView tvOpen;

  /**
   * Reachable only from bind, so every field is non-null once an instance exists.
   */
  private YoliVideocomAdInstallCompleteNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgRightIcon, @NonNull TextView tvInstallComplete,
      @NonNull TextView tvInstallDescri, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.imgRightIcon = imgRightIcon;
    this.tvInstallComplete = tvInstallComplete;
    this.tvInstallDescri = tvInstallDescri;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideocomAdInstallCompleteNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideocomAdInstallCompleteNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the addView below attaches only when asked, and a true flag with a
    // null parent throws.
    View root = inflater.inflate(R.layout.yoli_videocom_ad_install_complete_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideocomAdInstallCompleteNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run imgRightIcon, tvInstallComplete, tvInstallDescri, tvOpen; a miss breaks out with
    // id left at that child.
    missingId: {
      id = R.id.imgRightIcon;
      ImageView imgRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRightIcon == null) {
        break missingId;
      }

      id = R.id.tvInstallComplete;
      TextView tvInstallComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallComplete == null) {
        break missingId;
      }

      id = R.id.tvInstallDescri;
      TextView tvInstallDescri = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallDescri == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      return new YoliVideocomAdInstallCompleteNotificationBinding((ConstraintLayout) rootView,
          imgRightIcon, tvInstallComplete, tvInstallDescri, tvOpen);
    }
    // Only reached after a break; for example a missing tvOpen produces the message with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
