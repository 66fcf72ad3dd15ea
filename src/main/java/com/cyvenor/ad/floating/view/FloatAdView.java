/*
 * Builds the floating ad's view tree for a VASTFloatAd model. setupView picks and inflates a
 * layout from the model's ad style and skippable mode, and records three things: its content view,
 * its tracking root (parentLayout) and its logo or close view (extraView). It then wires the
 * listener, corner data, touch forwarding and visibility. setupClickListeners attaches the
 * extraView click handler and the corner event handlers, which report back through the shared
 * listener. refreshAd and bindAdInfo rebind corner data for a new model before handing it to the
 * base class; getParentLayout, getContentView, onReset and pausePlayback act on whatever setupView
 * last assigned.
 */
package com.cyvenor.ad.floating.view;

import com.teltenix.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvivel.mgutil.AdInteractionInfo;
import com.renvivel.mgutil.ViewUtils;
import com.renvivel.viewgroup.dynamicview.AutoplayerLayout;
import com.renvivel.viewgroup.dynamicview.CornerSchemeView;
import com.renvivel.viewgroup.dynamicview.CornerViewImp;
import com.renvivel.viewgroup.dynamicview.Electroniclayout;
import com.renvivel.viewgroup.dynamicview.FlingCornerView;
import com.renvivel.viewgroup.dynamicview.FlipFramelayout;
import com.renvivel.viewgroup.dynamicview.FlipRelative;
import com.renvivel.viewgroup.dynamicview.FlipViewGroup;
import com.renvivel.viewgroup.dynamicview.LargeIconCornerView;
import com.renvivel.viewgroup.dynamicview.MarqueeCornerView;
import com.renvivel.viewgroup.dynamicview.VoteFloatView;
import com.teltenix.model.VASTFloatAd;
import com.cyvenor.ad.player.AdViewBase;
import com.cyvenor.ad.player.AdViewCallback;

public class FloatAdView extends AdViewBase {

    public int layoutStyle = 1;
    /**
     * Shown or hidden by updateAdOrigin; when it is null no origin text is set.
     */
    public TextView adOriginLabel;

