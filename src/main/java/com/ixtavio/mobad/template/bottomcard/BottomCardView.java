/*
 * Builds and animates a bottom-anchored ad overlay entirely in code. A 280dp strip with a dark
 * bottom-to-top gradient holds a vertical column. The first child of that column is a rounded card
 * row (icon, two text lines, action button, close icon), followed by a title row with the ad mark,
 * a two-line summary and an optional info view. The constructor runs the init methods in a fixed
 * order because later steps read fields, view ids and layout params set by earlier ones. bindData
 * and setImage fill the views, setColorListener and bindClickParams wire clicks, and onShow slides
 * in the card, which starts hidden. Stored animators are ended when the view leaves its window.
 */
package com.ixtavio.mobad.template.bottomcard;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;
import com.ixtavio.mobad.config.AdConfig;
import com.ixtavio.mobad.template.Template;
import com.ixtavio.mobad.template.adinfo.AdInfoView;
import com.ixtavio.mobad.template.cmn.ClickListener;
import com.ixtavio.mobad.template.cmn.ColorListener;
import com.ixtavio.mobad.template.cmn.RoundedView;
import com.ixtavio.mobad.template.data.AdShowData;
import com.ixtavio.mobad.template.extrainfo.ExtraInfoView;

/**
 * 底部卡片样式的模板
 */
public class BottomCardView extends BaseCardView {

    /**
     * Sits between the icon and the button. Its params get RIGHT_OF the icon in initTextLayout and
     * LEFT_OF the button in initActionButton, so both ids must exist by then.
     */
    private LinearLayout textLayout; // 文字使用线性布局
    private TextView nameView; // 标题
    private TextView descView; // 描述
    private RoundedView buttonContainer; // 按钮圆角容器
    private TextView actionButton; // 按钮
    private ImageView closeView; // 关闭按钮
    private RelativeLayout actionRow; // 卡片内容容器
    private ImageView iconView; // 图标
    private RoundedView iconContainer; // 图标圆角容器
    private RoundedView cardLayout; // 卡片布局
    public TextView titleView; // 标题
    private TextView summaryView; // 描述
    /**
     * Vertical column. Its children appear in constructor call order: card, title row, summary,
     * info view.
     */
    public LinearLayout contentLayout; // 包含卡片
    private ExtraInfoView logoView; // 广告标识
    private AdInfoView infoView;
    /**
     * Holds the last non-null listener given to setColorListener. It is told endColor whenever the
     * button colour is animated or restored.
     */
    private ColorListener listener;
    /**
     * Read only by initBackground, so changing it after construction has no visible effect unless
     * initBackground runs again.
     */
    private int gradientColor = Color.BLACK; // 底部渐变色
    public Context appContext;
    private AdConfig config;
    /**
     * These animator fields exist so onDetachedFromWindow can end them. Each new run overwrites
     * the reference, so only the latest animator of each kind is ended.
     */
    private AnimatorSet showAnimator; // 卡片显示动画
    private ObjectAnimator fadeAnimator; // 卡片渐隐动画
    private ObjectAnimator colorAnimator; // 按钮颜色动画

    /**
     * Order matters: appContext must be set before initRootLayout, initLayout creates actionRow
     * and contentLayout that every later step adds into, and the icon, text, button and close
     * steps each reference the previous view's id or params.
     */
    public BottomCardView(Context context, AdConfig config) {
        super(context);
        this.appContext = context.getApplicationContext();
        this.config = config;
        initRootLayout();
        initBackground();
        initLayout();
        initIconContainer(context);
        initTextLayout(context);
        initActionButton(context);
        initCloseView();
        initTitleRow();
        initSummaryView(context);
        initInfoView();
    }

