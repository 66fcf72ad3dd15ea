/*
 * Binds one message item whose ConstraintLayout root holds twenty-five required child views: text
 * fields, images, a right-side HorizontalViewSmall, several grouped head views and containers. The
 * root is also exposed a second time as messageContainer. inflate inflates the layout detached,
 * attaches it to the parent only on request, and calls bind. bind checks each id in a fixed order
 * through nested null tests and throws for the first one missing. The constructor is reached only
 * when all lookups succeed, so every field of an instance is non-null, and getRoot returns the
 * same object as messageContainer.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.component.view.horizontal_card.HorizontalViewSmall;

public final class YoliMineMsglibItemMsgBinding implements ViewBinding {
    /**
     * rootView and messageContainer point to the same ConstraintLayout, and getRoot returns this
     * one.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView content;
    @NonNull
    public final ImageView iconPraise;
    @NonNull
    public final ImageView iconRed;
    @NonNull
    public final DrawableView itemHeadIcon;
    @NonNull
    public final HorizontalViewSmall itemRightPic;
    /**
     * This field is not found by id: bind assigns the root itself here, so it is not a separate
     * child view.
     */
    @NonNull
    public final ConstraintLayout messageContainer;
    /**
     * moreHead1 to moreHead3 are bound as DrawableView, while moreHead4 is bound as a TextView. A
     * layout with another view class at any of these ids fails the cast in bind.
     */
    @NonNull
    public final DrawableView moreHead1;
    @NonNull
    public final DrawableView moreHead2;
    @NonNull
    public final DrawableView moreHead3;
    @NonNull
    public final TextView moreHead4;
    @NonNull
    public final LinearLayout msgLayout;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView nameCount;
    @NonNull
    public final LinearLayout notificationLayout;
    @NonNull
    public final TextView pushTime;
    @NonNull
    public final RelativeLayout rlHead;
    @NonNull
    public final ConstraintLayout rlMoreHead;
    @NonNull
    public final ConstraintLayout rlNumHead;
    @NonNull
    public final ConstraintLayout rlThreeHead;
    /**
     * someId is typed as a plain View, so any view class at its id binds without a cast failure;
     * bind only checks that it is present.
     */
    @NonNull
    public final View someId;
    @NonNull
    public final DrawableView threeHead1;
    @NonNull
    public final DrawableView threeHead2;
    @NonNull
    public final DrawableView threeHead3;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView typeName;
    @NonNull
    public final TextView viewCnt;

    /**
     * The constructor is private and receives its 27 arguments in field order from bind's single
     * call. messageContainer is handed the same object as rootView.
     */
    private YoliMineMsglibItemMsgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content, @NonNull ImageView iconPraise, @NonNull ImageView iconRed, @NonNull DrawableView itemHeadIcon, @NonNull HorizontalViewSmall itemRightPic, @NonNull ConstraintLayout messageContainer, @NonNull DrawableView moreHead1, @NonNull DrawableView moreHead2, @NonNull DrawableView moreHead3, @NonNull TextView moreHead4, @NonNull LinearLayout msgLayout, @NonNull TextView name, @NonNull TextView nameCount, @NonNull LinearLayout notificationLayout, @NonNull TextView pushTime, @NonNull RelativeLayout rlHead, @NonNull ConstraintLayout rlMoreHead, @NonNull ConstraintLayout rlNumHead, @NonNull ConstraintLayout rlThreeHead, @NonNull View someId, @NonNull DrawableView threeHead1, @NonNull DrawableView threeHead2, @NonNull DrawableView threeHead3, @NonNull TextView time, @NonNull TextView typeName, @NonNull TextView viewCnt) {
        this.rootView = rootView;
        this.content = content;
        this.iconPraise = iconPraise;
        this.iconRed = iconRed;
        this.itemHeadIcon = itemHeadIcon;
        this.itemRightPic = itemRightPic;
        this.messageContainer = messageContainer;
        this.moreHead1 = moreHead1;
        this.moreHead2 = moreHead2;
        this.moreHead3 = moreHead3;
        this.moreHead4 = moreHead4;
        this.msgLayout = msgLayout;
        this.name = name;
        this.nameCount = nameCount;
        this.notificationLayout = notificationLayout;
        this.pushTime = pushTime;
        this.rlHead = rlHead;
        this.rlMoreHead = rlMoreHead;
        this.rlNumHead = rlNumHead;
        this.rlThreeHead = rlThreeHead;
        this.someId = someId;
        this.threeHead1 = threeHead1;
        this.threeHead2 = threeHead2;
        this.threeHead3 = threeHead3;
        this.time = time;
        this.typeName = typeName;
        this.viewCnt = viewCnt;
    }

    @NonNull
    public static YoliMineMsglibItemMsgBinding bind(@NonNull View rootView) {
        // The first id comes from a library R class rather than a literal. The lookup and the
        // failure message treat it like any other id.
        int id = R.id.content;
        // findChildViewById searches rootView's descendants and returns null if none has the id.
        // The generic result is cast to the variable's type, so a view of another class here
        // throws ClassCastException rather than the NullPointerException at the end.
        TextView content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            // Each step sets id before looking it up, so on failure id names the view that was
            // missing, not the last one found.
            id = 2131363552;
            ImageView iconPraise = ViewBindings.findChildViewById(rootView, id);
            if (iconPraise != null) {
                id = 2131363554;
                ImageView iconRed = ViewBindings.findChildViewById(rootView, id);
                if (iconRed != null) {
                    id = 2131363670;
                    DrawableView itemHeadIcon = ViewBindings.findChildViewById(rootView, id);
                    if (itemHeadIcon != null) {
                        id = 2131363698;
                        // itemRightPic must be a HorizontalViewSmall or a subclass of it for this
                        // assignment to succeed.
                        HorizontalViewSmall itemRightPic = ViewBindings.findChildViewById(rootView, id);
                        if (itemRightPic != null) {
                            // The lookup searches only below rootView, so the root cannot find
                            // itself and is cast directly instead. id is left unchanged because
                            // this step cannot yield null.
                            ConstraintLayout messageContainer = (ConstraintLayout) rootView;
                            id = 2131364394;
                            DrawableView moreHead1 = ViewBindings.findChildViewById(rootView, id);
                            if (moreHead1 != null) {
                                id = 2131364395;
                                DrawableView moreHead2 = ViewBindings.findChildViewById(rootView, id);
                                if (moreHead2 != null) {
                                    id = 2131364396;
                                    DrawableView moreHead3 = ViewBindings.findChildViewById(rootView, id);
                                    if (moreHead3 != null) {
                                        id = 2131364397;
                                        TextView moreHead4 = ViewBindings.findChildViewById(rootView, id);
                                        if (moreHead4 != null) {
                                            id = 2131364405;
                                            // msgLayout and notificationLayout must both be
                                            // LinearLayouts; a different container class at either
                                            // id fails the cast.
                                            LinearLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (msgLayout != null) {
                                                id = 2131364446;
                                                TextView name = ViewBindings.findChildViewById(rootView, id);
                                                if (name != null) {
                                                    id = 2131364447;
                                                    TextView nameCount = ViewBindings.findChildViewById(rootView, id);
                                                    if (nameCount != null) {
                                                        id = 2131364518;
                                                        LinearLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (notificationLayout != null) {
                                                            id = 2131364887;
                                                            TextView pushTime = ViewBindings.findChildViewById(rootView, id);
                                                            if (pushTime != null) {
                                                                id = 2131365076;
                                                                RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
                                                                if (rlHead != null) {
                                                                    id = 2131365083;
                                                                    // All three ConstraintLayout groups (rlMoreHead,
                                                                    // rlNumHead and rlThreeHead) are required. A layout
                                                                    // lacking any one of them cannot be bound at all.
                                                                    ConstraintLayout rlMoreHead = ViewBindings.findChildViewById(rootView, id);
                                                                    if (rlMoreHead != null) {
                                                                        id = 2131365085;
                                                                        ConstraintLayout rlNumHead = ViewBindings.findChildViewById(rootView, id);
                                                                        if (rlNumHead != null) {
                                                                            id = 2131365090;
                                                                            ConstraintLayout rlThreeHead = ViewBindings.findChildViewById(rootView, id);
                                                                            if (rlThreeHead != null) {
                                                                                id = 2131365414;
                                                                                // The bound type is only View, so this step checks
                                                                                // presence and nothing else.
                                                                                View someId = ViewBindings.findChildViewById(rootView, id);
                                                                                if (someId != null) {
                                                                                    id = 2131365743;
                                                                                    DrawableView threeHead1 = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (threeHead1 != null) {
                                                                                        id = 2131365744;
                                                                                        DrawableView threeHead2 = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (threeHead2 != null) {
                                                                                            id = 2131365745;
                                                                                            DrawableView threeHead3 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (threeHead3 != null) {
                                                                                                // Like content, time's id comes from a library R
                                                                                                // class; a failure here reports that library
                                                                                                // resource's name.
                                                                                                id = androidx.media.R.id.time;
                                                                                                TextView time = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (time != null) {
                                                                                                    id = 2131366841;
                                                                                                    // typeName and viewCnt are the last two checks, and
                                                                                                    // reaching the constructor requires both.
                                                                                                    TextView typeName = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (typeName != null) {
                                                                                                        id = 2131366957;
                                                                                                        TextView viewCnt = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (viewCnt != null) {
                                                                                                            // rootView is passed twice, cast again, once as the
                                                                                                            // root and once as messageContainer.
                                                                                                            return new YoliMineMsglibItemMsgBinding((ConstraintLayout) rootView, content, iconPraise, iconRed, itemHeadIcon, itemRightPic, messageContainer, moreHead1, moreHead2, moreHead3, moreHead4, msgLayout, name, nameCount, notificationLayout, pushTime, rlHead, rlMoreHead, rlNumHead, rlThreeHead, someId, threeHead1, threeHead2, threeHead3, time, typeName, viewCnt);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only from a null lookup. For example, if every view through
        // rlMoreHead is found but rlNumHead is missing, id still holds rlNumHead's id and the
        // message is the prefix followed by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static YoliMineMsglibItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout attributes from the layout file are not turned into
        // layout params, so the caller supplies them when adding the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMineMsglibItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflated root itself is returned and bound; parent, if
        // given, only lends layout params.
        View root = inflater.inflate(2131560012, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // This is the same object as messageContainer.
        return rootView;
    }
}
