package com.ixtavio.mobad.template.bottomcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.RelativeLayout;

import com.ixtavio.mobad.config.AdConfig;
import com.ixtavio.mobad.template.Template;
import com.ixtavio.mobad.template.TemplateHelper;
import com.ixtavio.mobad.template.cmn.ColorListener;
import com.ixtavio.mobad.template.data.AdShowData;

/**
 * The base of the bottom card templates: what a card is given (its data, image, listeners) and
 * asked (show, colour its button), and the button colours it turns from and to. A card counts as
 * released once it leaves the window, so work it posted earlier is skipped.
 */
public abstract class BaseCardView extends RelativeLayout {

    /** The button's colour before the highlight (white at 20%) and after it (a plain blue). */
    protected int startColor = Color.argb(51, 255, 255, 255);
    protected int endColor = Color.rgb(0x2A, 0x7A, 0xFF);
    /** Whether the button's colour change is animated (the system plays animations). */
    protected boolean colorAnimEnabled = TemplateHelper.isAnimationEnabled();
    protected volatile boolean released;
    /** The corner radius (px) the ad's config sets for the card's button. */
    protected int cornerRadius;

    public BaseCardView(Context context) {
        super(context);
    }

    public abstract void bindData(AdShowData adShowData);

    public abstract void setImage(Bitmap bitmap);

    public abstract void bindClickParams(Template.TemplateListener listener);

    public abstract void setColorListener(ColorListener listener);

    public abstract void startColorAnimation();

    public abstract void restoreColor();

    public abstract void onShow();

    /** Takes the view settings the ad's config carries (the button's corner radius). */
    public void bindViewConfig(AdConfig config) {
        cornerRadius = config.cornerRadius;
    }

    @Override
    protected void onDetachedFromWindow() {
        released = true;
        super.onDetachedFromWindow();
    }
}
