/*
 * Wraps a view tree inflated from the yoli_stablesuit_transmit_dialog_page_1_layout resource. It
 * exposes sixteen of that tree's descendants as typed, non-null public fields, alongside the
 * ConstraintLayout root. Callers either call inflate, which inflates the layout and hands the new
 * view to bind, or call bind directly on a view they already hold. Both paths end in the private
 * constructor, which only stores each reference. bind looks up every required id in a fixed order
 * and throws as soon as one is absent, so an instance exists only when all sixteen lookups
 * succeeded.
 */
package com.heytap.yoli.stablesuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.mid_kit.common.view.ScaleSimpleDraweeView;
import com.heytap.yoli.stablesuit.R;

/**
 * Holds references and nothing else: the tree is never re-queried after bind, so a view removed or
 * replaced later stays referenced by the old field.
 */
public final class YoliStablesuitTransmitDialogPage1LayoutBinding implements ViewBinding {
    /**
     * The exact view passed to bind, handed back unchanged by getRoot with its ConstraintLayout
     * type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is assigned once in the constructor from a lookup that bind has already
     * checked for null, so the NonNull annotations hold for every instance bind returns.
     */
    @NonNull
    public final ScaleSimpleDraweeView collect;

    @NonNull
    public final TextView collectText;

    @NonNull
    public final ScaleSimpleDraweeView copyLink;

    @NonNull
    public final LinearLayout layoutCollect;

    @NonNull
    public final LinearLayout layoutLike;

    @NonNull
    public final LinearLayout layoutNoInterest;

    @NonNull
    public final LinearLayout layoutReport;

    @NonNull
    public final ScaleSimpleDraweeView like;

    @NonNull
    public final TextView likeText;

    @NonNull
    public final ScaleSimpleDraweeView noInterest;

    @NonNull
    public final ScaleSimpleDraweeView report;

    @NonNull
    public final LinearLayout shareLayout;

    @NonNull
    public final ScaleSimpleDraweeView shareSina;

    @NonNull
    public final LinearLayout userOpLayout;

    @NonNull
    public final ScaleSimpleDraweeView wechatFriend;

    @NonNull
    public final ScaleSimpleDraweeView wechatFriendCircle;

