/*
 * Holds typed references to the views of a pay pop-up layout. The inflate overloads create the
 * view tree and hand it to bind, which looks up each required child by id. bind stops at the first
 * child it cannot find and throws with that id's resource name; otherwise it builds the binding
 * through the private constructor. The references never change after construction, and getRoot
 * returns the top view of the tree.
 */
package com.heytap.longvideo.vip.databinding;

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
import com.heytap.longvideo.vip.R;

/**
 * Instances come only from bind, so every public field is non-null when a caller gets one.
 */
public final class FilmCorePayPopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUIButton confirm;

  /**
   * Not a child lookup: it is the root view itself, so it points at the same object as getRoot.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView normalSingleOriginalPriceBtn;

  @NonNull
  public final COUIButton openVipBuy;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceLlt;

  @NonNull
  public final TextView priceNote;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView singlePayCancel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView validPeriod;

  @NonNull
  public final TextView validTitle;

  private FilmCorePayPopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull COUIButton confirm, @NonNull LinearLayout layoutRoot,
      @NonNull TextView normalSingleOriginalPriceBtn, @NonNull COUIButton openVipBuy,
      @NonNull TextView price, @NonNull LinearLayout priceLlt, @NonNull TextView priceNote,
      @NonNull TextView priceTitle, @NonNull TextView singlePayCancel, @NonNull TextView title,
      @NonNull TextView validPeriod, @NonNull TextView validTitle) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.layoutRoot = layoutRoot;
    this.normalSingleOriginalPriceBtn = normalSingleOriginalPriceBtn;
    this.openVipBuy = openVipBuy;
    this.price = price;
    this.priceLlt = priceLlt;
    this.priceNote = priceNote;
    this.priceTitle = priceTitle;
    this.singlePayCancel = singlePayCancel;
    this.title = title;
    this.validPeriod = validPeriod;
    this.validTitle = validTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmCorePayPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the layout file are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmCorePayPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, yet a non-null parent still supplies layout parameters for the
    // root; attaching is done by hand below so bind sees the root either way. If attachToParent is
    // true with a null parent, the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.film_core_pay_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmCorePayPopLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is set before each lookup, so when a lookup returns null and the break jumps
    // past the return, id still names the view that was not found.
    missingId: {
      id = R.id.confirm;
      COUIButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // No lookup here; this cast throws ClassCastException if the layout's root is not a
      // LinearLayout.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.normal_single_original_price_btn;
      TextView normalSingleOriginalPriceBtn = ViewBindings.findChildViewById(rootView, id);
      if (normalSingleOriginalPriceBtn == null) {
        break missingId;
      }

      id = R.id.open_vip_buy;
      COUIButton openVipBuy = ViewBindings.findChildViewById(rootView, id);
      if (openVipBuy == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_llt;
      LinearLayout priceLlt = ViewBindings.findChildViewById(rootView, id);
      if (priceLlt == null) {
        break missingId;
      }

      id = R.id.price_note;
      TextView priceNote = ViewBindings.findChildViewById(rootView, id);
      if (priceNote == null) {
        break missingId;
      }

      id = R.id.price_title;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.single_pay_cancel;
      TextView singlePayCancel = ViewBindings.findChildViewById(rootView, id);
      if (singlePayCancel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.valid_period;
      TextView validPeriod = ViewBindings.findChildViewById(rootView, id);
      if (validPeriod == null) {
        break missingId;
      }

      id = R.id.valid_title;
      TextView validTitle = ViewBindings.findChildViewById(rootView, id);
      if (validTitle == null) {
        break missingId;
      }

      // All eleven child lookups succeeded at this point.
      return new FilmCorePayPopLayoutBinding((LinearLayout) rootView, confirm, layoutRoot,
          normalSingleOriginalPriceBtn, openVipBuy, price, priceLlt, priceNote, priceTitle,
          singlePayCancel, title, validPeriod, validTitle);
    }
    // getResourceName gives the full package:type/entry form, so an absent confirm button shows as
    // its package followed by :id/confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
