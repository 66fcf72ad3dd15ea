/*
 * Binds the layout film_detail_offline_adapter_horizton_item_definition to final fields: a
 * LinearLayout root with two spacer views, a CheckBox, an ImageView and a TextView. inflate
 * produces a detached view tree, adds it to parent only when attachToParent is true, and returns
 * bind(root). bind resolves all five children by ID in a fixed order. Every one is required, and
 * the first absent ID stops the search and is thrown as a NullPointerException naming that
 * resource.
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

public final class FilmDetailOfflineAdapterHoriztonItemDefinitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * definitionSpace and lastDefinitionSpace are typed as plain View, so only View methods such as
   * visibility are reachable without a cast.
   */
  @NonNull
  public final View definitionSpace;

  @NonNull
  public final CheckBox ivDefinitionCheck;

  @NonNull
  public final ImageView ivVipDefinition;

  @NonNull
  public final View lastDefinitionSpace;

  @NonNull
  public final TextView tvDefinition;

  private FilmDetailOfflineAdapterHoriztonItemDefinitionBinding(@NonNull LinearLayout rootView,
      @NonNull View definitionSpace, @NonNull CheckBox ivDefinitionCheck,
      @NonNull ImageView ivVipDefinition, @NonNull View lastDefinitionSpace,
      @NonNull TextView tvDefinition) {
    this.rootView = rootView;
    this.definitionSpace = definitionSpace;
    this.ivDefinitionCheck = ivDefinitionCheck;
    this.ivVipDefinition = ivVipDefinition;
    this.lastDefinitionSpace = lastDefinitionSpace;
    this.tvDefinition = tvDefinition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailOfflineAdapterHoriztonItemDefinitionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailOfflineAdapterHoriztonItemDefinitionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here even though this call does not attach the root to it.
    View root = inflater.inflate(R.layout.film_detail_offline_adapter_horizton_item_definition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailOfflineAdapterHoriztonItemDefinitionBinding bind(@NonNull View rootView) {
    int id;
    // The order affects only the error message. If definition_space and tv_definition are both
    // absent, id is still R.id.definition_space when the block is left, so that name is reported.
    missingId: {
      id = R.id.definition_space;
      View definitionSpace = ViewBindings.findChildViewById(rootView, id);
      if (definitionSpace == null) {
        break missingId;
      }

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

      id = R.id.last_definition_space;
      View lastDefinitionSpace = ViewBindings.findChildViewById(rootView, id);
      if (lastDefinitionSpace == null) {
        break missingId;
      }

      id = R.id.tv_definition;
      TextView tvDefinition = ViewBindings.findChildViewById(rootView, id);
      if (tvDefinition == null) {
        break missingId;
      }

      return new FilmDetailOfflineAdapterHoriztonItemDefinitionBinding((LinearLayout) rootView,
          definitionSpace, ivDefinitionCheck, ivVipDefinition, lastDefinitionSpace, tvDefinition);
    }
    // This line is reached only through a break, so id names a view for which findChildViewById
    // returned null.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
