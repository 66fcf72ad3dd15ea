/*
 * Binds a header layout whose root is a RelativeLayout and exposes ten views: return and cancel
 * controls, edit and select-all controls, a subscribe toggle and two titles. The layout inflates
 * through inflate, and bind resolves its children by ID in declaration order, throwing on the
 * first one it cannot find. One field is not looked up at all, because settingHeader is set to the
 * root view itself. This means rootView and settingHeader always point to the same RelativeLayout.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.checkbox.COUICheckBox;

public final class YoliVideocomMineHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelHistory;

  @NonNull
  public final TextView editHistory;

  @NonNull
  public final LinearLayout headerReturn;

  @NonNull
  public final LinearLayout selectall;

  @NonNull
  public final COUICheckBox selectallHistory;

  /**
   * Always the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout settingHeader;

  @NonNull
  public final ImageView settingReturn;

  @NonNull
  public final TextView settingSelectTitle;

  @NonNull
  public final AppCompatCheckedTextView subscribe;

  @NonNull
  public final TextView title;

  /**
   * bind passes the root cast to RelativeLayout twice, once as rootView and once as settingHeader,
   * so callers can treat either field as the header container.
   */
  private YoliVideocomMineHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelHistory, @NonNull TextView editHistory,
      @NonNull LinearLayout headerReturn, @NonNull LinearLayout selectall,
      @NonNull COUICheckBox selectallHistory, @NonNull RelativeLayout settingHeader,
      @NonNull ImageView settingReturn, @NonNull TextView settingSelectTitle,
      @NonNull AppCompatCheckedTextView subscribe, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelHistory = cancelHistory;
    this.editHistory = editHistory;
    this.headerReturn = headerReturn;
    this.selectall = selectall;
    this.selectallHistory = selectallHistory;
    this.settingHeader = settingHeader;
    this.settingReturn = settingReturn;
    this.settingSelectTitle = settingSelectTitle;
    this.subscribe = subscribe;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideocomMineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the same result as inflate(inflater, null, false), so the returned root has no parent
    // and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideocomMineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the RelativeLayout root that bind
    // expects, and the optional addView below attaches it afterwards.
    View root = inflater.inflate(2131560250, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideocomMineHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below skips straight to building the error message, with id still
    // holding the failed lookup's ID.
    missingId: {
      id = 2131362391;
      ImageView cancelHistory = ViewBindings.findChildViewById(rootView, id);
      if (cancelHistory == null) {
        break missingId;
      }

      id = 2131363048;
      TextView editHistory = ViewBindings.findChildViewById(rootView, id);
      if (editHistory == null) {
        break missingId;
      }

      id = 2131363498;
      LinearLayout headerReturn = ViewBindings.findChildViewById(rootView, id);
      if (headerReturn == null) {
        break missingId;
      }

      id = 2131365271;
      LinearLayout selectall = ViewBindings.findChildViewById(rootView, id);
      if (selectall == null) {
        break missingId;
      }

      id = 2131365273;
      COUICheckBox selectallHistory = ViewBindings.findChildViewById(rootView, id);
      if (selectallHistory == null) {
        break missingId;
      }

      // The root view itself is the setting header
      RelativeLayout settingHeader = (RelativeLayout) rootView;

      id = 2131365308;
      ImageView settingReturn = ViewBindings.findChildViewById(rootView, id);
      if (settingReturn == null) {
        break missingId;
      }

      id = 2131365309;
      TextView settingSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingSelectTitle == null) {
        break missingId;
      }

      id = 2131365527;
      AppCompatCheckedTextView subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      // title's ID comes from the androidx.media R class, while the other children use plain
      // numeric IDs. The lookup works with whatever int the constant resolves to.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The second cast of rootView repeats the one used for settingHeader and cannot fail by this
      // point.
      return new YoliVideocomMineHeaderBinding((RelativeLayout) rootView, cancelHistory, editHistory,
          headerReturn, selectall, selectallHistory, settingHeader, settingReturn,
          settingSelectTitle, subscribe, title);
    }
    // The message gives the failing ID's resource name, and getResourceName throws
    // Resources.NotFoundException instead if that ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
