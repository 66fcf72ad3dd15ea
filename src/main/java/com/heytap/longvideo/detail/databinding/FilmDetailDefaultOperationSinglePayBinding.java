/*
 * Binds the single-purchase operation layout, a RelativeLayout root with buy, subtitle and title
 * text views. inflate creates the tree and hands it to bind. bind finds the three text views by ID
 * in buy, subtitle, title order and returns a holder with all of them, or throws naming the first
 * one absent. The constructor is private, so a holder never exists with a missing view.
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
 * A view binding class for the layout {@code R.layout.film_detail_default_operation_single_pay}. Instances
 * of this class can be used to access the views in the associated layout XML file.
 */
public final class FilmDetailDefaultOperationSinglePayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDefaultPaySingleBuy;

  @NonNull
  public final TextView tvDefaultPaySingleSubtitle;

  @NonNull
  public final TextView tvDefaultPaySingleTitle;

  private FilmDetailDefaultOperationSinglePayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDefaultPaySingleBuy, @NonNull TextView tvDefaultPaySingleSubtitle,
      @NonNull TextView tvDefaultPaySingleTitle) {
    this.rootView = rootView;
    this.tvDefaultPaySingleBuy = tvDefaultPaySingleBuy;
    this.tvDefaultPaySingleSubtitle = tvDefaultPaySingleSubtitle;
    this.tvDefaultPaySingleTitle = tvDefaultPaySingleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailDefaultOperationSinglePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailDefaultOperationSinglePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops LayoutInflater from attaching. A parent, if given, only supplies layout
    // params here, and addView below attaches the view on request.
    View root = inflater.inflate(R.layout.film_detail_default_operation_single_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailDefaultOperationSinglePayBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so breaking out lets the exception name
    // the view that was missing. For example, a layout lacking only tv_default_pay_single_title
    // fails on the third lookup with that name.
    missingId: {
      id = R.id.tv_default_pay_single_buy;
      TextView tvDefaultPaySingleBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultPaySingleBuy == null) {
        break missingId;
      }

      id = R.id.tv_default_pay_single_subtitle;
      TextView tvDefaultPaySingleSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultPaySingleSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_default_pay_single_title;
      TextView tvDefaultPaySingleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultPaySingleTitle == null) {
        break missingId;
      }

      // The root cast happens last, after all three lookups, and throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FilmDetailDefaultOperationSinglePayBinding((RelativeLayout) rootView,
          tvDefaultPaySingleBuy, tvDefaultPaySingleSubtitle, tvDefaultPaySingleTitle);
    }
    // Converts the numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
