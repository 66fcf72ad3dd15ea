/*
 * Inflates an ad top bar holding a count-down area, a skip label and a sound icon, and offers
 * setters that update these views and quietly do nothing when a view was not found.
 * setSkipViewByStatus uses a status code and two global ad switches to pick the skip label text
 * and whether tapping the count-down area does anything. When the tap is live, it is forwarded to
 * the registered SkipCallback with reason 2. The callback field is read at click time, so
 * setCallback may be called before or after the skip view is configured.
 */
package com.teltenix.ViewGroup;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renvivel.util.DisplayUtil;
import com.teltenix.common.AdSwitches;
import com.teltenix.ssp.MGTVAdFactory;

public class MgmiAdTopBar extends FrameLayout {

    public TextView countDownText;
    public LinearLayout countDownContainer;
    public TextView skipText;
    public ImageView adVoiceIcon;

    private SkipCallback callback;

    public MgmiAdTopBar(Context context) {
        super(context);
        initViews(context);
    }

    public MgmiAdTopBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MgmiAdTopBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * With attachToRoot true, inflate returns this view itself, so the FrameLayout cast always
     * holds and the children are looked up under this bar.
     */
    private void initViews(Context context) {
        FrameLayout root = (FrameLayout) LayoutInflater.from(context)
                .inflate(R.layout.mgmi_ad_topbar, this, true);
        countDownContainer = root.findViewById(R.id.count_thumb_ll);
        skipText = root.findViewById(R.id.skip_time);
        countDownText = root.findViewById(R.id.count_down);
        adVoiceIcon = root.findViewById(R.id.iv_ad_voice);
    }

    /**
     * Updates the skip label and its click handling for the given status.
     */
    public void setSkipViewByStatus(int mgswitch) {
        // Status 1 or 2 always disables the tap, showing the default skip text for 1 and an empty
        // label for 2. Any other status consults the switches in order: cache on gives the plain
        // skip text with no tap, otherwise tracking on makes the tap live with the VIP text, and
        // otherwise it falls back to the plain skip text. For example, status 0 with cache off and
        // tracking on shows the VIP text and reports taps.
        if (mgswitch != 1 && mgswitch != 2) {
            if (AdSwitches.isCacheEnabled()) {
                countDownContainer.setOnClickListener(null);
                if (skipText != null) {
                    skipText.setText(getContext().getString(R.string.mgmi_ad_skip));
                }
            } else if (AdSwitches.isTrackingEnabled()) {
                bindSkipClick();
                if (skipText != null) {
                    String viptext = getVipText();
                    skipText.setText(viptext);
                }
            } else {
                countDownContainer.setOnClickListener(null);
                if (skipText != null) {
                    skipText.setText(getContext().getString(R.string.mgmi_ad_skip));
                }
            }
        } else {
            countDownContainer.setOnClickListener(null);
            if (mgswitch == 2) {
                if (skipText != null) {
                    skipText.setText("");
                }
            } else if (skipText != null) {
                skipText.setText(getContext().getString(R.string.mgmi_ad_skip));
            }
        }
    }

    /**
     * Installs a fresh listener each time, replacing any earlier one on the container.
     */
    private void bindSkipClick() {
        if (countDownContainer != null) {
            countDownContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onSkip(2);
                    }
                }
            });
        }
    }

    /**
     * Adjusts the top/right margins of the count-down container.
     */
    public void setLayoutMargins(boolean isInPortrait) {
        // Portrait uses a 50dp right and 24dp top margin, while landscape uses 10dp for both.
        // Nothing changes if the container's params are not FrameLayout params.
        if (countDownContainer != null) {
            ViewGroup.LayoutParams params = countDownContainer.getLayoutParams();
            if (params instanceof FrameLayout.LayoutParams) {
                if (isInPortrait) {
                    FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) params;
                    frameParams.rightMargin = (int) DisplayUtil.dpToPx(50.0f);
                    frameParams.topMargin = (int) DisplayUtil.dpToPx(24.0f);
                } else {
                    int inset = (int) DisplayUtil.dpToPx(10.0f);
                    FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) params;
                    frameParams.rightMargin = inset;
                    frameParams.topMargin = inset;
                }
            }
        }
    }

    public void setSkipViewText(String text) {
        if (skipText != null) {
            // String concatenation turns a null argument into the visible text "null".
            skipText.setText("" + text);
        }
    }

    public void setCountDownText(String text) {
        if (countDownText != null) {
            countDownText.setText(text);
        }
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setCountDownVisible(int vis) {
        if (countDownContainer != null) {
            countDownContainer.setVisibility(vis);
        }
    }

    public void setIvAdVoiceVisible(int vis) {
        if (adVoiceIcon != null) {
            adVoiceIcon.setVisibility(vis);
        }
    }

    /**
     * The int argument is passed to setImageResource, so it must be a drawable resource id.
     */
    public void setIvAdVoiceSrc(int vis) {
        if (adVoiceIcon != null) {
            adVoiceIcon.setImageResource(vis);
        }
    }

    public void setCallback(SkipCallback callback) {
        this.callback = callback;
    }

    /**
     * Falls back in three steps: the text supplied by the ad factory, then the string resource,
     * and finally a built-in literal. Errors while reading the resource are swallowed so that the
     * literal still applies.
     */
    private String getVipText() {
        String text = MGTVAdFactory.getInstance().getViptext();
        try {
            if (TextUtils.isEmpty(text)) {
                text = getContext().getString(R.string.mgmi_ad_skip_vip);
            }
        } catch (Throwable ignored) {
        }
        if (TextUtils.isEmpty(text)) {
            text = "开通星河VIP免广告";
        }
        return text;
    }

    public interface SkipCallback {
        /**
         * @param reason 2 when the skip view was clicked
         */
        void onSkip(int reason);
    }
}
