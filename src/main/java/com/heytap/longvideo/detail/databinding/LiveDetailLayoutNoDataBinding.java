/*
 * Binds the live_detail_layout_no_data layout, a LinearLayout root holding an image and two text
 * views, to typed fields. bind checks the children in field order: iv, then the action text, then
 * the message text. It stops at the first absent one with a NullPointerException carrying its
 * resource name, so a returned binding has every field set.
 */
package com.heytap.longvideo.detail.databinding;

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

import com.heytap.longvideo.detail.R;

public final class LiveDetailLayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout loadContentContainer;

  @NonNull
  public final TextView tvCommonErrorAction;

  @NonNull
  public final TextView tvCommonErrorMsg;

  private LiveDetailLayoutNoDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout loadContentContainer, @NonNull TextView tvCommonErrorAction,
      @NonNull TextView tvCommonErrorMsg) {
    this.rootView = rootView;
    this.iv = iv;
    this.loadContentContainer = loadContentContainer;
    this.tvCommonErrorAction = tvCommonErrorAction;
    this.tvCommonErrorMsg = tvCommonErrorMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDetailLayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDetailLayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which is then added to
    // parent by hand when asked. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.live_detail_layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDetailLayoutNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // loadContentContainer is the root itself, not a child, so it needs no null check. The id
      // variable is left at R.id.iv here.
      LinearLayout loadContentContainer = (LinearLayout) rootView;

      id = R.id.tv_common_error_action;
      TextView tvCommonErrorAction = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonErrorAction == null) {
        break missingId;
      }

      id = R.id.tv_common_error_msg;
      TextView tvCommonErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonErrorMsg == null) {
        break missingId;
      }

      return new LiveDetailLayoutNoDataBinding((LinearLayout) rootView, iv, loadContentContainer,
          tvCommonErrorAction, tvCommonErrorMsg);
    }
    // id still holds whichever ID was tried last, which is the one that failed, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
