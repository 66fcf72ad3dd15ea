/*
 * Binds the layout film_detail_offline_adapter_item_definition, a LinearLayout root with a
 * CheckBox, an ImageView and a TextView, to final fields. inflate creates the tree detached,
 * attaches it to parent when requested, and returns bind(root). bind looks up the three views by
 * ID and either builds the binding or throws for the first one not found. It performs the same
 * lookups as FilmDetailOfflineAdapterHoriztonItemDefinitionBinding, minus the two spacer views.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;

public final class FilmDetailOfflineAdapterItemDefinitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ivDefinitionCheck;

  @NonNull
  public final ImageView ivVipDefinition;

  @NonNull
  public final TextView tvDefinition;

  private FilmDetailOfflineAdapterItemDefinitionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox ivDefinitionCheck, @NonNull ImageView ivVipDefinition,
      @NonNull TextView tvDefinition) {
    this.rootView = rootView;
    this.ivDefinitionCheck = ivDefinitionCheck;
    this.ivVipDefinition = ivVipDefinition;
    this.tvDefinition = tvDefinition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailOfflineAdapterItemDefinitionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailOfflineAdapterItemDefinitionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since addView is invoked on it
    // directly.
    View root = inflater.inflate(R.layout.film_detail_offline_adapter_item_definition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailOfflineAdapterItemDefinitionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. If only iv_vip_definition is missing, the block is left with
    // id equal to R.id.iv_vip_definition.
    missingId: {
      id = R.id.iv_definition_check;
      CheckBox ivDefinitionCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivDefinitionCheck == null) {
        break missingId;
      }

      id = R.id.iv_vip_definition;
      ImageView ivVipDefinition = ViewBindings.findChildViewById(rootView, id);
      if (ivVipDefinition == null) {
        break missingId;
      }

      id = R.id.tv_definition;
      TextView tvDefinition = ViewBindings.findChildViewById(rootView, id);
      if (tvDefinition == null) {
        break missingId;
      }

      return new FilmDetailOfflineAdapterItemDefinitionBinding((LinearLayout) rootView,
          ivDefinitionCheck, ivVipDefinition, tvDefinition);
    }
    // getResourceName resolves that ID to its full name for the exception text.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
