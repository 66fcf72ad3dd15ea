/*
 * Builds a compact dark card pinned to the bottom centre of its parent. An outer rounded container
 * holds an inner rounded layer of 60% black, which wraps a 360x64dp row: a 40dp icon on the left,
 * an action badge on the right, and a title, rating and tag column between them. The constructor
 * builds the whole tree once. bindData fills the texts, setImage shows or hides the icon and
 * re-anchors the column, and bindClickParams and setColorListener attach listeners.
 * startColorAnimation fades the badge background from the inherited startColor to endColor and
 * reports endColor to the listener.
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
 * 深色覆盖式
 */
public class DarkOverlayView extends BaseCardView {
    /**
     * Application context used for most child views and every dp conversion in the constructor,
     * while the badge, title and icon views take the caller's context.
     */
    private Context appContext;
    /**
     * Config handed to ExtraInfoView.create when the rating view is built in initInfo.
     */
    private AdConfig adData;

    /**
     * labelContainer is the rounded badge background that startColorAnimation recolours and that
     * setColorListener binds.
     */
    private RoundedView outerContainer, labelContainer;

    private RelativeLayout contentLayout;

    private RoundedImageBase imageView;

    private TextView badgeView, titleView;

    /**
     * Middle column whose RelativeLayout params initInfo creates and setImage later edits.
     */
    private LinearLayout infoContainer;

    /**
     * Stays null until setColorListener receives a non-null listener; while null, colour changes
     * are applied without any notification.
     */
    private ColorListener colorListener;

    private AdInfoView tagsView;
    private ExtraInfoView ratingView;

    public DarkOverlayView(Context context, AdConfig adConfig) {
        super(context);

        appContext = context.getApplicationContext();
        adData = adConfig;

        // Wraps its content, centred horizontally with a 16dp gap above the parent's bottom edge.
        RelativeLayout.LayoutParams frame = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        frame.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        frame.addRule(RelativeLayout.CENTER_HORIZONTAL);
        frame.bottomMargin = WinMgrTool.dip2px(appContext, 16);
        setLayoutParams(frame);

        outerContainer = new RoundedView(appContext);
        outerContainer.setCornerRadius(WinMgrTool.dip2px(appContext, 16));

        RoundedView innerContainer = new RoundedView(appContext);
        innerContainer.setCornerRadius(WinMgrTool.dip2px(appContext, 16));
        // 255 * 0.60f = 153, so the inner layer is black at alpha 153 of 255.
        innerContainer.setBackgroundColor(ColorUtils.setAlphaComponent(Color.BLACK, (int) (255 * 0.60f)));

        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Insets the inner layer by 1px on each side inside the outer container.
        param.setMargins(1, 1, 1, 1);

        contentLayout = new RelativeLayout(appContext);
        // Fixed 360x64dp row; the 12dp side padding keeps the icon and badge off the rounded
        // edges.
        contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(WinMgrTool.dip2px(appContext, 360), WinMgrTool.dip2px(appContext, 64)));
        contentLayout.setPadding(WinMgrTool.dip2px(appContext, 12), 0, WinMgrTool.dip2px(appContext, 12), 0);

        innerContainer.addView(contentLayout);
        outerContainer.addView(innerContainer, param);
        addView(outerContainer);

        // Order matters: initInfo reads imageView and labelContainer IDs for its RIGHT_OF and
        // LEFT_OF rules, so calling it earlier would dereference null fields.
        initImage(context);

        initLabel(context);

