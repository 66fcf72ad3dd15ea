/*
 * Wraps a channel page layout that combines a SmartRefreshLayout, a RecyclerView, two page-status
 * views, a loading view, a refresh message and a tip area with text and a button. inflate turns
 * the layout resource into views, optionally adds them to a parent, and hands the root to bind.
 * bind resolves ten children in a fixed order and builds the holder only after all of them are
 * found. The root object is stored twice, as rootView and as channelPage.
 */
package com.heytap.yoli.shortvideohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.mid_kit.common.widget.RepeatBkView;
import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.shortvideohome.view.FollowChannelPageStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class YoliMaintabRefreshLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so callers get no subclass methods from this field.
     */
    @NonNull
    public final View channelIndicatorTopLine;

    /**
     * The same object as rootView; bind assigns the root cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout channelPage;

    @NonNull
    public final FollowChannelPageStatusView followPageStatus;

    @NonNull
    public final LinearLayout grantRedPacketTip;

    @NonNull
    public final RepeatBkView loadingViewType;

    @NonNull
    public final STPageStatusView pageStatus;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView refreshMessage;

    @NonNull
    public final AppCompatButton tipBtn;

    @NonNull
    public final AppCompatTextView tipContent;

    private YoliMaintabRefreshLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View channelIndicatorTopLine,
            @NonNull ConstraintLayout channelPage,
            @NonNull FollowChannelPageStatusView followPageStatus,
            @NonNull LinearLayout grantRedPacketTip,
            @NonNull RepeatBkView loadingViewType,
            @NonNull STPageStatusView pageStatus,
            @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TextView refreshMessage,
            @NonNull AppCompatButton tipBtn,
            @NonNull AppCompatTextView tipContent) {
        this.rootView = rootView;
        this.channelIndicatorTopLine = channelIndicatorTopLine;
        this.channelPage = channelPage;
        this.followPageStatus = followPageStatus;
        this.grantRedPacketTip = grantRedPacketTip;
        this.loadingViewType = loadingViewType;
        this.pageStatus = pageStatus;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.refreshMessage = refreshMessage;
        this.tipBtn = tipBtn;
        this.tipContent = tipContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMaintabRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMaintabRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and attaches manually, so a non-null parent still
        // provides layout params. With attachToParent true and a null parent, addView throws.
        View root = inflater.inflate(2131559978, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMaintabRefreshLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks out of this block with id naming the child that was not
        // found, which skips the remaining lookups.
        missingId: {
            id = 2131362456;
            View channelIndicatorTopLine = ViewBindings.findChildViewById(rootView, id);
            if (channelIndicatorTopLine == null) {
                break missingId;
            }

            // Takes the root directly instead of searching for it. The cast throws
            // ClassCastException if the inflated root is another type.
            ConstraintLayout channelPage = (ConstraintLayout) rootView;

            id = 2131363386;
            FollowChannelPageStatusView followPageStatus = ViewBindings.findChildViewById(rootView, id);
            if (followPageStatus == null) {
                break missingId;
            }

            id = 2131363445;
            LinearLayout grantRedPacketTip = ViewBindings.findChildViewById(rootView, id);
            if (grantRedPacketTip == null) {
                break missingId;
            }

            id = 2131364190;
            RepeatBkView loadingViewType = ViewBindings.findChildViewById(rootView, id);
            if (loadingViewType == null) {
                break missingId;
            }

            id = 2131364604;
            STPageStatusView pageStatus = ViewBindings.findChildViewById(rootView, id);
            if (pageStatus == null) {
                break missingId;
            }

            id = 2131364972;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131364988;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = 2131364993;
            TextView refreshMessage = ViewBindings.findChildViewById(rootView, id);
            if (refreshMessage == null) {
                break missingId;
            }

            id = 2131365787;
            AppCompatButton tipBtn = ViewBindings.findChildViewById(rootView, id);
            if (tipBtn == null) {
                break missingId;
            }

            id = 2131365789;
            AppCompatTextView tipContent = ViewBindings.findChildViewById(rootView, id);
            if (tipContent == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null, so every public field of the
            // holder is set.
            return new YoliMaintabRefreshLayoutBinding((ConstraintLayout) rootView, channelIndicatorTopLine,
                    channelPage, followPageStatus, grantRedPacketTip, loadingViewType, pageStatus, recyclerView,
                    refreshLayout, refreshMessage, tipBtn, tipContent);
        }
        // Only the first absent child in the lookup order is reported. For example, if
        // refreshLayout and tipBtn are both missing, the message names the id checked for
        // refreshLayout, because tipBtn is never reached.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
