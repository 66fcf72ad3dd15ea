/*
 * Binds a header layout to typed fields under a LinearLayout root: an avatar image, a card,
 * several image and text views, an animation view, a table and the LinearLayout holders around
 * them. Either inflate overload builds the tree from one fixed layout resource and passes it to
 * bind, which can also be called on an existing tree. bind makes 25 child lookups in a fixed
 * sequence and takes the root itself as the header root. The first lookup that returns null ends
 * the chain with a NullPointerException naming that ID, so a returned binding holds no null field.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garberex.appcompat.cardview.COUICardView;
import com.heytap.common.image.widget.DrawableView;

public final class YoliVideodetailfeedImmersedhorizontalItemRelativeVideoHeaderBinding implements ViewBinding {
    @NonNull
    public final DrawableView avatar;

    @NonNull
    public final COUICardView cardFollow;

    @NonNull
    public final AppCompatImageView collectView;

    @NonNull
    public final TextView collectViewText;

    @NonNull
    public final LinearLayout collectWrapViewHolder;

    /**
     * Holds the same LinearLayout as rootView. bind takes the root itself for this field instead
     * of searching for it, so headerRoot and getRoot() always return one object.
     */
    @NonNull
    public final LinearLayout headerRoot;

    @NonNull
    public final ConstraintLayout infoWrapper;

    @NonNull
    public final TextView name;

    @NonNull
    public final LinearLayout noInterestWrapViewHolder;

    @NonNull
    public final AppCompatImageView playbackDetailExpand;

    /**
     * Declared as plain View, so bind stores whatever view carries this ID without a cast and
     * cannot fail on its class.
     */
    @NonNull
    public final View playbackDetailItemDivider;

    @NonNull
    public final TextView playbackDetailItemFavoriteCnt;

    @NonNull
    public final LinearLayout playbackDetailItemInfoContainer;

    @NonNull
    public final AppCompatImageView playbackDetailItemInfoToutiaohao;

    @NonNull
    public final TextView playbackDetailItemReport;

    @NonNull
    public final TextView playbackDetailItemSummary;

    @NonNull
    public final TextView playbackDetailItemTextview;

    @NonNull
    public final LottieAnimationView praiseView;

    @NonNull
    public final AppCompatImageView praiseViewIv;

    @NonNull
    public final LinearLayout praiseWrapViewHolder;

    @NonNull
    public final LinearLayout shareWrapViewHolder;

    @NonNull
    public final TableLayout tb;

    @NonNull
    public final ConstraintLayout titleContainer;

    @NonNull
    public final AppCompatTextView tvFollow;

    @NonNull
    public final TextView viewCnt;

    @NonNull
    public final AppCompatImageView yoliVideocomShareView;

    /**
     * The view the whole header hangs from. getRoot exposes it, and it is also published through
     * headerRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Parameters follow field order after the root. Many neighbours share a type, such as the
     * several TextView and AppCompatImageView slots, so passing arguments in the wrong order still
     * compiles but wires fields to the wrong views.
     */
    private YoliVideodetailfeedImmersedhorizontalItemRelativeVideoHeaderBinding(@NonNull LinearLayout rootView, @NonNull DrawableView avatar, @NonNull COUICardView cardFollow, @NonNull AppCompatImageView collectView, @NonNull TextView collectViewText, @NonNull LinearLayout collectWrapViewHolder, @NonNull LinearLayout headerRoot, @NonNull ConstraintLayout infoWrapper, @NonNull TextView name, @NonNull LinearLayout noInterestWrapViewHolder, @NonNull AppCompatImageView playbackDetailExpand, @NonNull View playbackDetailItemDivider, @NonNull TextView playbackDetailItemFavoriteCnt, @NonNull LinearLayout playbackDetailItemInfoContainer, @NonNull AppCompatImageView playbackDetailItemInfoToutiaohao, @NonNull TextView playbackDetailItemReport, @NonNull TextView playbackDetailItemSummary, @NonNull TextView playbackDetailItemTextview, @NonNull LottieAnimationView praiseView, @NonNull AppCompatImageView praiseViewIv, @NonNull LinearLayout praiseWrapViewHolder, @NonNull LinearLayout shareWrapViewHolder, @NonNull TableLayout tb, @NonNull ConstraintLayout titleContainer, @NonNull AppCompatTextView tvFollow, @NonNull TextView viewCnt, @NonNull AppCompatImageView yoliVideocomShareView) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.cardFollow = cardFollow;
        this.collectView = collectView;
        this.collectViewText = collectViewText;
        this.collectWrapViewHolder = collectWrapViewHolder;
        this.headerRoot = headerRoot;
        this.infoWrapper = infoWrapper;
        this.name = name;
        this.noInterestWrapViewHolder = noInterestWrapViewHolder;
        this.playbackDetailExpand = playbackDetailExpand;
        this.playbackDetailItemDivider = playbackDetailItemDivider;
        this.playbackDetailItemFavoriteCnt = playbackDetailItemFavoriteCnt;
        this.playbackDetailItemInfoContainer = playbackDetailItemInfoContainer;
        this.playbackDetailItemInfoToutiaohao = playbackDetailItemInfoToutiaohao;
        this.playbackDetailItemReport = playbackDetailItemReport;
        this.playbackDetailItemSummary = playbackDetailItemSummary;
        this.playbackDetailItemTextview = playbackDetailItemTextview;
        this.praiseView = praiseView;
        this.praiseViewIv = praiseViewIv;
        this.praiseWrapViewHolder = praiseWrapViewHolder;
        this.shareWrapViewHolder = shareWrapViewHolder;
        this.tb = tb;
        this.titleContainer = titleContainer;
        this.tvFollow = tvFollow;
        this.viewCnt = viewCnt;
        this.yoliVideocomShareView = yoliVideocomShareView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalItemRelativeVideoHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the returned root has no parent layout params and is not
        // attached anywhere.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalItemRelativeVideoHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent, when given, is used only to build layout params, and attaching is done by
        // the addView call below. If z is true, viewGroup must not be null, since addView is
        // called on it directly.
        View inflate = layoutInflater.inflate(2131560326, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalItemRelativeVideoHeaderBinding bind(@NonNull View view) {
        // Declared ahead of the chain because it is assigned inside the combined condition further
        // down and then read in the constructor call.
        View dividerView;
        // i tracks the ID being looked up at each step. Every failed lookup falls through to the
        // single throw at the end, which reads i to name the missing view.
        int i = 2131362128;
        DrawableView drawableView = (DrawableView) ViewBindings.findChildViewById(view, i);
        if (drawableView != null) {
            i = 2131362404;
            // IDs are checked one at a time in a fixed order, so when a layout lacks several
            // views, only the first missing one in this sequence is reported.
            COUICardView couiCardView = (COUICardView) ViewBindings.findChildViewById(view, i);
            if (couiCardView != null) {
                i = 2131362538;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                if (appCompatImageView != null) {
                    i = 2131362540;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = 2131362541;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout2 != null) {
                            // The root view itself is the header root
                            LinearLayout linearLayout3 = (LinearLayout) view;
                            // The header-root step above neither searches nor changes i. If the
                            // root is not a LinearLayout, that cast throws ClassCastException
                            // before this lookup runs.
                            i = 2131363628;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                            if (constraintLayout != null) {
                                i = 2131364446;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    i = 2131364492;
                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                    if (linearLayout4 != null) {
                                        i = 2131364706;
                                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                        // Both lookups share one condition, and i is reassigned
                                        // inside it just before the divider is searched.
                                        // Short-circuit evaluation keeps the message correct. If
                                        // the expand icon is missing, the assignment never runs
                                        // and i still names the icon's ID. If the icon is found
                                        // but the divider is not, i already names the divider's
                                        // ID.
                                        if (appCompatImageView2 != null && (dividerView = ViewBindings.findChildViewById(view, (i = 2131364708))) != null) {
                                            // From here the chain returns to one lookup per step.
                                            // Each cast below assumes the layout uses the stated
                                            // class for that ID, and a mismatch throws
                                            // ClassCastException rather than the missing-view
                                            // exception.
                                            i = 2131364709;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView3 != null) {
                                                i = 2131364710;
                                                LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                if (linearLayout5 != null) {
                                                    i = 2131364711;
                                                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                    if (appCompatImageView3 != null) {
                                                        i = 2131364712;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView4 != null) {
                                                            i = 2131364713;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView5 != null) {
                                                                i = 2131364714;
                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView6 != null) {
                                                                    i = 2131364826;
                                                                    // Looked up like any other child, but its class
                                                                    // comes from the Lottie library, so the layout must
                                                                    // declare that type or a subclass under this ID.
                                                                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, i);
                                                                    if (lottieAnimationView != null) {
                                                                        i = 2131364828;
                                                                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                                        if (appCompatImageView4 != null) {
                                                                            i = 2131364829;
                                                                            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                            if (linearLayout6 != null) {
                                                                                i = 2131365329;
                                                                                LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                if (linearLayout7 != null) {
                                                                                    i = 2131365689;
                                                                                    // The only table in the header; it is passed on as
                                                                                    // tb.
                                                                                    TableLayout tableLayout = (TableLayout) ViewBindings.findChildViewById(view, i);
                                                                                    if (tableLayout != null) {
                                                                                        i = 2131365815;
                                                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                                        if (constraintLayout2 != null) {
                                                                                            i = 2131366571;
                                                                                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                            if (appCompatTextView != null) {
                                                                                                i = 2131366957;
                                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView7 != null) {
                                                                                                    // Last lookup; once it succeeds, every field the
                                                                                                    // constructor needs is non-null.
                                                                                                    i = 2131367084;
                                                                                                    AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                                                                    if (appCompatImageView5 != null) {
                                                                                                        // The root LinearLayout appears twice, first as
                                                                                                        // rootView and again in the headerRoot position. The
                                                                                                        // remaining arguments match the constructor's
                                                                                                        // parameter order one for one.
                                                                                                        return new YoliVideodetailfeedImmersedhorizontalItemRelativeVideoHeaderBinding(linearLayout3, drawableView, couiCardView, appCompatImageView, textView, linearLayout2, linearLayout3, constraintLayout, textView2, linearLayout4, appCompatImageView2, dividerView, textView3, linearLayout5, appCompatImageView3, textView4, textView5, textView6, lottieAnimationView, appCompatImageView4, linearLayout6, linearLayout7, tableLayout, constraintLayout2, appCompatTextView, textView7, appCompatImageView5);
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
        // Reached from any failed lookup. For example, if every view up to the title container is
        // found but the follow text view is missing, i holds that view's ID, and getResourceName
        // puts its resource name, not the number, into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