        initInfo(context);
    }

    private void initImage(Context context) {
        imageView = new RoundImageView(context, WinMgrTool.dip2px(appContext, 8));
        // A generated ID is needed so the info column's RIGHT_OF rule can refer to this view.
        imageView.setId(generateViewId());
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
        labelContainer.setId(generateViewId());
        // Starts in the inherited startColor; startColorAnimation later moves it to endColor.
        labelContainer.setBackgroundColor(startColor);

        badgeView = new TextView(context);
        // Button text is cut to at most 4 characters, because TextView applies its filters on
        // setText, so "Download" would show as "Down".
        badgeView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        RelativeLayout.LayoutParams btnLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, WinMgrTool.dip2px(context, 28));
        badgeView.setLayoutParams(btnLp);
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setLines(1);
        badgeView.setMaxWidth(WinMgrTool.dip2px(appContext, 80));
        int lbPad = WinMgrTool.dip2px(context, 10);
        badgeView.setPadding(lbPad, 0, lbPad, 0);
        Paint paint = badgeView.getPaint();
        // A thin stroke over the filled glyphs makes the text look heavier without switching to a
        // bold typeface.
        paint.setStrokeWidth(0.8f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        badgeView.setTextColor(Color.WHITE);
        labelContainer.addView(badgeView);

        // Posting defers the radius until after layout, when the badge's real height is known.
        badgeView.post(new Runnable() {
            @Override
            public void run() {
                // Skips the work if the card was released before the posted task ran.
                if (released) {
                    return;
                }

                int r;
                // 获取不到高度时改用预设值兜底
                if (badgeView.getHeight() > 0) {
                    // Half the height gives pill-shaped ends, so an 84px tall badge gets a 42px
                    // radius; a zero height before layout falls back to 16dp.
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
        infoContainer.setId(generateViewId());
        infoContainer.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams llLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Places the column between the icon and the badge, so it takes whatever width they leave
        // in the 360dp row.
        llLp.addRule(RelativeLayout.RIGHT_OF, imageView.getId());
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
        titleView.setTextColor(Color.WHITE);
        Paint paint = titleView.getPaint();
        paint.setStrokeWidth(0.8f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        titleView.setLines(1);
        // Single line, about 10 ems wide, with an ellipsis at the end when the title is longer.
        titleView.setMaxEms(10);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        titleRow.addView(titleView);

        LinearLayout.LayoutParams rtLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, WinMgrTool.dip2px(getContext(), 14));
        rtLp.leftMargin = WinMgrTool.dip2px(getContext(), 4);
        // The rating sits in the title row at 14dp tall, 4dp to the title's right.
        ratingView = ExtraInfoView.create(getContext(), 0, 0, adData);
        titleRow.addView(ratingView, rtLp);
        infoContainer.addView(titleRow);

        tagsView = new AdInfoView(appContext);
        tagsView.setGravity(Gravity.LEFT);
        LinearLayout.LayoutParams tagsLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tagsLp.topMargin = WinMgrTool.dip2px(appContext, 4);
        infoContainer.addView(tagsView, tagsLp);
        contentLayout.addView(infoContainer);
        // The params returned here are the same object stored on infoContainer, which setImage
        // later edits in place.
        return llLp;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void setImage(final Bitmap bitmap) {
        // With a bitmap, the ALIGN_PARENT_LEFT rule added for a missing image is dropped, so
        // RIGHT_OF the icon governs again.
        if (bitmap != null) {
            imageView.setVisibility(VISIBLE);
            imageView.setImageBitmap(bitmap);
            if (infoContainer != null && infoContainer.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) infoContainer.getLayoutParams()).removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                infoContainer.requestLayout();
            }
        } else {
            // Without a bitmap the icon is hidden and the column is pinned to the row's left edge.
            imageView.setVisibility(GONE);
            if (infoContainer != null && infoContainer.getLayoutParams() != null && infoContainer.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams infoLp = (RelativeLayout.LayoutParams) infoContainer.getLayoutParams();
                infoLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                // updateViewLayout is only valid for a current child; if the column was detached,
                // the rule stays in its params and applies when it is added back.
                if (contentLayout.indexOfChild(infoContainer) >= 0) {
                    contentLayout.updateViewLayout(infoContainer, infoLp);
                }
            }
        }
    }

    @Override
    public void bindClickParams(Template.TemplateListener listener) {
        // Both sub-views get the same listener; call this after construction, since the views
        // exist only from then on.
        ratingView.setTemplateListener(listener);
        tagsView.setTemplateListener(listener);
    }

    @Override
    public void setColorListener(ColorListener listener) {
        // A null listener is ignored and any earlier listener is kept.
        if (listener != null) {
            colorListener = listener;
            ClickListener.bind(labelContainer, colorListener);
        }
    }

    @Override
    public void bindData(AdShowData adShowData) {
        // Null data changes nothing, so earlier text stays on screen.
        if (adShowData != null) {
            titleView.setText(adShowData.title);

            badgeView.setText(adShowData.buttonText);

            ratingView.setInfo(adShowData.extraInfoType, adShowData.extraInfoTitle, adShowData.extraInfoContent, adShowData.extraInfoDetail);

            ActionInfo action = adShowData.actionInfo;
            // Without action info the tag row is hidden; this method never sets it visible again.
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
        // The background is set to endColor first, then the animator runs from startColor to
        // endColor over 350 ms through the backgroundColor property.
        labelContainer.setBackgroundColor(endColor);
        ObjectAnimator bgAnim = ObjectAnimator.ofInt(labelContainer, "backgroundColor", startColor, endColor);
        bgAnim.setDuration(350L);
        // ArgbEvaluator blends each colour channel separately; plain int interpolation of packed
        // colours would pass through unrelated hues.
        bgAnim.setEvaluator(new ArgbEvaluator());
        bgAnim.start();
    }

    @Override
    public void restoreColor() {
        if (colorListener != null) {
            // The listener is told endColor first; when animation is enabled, startColorAnimation
            // notifies it again and replays the fade.
            colorListener.onColorChanged(endColor);
        }
        if (colorAnimEnabled) {
            startColorAnimation();
        }
    }
}
