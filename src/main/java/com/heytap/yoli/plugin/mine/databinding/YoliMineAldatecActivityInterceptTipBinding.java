/*
 * Binds the intercept-tip screen, whose LinearLayout root must contain a child with id header.
 * `bind` finds that child and hands it to YoliVideocomMineHeaderBinding.bind. Callers therefore
 * reach the header's inner views through the nested `header` binding rather than through fields of
 * this class. Both `inflate` overloads build the layout and end in the same `bind`.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.browser.video.common.databinding.YoliVideocomMineHeaderBinding;
import com.heytap.yoli.plugin.mine.R;

/**
 * Binding for yoli_mine_aldatec_activity_intercept_tip. Its header is an included layout bound
 * through the common module's binding class.
 */
public final class YoliMineAldatecActivityInterceptTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YoliVideocomMineHeaderBinding header;

  private YoliMineAldatecActivityInterceptTipBinding(@NonNull LinearLayout rootView,
      @NonNull YoliVideocomMineHeaderBinding header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMineAldatecActivityInterceptTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // The lookup is typed as a plain View because the header's own views are reached through the
      // nested binding. Only the header's presence is checked here.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested `bind` runs only after the null check above, so it always receives a non-null
      // view.
      YoliVideocomMineHeaderBinding binding_header = YoliVideocomMineHeaderBinding.bind(header);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new YoliMineAldatecActivityInterceptTipBinding((LinearLayout) rootView,
          binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static YoliMineAldatecActivityInterceptTipBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineAldatecActivityInterceptTipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` only supplies LayoutParams here. If `attachToParent` is true with a null parent,
    // `addView` throws NullPointerException.
    View root = inflater.inflate(R.layout.yoli_mine_aldatec_activity_intercept_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