    /**
     * Private, so bind is the only way to build an instance. It performs no checks of its own and
     * relies on bind having resolved every argument. Many neighbouring parameters share a type, so
     * the argument order at the call in bind must match this list exactly; a swap would still
     * compile and point fields at the wrong views.
     */
    private YoliStablesuitTransmitDialogPage1LayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ScaleSimpleDraweeView collect,
            @NonNull TextView collectText,
            @NonNull ScaleSimpleDraweeView copyLink,
            @NonNull LinearLayout layoutCollect,
            @NonNull LinearLayout layoutLike,
            @NonNull LinearLayout layoutNoInterest,
            @NonNull LinearLayout layoutReport,
            @NonNull ScaleSimpleDraweeView like,
            @NonNull TextView likeText,
            @NonNull ScaleSimpleDraweeView noInterest,
            @NonNull ScaleSimpleDraweeView report,
            @NonNull LinearLayout shareLayout,
            @NonNull ScaleSimpleDraweeView shareSina,
            @NonNull LinearLayout userOpLayout,
            @NonNull ScaleSimpleDraweeView wechatFriend,
            @NonNull ScaleSimpleDraweeView wechatFriendCircle) {
        this.rootView = rootView;
        this.collect = collect;
        this.collectText = collectText;
        this.copyLink = copyLink;
        this.layoutCollect = layoutCollect;
        this.layoutLike = layoutLike;
        this.layoutNoInterest = layoutNoInterest;
        this.layoutReport = layoutReport;
        this.like = like;
        this.likeText = likeText;
        this.noInterest = noInterest;
        this.report = report;
        this.shareLayout = shareLayout;
        this.shareSina = shareSina;
        this.userOpLayout = userOpLayout;
        this.wechatFriend = wechatFriend;
        this.wechatFriendCircle = wechatFriendCircle;
    }

    /**
     * Returns the root stored at bind time rather than looking anything up.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached; the caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static YoliStablesuitTransmitDialogPage1LayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliStablesuitTransmitDialogPage1LayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. With false, LayoutInflater returns the inflated view
        // itself instead of parent, which is the view bind needs, while a non-null parent still
        // supplies layout params for the root.
        View root = inflater.inflate(R.layout.yoli_stablesuit_transmit_dialog_page_1_layout, parent, false);
        // Attaching is done by hand after inflation. parent must therefore be non-null whenever
        // attachToParent is true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliStablesuitTransmitDialogPage1LayoutBinding bind(@NonNull View rootView) {
        // id lives outside the labelled block and is set before each lookup, so after any break it
        // still holds the id that failed and the message below can name it.
        int id;
        missingId: {
            id = R.id.collect;
            // findChildViewById searches the descendants of rootView. Its result is cast to the
            // declared type, so a view of an unrelated class under this id fails with
            // ClassCastException rather than with the missing-view error.
            ScaleSimpleDraweeView collect = ViewBindings.findChildViewById(rootView, id);
            if (collect == null) {
                break missingId;
            }

            id = R.id.collect_text;
            TextView collectText = ViewBindings.findChildViewById(rootView, id);
            if (collectText == null) {
                break missingId;
            }

            id = R.id.copy_link;
            ScaleSimpleDraweeView copyLink = ViewBindings.findChildViewById(rootView, id);
            if (copyLink == null) {
                break missingId;
            }

            id = R.id.layout_collect;
            LinearLayout layoutCollect = ViewBindings.findChildViewById(rootView, id);
            if (layoutCollect == null) {
                break missingId;
            }

            id = R.id.layout_like;
            LinearLayout layoutLike = ViewBindings.findChildViewById(rootView, id);
            if (layoutLike == null) {
                break missingId;
            }

            id = R.id.layout_no_interest;
            LinearLayout layoutNoInterest = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoInterest == null) {
                break missingId;
            }

            id = R.id.layout_report;
            LinearLayout layoutReport = ViewBindings.findChildViewById(rootView, id);
            if (layoutReport == null) {
                break missingId;
            }

            id = R.id.like;
            ScaleSimpleDraweeView like = ViewBindings.findChildViewById(rootView, id);
            if (like == null) {
                break missingId;
            }

            // Example: if like_text is absent, the eight earlier lookups succeed and this one
            // returns null. id still equals R.id.like_text, so the thrown message names the
            // like_text entry. The later ids are never checked, so only the first miss is ever
            // reported.
            id = R.id.like_text;
            TextView likeText = ViewBindings.findChildViewById(rootView, id);
            if (likeText == null) {
                break missingId;
            }

            id = R.id.no_interest;
            ScaleSimpleDraweeView noInterest = ViewBindings.findChildViewById(rootView, id);
            if (noInterest == null) {
                break missingId;
            }

            id = R.id.report;
            ScaleSimpleDraweeView report = ViewBindings.findChildViewById(rootView, id);
            if (report == null) {
                break missingId;
            }

            id = R.id.share_layout;
            LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.share_sina;
            ScaleSimpleDraweeView shareSina = ViewBindings.findChildViewById(rootView, id);
            if (shareSina == null) {
                break missingId;
            }

            id = R.id.user_op_layout;
            LinearLayout userOpLayout = ViewBindings.findChildViewById(rootView, id);
            if (userOpLayout == null) {
                break missingId;
            }

            id = R.id.wechat_friend;
            ScaleSimpleDraweeView wechatFriend = ViewBindings.findChildViewById(rootView, id);
            if (wechatFriend == null) {
                break missingId;
            }

            id = R.id.wechat_friend_circle;
            ScaleSimpleDraweeView wechatFriendCircle = ViewBindings.findChildViewById(rootView, id);
            if (wechatFriendCircle == null) {
                break missingId;
            }

            // The cast assumes the bound view is a ConstraintLayout; any other root type throws
            // ClassCastException here even when every child was found.
            return new YoliStablesuitTransmitDialogPage1LayoutBinding((ConstraintLayout) rootView,
                    collect, collectText, copyLink, layoutCollect, layoutLike, layoutNoInterest,
                    layoutReport, like, likeText, noInterest, report, shareLayout, shareSina,
                    userOpLayout, wechatFriend, wechatFriendCircle);
        }
        // Reached only through a break. getResourceName turns the failing int id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
