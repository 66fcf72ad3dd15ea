/*
 * Binds the three child views of the custom ad toast layout, whose root is a CardView, into final
 * fields. inflate creates the view and hands it to bind, which looks up each child by id and
 * throws a NullPointerException naming the first one missing.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.browser.video.common.R;

public final class YoliVideocomAdCustomToastBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView clickMessage;

  @NonNull
  public final LottieAnimationView ivTaskFinish;

  @NonNull
  public final TextView toastMessage;

  /**
   * Only bind calls this, after all three lookups succeed.
   */
  private YoliVideocomAdCustomToastBinding(@NonNull CardView rootView,
      @NonNull TextView clickMessage, @NonNull LottieAnimationView ivTaskFinish,
      @NonNull TextView toastMessage) {
    this.rootView = rootView;
    this.clickMessage = clickMessage;
    this.ivTaskFinish = ivTaskFinish;
    this.toastMessage = toastMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideocomAdCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideocomAdCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below when asked, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.yoli_videocom_ad_custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideocomAdCustomToastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks here with id naming the missing child; the order is clickMessage,
    // iv_task_finish, toastMessage, so the first absent one in that order is reported.
    missingId: {
      id = R.id.clickMessage;
      TextView clickMessage = ViewBindings.findChildViewById(rootView, id);
      if (clickMessage == null) {
        break missingId;
      }

      id = R.id.iv_task_finish;
      LottieAnimationView ivTaskFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskFinish == null) {
        break missingId;
      }

      id = R.id.toastMessage;
      TextView toastMessage = ViewBindings.findChildViewById(rootView, id);
      if (toastMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView.
      return new YoliVideocomAdCustomToastBinding((CardView) rootView, clickMessage, ivTaskFinish,
          toastMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