    /**
     * Title and description each feed two views, one in the card row and one in the column below.
     * A null actionInfo hides the info view with GONE, so it takes no space.
     */
    @Override
    public void bindData(AdShowData adShowData) {
        // 标题，包含按钮文案
        nameView.setText(adShowData.title);
        titleView.setText(adShowData.title);
        descView.setText(adShowData.desc);
        actionButton.setText(adShowData.buttonText);
        summaryView.setText(adShowData.desc);
        logoView.setInfo(adShowData.markIcon, adShowData.markText, adShowData.brandIcon, adShowData.brandName);
        if (adShowData.actionInfo != null) {
            infoView.setVisibility(View.VISIBLE);
            infoView.setInfo(adShowData.actionInfo.label, adShowData.actionInfo.detail);
        } else {
            infoView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setImage(Bitmap bitmap) {
        // A null bitmap hides the icon with GONE instead of showing an empty 32dp box.
        if (bitmap != null) {
            iconView.setVisibility(VISIBLE);
            iconView.setImageBitmap(bitmap);
        } else {
            iconView.setVisibility(GONE);
        }
    }

    @Override
    public void bindClickParams(Template.TemplateListener templateListener) {
        // Only the ad mark and info views get the template listener. Button and close clicks are
        // bound in setColorListener instead.
        logoView.setTemplateListener(templateListener);
        infoView.setTemplateListener(templateListener);
    }

    @Override
    public void setColorListener(ColorListener colorListener) {
        // A null argument keeps any earlier listener and button binding. The close view still gets
        // a fresh fade listener on every call, and the local variable below shadows the field.
        if (colorListener != null) {
            listener = colorListener;
            ClickListener.bind(buttonContainer, listener);
        }
        // 设置关闭按钮的动画效果
        if (closeView != null) {
            ClickListener listener = createFadeListener();
            ClickListener.bind(closeView, listener);
        }
    }

    @Override
    public void startColorAnimation() {
        // The listener learns the final colour before the animation starts.
        if (listener != null) {
            listener.onColorChanged(endColor);
        }
        buttonContainer.setBackgroundColor(endColor);
        // 按钮背景动画(rgb)
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(buttonContainer, "backgroundColor", startColor,
                endColor);
        objectAnimator.setDuration(350L);
        objectAnimator.setEvaluator(new ArgbEvaluator());
        // The animator drives buttonContainer's backgroundColor setter from startColor to endColor
        // over 350ms.
        colorAnimator = objectAnimator;
        objectAnimator.start();
    }

    @Override
    public void restoreColor() {
        if (listener != null) {
            listener.onColorChanged(endColor);
        }
        // When colorAnimEnabled is set, startColorAnimation reports endColor to the listener a
        // second time.
        if (colorAnimEnabled) {
            startColorAnimation();
        }
    }

    @Override
    public void onShow() {
        // Control points (0.3, 0) and (0.2, 1) give a fast start and a long ease-out. The same
        // curve is used for the fade-out.
        Interpolator interpolator = PathInterpolatorCompat.create(.3f, .0f, .2f, 1f);
        // The alpha animator sets 0 at start, so making the card visible first does not flash it
        // at full opacity.
        cardLayout.setVisibility(VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(500);
        set.setInterpolator(interpolator);
        // 渐显
        ObjectAnimator objectAnimatorsAlpha = ObjectAnimator.ofFloat(cardLayout, "alpha",
                0.0f, 1.0f);
        // 横向平移进入
        int translationX = cardLayout.getWidth() - WinMgrTool.dip2px(appContext, 200);
        // The start offset is -(cardWidth - 200dp). For a 600px card at density 2: 600 - 400 =
        // 200, so the card starts 200px to the left and slides to 0. If the card has not been laid
        // out, its width is 0 and it starts 400px to the right.
        ObjectAnimator objectAnimatorsTranslationX = ObjectAnimator.ofFloat(cardLayout, "translationX", -translationX,
                0.0f);
        // play().with() runs fade and slide together under the set's 500ms duration and shared
        // interpolator.
        set.play(objectAnimatorsAlpha).with(objectAnimatorsTranslationX);
        showAnimator = set;
        set.start();
    }

    /**
     * 点击关闭按钮时卡片渐隐
     */
    private ClickListener createFadeListener() {
        // The fade only animates alpha to 0. The card stays VISIBLE and keeps its place in the
        // layout.
        return new ClickListener() {
            @Override
            public void onClick(View view, int[] handledVector) {
                Interpolator interpolator = PathInterpolatorCompat.create(.3f, .0f, .2f, 1f);
                // 卡片渐隐
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(cardLayout, "alpha",
                        1.0f, 0.0f);
                objectAnimator.setDuration(500);
                objectAnimator.setInterpolator(interpolator);
                // Each click replaces the stored animator, so onDetachedFromWindow ends only the
                // most recent fade.
                fadeAnimator = objectAnimator;
                objectAnimator.start();
            }
        };
    }

    /**
     * 背景
     */
    public void initBackground() {
        // The alphas are 160, 200 and 255 out of 255 (about 63%, 78% and 100%). With BOTTOM_TOP
        // the five colours sit evenly from the bottom: opaque at 0% and 25%, 200 at 50%, 160 at
        // 75%, transparent at the top. In the 280dp root, the lowest 70dp are solid.
        int alpha76 = ColorUtils.setAlphaComponent(gradientColor, 160);
        int alpha80 = ColorUtils.setAlphaComponent(gradientColor, 200);
        int alpha100 = ColorUtils.setAlphaComponent(gradientColor, 255);
        // 渐变色
        int[] bottomColors = new int[]{alpha100, alpha100, alpha80, alpha76, ColorUtils.setAlphaComponent(gradientColor,0)};
        // 渐变背景
        GradientDrawable gradientDrawable1 = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, bottomColors);
        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
        // 设置背景
        setBackground(gradientDrawable1);
    }

    /**
     * 内容布局及卡片
     */
    public void initLayout() {
        // Hierarchy built here: this view, then contentLayout, then cardLayout (stroke
        // background), then cardBackground (translucent fill), then actionRow.
        contentLayout = new LinearLayout(appContext);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // 卡片布局
        cardLayout = new RoundedView(appContext);
        int corner = WinMgrTool.dip2px(appContext, 12);
        cardLayout.setRadius(corner);
        // 设置描边和圆角
        GradientDrawable cardDrawable = new GradientDrawable();
        // 描边 颜色：#33FFFFFF
        int strokeColor = ColorUtils.setAlphaComponent(Color.WHITE, 51);
        // A 1dp white stroke at alpha 51 of 255, which is 20% opacity.
        cardDrawable.setStroke(WinMgrTool.dip2px(getContext(), 1), strokeColor);
        cardDrawable.setCornerRadius(corner);
        cardLayout.setBackground(cardDrawable);

        // 卡片背景
        RoundedView cardBackground = new RoundedView(appContext);
        cardBackground.setRadius(corner);
        cardBackground.setBackgroundColor(ColorUtils.setAlphaComponent(Color.BLACK, 137)); // 颜色：#89000000
        RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // These margins are 1 raw pixel, not dp. They keep the inner fill from covering the outer
        // stroke.
        backgroundParams.setMargins(1, 1, 1, 1);

        actionRow = new RelativeLayout(appContext);
        // The row is fixed at 260x56dp, so its contents must fit that width. The bottom padding of
        // 12 is raw pixels, while the side paddings are 12dp and 4dp.
        RelativeLayout.LayoutParams actionParams = new RelativeLayout.LayoutParams(WinMgrTool.dip2px(appContext, 260),
                WinMgrTool.dip2px(appContext, 56));
        actionRow.setLayoutParams(actionParams);
        actionRow.setPadding(WinMgrTool.dip2px(appContext, 12), 0, WinMgrTool.dip2px(appContext, 4), 12);
        cardBackground.addView(actionRow);

        cardLayout.addView(cardBackground, backgroundParams);
        LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentLayout.addView(cardLayout, contentLayoutParams);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The column sits at the bottom of this view, lifted 30dp.
        rootParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rootParams.bottomMargin = WinMgrTool.dip2px(appContext, 30);
        addView(contentLayout, rootParams);
        // INVISIBLE rather than GONE, so the card is still measured and laid out and getWidth in
        // onShow can return its real width.
        cardLayout.setVisibility(INVISIBLE);
    }

    /**
     * icon
     */
    private void initIconContainer(Context context) {
        iconContainer = new RoundedView(context);
        // This id is referenced by the text layout's RIGHT_OF rule.
        iconContainer.setId(generateViewId());
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        iconContainer.setLayoutParams(containerParams);
        // The rule is added after setLayoutParams but on the same params object, so it still takes
        // effect at layout.
        containerParams.addRule(RelativeLayout.CENTER_VERTICAL);

        iconView = new ImageView(context);
        // FIT_XY stretches any bitmap to the 32dp square, ignoring its aspect ratio.
        iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        int iconSize = WinMgrTool.dip2px(context, 32);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        iconView.setLayoutParams(imageParams);
        iconContainer.addView(iconView);
        actionRow.addView(iconContainer);
        // 设置圆角
        iconContainer.setRadius(WinMgrTool.dip2px(context, 8));
    }

    /**
     * 按钮
     */
    private void initActionButton(Context context) {
        buttonContainer = new RoundedView(context);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonContainer.setLayoutParams(containerParams);
        // The id must exist before initTextLayout's params and initCloseView's rule refer to it.
        buttonContainer.setId(generateViewId());
        buttonContainer.setBackgroundColor(startColor);
        containerParams.addRule(RelativeLayout.CENTER_VERTICAL);

        actionButton = new TextView(context);
        // TextView applies input filters in setText too. A longer label such as "Download" is cut
        // to "Down".
        actionButton.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, WinMgrTool.dip2px(context, 28));
        actionButton.setLayoutParams(buttonParams);
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        actionButton.setGravity(Gravity.CENTER);
        int padding = WinMgrTool.dip2px(context, 10);
        actionButton.setPadding(padding, 0, padding, 0);
        Paint mPaint = actionButton.getPaint();
        // Stroke width 0.8 with FILL_AND_STROKE thickens the glyphs as a faux bold. The title
        // views use the same technique.
        mPaint.setStrokeWidth(0.8f);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        actionButton.setTextColor(Color.WHITE);
        buttonContainer.addView(actionButton);

        // 文案容器位于按钮左侧
        RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) textLayout.getLayoutParams();
        textParams.addRule(RelativeLayout.LEFT_OF, buttonContainer.getId());
        textLayout.setLayoutParams(textParams);

        // 按钮高度确定后，圆角取高度的一半
        actionButton.post(new Runnable() {
            @Override
            public void run() {
                if (released) {
                    return;
                }
                int radius = actionButton.getHeight() > 0 ? actionButton.getHeight() / 2
                        : WinMgrTool.dip2px(context, 16);
                buttonContainer.setRadius(radius);
            }
        });
        actionRow.addView(buttonContainer);
    }

