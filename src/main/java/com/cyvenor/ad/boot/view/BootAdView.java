/*
 * Renders a boot ad from the BootAdBean held in adModel. setupView inflates the layout, looks up
 * the views and fills the advertiser label from adModel. The inherited bind callbacks each cast
 * their argument to BootAdBean and push one of its fields into a view or an inherited flag.
 * Playback progress arrives through onSkipTimeChanged, which refreshes the top bar countdown and
 * reveals the title on the first tick. setupView must run before the update methods, because they
 * rely on the view fields it assigns.
 */
package com.cyvenor.ad.boot.view;

import com.teltenix.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvivel.mgutil.ViewUtils;
import com.renvivel.viewgroup.dynamicview.ContainerLayout;
import com.teltenix.ViewGroup.MgmiAdTopBar;
import com.teltenix.net.bean.BootAdBean;
import com.cyvenor.ad.player.AdViewBase;

public class BootAdView extends AdViewBase {
    public FrameLayout bannerContainer;
    public TextView titleText;
    private ImageView iconView;
    public View expandView;
    /**
     * Assigned only through setClickTarget; when non-null, resetAdView moves it into
     * bannerContainer and strips its click handling instead of building a top bar.
     */
    public View clickTarget;
    /**
     * Applied to bannerContainer by resetAdView, and only when clickTarget is set; a null value
     * leaves the container's params alone.
     */
    public RelativeLayout.LayoutParams containerParams;
    public ContainerLayout containerLayout;
    public TextView advertiserText;
    /**
     * Guards showTitle so the title and container visibility are applied once; nothing in this
     * class sets it back to false.
     */
    private boolean loaded = false;


    /**
     * True only when adModel, its data and a non-empty title are all present; the checks run left
     * to right, so data is never read from a null model.
     */
    public boolean hasTitle() {
        if (adModel != null && ((BootAdBean) adModel).data != null && !TextUtils.isEmpty(((BootAdBean) adModel).data.title)) {
            return true;
        }

        return false;
    }

    @Override
    public void setupView(Context context) {
        // Inflated without a parent, so the caller is responsible for attaching contentView;
        // containerLayout also serves as the inherited skipView.
        contentView = LayoutInflater.from(context).inflate(R.layout.dynamic_layout, null);
        containerLayout = contentView.findViewById(R.id.container_layout);
        skipView = containerLayout;
        titleText = contentView.findViewById(R.id.title_text);
        iconView = contentView.findViewById(R.id.icon_view);
        bannerContainer = contentView.findViewById(R.id.banner_conainer);

        expandView = contentView.findViewById(R.id.expand_view);
        advertiserText = contentView.findViewById(R.id.advertiser_text);
        // Reads adModel directly, so adModel must already be a BootAdBean; a null or empty
        // advertiser falls back to the default label, and hideLog is not consulted here, only in
        // updateAdvertiser.
        if (((BootAdBean) adModel).data != null && ((BootAdBean) adModel).data.advertiser != null && !TextUtils.isEmpty(((BootAdBean) adModel).data.advertiser)) {
            advertiserText.setText(context.getResources().getString(R.string.boot_ad_log, ((BootAdBean) adModel).data.advertiser));
        } else {
            advertiserText.setText(context.getResources().getString(R.string.boot_ad_log_default));
        }
        // Runs after expandView has been looked up, because updateExpandView does nothing while
        // that field is null.
        updateExpandView();
    }

    @Override
    public void bindAdLog(Object object) {
        BootAdBean adBean = (BootAdBean) object;
        updateAdvertiser(adBean);
    }

    /**
     * Called on every skip-time tick, so the loaded guard lets only the first call touch the
     * views; loaded is set before the try, so a call that throws is not retried.
     */
    public void showTitle() {
        if (loaded) {
            return;
        }

        loaded = true;
        try {
            if (hasTitle()) {
                ViewUtils.setVisibilityIfChanged(containerLayout, View.VISIBLE);
                if (titleText != null) {
                    titleText.setText(((BootAdBean) adModel).data.title);
                }
            } else {
                ViewUtils.setVisibilityIfChanged(containerLayout, View.GONE);
            }
        } catch (Throwable e) {

        }
    }

    public void updateClickArea(BootAdBean adBean) {
        if (adBean != null && adBean.data != null) {
            // Only clk_area equal to 1 enables the click area and any other value disables it,
            // while a null bean or data keeps the previous value.
            clickAreaEnabled = adBean.data.clk_area == 1;
        }
    }

    @Override
    public void onBindClickArea(Object object) {
        BootAdBean adBean = (BootAdBean) object;
        updateClickArea(adBean);
    }


    @Override
    public void bindAdContent(Object object) {
        BootAdBean adBean = (BootAdBean) object;
        onAdBeanBound(adBean);
    }

    /**
     * Empty hook reached from bindAdContent; subclasses can override it to react to the bound
     * bean.
     */
    public void onAdBeanBound(BootAdBean adBean) {
    }

    @Override
    public void updateTopBar(int adIndex) {
        // The listener receives muted before the icon changes, so it sees the value setVoiceButton
        // just computed; index 1 shows the on icon, 2 the off icon, and other indexes leave the
        // icon unchanged.
        if (listener != null) {
            listener.setParam(4, muted);
        }

        if (topBar != null) {
            if (adIndex == 1) {
                topBar.setIvAdVoiceSrc(R.drawable.mgmi_icon_volume_big_on);
            } else if (adIndex == 2) {
                topBar.setIvAdVoiceSrc(R.drawable.mgmi_icon_volume_big_off);
            }
        }
    }

