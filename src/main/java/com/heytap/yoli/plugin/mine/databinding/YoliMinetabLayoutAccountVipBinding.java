/*
 * Binds the account VIP layout, whose root LinearLayoutCompat doubles as the container field and
 * holds a scrolling recycler of VIP entries. bind takes the root directly and searches only for
 * the recycler by id, throwing if it is absent. inflate simply creates the layout and delegates to
 * bind.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.ScrollingNearRecyclerView;
import com.heytap.yoli.plugin.mine.R;

public final class YoliMinetabLayoutAccountVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat accountVipContainer;

  @NonNull
  public final ScrollingNearRecyclerView rvVipContainer;

  private YoliMinetabLayoutAccountVipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat accountVipContainer,
      @NonNull ScrollingNearRecyclerView rvVipContainer) {
    this.rootView = rootView;
    this.accountVipContainer = accountVipContainer;
    this.rvVipContainer = rvVipContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMinetabLayoutAccountVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMinetabLayoutAccountVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yoli_minetab_layout_account_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMinetabLayoutAccountVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so no lookup or id assignment happens here. A root of
      // another type throws ClassCastException before the missing-view path can be reached.
      LinearLayoutCompat accountVipContainer = (LinearLayoutCompat) rootView;

      // This is the only child lookup, so any missing-view error from this method names
      // rv_vip_container.
      id = R.id.rv_vip_container;
      ScrollingNearRecyclerView rvVipContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvVipContainer == null) {
        break missingId;
      }

      // rootView and accountVipContainer are the same object, so getRoot() and the field are
      // interchangeable.
      return new YoliMinetabLayoutAccountVipBinding((LinearLayoutCompat) rootView,
          accountVipContainer, rvVipContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
