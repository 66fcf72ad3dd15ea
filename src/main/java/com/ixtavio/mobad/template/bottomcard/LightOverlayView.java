/*
 * Builds a bottom-centred card in a lighter style than the dark variant: 55% black behind the row,
 * the title in 85% white, and no 1px inset between the outer and inner rounded layers. The row is
 * 360x64dp and holds a 40dp icon, a right-aligned action badge, and a title, rating and tag column
 * between them. The constructor builds the tree, and bindData, setImage and the listener methods
 * then update it. bindViewConfig also applies the configured corner radius to the badge
 * background, and startColorAnimation fades that background from startColor to endColor.
 */
package com.ixtavio.mobad.template.bottomcard;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;
import com.ixtavio.mobad.config.AdConfig;
import com.ixtavio.mobad.template.Template;
import com.ixtavio.mobad.template.adinfo.AdInfoView;
import com.ixtavio.mobad.template.cmn.ClickListener;
import com.ixtavio.mobad.template.cmn.ColorListener;
import com.ixtavio.mobad.template.cmn.RoundImageView;
import com.ixtavio.mobad.template.cmn.RoundedImageBase;
import com.ixtavio.mobad.template.cmn.RoundedView;
import com.ixtavio.mobad.template.data.ActionInfo;
import com.ixtavio.mobad.template.data.AdShowData;
import com.ixtavio.mobad.template.extrainfo.ExtraInfoView;

/**
 * 浅色覆盖式
 */
public class LightOverlayView extends BaseCardView {
    /**
     * Application context used for the containers and dp conversions; the icon, badge and title
     * use the caller's context.
     */
    private Context appContext;
    /**
     * Config passed to ExtraInfoView.create when initInfo builds the rating view.
     */
    private AdConfig adData;

    /**
     * labelContainer is the badge background recoloured by startColorAnimation and reshaped by
     * bindViewConfig and the posted radius task.
     */
    private RoundedView outerContainer, labelContainer;

    private RelativeLayout contentLayout;

    private RoundedImageBase imageView;

    private TextView badgeView, titleView;

    /**
     * Column whose RelativeLayout params are later edited in place by setImage.
     */
    private LinearLayout infoContainer;

    /**
     * Set only by a non-null call to setColorListener; colour methods skip the callback while it
     * is null.
     */
    private ColorListener colorListener;

    private AdInfoView tagsView;
    private ExtraInfoView ratingView;

    public LightOverlayView(Context context, AdConfig adConfig) {
        super(context);
        appContext = context.getApplicationContext();
        adData = adConfig;

        RelativeLayout.LayoutParams frame = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        frame.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        frame.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Centred horizontally, 16dp above the parent's bottom edge.
        frame.bottomMargin = WinMgrTool.dip2px(appContext, 16);
        setLayoutParams(frame);

        outerContainer = new RoundedView(appContext);
        outerContainer.setCornerRadius(WinMgrTool.dip2px(appContext, 16));

        RoundedView innerContainer = new RoundedView(appContext);
        innerContainer.setCornerRadius(WinMgrTool.dip2px(appContext, 16));
        // 255 * 0.55f = 140.25, truncated to alpha 140, which is slightly more see-through than
        // the dark card's 153.
        innerContainer.setBackgroundColor(ColorUtils.setAlphaComponent(Color.BLACK, (int) (255 * 0.55f)));

        // Added with no margins, so the inner layer fills the outer container edge to edge.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentLayout = new RelativeLayout(appContext);
        // Fixed 360x64dp row with 12dp side padding.
        contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(WinMgrTool.dip2px(appContext, 360), WinMgrTool.dip2px(appContext, 64)));
        contentLayout.setPadding(WinMgrTool.dip2px(appContext, 12), 0, WinMgrTool.dip2px(appContext, 12), 0);

        innerContainer.addView(contentLayout);
        outerContainer.addView(innerContainer, param);
        addView(outerContainer);