    /**
     * 文案容器
     */
    private RelativeLayout.LayoutParams initTextLayout(Context context) {
        textLayout = new LinearLayout(context);
        textLayout.setId(generateViewId());
        textLayout.setOrientation(LinearLayout.VERTICAL);
        // Fixed 112dp width and full row height, so longer text is ellipsized rather than pushing
        // the button.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(WinMgrTool.dip2px(appContext, 112),
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.RIGHT_OF, iconContainer.getId());
        layoutParams.setMarginStart(WinMgrTool.dip2px(context, 8));
        layoutParams.setMarginEnd(WinMgrTool.dip2px(context, 8));
        textLayout.setLayoutParams(layoutParams);
        textLayout.setGravity(Gravity.CENTER_VERTICAL);

        // 标题
        nameView = new TextView(context);
        nameView.setGravity(Gravity.LEFT);
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        nameView.setLayoutParams(param);
        // Alpha 229 of 255 is about 90% white.
        nameView.setTextColor(ColorUtils.setAlphaComponent(Color.WHITE, 229));
        Paint mPaint;
        mPaint = nameView.getPaint();
        mPaint.setStrokeWidth(0.8f);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        nameView.setLines(1);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        textLayout.addView(nameView);

        // 描述
        descView = new TextView(context);
        descView.setGravity(Gravity.LEFT);
        RelativeLayout.LayoutParams detailParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        detailParams.topMargin = WinMgrTool.dip2px(appContext, 2);
        descView.setLayoutParams(detailParams);
        descView.setLines(1);
        descView.setEllipsize(TextUtils.TruncateAt.END);
        // Alpha 137 of 255 is about 54% white, dimmer than the name line above.
        descView.setTextColor(ColorUtils.setAlphaComponent(Color.WHITE, 137));
        descView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        textLayout.addView(descView);

