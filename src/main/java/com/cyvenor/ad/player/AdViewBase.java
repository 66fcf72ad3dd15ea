/*
 * Base for the ad view layer. It holds the content, skip, voice and click views that a subclass
 * creates in setupView, wires their clicks to an AdViewCallback, and keeps display state such as
 * mute, skip time, display mode and click-area flags. bindAd stores the model, builds the views
 * through setupView and only then attaches click listeners, so the listeners cover only the views
 * setupView assigned. refreshAd runs the interact and click-area hooks before updateAd's log,
 * content and voice hooks, so the binding code can read interactEnabled and clickAreaEnabled.
 */
package com.cyvenor.ad.player;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvivel.mgutil.AdInteractionInfo;
import com.renvivel.mgutil.ViewUtils;
import com.renvivel.viewgroup.dynamicview.ContainerLayout;
import com.teltenix.ViewGroup.MgmiAdTopBar;
import com.teltenix.ads.api.AdGlobalContext;
import com.teltenix.platform.DeviceInfo2;

public abstract class AdViewBase<T> {
    public MgmiAdTopBar topBar;
    public ViewGroup parentLayout;
    public View contentView;
    public View skipView;
    public ImageView voiceIcon;
    public AdViewCallback listener;
    public String displayFlag;
    public boolean muted = false;
    /**
     * Set by subclasses from the model; used together with interactEnabled by isTouchInside.
     */
    public boolean clickAreaEnabled;
    public boolean interactEnabled;
    public int displayMode;
    public int skipTime;
    public T adModel;
    public int adIndex = -1;
    public View clickView;
    public View extraView;

    /**
     * renderer verify click area's touch
     */
    public boolean isTouchInside(float x, float y) {
        if (!interactEnabled || !clickAreaEnabled) {
            return true;
        }
        if (skipView != null && skipView.getVisibility() == View.VISIBLE) {
            return ViewUtils.isPointInView(skipView, x, y);
        } else {
            return false;
        }

    }

    public void setDisplayMode(int mode) {
        this.displayMode = mode;
    }

    public void setSkipTime(int skipTime) {
        System.out.println("setCanSkipTime " + skipTime);
        this.skipTime = skipTime;
    }


    public void onSkipTimeChanged(int skipTime) {
    }

    public void setVoiceButton(int voiceButton) {

    }


    public abstract void setupView(Context context);

    public void setupClickListeners() {
        if (clickView != null) {
            ((View) clickView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.attachView(v);
                    }
                }
            });
        }

        if (contentView != null) {
            // ContainerLayout supplies down and up coordinates, so taps are filtered through
            // isTouchInside and reported with the content view's size; other views report an empty
            // AdInteractionInfo without filtering.
            if (contentView instanceof ContainerLayout) {
                /**
                 *  check if user click effective areaEnabled
                 */
                ((ContainerLayout) contentView).setTapclickListener(new ContainerLayout.ContainerLayoutClickEvent() {
                    @Override
                    public void onClick(View view, float x, float y, float upx, float upy, float width, float height) {
                        if (listener != null && isTouchInside(x, y)) {
                            listener.attachViewWithListener(view, new AdInteractionInfo(x, y, upx, upy, contentView.getWidth(), contentView.getHeight()));
                        }
                    }
                });
            } else {
                contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.attachViewWithListener(v, new AdInteractionInfo());
                        }
                    }
                });
            }
        }


        if (voiceIcon != null) {
            voiceIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // A tap on the voice icon flips the mute state and passes it to the listener.
                        muted = !muted;
                        // The mute flag only flips while a listener is set; updateTopBar then
                        // sends the new state to the listener and refreshes the icon.
                        updateTopBar(displayMode);
                    }
                }
            });
        }
        // Hook for subclasses that runs after all default click wiring.
        onClicksBound();
    }

    public void onClicksBound(){

    }

    public void bindAd(Context context, T model) {
        this.adModel = model;
        setupView(context);
        setupClickListeners();
    }

    public void updateAd(T model) {
        bindAdLog(model);
        bindAdContent(model);
        onBindVoice(model);
    }

    public void bindAdLog(T model) {

    }

    public void bindAdContent(T model) {

    }

    public void onBindVoice(T model) {

    }

    public void onBindInteract(T model) {

    }

    public void onBindClickArea(T model) {

    }


    public void refreshAd(T model) {
        // The model is stored before the hooks so that each one receives the new ad.
        this.adModel = model;
        onBindInteract(adModel);
        onBindClickArea(adModel);
        updateAd(model);
    }

    public boolean isSkippable() {
        // Same orientation rule as the renderer: an explicit flag of "1" (ignoring case) counts,
        // and otherwise width greater than height counts.
        if (displayFlag != null) {
            return "1".equalsIgnoreCase(displayFlag);
        }
        final Context appContext = AdGlobalContext.getAppContext();

        final int width = DeviceInfo2.getScreenWidth(appContext);
        final int height = DeviceInfo2.getScreenHeight(appContext);

        final boolean horizontal = width > height;
        return horizontal;
    }

    //render clickable callback
    public void setListener(AdViewCallback listener) {
        this.listener = listener;
    }


    public void setDisplayFlag(String flag) {
        this.displayFlag = flag;
    }

    public View getContentView() {
        return contentView;
    }

    public ViewGroup getParentLayout() {
        return parentLayout;
    }


    public void onReset() {

    }

    public void setSkipViewVisibility(int type, int autoVisible) {
        // Type 0 hides the skip view and type 1 shows it; any other type applies autoVisible
        // directly as a visibility constant, e.g. type 2 with View.INVISIBLE.
        if (type == 0) {
            ViewUtils.setVisibilityIfChanged(skipView, View.GONE);
        } else if (type == 1) {
            ViewUtils.setVisibilityIfChanged(skipView, View.VISIBLE);
        } else {
            ViewUtils.setVisibilityIfChanged(skipView, autoVisible);
        }
    }

    public void setVoiceVisible(boolean show) {
        if (voiceIcon == null) {
            return;
        }
        // Passing true sets the icon to GONE and passing false sets it to VISIBLE.
        if (show) {
            ViewUtils.setVisibilityIfChanged(voiceIcon, View.GONE);
        } else {
            ViewUtils.setVisibilityIfChanged(voiceIcon, View.VISIBLE);
        }
    }

    public void updateTopBar(int displayMode) {
        if (listener != null) {
            // The mute state is sent to the listener under parameter key 4.
            listener.setParam(4, muted);
        }
        if (topBar != null) {
            // Display modes 0 and 2 get one icon resource and every other mode gets the other.
            if (displayMode == 0 || displayMode == 2) {
                topBar.setIvAdVoiceSrc(2131233081);
            } else {
                topBar.setIvAdVoiceSrc(2131233082);
            }
        }
    }
}
