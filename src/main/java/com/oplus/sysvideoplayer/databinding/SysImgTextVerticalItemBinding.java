/*
 * Binds an item layout with a LinearLayout root holding a rounded image view and a text view.
 * inflate builds the tree and bind finds both children, returning a holder whose getRoot gives
 * back the LinearLayout. If either child is absent, bind throws instead.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.textview.COUITextView;
import com.oplus.sysvideoplayer.R;
import com.oplus.video.mycenter.view.VideoRoundImageView;

public final class SysImgTextVerticalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoRoundImageView ivIcon;

  @NonNull
  public final COUITextView tvText;

  private SysImgTextVerticalItemBinding(@NonNull LinearLayout rootView,
      @NonNull VideoRoundImageView ivIcon, @NonNull COUITextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SysImgTextVerticalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysImgTextVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params to
    // the item without adding it. Only attachToParent true adds it, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.sys_img_text_vertical_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysImgTextVerticalItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      VideoRoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_text;
      COUITextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Built only after both lookups succeed. Casting a root that is not a LinearLayout throws
      // ClassCastException.
      return new SysImgTextVerticalItemBinding((LinearLayout) rootView, ivIcon, tvText);
    }
    // For example, a layout lacking tv_text but having iv_icon reaches here with id equal to
    // R.id.tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
