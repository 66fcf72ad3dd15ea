/*
 * Binds the intercept-jump layout, whose LinearLayout root holds btnOpenBrowser, editJumpUrl and
 * the tip text tvJumpTip. inflate creates the view tree and delegates to bind, which returns a
 * holder only when all three children are found below the root. Unlike the other two layouts, the
 * root has no named field and is reachable only through getRoot.
 */
package com.heytap.yoli.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.heytap.yoli.h5.R;
import com.heytap.yoli.h5.widget.CustomMenuTextView;

public final class YoliH5InterceptJumpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUIButton btnOpenBrowser;

  @NonNull
  public final CustomMenuTextView editJumpUrl;

  @NonNull
  public final TextView tvJumpTip;

  private YoliH5InterceptJumpLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull COUIButton btnOpenBrowser, @NonNull CustomMenuTextView editJumpUrl,
      @NonNull TextView tvJumpTip) {
    this.rootView = rootView;
    this.btnOpenBrowser = btnOpenBrowser;
    this.editJumpUrl = editJumpUrl;
    this.tvJumpTip = tvJumpTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliH5InterceptJumpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless inflate leaves attaching and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliH5InterceptJumpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because otherwise addView is called on
    // it below.
    View root = inflater.inflate(R.layout.yoli_h5_intercept_jump_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliH5InterceptJumpLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups search rootView's descendants, not rootView itself, so an id placed on the root
      // would count as missing.
      id = R.id.btnOpenBrowser;
      COUIButton btnOpenBrowser = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenBrowser == null) {
        break missingId;
      }

      id = R.id.editJumpUrl;
      CustomMenuTextView editJumpUrl = ViewBindings.findChildViewById(rootView, id);
      if (editJumpUrl == null) {
        break missingId;
      }

      id = R.id.tvJumpTip;
      TextView tvJumpTip = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root type. Passing a bound view of another type throws
      // ClassCastException here, after all three lookups succeeded.
      return new YoliH5InterceptJumpLayoutBinding((LinearLayout) rootView, btnOpenBrowser,
          editJumpUrl, tvJumpTip);
    }
    // The first failed lookup decides the message. For example, if editJumpUrl and tvJumpTip are
    // both missing, only editJumpUrl is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
