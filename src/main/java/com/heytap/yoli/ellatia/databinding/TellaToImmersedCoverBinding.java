/*
 * Binds nineteen views of a layout that is inflated directly into a caller-supplied parent, which
 * then serves as the binding's root. inflate requires that parent, adds the layout's views to it
 * and calls bind on it. bind walks the ids in declaration order and either returns a binding with
 * every field set or throws a NullPointerException naming the first id not found. Because the root
 * is the parent rather than a view from the layout, getRoot returns a plain View.
 */
package com.heytap.yoli.ellatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.heytap.yoli.ellatia.ui.widget.TellaToExpandTextView;

public final class TellaToImmersedCoverBinding implements ViewBinding {
  /**
   * This is not a view from the layout itself: after inflate it is the parent the views were added
   * to.
   */
  @NonNull private final View rootView;

  @NonNull public final RelativeLayout bottomBar;

  @NonNull public final ImageView bottomBarGoto;

  @NonNull public final ImageView bottomBarIcon;

  @NonNull public final TableLayout bottomBarInfo;

  @NonNull public final TextView bottomBarInfoTitle;

  @NonNull public final ImageView bottomMask;

  @NonNull public final RelativeLayout customControllerView;

  @NonNull public final LinearLayout linearLayout;

  @NonNull public final TellaToExpandTextView myExpandTv;

  @NonNull public final ImageView nextEpisodeArrow;

  @NonNull public final TextView ellatiaDrawAutoGoDetail;

  @NonNull public final COUIButton ellatiaNextEpisode;

  @NonNull public final AppCompatImageView ellatiaSearch;

  /**
   * Declared as plain View, so a view with this id matches regardless of its concrete widget type.
   */
  @NonNull public final View selectEpisodeView;

  @NonNull public final LinearLayout titleBar;

  @NonNull public final TextView titleBarNickname;

  @NonNull public final ImageView topMask;

  @NonNull public final TextView tvDramaIcp;

  @NonNull public final TextView tvTellaToTag;