        // initInfo must run last because its layout rules read the IDs of the icon and the label.
        initImage(context);
        initLabel(context);
        initInfo(context);
    }

    private void initImage(Context context) {
        imageView = new RoundImageView(context, WinMgrTool.dip2px(appContext, 8));
        // The ID lets the info column's RIGHT_OF rule point at the icon.
        imageView.setId(RelativeLayout.generateViewId());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        int w1 = WinMgrTool.dip2px(context, 40);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(w1, w1);
        imageParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        imageView.setLayoutParams(imageParams);
        contentLayout.addView(imageView);
    }

    private void initLabel(final Context context) {
        labelContainer = new RoundedView(context);
        RelativeLayout.LayoutParams lbLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lbLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        lbLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        labelContainer.setLayoutParams(lbLp);
        labelContainer.setId(RelativeLayout.generateViewId());
        // Starts in the inherited startColor until startColorAnimation moves it to endColor.
        labelContainer.setBackgroundColor(startColor);

        badgeView = new TextView(context);
        // setText runs TextView filters, so button text is cut to 4 characters, for example
        // "Install" becomes "Inst".
        badgeView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        RelativeLayout.LayoutParams btnLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, WinMgrTool.dip2px(context, 28));
        badgeView.setLayoutParams(btnLp);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setLines(1);
        // The badge is at most 80dp wide with 10dp side padding; the 28dp height feeds the posted
        // radius.
        badgeView.setMaxWidth(WinMgrTool.dip2px(appContext, 80));
        int lbPad = WinMgrTool.dip2px(context, 10);
        badgeView.setPadding(lbPad, 0, lbPad, 0);
        Paint paint = badgeView.getPaint();
        paint.setStrokeWidth(0.8f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        badgeView.setTextColor(Color.WHITE);
        labelContainer.addView(badgeView);

        // Runs after layout so the badge's measured height can be read.
        badgeView.post(new Runnable() {
            @Override
            public void run() {
                // Does nothing if the card was released before this task ran.
                if (released) {
                    return;
                }

                int r;
                // 获取不到高度时改用预设值兜底
                if (badgeView.getHeight() > 0) {
                    // Half the height yields rounded ends, so 84px tall gives a 42px radius; if no
                    // height is known yet, 16dp is used.
                    r = badgeView.getHeight() / 2;
                } else {
                    r = WinMgrTool.dip2px(context, 16);
                }
                labelContainer.setCornerRadius(r);
            }
        });
        contentLayout.addView(labelContainer);
    }

    private RelativeLayout.LayoutParams initInfo(Context context) {
        infoContainer = new LinearLayout(context);
        infoContainer.setId(RelativeLayout.generateViewId());
        infoContainer.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams llLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        llLp.addRule(RelativeLayout.RIGHT_OF, imageView.getId());
        // Keeps the column between the icon and the badge; its width is what remains of the row.
        llLp.addRule(RelativeLayout.LEFT_OF, labelContainer.getId());
        llLp.setMarginStart(WinMgrTool.dip2px(context, 8));
        llLp.setMarginEnd(WinMgrTool.dip2px(context, 8));
        infoContainer.setLayoutParams(llLp);
        infoContainer.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout titleRow = new LinearLayout(appContext);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.LEFT);
        titleView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // 255 * 0.85f = 216.75, truncated to alpha 216, so the title is a slightly dimmed white.
        titleView.setTextColor(ColorUtils.setAlphaComponent(Color.WHITE, (int) (255 * 0.85f)));
        Paint paint = titleView.getPaint();
        paint.setStrokeWidth(0.8f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        titleView.setLines(1);
        // One line with an ellipsis at the end, capped near 10 ems by setMaxEms.
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        titleView.setMaxEms(10);
        titleRow.addView(titleView);
        LinearLayout.LayoutParams rtLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, WinMgrTool.dip2px(getContext(), 14));
        rtLp.leftMargin = WinMgrTool.dip2px(getContext(), 4);
        // The rating is 14dp tall and placed 4dp to the right of the title in the same row.
        ratingView = ExtraInfoView.create(getContext(), 0, 0, adData);
        titleRow.addView(ratingView, rtLp);
        infoContainer.addView(titleRow);

        tagsView = new AdInfoView(appContext);
        tagsView.setGravity(Gravity.LEFT);
        LinearLayout.LayoutParams tagsLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tagsLp.topMargin = WinMgrTool.dip2px(appContext, 4);
        infoContainer.addView(tagsView, tagsLp);
        contentLayout.addView(infoContainer);
        // Returns the params already set on infoContainer, so edits to either affect the same
        // object.
        return llLp;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void setImage(final Bitmap bitmap) {
        // A non-null bitmap drops the ALIGN_PARENT_LEFT rule, so the column goes back to sitting
        // right of the icon.
        if (bitmap != null) {
            imageView.setVisibility(VISIBLE);
            imageView.setImageBitmap(bitmap);
            if (infoContainer != null && infoContainer.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) infoContainer.getLayoutParams()).removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                infoContainer.requestLayout();
            }
        } else {
            // A null bitmap hides the icon and pins the column to the row's left edge.
            imageView.setVisibility(GONE);
            if (infoContainer != null && infoContainer.getLayoutParams() != null && infoContainer.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams infoLp = (RelativeLayout.LayoutParams) infoContainer.getLayoutParams();
                infoLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                // Only a current child can be updated this way; otherwise the rule waits in the
                // params.
                if (contentLayout.indexOfChild(infoContainer) >= 0) {
                    contentLayout.updateViewLayout(infoContainer, infoLp);
                }
            }
        }
    }

    @Override
    public void bindClickParams(Template.TemplateListener listener) {
        // The rating and tag views share one listener, and both exist only once the constructor
        // has run.
        ratingView.setTemplateListener(listener);
        tagsView.setTemplateListener(listener);
    }

    @Override
    public void bindViewConfig(AdConfig config) {
        // super runs first so the inherited cornerRadius is set before it is copied to the badge;
        // if the posted task in initLabel runs later, its half-height radius replaces this value.
        super.bindViewConfig(config);
        labelContainer.setCornerRadius(cornerRadius);
    }

    @Override
    public void setColorListener(ColorListener listener) {
        // Null is ignored, leaving any previously set listener in place.
        if (listener != null) {
            colorListener = listener;
            ClickListener.bind(labelContainer, colorListener);
        }
    }

    @Override
    public void bindData(AdShowData adShowData) {
        // Null data leaves the current texts untouched.
        if (adShowData != null) {
            titleView.setText(adShowData.title);

            badgeView.setText(adShowData.buttonText);

            ratingView.setInfo(adShowData.extraInfoType, adShowData.extraInfoTitle, adShowData.extraInfoContent, adShowData.extraInfoDetail);

            ActionInfo action = adShowData.actionInfo;
            // Missing action info hides the tag row, and no branch here shows it again.
            if (action != null) {
                tagsView.setInfo(action.label, action.detail);
            } else {
                tagsView.setVisibility(GONE);
            }
        }
    }

    @Override
    public void startColorAnimation() {
        if (colorListener != null) {
            colorListener.onColorChanged(endColor);
        }
        // The badge is set to endColor first, then animated from startColor to endColor over 350
        // ms via the backgroundColor setter.
        labelContainer.setBackgroundColor(endColor);
        ObjectAnimator bgAnim = ObjectAnimator.ofInt(labelContainer, "backgroundColor", startColor, endColor);
        bgAnim.setDuration(350L);
        // ArgbEvaluator interpolates each colour channel, which plain int interpolation of packed
        // colours does not.
        bgAnim.setEvaluator(new ArgbEvaluator());
        bgAnim.start();
    }

    @Override
    public void restoreColor() {
        if (colorListener != null) {
            // Reports endColor first; when animation is enabled, startColorAnimation reports it
            // again and replays the fade.
            colorListener.onColorChanged(endColor);
        }
        if (colorAnimEnabled) {
            startColorAnimation();
        }
    }
}
