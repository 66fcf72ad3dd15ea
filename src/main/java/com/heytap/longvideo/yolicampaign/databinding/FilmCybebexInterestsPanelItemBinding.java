/*
 * Gives the interests panel item layout typed fields, filled once by bind after either inflate
 * overload builds the tree. bind searches children in a fixed order, and the first missing one
 * stops the search, so the thrown message names that view even if later ones are missing too.
 * Construction happens only after every lookup succeeds, which lets each field be final and still
 * non-null.
 */
package com.heytap.longvideo.yolicampaign.databinding;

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

import com.heytap.common.ad.market.view.BrowserInstallProgressCustom;
import com.heytap.common.ad.widget.AppInfoTextView;
import com.heytap.longvideo.yolicampaign.R;

/**
 * Binding for film_cybebex_interests_panel_item; a ConstraintLayout root with nine required
 * children, including a nested ConstraintLayout adTitle.
 */
public final class FilmCybebexInterestsPanelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adCompany;

  @NonNull
  public final TextView adName;

  @NonNull
  public final AppInfoTextView adPrivacy;

  @NonNull
  public final ConstraintLayout adTitle;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final BrowserInstallProgressCustom installBtn;

  @NonNull
  public final TextView vipDayNum;

  @NonNull
  public final ImageView vipTypeBg;

  @NonNull
  public final ImageView vipTypeLogo;

  private FilmCybebexInterestsPanelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adCompany, @NonNull TextView adName, @NonNull AppInfoTextView adPrivacy,
      @NonNull ConstraintLayout adTitle, @NonNull ImageView appIcon,
      @NonNull BrowserInstallProgressCustom installBtn, @NonNull TextView vipDayNum,
      @NonNull ImageView vipTypeBg, @NonNull ImageView vipTypeLogo) {
    this.rootView = rootView;
    this.adCompany = adCompany;
    this.adName = adName;
    this.adPrivacy = adPrivacy;
    this.adTitle = adTitle;
    this.appIcon = appIcon;
    this.installBtn = installBtn;
    this.vipDayNum = vipDayNum;
    this.vipTypeBg = vipTypeBg;
    this.vipTypeLogo = vipTypeLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmCybebexInterestsPanelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not turned into LayoutParams
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmCybebexInterestsPanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the addView below decides attachment. A true attachToParent
    // with a null parent would fail at that call.
    View root = inflater.inflate(R.layout.film_cybebex_interests_panel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmCybebexInterestsPanelItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ad_company;
      TextView adCompany = ViewBindings.findChildViewById(rootView, id);
      if (adCompany == null) {
        break missingId;
      }

      id = R.id.ad_name;
      TextView adName = ViewBindings.findChildViewById(rootView, id);
      if (adName == null) {
        break missingId;
      }

      id = R.id.ad_privacy;
      AppInfoTextView adPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (adPrivacy == null) {
        break missingId;
      }

      id = R.id.ad_title;
      // ad_title is searched like the other children even though it is a ConstraintLayout. Only
      // the root is cast instead of looked up, since findChildViewById does not match the view it
      // is given.
      ConstraintLayout adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.install_btn;
      // findChildViewById returns a generic type inferred from this variable, so a view of another
      // class under this id would fail with ClassCastException on assignment.
      BrowserInstallProgressCustom installBtn = ViewBindings.findChildViewById(rootView, id);
      if (installBtn == null) {
        break missingId;
      }

      id = R.id.vip_day_num;
      TextView vipDayNum = ViewBindings.findChildViewById(rootView, id);
      if (vipDayNum == null) {
        break missingId;
      }

      id = R.id.vip_type_bg;
      ImageView vipTypeBg = ViewBindings.findChildViewById(rootView, id);
      if (vipTypeBg == null) {
        break missingId;
      }

      id = R.id.vip_type_logo;
      ImageView vipTypeLogo = ViewBindings.findChildViewById(rootView, id);
      if (vipTypeLogo == null) {
        break missingId;
      }

      // Any root other than a ConstraintLayout throws ClassCastException here, after every lookup
      // has already succeeded.
      return new FilmCybebexInterestsPanelItemBinding((ConstraintLayout) rootView, adCompany,
          adName, adPrivacy, adTitle, appIcon, installBtn, vipDayNum, vipTypeBg, vipTypeLogo);
    }
    // Only a break reaches this line. getResourceName renders id in package:type/entry form, so a
    // missing vip_type_logo ends the message with id/vip_type_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