        actionRow.addView(textLayout);
        // Returns the same params object already set on textLayout.
        return layoutParams;
    }

    /**
     * 初始化关闭按钮
     */
    private void initCloseView() {
        closeView = new ImageView(appContext);
        closeView.setId(generateViewId());
        closeView.setImageResource(2131233269);
        // Image alpha 63 of 255 draws the icon at about 25% opacity.
        closeView.setImageAlpha(63);
        // 关闭按钮大小 14dp
        int closeSize = WinMgrTool.dip2px(appContext, 14);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(closeSize, closeSize);
        // Pinned to the row's right edge. The button is then placed left of it, giving the final
        // order icon, text, button, close.
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        closeParams.leftMargin = WinMgrTool.dip2px(appContext, 8);
        actionRow.addView(closeView, closeParams);
        // 重新设置按钮布局
        RelativeLayout.LayoutParams buttonParam = (RelativeLayout.LayoutParams) buttonContainer.getLayoutParams();
        buttonParam.addRule(RelativeLayout.LEFT_OF, closeView.getId());
        buttonContainer.setLayoutParams(buttonParam);
    }

    /**
     * 标题行上边距
     */
    public int getTopMargin() {
        // Converted from 16dp on each call, and read by initTitleRow for the title row's top
        // margin.
        return WinMgrTool.dip2px(appContext, 16);
    }

    /**
     * 标题行，包含标题和广告标识
     */
    public void initTitleRow() {
        // 标题容器
        LinearLayout titleLayout = new LinearLayout(appContext);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = getTopMargin();
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        // 标题
        titleView = new TextView(appContext);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // At most seven ems wide on one line, so a long title ellipsizes and leaves room for the
        // ad mark.
        titleView.setMaxEms(7);
        titleView.setLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        Paint mPaint = titleView.getPaint();
        mPaint.setStrokeWidth(0.8f);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        titleLayout.addView(titleView);

        // 广告标识
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, WinMgrTool.dip2px(getContext(), 14));
        // The ad mark is 14dp tall and sits 4dp right of the title.
        progressParams.leftMargin = WinMgrTool.dip2px(getContext(), 4);

        logoView = ExtraInfoView.create(getContext(), 0, 0, config);
        titleLayout.addView(logoView, progressParams);
        // Added after the card, so the title row appears below the card in the column.
        contentLayout.addView(titleLayout, titleParams);
    }

    /**
     * 初始化描述
     */
    private void initSummaryView(Context context) {
        summaryView = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = WinMgrTool.dip2px(appContext, 8);
        summaryView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // The summary wraps to at most two lines, then ellipsizes at the end.
        summaryView.setMaxLines(2);
        summaryView.setEllipsize(TextUtils.TruncateAt.END);
        summaryView.setTextColor(ColorUtils.setAlphaComponent(Color.WHITE, 229));
        contentLayout.addView(summaryView, params);
    }

    /**
     * 应用详情
     */
    private void initInfoView() {
        // The info view spans the full column width and is added last, below the summary.
        infoView = new AdInfoView(getContext());
        infoView.setGravity(Gravity.LEFT);
        // 布局
        LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        infoParams.topMargin = WinMgrTool.dip2px(appContext, 8);
        contentLayout.addView(infoView, infoParams);
    }

    /**
     * Runs first in the constructor and reads appContext, so it must follow that assignment. It
     * fills the parent's width at a fixed 280dp height, bottom-aligned, using RelativeLayout
     * params.
     */
    public void initRootLayout() {
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, WinMgrTool.dip2px(appContext, 280));
        int padding = WinMgrTool.dip2px(appContext, 16);
        setPadding(padding, 0, padding, 0);
        rootParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        setLayoutParams(rootParams);
    }

    @Override
    public void onDetachedFromWindow() {
        // Running animators are ended so they do not keep acting on detached views.
        if (showAnimator != null) {
            // end() jumps each animator to its final value. A running slide leaves the card at 0
            // translation and alpha 1, and a running fade leaves alpha 0.
            showAnimator.end();
        }
        if (fadeAnimator != null) {
            fadeAnimator.end();
        }
        if (colorAnimator != null) {
            colorAnimator.end();
        }
        // clearAnimation only stops view Animation objects, not the ObjectAnimators ended above.
        buttonContainer.clearAnimation();
        cardLayout.clearAnimation();
        closeView.clearAnimation();
        // The superclass's detach handling runs only after these views and animators have been
        // settled.
        super.onDetachedFromWindow();
    }

}
