/*
 * Binds the views of the film_detail_item_vip_layout resource to typed fields so callers reach
 * them without repeated lookups. Both inflate methods end in bind, and a caller can also pass an
 * already inflated root straight to bind. bind finds six required children under a
 * ConstraintLayout root and builds the binding only when all six are present; otherwise it throws
 * before any instance exists. Every field is final, so an instance holds the same views for its
 * whole lifetime.
 */
package com.heytap.longvideo.detail.databinding;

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

import com.garberex.appcompat.scanning.COUIScanningImageView;
import com.heytap.longvideo.detail.R;

public final class FilmDetailItemVipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgOpenVip;

  @NonNull
  public final COUIScanningImageView ivScanning;

  @NonNull
  public final TextView openVipBtn;

  @NonNull
  public final TextView txtVipSubTitle;

  @NonNull
  public final TextView txtVipTitle;

  /**
   * Typed as plain View, so any view class at vip_container satisfies the lookup, while the other
   * fields need their declared class or a subclass.
   */
  @NonNull
  public final View vipContainer;

  private FilmDetailItemVipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgOpenVip, @NonNull COUIScanningImageView ivScanning,
      @NonNull TextView openVipBtn, @NonNull TextView txtVipSubTitle,
      @NonNull TextView txtVipTitle, @NonNull View vipContainer) {
    this.rootView = rootView;
    this.imgOpenVip = imgOpenVip;
    this.ivScanning = ivScanning;
    this.openVipBtn = openVipBtn;
    this.txtVipSubTitle = txtVipSubTitle;
    this.txtVipTitle = txtVipTitle;
    this.vipContainer = vipContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailItemVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailItemVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout parameters and attaching
    // happens below; a true attachToParent needs a non-null parent because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.film_detail_item_vip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailItemVipLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.img_open_vip;
      ImageView imgOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenVip == null) {
        break missingId;
      }

      id = R.id.iv_scanning;
      COUIScanningImageView ivScanning = ViewBindings.findChildViewById(rootView, id);
      if (ivScanning == null) {
        break missingId;
      }

      id = R.id.open_vip_btn;
      TextView openVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (openVipBtn == null) {
        break missingId;
      }

      id = R.id.txt_vip_sub_title;
      TextView txtVipSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVipSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_vip_title;
      TextView txtVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVipTitle == null) {
        break missingId;
      }

      id = R.id.vip_container;
      View vipContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipContainer == null) {
        break missingId;
      }

      return new FilmDetailItemVipLayoutBinding((ConstraintLayout) rootView, imgOpenVip,
          ivScanning, openVipBtn, txtVipSubTitle, txtVipTitle, vipContainer);
    }
    // Reached only through a break, so id still holds the first lookup that returned null; for
    // example, if img_open_vip is found but iv_scanning is not, the message names the iv_scanning
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