  private TellaToImmersedCoverBinding(@NonNull View rootView,
      @NonNull RelativeLayout bottomBar, @NonNull ImageView bottomBarGoto,
      @NonNull ImageView bottomBarIcon, @NonNull TableLayout bottomBarInfo,
      @NonNull TextView bottomBarInfoTitle, @NonNull ImageView bottomMask,
      @NonNull RelativeLayout customControllerView, @NonNull LinearLayout linearLayout,
      @NonNull TellaToExpandTextView myExpandTv, @NonNull ImageView nextEpisodeArrow,
      @NonNull TextView ellatiaDrawAutoGoDetail, @NonNull COUIButton ellatiaNextEpisode,
      @NonNull AppCompatImageView ellatiaSearch, @NonNull View selectEpisodeView,
      @NonNull LinearLayout titleBar, @NonNull TextView titleBarNickname,
      @NonNull ImageView topMask, @NonNull TextView tvDramaIcp,
      @NonNull TextView tvTellaToTag) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomBarGoto = bottomBarGoto;
    this.bottomBarIcon = bottomBarIcon;
    this.bottomBarInfo = bottomBarInfo;
    this.bottomBarInfoTitle = bottomBarInfoTitle;
    this.bottomMask = bottomMask;
    this.customControllerView = customControllerView;
    this.linearLayout = linearLayout;
    this.myExpandTv = myExpandTv;
    this.nextEpisodeArrow = nextEpisodeArrow;
    this.ellatiaDrawAutoGoDetail = ellatiaDrawAutoGoDetail;
    this.ellatiaNextEpisode = ellatiaNextEpisode;
    this.ellatiaSearch = ellatiaSearch;
    this.selectEpisodeView = selectEpisodeView;
    this.titleBar = titleBar;
    this.titleBarNickname = titleBarNickname;
    this.topMask = topMask;
    this.tvDramaIcp = tvDramaIcp;
    this.tvTellaToTag = tvTellaToTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TellaToImmersedCoverBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no parentless overload because the views must be added to an existing group. This
    // check fails with a named exception before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the views to parent and returns
    // parent. The return value is therefore dropped, and parent is bound instead.
    inflater.inflate(2131559574, parent);
    // Lookups search every descendant of parent, so parent should hold no other views with these
    // ids before inflation.
    return bind(parent);
  }

  @NonNull
  public static TellaToImmersedCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    missingId: {
      id = 2131362197;
      // Order matters only for the error message: the first null lookup breaks out, and the views
      // after it are not looked up at all.
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = 2131362199;
      ImageView bottomBarGoto = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarGoto == null) {
        break missingId;
      }

      id = 2131362200;
      ImageView bottomBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarIcon == null) {
        break missingId;
      }

      id = 2131362201;
      TableLayout bottomBarInfo = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarInfo == null) {
        break missingId;
      }

      id = 2131362202;
      TextView bottomBarInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarInfoTitle == null) {
        break missingId;
      }

      id = 2131362213;
      ImageView bottomMask = ViewBindings.findChildViewById(rootView, id);
      if (bottomMask == null) {
        break missingId;
      }

      id = 2131362781;
      RelativeLayout customControllerView = ViewBindings.findChildViewById(rootView, id);
      if (customControllerView == null) {
        break missingId;
      }

      id = 2131364090;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131364444;
      // Custom widget types such as TellaToExpandTextView, and COUIButton below, are enforced by
      // the assignment cast. A plain view with the id raises ClassCastException.
      TellaToExpandTextView myExpandTv = ViewBindings.findChildViewById(rootView, id);
      if (myExpandTv == null) {
        break missingId;
      }

      id = 2131364480;
      ImageView nextEpisodeArrow = ViewBindings.findChildViewById(rootView, id);
      if (nextEpisodeArrow == null) {
        break missingId;
      }

      id = 2131364783;
      TextView ellatiaDrawAutoGoDetail = ViewBindings.findChildViewById(rootView, id);
      if (ellatiaDrawAutoGoDetail == null) {
        break missingId;
      }

      id = 2131364786;
      COUIButton ellatiaNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (ellatiaNextEpisode == null) {
        break missingId;
      }

      id = 2131364787;
      AppCompatImageView ellatiaSearch = ViewBindings.findChildViewById(rootView, id);
      if (ellatiaSearch == null) {
        break missingId;
      }

      id = 2131365263;
      View selectEpisodeView = ViewBindings.findChildViewById(rootView, id);
      if (selectEpisodeView == null) {
        break missingId;
      }

      id = 2131365809;
      // titleBar and titleBarNickname are separate lookups from the root, so the nickname is not
      // searched only inside titleBar.
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131365812;
      TextView titleBarNickname = ViewBindings.findChildViewById(rootView, id);
      if (titleBarNickname == null) {
        break missingId;
      }

      id = 2131365865;
      ImageView topMask = ViewBindings.findChildViewById(rootView, id);
      if (topMask == null) {
        break missingId;
      }

      id = 2131366526;
      TextView tvDramaIcp = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaIcp == null) {
        break missingId;
      }

      // This id is shared with the ellatia item layouts; it is only unique within each layout.
      id = 2131366724;
      // This is the final lookup; getting past it means all nineteen views resolved.
      TextView tvTellaToTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTellaToTag == null) {
        break missingId;
      }

      // rootView is passed through as given, so the binding's root is exactly the view handed to
      // bind.
      return new TellaToImmersedCoverBinding(rootView, bottomBar, bottomBarGoto, bottomBarIcon,
          bottomBarInfo, bottomBarInfoTitle, bottomMask, customControllerView, linearLayout,
          myExpandTv, nextEpisodeArrow, ellatiaDrawAutoGoDetail, ellatiaNextEpisode, ellatiaSearch,
          selectEpisodeView, titleBar, titleBarNickname, topMask, tvDramaIcp, tvTellaToTag);
    }
    // getResourceName gives the id's full resource name. If the id is unknown to these Resources,
    // it throws Resources.NotFoundException instead of producing this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