    @Override
    public void setupView(Context context) {
        // Without a model there is no style to choose a layout from, so every view field keeps its
        // earlier value.
        if (adModel == null) {
            return;
        }

        // Holds the inflated root only for variants that need the listener, corner-data and touch
        // wiring after the style chain; it stays null for styles 3, 6, 14 and 20, so those skip
        // that wiring.
        FlipViewGroup contentGroup = null;
        if (((VASTFloatAd) adModel).getAdStyle() == 3) {
            // Style 3 assigns only contentView; parentLayout and extraView keep their earlier
            // values.
            contentView = inflateFlipView(context);
        } else if (((VASTFloatAd) adModel).getAdStyle() == 2 || ((VASTFloatAd) adModel).getAdStyle() == 0) {
            FlipFramelayout flipLayout = (FlipFramelayout) LayoutInflater.from(context).inflate(2131559350,
                    null);
            // Full-screen mode follows skippability, the same flag that chooses between layouts in
            // other branches.
            flipLayout.setFullScreen(isSkippable());

            parentLayout = (ViewGroup) flipLayout.findViewById(R.id.tracking_root);
            extraView = flipLayout.findViewById(R.id.ad_logo);
            contentView = flipLayout;
            contentGroup = flipLayout;
        } else if (((VASTFloatAd) adModel).getAdStyle() == 4) {
            LargeIconCornerView cornerView = (LargeIconCornerView) LayoutInflater.from(context)
                    .inflate(2131559349, null);
            cornerView.setDisplayMode(4);
            parentLayout = (ViewGroup) cornerView.findViewById(R.id.tracking_root);
            extraView = cornerView.findViewById(R.id.ad_logo);
            contentView = cornerView;
            contentGroup = cornerView;
        } else if (((VASTFloatAd) adModel).getAdStyle() == 8) {
            FlingCornerView cornerView = (FlingCornerView) LayoutInflater.from(context)
                    .inflate(2131559343, null);
            cornerView.setCloseAnimation(true);
            parentLayout = (ViewGroup) cornerView.findViewById(R.id.tracking_root);
            extraView = cornerView.findViewById(R.id.ad_logo);
            contentView = cornerView;
            contentGroup = cornerView;
        } else if (((VASTFloatAd) adModel).getAdStyle() == 1) {
            // Style 1 picks one of two FlipRelative layouts by skippable mode; both expose the
            // same tracking_root and ad_logo ids.
            if (isSkippable()) {
                FlipRelative flipView = (FlipRelative) LayoutInflater.from(context).inflate(2131559338, null);
                contentGroup = flipView;
                parentLayout = (ViewGroup) flipView.findViewById(R.id.tracking_root);
                extraView = flipView.findViewById(R.id.ad_logo);

                contentView = flipView;
            } else {
                FlipRelative flipRelative = (FlipRelative) LayoutInflater.from(context).inflate(2131559344, null);
                contentGroup = flipRelative;
                parentLayout = (ViewGroup) flipRelative.findViewById(R.id.tracking_root);
                extraView = flipRelative.findViewById(R.id.ad_logo);

                contentView = flipRelative;
            }
        } else if (((VASTFloatAd) adModel).getAdStyle() == 6) {
            // Returns null when the ad has no e-commerce data, in which case this style changes no
            // field.
            RelativeLayout cornerView = inflateECommerceView((VASTFloatAd) adModel, LayoutInflater.from(context));

            if (cornerView != null) {
                parentLayout = (ViewGroup) cornerView.findViewById(R.id.tracking_root);
                extraView = cornerView.findViewById(R.id.ad_logo);
                contentView = cornerView;
            }
        } else if (((VASTFloatAd) adModel).getAdStyle() == 7) {

            // Returns null without vote data, and then nothing is assigned for style 7; the vote
            // layout uses its own tracking root id rather than tracking_root.
            VoteFloatView frameLayout = inflateVoteView((VASTFloatAd) adModel, LayoutInflater.from(context));
            if (frameLayout != null) {
                contentView = frameLayout;
                contentGroup = frameLayout;
                frameLayout.setFullSreen(isSkippable());
                parentLayout = (ViewGroup) frameLayout.findViewById(R.id.vote_tracking_root);
                extraView = frameLayout.findViewById(R.id.ad_logo);
            }

        } else if (((VASTFloatAd) adModel).getAdStyle() == 20) {
            // In non-skippable mode style 20 assigns nothing.
            if (isSkippable()) {
                // The marquee view is only used in skippable mode.
                ViewGroup marqueeView = inflateMarqueeView(context);
                parentLayout = (ViewGroup) marqueeView.findViewById(R.id.tracking_root);
                extraView = marqueeView.findViewById(R.id.ad_logo);
                contentView = marqueeView;
            }
        } else if (((VASTFloatAd) adModel).getAdStyle() == 14) {
            // Any failure while inflating or looking up views is swallowed, and fields assigned
            // before it keep their new values, for example contentView set but parentLayout not.
            // Here the close image rather than the logo becomes extraView.
            try {
                View flingView = LayoutInflater.from(context).inflate(2131559353, null);

                contentView = flingView;
                parentLayout = (ViewGroup) flingView.findViewById(2131367031);

                extraView = flingView.findViewById(R.id.img_close);
            } catch (Throwable throwable) {

            }
        }

        // Only a FlipFramelayout receives the callback, and it gets listener.getPosition() and
        // listener.getDuration() as its scrop-container width and height.
        if (contentGroup instanceof FlipFramelayout) {
            if (listener != null) {
                ((FlipFramelayout) contentGroup).setControlListener(listener);

                ((FlipFramelayout) contentGroup).setScropContainerWidth(listener.getPosition());
                ((FlipFramelayout) contentGroup).setScropContainerHeight(listener.getDuration());
            }
        }

        // Corner data is bound from the current model; bindCornerData repeats this on refresh,
        // checking contentView instead of contentGroup.
        if (contentGroup instanceof CornerSchemeView) {
            ((CornerSchemeView) contentGroup).bindData(adModel);
        }

        // hideViews runs before the touch handler is set; each touch reported by the flip layout
        // is forwarded as an AdInteractionInfo built from its down and up coordinates.
        if (contentGroup instanceof FlipFramelayout) {
            ((FlipFramelayout) contentGroup).hideViews();
            ((FlipFramelayout) contentGroup).setOnFlipTouchEvent(false, new FlipViewGroup.OnFlipTouchEvent() {

                @Override
                public void onTp(float downX, float downY, float upX, float upY, float downRawX, float downRawY) {
                    // The null checks happen at touch time, so a listener cleared after setup
                    // simply drops the event.
                    if (listener != null && adModel != null) {
                        listener.attachViewWithListener(null, new AdInteractionInfo(downX, downY, upX, upY, downRawX, downRawY));
                    }
                }
            });
        }

        // logo的可见性控制
        if (adModel != null) {
            // Only a close value of exactly 1 shows extraView; 0 or any other value hides it.
            // setupClickListeners applies the same rule again when attaching the click handler.
            if (((VASTFloatAd) adModel).getClose() == 1) {
                ViewUtils.setVisibilityIfChanged(extraView, View.VISIBLE);
            } else {
                ViewUtils.setVisibilityIfChanged(extraView, View.GONE);
            }
        }

        // adModel is non-null here because of the early return at the top of the method.
        updateAdOrigin((VASTFloatAd) adModel);
    }

