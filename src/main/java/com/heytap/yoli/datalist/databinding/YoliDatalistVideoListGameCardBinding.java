/*
 * Binds the game card shown in the video list. It is a RelativeLayout root with an ad logo label,
 * a divider, a main body, a title, an icon, an app info row, a download progress button and a
 * reserve button. Both inflate overloads inflate detached and hand the root to bind. bind resolves
 * eight children in a fixed order and takes the root itself as videoGameContainer between the icon
 * and app info lookups. It throws a NullPointerException naming the first id it cannot find.
 */
package com.heytap.yoli.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.ad.market.view.BrowserInstallProgressCustom;
import com.heytap.common.ad.widget.SingleLineAppInfoView;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.datalist.R;

/**
 * 视频列表页游戏卡片View
 */
public final class YoliDatalistVideoListGameCardBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot and videoGameContainer both refer to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adImageLogo;

  @NonNull
  public final View divideLine;

  @NonNull
  public final LinearLayout gameCardMainBody;

  @NonNull
  public final TextView gameCardTitle;

  @NonNull
  public final DrawableView gameIcon;

  /**
   * Not looked up by id, because bind assigns the root view here.
   */
  @NonNull
  public final RelativeLayout videoGameContainer;

  /**
   * Typed as SingleLineAppInfoView, so the layout's view with this id must be of that class or
   * bind throws ClassCastException.
   */
  @NonNull
  public final SingleLineAppInfoView yoliDatalistGameAppInfoContainer;

  /**
   * Must be a BrowserInstallProgressCustom, because a view of another class under this id makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final BrowserInstallProgressCustom yoliDatalistGameDownloadButton;

  @NonNull
  public final TextView yoliDatalistGameReserveButton;

  private YoliDatalistVideoListGameCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adImageLogo, @NonNull View divideLine,
      @NonNull LinearLayout gameCardMainBody, @NonNull TextView gameCardTitle,
      @NonNull DrawableView gameIcon, @NonNull RelativeLayout videoGameContainer,
      @NonNull SingleLineAppInfoView yoliDatalistGameAppInfoContainer,
      @NonNull BrowserInstallProgressCustom yoliDatalistGameDownloadButton,
      @NonNull TextView yoliDatalistGameReserveButton) {
    this.rootView = rootView;
    this.adImageLogo = adImageLogo;
    this.divideLine = divideLine;
    this.gameCardMainBody = gameCardMainBody;
    this.gameCardTitle = gameCardTitle;
    this.gameIcon = gameIcon;
    this.videoGameContainer = videoGameContainer;
    this.yoliDatalistGameAppInfoContainer = yoliDatalistGameAppInfoContainer;
    this.yoliDatalistGameDownloadButton = yoliDatalistGameDownloadButton;
    this.yoliDatalistGameReserveButton = yoliDatalistGameReserveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliDatalistVideoListGameCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns the root detached, so the caller still has to add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliDatalistVideoListGameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflation never attaches the root itself. Attachment
    // happens below, and a true attachToParent needs parent to be non-null.
    View root = inflater.inflate(R.layout.yoli_datalist_video_list_game_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliDatalistVideoListGameCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup, so a break leaves it holding the missing view's id. If the
    // first four views exist but game_icon does not, the message names game_icon.
    missingId: {
      id = R.id.ad_image_logo;
      TextView adImageLogo = ViewBindings.findChildViewById(rootView, id);
      if (adImageLogo == null) {
        break missingId;
      }

      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.game_card_main_body;
      LinearLayout gameCardMainBody = ViewBindings.findChildViewById(rootView, id);
      if (gameCardMainBody == null) {
        break missingId;
      }

      id = R.id.game_card_title;
      TextView gameCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameCardTitle == null) {
        break missingId;
      }

      id = R.id.game_icon;
      DrawableView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      // Placed between lookups but makes none, so it cannot cause a break. The cast throws
      // ClassCastException if the root is not a RelativeLayout, before the remaining three ids are
      // checked.
      RelativeLayout videoGameContainer = (RelativeLayout) rootView;

      id = R.id.yoli_datalist_game_app_info_container;
      SingleLineAppInfoView yoliDatalistGameAppInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (yoliDatalistGameAppInfoContainer == null) {
        break missingId;
      }

      id = R.id.yoli_datalist_game_download_button;
      BrowserInstallProgressCustom yoliDatalistGameDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (yoliDatalistGameDownloadButton == null) {
        break missingId;
      }

      id = R.id.yoli_datalist_game_reserve_button;
      TextView yoliDatalistGameReserveButton = ViewBindings.findChildViewById(rootView, id);
      if (yoliDatalistGameReserveButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The root is passed twice, as rootView
      // and as videoGameContainer.
      return new YoliDatalistVideoListGameCardBinding((RelativeLayout) rootView, adImageLogo,
          divideLine, gameCardMainBody, gameCardTitle, gameIcon, videoGameContainer,
          yoliDatalistGameAppInfoContainer, yoliDatalistGameDownloadButton,
          yoliDatalistGameReserveButton);
    }
    // The name comes from the root's resources in package:type/entry form and ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
