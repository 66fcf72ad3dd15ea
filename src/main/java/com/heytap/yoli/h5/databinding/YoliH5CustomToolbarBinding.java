/*
 * Binds the h5 module's custom toolbar layout. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind collects the back container, the back, more and share
 * image buttons, and the title text into a holder of final fields. The RelativeLayout root serves
 * both as getRoot and as htmlHeader. A failed lookup throws NullPointerException naming the view,
 * so a partly filled holder is never returned.
 */
package com.heytap.yoli.h5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.h5.R;

public final class YoliH5CustomToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backContainer;

  @NonNull
  public final ImageView backImgBtn;

  @NonNull
  public final RelativeLayout htmlHeader;

  @NonNull
  public final ImageView moreImgBtn;

  @NonNull
  public final ImageView shareImgBtn;

  @NonNull
  public final TextView titleTv;

  private YoliH5CustomToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backContainer, @NonNull ImageView backImgBtn,
      @NonNull RelativeLayout htmlHeader, @NonNull ImageView moreImgBtn,
      @NonNull ImageView shareImgBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backContainer = backContainer;
    this.backImgBtn = backImgBtn;
    this.htmlHeader = htmlHeader;
    this.moreImgBtn = moreImgBtn;
    this.shareImgBtn = shareImgBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliH5CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, attaching and sizing the returned root are left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliH5CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards makes the call return the layout's
    // own root rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.yoli_h5_custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliH5CustomToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.backContainer;
      LinearLayout backContainer = ViewBindings.findChildViewById(rootView, id);
      if (backContainer == null) {
        break missingId;
      }

      id = R.id.backImgBtn;
      ImageView backImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (backImgBtn == null) {
        break missingId;
      }

      // htmlHeader needs no lookup because it is the root. Its cast sits between the checks but
      // can only fail with ClassCastException, never with the missing-view error.
      RelativeLayout htmlHeader = (RelativeLayout) rootView;

      id = R.id.moreImgBtn;
      ImageView moreImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreImgBtn == null) {
        break missingId;
      }

      id = R.id.shareImgBtn;
      ImageView shareImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareImgBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The same root object is passed twice, so getRoot() and htmlHeader refer to one view.
      return new YoliH5CustomToolbarBinding((RelativeLayout) rootView, backContainer, backImgBtn,
          htmlHeader, moreImgBtn, shareImgBtn, titleTv);
    }
    // Reached only through a break. The name has the form package:id/entry, so a missing title
    // reports the entry titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
