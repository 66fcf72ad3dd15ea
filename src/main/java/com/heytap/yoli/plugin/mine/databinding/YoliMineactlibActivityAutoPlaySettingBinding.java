/*
 * Wraps the auto-play setting screen layout, whose root is a CoordinatorLayout, and exposes nine
 * children. These are a width-constrained container, a NestedScrollView, two COUIRecyclerViews,
 * two COUICardViews, a hint LinearLayout and two TextViews. inflate creates the screen and passes
 * its root to bind, and bind also works on a root inflated elsewhere. bind resolves each child by
 * id in a fixed order and returns an instance only when all nine exist. Otherwise it throws,
 * naming the first id it could not find.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardview.COUICardView;
import com.garberex.appcompat.grid.COUIPercentWidthLinearLayout;
import com.heytap.yoli.plugin.mine.R;

public final class YoliMineactlibActivityAutoPlaySettingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final COUIPercentWidthLinearLayout containerLayout;

  @NonNull
  public final NestedScrollView contentScrollView;

  /**
   * listView and settingRecycler are two distinct COUIRecyclerViews with separate ids, so each
   * needs its own adapter setup.
   */
  @NonNull
  public final COUIRecyclerView listView;

  @NonNull
  public final LinearLayout settingHint;

  /**
   * settingNetList and settingRecyclerCard are two distinct COUICardViews bound under separate
   * ids.
   */
  @NonNull
  public final COUICardView settingNetList;

  @NonNull
  public final COUIRecyclerView settingRecycler;

  @NonNull
  public final COUICardView settingRecyclerCard;

  @NonNull
  public final TextView settingTextHint;

  @NonNull
  public final TextView settingTextNet;

  private YoliMineactlibActivityAutoPlaySettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull COUIPercentWidthLinearLayout containerLayout,
      @NonNull NestedScrollView contentScrollView, @NonNull COUIRecyclerView listView,
      @NonNull LinearLayout settingHint, @NonNull COUICardView settingNetList,
      @NonNull COUIRecyclerView settingRecycler, @NonNull COUICardView settingRecyclerCard,
      @NonNull TextView settingTextHint, @NonNull TextView settingTextNet) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.contentScrollView = contentScrollView;
    this.listView = listView;
    this.settingHint = settingHint;
    this.settingNetList = settingNetList;
    this.settingRecycler = settingRecycler;
    this.settingRecyclerCard = settingRecyclerCard;
    this.settingTextHint = settingTextHint;
    this.settingTextNet = settingTextNet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMineactlibActivityAutoPlaySettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineactlibActivityAutoPlaySettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the CoordinatorLayout root itself and not the
    // parent, which is what bind casts.
    View root = inflater.inflate(R.layout.yoli_mineactlib_activity_auto_play_setting, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMineactlibActivityAutoPlaySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The nine lookups run in declaration order. The first null breaks out with id set to that
    // view. For example, if setting_hint and setting_text_net are both absent, only setting_hint
    // is reported.
    missingId: {
      id = R.id.container_layout;
      COUIPercentWidthLinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.content_scroll_view;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.list_view;
      COUIRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.setting_hint;
      LinearLayout settingHint = ViewBindings.findChildViewById(rootView, id);
      if (settingHint == null) {
        break missingId;
      }

      id = R.id.setting_net_list;
      COUICardView settingNetList = ViewBindings.findChildViewById(rootView, id);
      if (settingNetList == null) {
        break missingId;
      }

      id = R.id.setting_recycler;
      COUIRecyclerView settingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (settingRecycler == null) {
        break missingId;
      }

      id = R.id.setting_recycler_card;
      COUICardView settingRecyclerCard = ViewBindings.findChildViewById(rootView, id);
      if (settingRecyclerCard == null) {
        break missingId;
      }

      id = R.id.setting_text_hint;
      TextView settingTextHint = ViewBindings.findChildViewById(rootView, id);
      if (settingTextHint == null) {
        break missingId;
      }

      id = R.id.setting_text_net;
      TextView settingTextNet = ViewBindings.findChildViewById(rootView, id);
      if (settingTextNet == null) {
        break missingId;
      }

      // Runs only when every child was found. The cast throws ClassCastException if the root is
      // not a CoordinatorLayout.
      return new YoliMineactlibActivityAutoPlaySettingBinding((CoordinatorLayout) rootView,
          containerLayout, contentScrollView, listView, settingHint, settingNetList,
          settingRecycler, settingRecyclerCard, settingTextHint, settingTextNet);
    }
    // Resolves the id left by the break into its package:type/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