    /**
     * The cast means any object other than a VASTFloatAd throws ClassCastException before anything
     * is rebound.
     */
    @Override
    public void refreshAd(Object ad) {
        bindAdInfo((VASTFloatAd) ad);
    }

    /**
     * 绑定每个广告的角标
     */
    public void bindCornerData(VASTFloatAd ad) {
        // Checks contentView rather than contentGroup, so it covers every variant whose root is a
        // CornerSchemeView, whichever branch inflated it.
        View mContentView = this.contentView;
        if (mContentView instanceof CornerSchemeView) {
            ((CornerSchemeView) mContentView).bindData(ad);
        }
    }

    @Override
    public void onReset() {

        // Only style 14 is restored to full opacity; other styles are left as they are.
        if (adModel != null && ((VASTFloatAd) adModel).getAdStyle() == 14) {
            ViewUtils.setAlphaSafe(this.contentView, 1.0f);
        }
    }

    public void pausePlayback() {
        // A FlipFramelayout root plays its appear animation and an AutoplayerLayout root gets
        // appear(false); any other root is left alone.
        View mContentView = this.contentView;
        if (mContentView instanceof FlipFramelayout) {
            ((FlipFramelayout) mContentView).playAppearAnimation();
        } else if (mContentView instanceof AutoplayerLayout) {
            ((AutoplayerLayout) mContentView).appear(false);
        }
    }

    /**
     * Corner data is bound first, then the base class refresh runs with the same ad.
     */
    public void bindAdInfo(VASTFloatAd ad) {
        bindCornerData(ad);
        super.refreshAd(ad);
    }

    /**
     * Returns null when the ad carries no e-commerce data. Otherwise it picks one of eight layouts
     * from three yes/no choices: skippable mode, e-commerce type equal to 2, and an empty or null
     * icon URL. For example, a skippable type-2 ad with an empty icon URL gets 2131559342, and the
     * same ad with an icon URL gets 2131559339. Every type other than 2 takes the second pair in
     * each mode.
     */
    private Electroniclayout inflateECommerceView( VASTFloatAd ad, LayoutInflater inflater) {
        if (ad.getECommerce() == null) {
            return null;
        }
        Electroniclayout cornerView = null;
        int eCommerceType = ad.getECommerce().getType();
        if (isSkippable()) {
            if (eCommerceType == 2) {
                if (TextUtils.isEmpty(ad.getECommerce().getIconUrl())) {
                    cornerView = (Electroniclayout) inflater
                            .inflate(2131559342, null);
                } else {
                    cornerView = (Electroniclayout) inflater
                            .inflate(2131559339, null);
                }

            } else {
                if (TextUtils.isEmpty(ad.getECommerce().getIconUrl())) {
                    cornerView = (Electroniclayout) inflater
                            .inflate(2131559348, null);
                } else {
                    cornerView = (Electroniclayout) inflater
                            .inflate(2131559345, null);
                }
            }
        } else {
            if (eCommerceType == 2) {
                if (TextUtils.isEmpty(ad.getECommerce().getIconUrl())) {
                    cornerView = (Electroniclayout) inflater
                            .inflate(2131559341, null);
                } else {
                    cornerView = (Electroniclayout) inflater
                            .inflate(2131559340, null);
                }
            } else {
                if (TextUtils.isEmpty(ad.getECommerce().getIconUrl())) {
                    cornerView = (Electroniclayout) inflater
                            .inflate(2131559347, null);
                } else {
                    cornerView = (Electroniclayout) inflater
                            .inflate(2131559346, null);
                }
            }
        }
        return cornerView;

    }