    @Override
    public void setVoiceButton(int adIndex) {
        // A non-negative inherited adIndex overrides the argument: with this.adIndex 2 and
        // argument 1, muted becomes false and the off icon is shown.
        if (this.adIndex >= 0) {
            adIndex = this.adIndex;
        }
        // Mute is computed from the possibly overridden argument.
        muted = adIndex == 0
                || adIndex == 1;
        // A negative index skips the top bar entirely, though muted is still updated; index 0
        // hides the voice icon.
        if (topBar != null && adIndex >= 0) {
            if (adIndex == 1 || adIndex == 2) {
                topBar.setIvAdVoiceVisible(View.VISIBLE);
            } else {
                topBar.setIvAdVoiceVisible(View.GONE);
            }
            updateTopBar(adIndex);
        }
    }

    @Override
    public void onBindVoice(Object object) {
        BootAdBean adBean = (BootAdBean) object;
        updateVoiceState(adBean);
    }

    public void updateVoiceState(BootAdBean adBean) {
        if (adBean != null && adBean.data != null) {
            setVoiceButton(adBean.data.voice_state);
        }
    }

    public void resetAdView() {
        // Two exclusive branches follow the label reset: with a clickTarget, it is moved into
        // bannerContainer and made inert; without one, a top bar is created if needed, detached
        // from any old parent and added hidden to bannerContainer.
        ViewUtils.setVisibilityIfChanged(advertiserText, View.VISIBLE);
        if (clickTarget != null) {
            // Detaching first matters because Android refuses to add a view that still has a
            // parent.
            ViewUtils.removeViewSafe((ViewGroup) clickTarget.getParent(), clickTarget);
            ViewUtils.addViewSafe(bannerContainer, clickTarget);
            clickTarget.setClickable(false);
            clickTarget.setOnClickListener(null);
            if (containerParams != null) {
                bannerContainer.setLayoutParams(containerParams);
            }
        } else {
            // Without contentView there is no Context to build a top bar, so the reset stops here.
            if (contentView == null) {
                return;
            }
            Context context = contentView.getContext();
            if (context == null) {
                return;
            }

            if (topBar == null) {
                topBar = new MgmiAdTopBar(context);
            }

            ViewParent viewParent = topBar.getParent();
            if (viewParent instanceof ViewGroup) {
                ViewUtils.removeViewSafe((ViewGroup) viewParent, topBar);
            }

            ViewUtils.setVisibilityIfChanged(topBar, View.GONE);
            ViewUtils.addViewSafe(bannerContainer, topBar);
        }
    }

    @Override
    public void onBindInteract(Object object) {
        BootAdBean adBean = (BootAdBean) object;
        markVoiceReady(adBean);
    }

    /**
     * Only sets the inherited interactEnabled flag; the bean itself is not read.
     */
    public void markVoiceReady(BootAdBean adBean) {
        try {
            interactEnabled = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void updateAdvertiser(BootAdBean adBean) {
        // hideLog 1 hides the label and wins over any advertiser text; otherwise the label is
        // shown with the advertiser name or the default string. Unlike setupView, this reads the
        // passed bean rather than adModel.
        if (advertiserText == null || adBean == null) {
            return;
        }

        if (adBean.data != null && adBean.data.hideLog == 1) {
            ViewUtils.setVisibilityIfChanged(advertiserText, View.GONE);
        } else if (adBean != null && adBean.data != null && adBean.data.advertiser != null && !TextUtils.isEmpty(adBean.data.advertiser)) {
            advertiserText.setText(advertiserText.getContext().getResources().getString(R.string.boot_ad_log, adBean.data.advertiser));
            ViewUtils.setVisibilityIfChanged(advertiserText, View.VISIBLE);
        } else {
            advertiserText.setText(advertiserText.getContext().getResources().getString(R.string.boot_ad_log_default));
            ViewUtils.setVisibilityIfChanged(advertiserText, View.VISIBLE);
        }
    }

    public void updateExpandView() {
        // Any non-zero expand value hides expandView and makes bannerContainer the click view
        // instead.
        if (expandView != null) {
            // expand 为 0 或无数据时显示展开区域，并作为点击区域
            if (adModel == null || ((BootAdBean) adModel).data == null || ((BootAdBean) adModel).data.expand == 0) {
                ViewUtils.setVisibilityIfChanged(expandView, View.VISIBLE);
                if (expandView != null) {
                    clickView = expandView;
                } else {
                    clickView = bannerContainer;
                }
            } else {
                clickView = bannerContainer;
                ViewUtils.setVisibilityIfChanged(expandView, View.GONE);
            }
        }
    }

    @Override
    public void onSkipTimeChanged(int playMilli) {
        // Elapsed time is truncated to whole seconds and subtracted from displayMode, clamped at
        // zero: with displayMode 5, playMilli 2500 shows 3 and 7000 shows 0.
        int playSecond = playMilli / 1000;
        int skipDiff = displayMode - playSecond;
        int skipTime = skipDiff >= 0 ? skipDiff : 0;
        if (topBar != null) {
            topBar.setCountDownText(skipTime + " ");
            // contentView must be non-null whenever topBar is set, since its Context supplies the
            // skip label.
            topBar.setSkipViewText(contentView.getContext().getString(R.string.mgmi_video_ad_skip));
            topBar.setVisibility(View.VISIBLE);
        }
        if (bannerContainer != null) {
            bannerContainer.setVisibility(View.VISIBLE);
        }

        showTitle();
    }

    public void setClickTarget(View clickTarget) {
        this.clickTarget = clickTarget;
    }
}
