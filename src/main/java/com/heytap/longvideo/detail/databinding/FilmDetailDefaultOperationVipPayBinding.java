/*
 * Binds the VIP purchase operation layout, a RelativeLayout root whose buy, subtitle and title
 * text views are exposed as public final fields. inflate builds the view tree and passes it to
 * bind. bind checks the three IDs in that order and constructs the holder only when each is found;
 * otherwise it throws with the missing ID's name.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;

/**
 * A view binding class for the layout {@code R.layout.film_detail_default_operation_vip_pay}. Instances
 * of this class can be used to access the views in the associated layout XML file.
 */
public final class FilmDetailDefaultOperationVipPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like the other two text views, this is a descendant found by ID rather than the root, and bind
   * rejects the layout if it is absent.
   */
  @NonNull
  public final TextView tvDefaultPayVipBuy;

  @NonNull
  public final TextView tvDefaultPayVipSubtitle;

  @NonNull
  public final TextView tvDefaultPayVipTitle;

  private FilmDetailDefaultOperationVipPayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDefaultPayVipBuy, @NonNull TextView tvDefaultPayVipSubtitle,
      @NonNull TextView tvDefaultPayVipTitle) {
    this.rootView = rootView;
    this.tvDefaultPayVipBuy = tvDefaultPayVipBuy;
    this.tvDefaultPayVipSubtitle = tvDefaultPayVipSubtitle;
    this.tvDefaultPayVipTitle = tvDefaultPayVipTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailDefaultOperationVipPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailDefaultOperationVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching separate, so the view exists before addView decides whether to
    // attach it.
    View root = inflater.inflate(R.layout.film_detail_default_operation_vip_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailDefaultOperationVipPayBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before the lookup. Breaking out carries that ID to the exception
    // below and skips the later lookups; for example, a missing tv_default_pay_vip_subtitle stops
    // the bind before the title is searched.
    missingId: {
      id = R.id.tv_default_pay_vip_buy;
      TextView tvDefaultPayVipBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultPayVipBuy == null) {
        break missingId;
      }

      id = R.id.tv_default_pay_vip_subtitle;
      TextView tvDefaultPayVipSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultPayVipSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_default_pay_vip_title;
      TextView tvDefaultPayVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultPayVipTitle == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the RelativeLayout cast throws
      // ClassCastException for any other root type.
      return new FilmDetailDefaultOperationVipPayBinding((RelativeLayout) rootView,
          tvDefaultPayVipBuy, tvDefaultPayVipSubtitle, tvDefaultPayVipTitle);
    }
    // Builds the message from the resource name of the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