    private ViewGroup inflateFlipView(Context context) {
        // Inflated with a null parent, so the returned root is not attached to any view.
        return (ViewGroup) LayoutInflater.from(context).inflate(2131559329, null);
    }

    /**
     * 投票view
     */
    private VoteFloatView inflateVoteView( VASTFloatAd ad, LayoutInflater inflater) {
        // Without a vote message no layout is inflated and null is returned. Skippable mode picks
        // one layout and marks it full screen; otherwise the other layout is marked not full
        // screen.
        if (ad.getVoteMessage() == null) {
            return null;
        }
        VoteFloatView floatCornerView;
        if (isSkippable()) {
            floatCornerView = (VoteFloatView) inflater
                    .inflate(2131559906, null);
            floatCornerView.setFullSreen(true);
        } else {
            floatCornerView = (VoteFloatView) inflater
                    .inflate(2131559907, null);
            floatCornerView.setFullSreen(false);
        }
        return floatCornerView;
    }

    /**
     * 走马灯
     */
    private ViewGroup inflateMarqueeView(Context context) {
        // The marquee root prepares its container with a null first argument and wrap-content
        // params in both directions before being returned.
        MarqueeCornerView marqueeCornerView = (MarqueeCornerView) LayoutInflater.from(context)
                .inflate(2131559371, null);
        marqueeCornerView.prepareContainer(null, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return marqueeCornerView;
    }

    @Override
    public void setListener(AdViewCallback listener) {
        super.setListener(listener);
    }

    @Override
    public void setDisplayFlag(String displayFlag) {
        super.setDisplayFlag(displayFlag);
    }

    @Override
    public void setupClickListeners() {
        // Base listeners are set up first. extraView gets a click handler only when the close
        // value is 1, and that click passes the current model to listener.setData.
        super.setupClickListeners();

        if (this.extraView != null) {
            if (((VASTFloatAd) adModel).getClose() == 1) {
                this.extraView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // adModel is read when the click happens, so the click reports the model
                        // bound at that moment.
                        if (listener != null) {
                            listener.setData(adModel);
                        }
                    }
                });

                ViewUtils.setVisibilityIfChanged(this.extraView, View.VISIBLE);
            } else {
                ViewUtils.setVisibilityIfChanged(this.extraView, View.GONE);
            }
        }

        // Corner views report appearance events. A delayed appearance sends an empty
        // AdInteractionInfo through attachViewWithListener, and an immediate one calls setData
        // with null; both disappearance events do nothing.
        if (contentView instanceof CornerSchemeView) {
            ((CornerSchemeView) contentView).setEventListener(new CornerViewImp.EventAdapter() {

                @Override
                public void onAppearDelayed(int seconds) {
                    if (listener != null) {
                        listener.attachViewWithListener(null, new AdInteractionInfo());
                    }
                }

                @Override
                public void onAppear() {
                    if (listener != null) {
                        listener.setData(null);
                    }
                }

                @Override
                public void onDisappearDelayed(int seconds) {
                }

                @Override
                public void onDisappear() {
                }
            });
        }
    }

    @Override
    public ViewGroup getParentLayout() {
        return parentLayout;
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    private void updateAdOrigin(VASTFloatAd ad) {
        // A missing model, or one whose isShowAdLog is false, hides the label and stops.
        if (ad == null || !ad.isShowAdLog()) {
            ViewUtils.setVisibilityIfChanged(adOriginLabel, View.GONE);
            return;
        }

        String txt = ad.getAdOrigin();

        if (adOriginLabel != null) {

            ViewUtils.setVisibilityIfChanged(adOriginLabel, View.VISIBLE);
            try {
                // An empty or null origin uses the plain string resource; otherwise the origin
                // text is formatted into the second resource. Any failure here is ignored, leaving
                // the label visible with its previous text.
                if (TextUtils.isEmpty(txt)) {
                    adOriginLabel.setText(adOriginLabel.getContext().getResources().getString(2131887357));
                } else {
                    adOriginLabel.setText(adOriginLabel.getContext().getResources().getString(2131887295, txt));
                }
            } catch (Throwable e) {
            }
        }
    }

}
