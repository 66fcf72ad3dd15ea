/*
 * Builds a fixed-height ad strip with an action button pinned at the right and, to its left, a
 * vertical column holding a title row (a small tag label on the right, a single-line heavy title
 * to its left, and a hidden icon) above a one-line description. The constructor runs initView,
 * which creates the button and calls buildContentLayout to create the column and fill the view
 * fields, so every field is set before create returns. Callers then use setListener to wire the
 * button's events and setTexts to fill the button, title and description.
 */
package com.ixtavio.mobad.template.bigimage;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;
import com.ixtavio.mobad.template.Template;
import com.ixtavio.mobad.template.cmn.TagTextView;
import com.ixtavio.mobad.template.cmn.baseview.MockEventListener;

public class BlockFusionRightAreaView extends RelativeLayout {

    /**
     * Despite its name, this is the right-hand action button; setTexts puts the adType text here.
     */
    private ActionButton titleView;
    private LinearLayout contentLayout;
    /**
     * The heavy single-line title inside the title row; setTexts puts the title here.
     */
    private TextView titleView2;
    /**
     * Added to the title row but left invisible, so it takes layout space without being drawn.
     */
    private IconView iconView;
    private TextView subtitleView;

    public BlockFusionRightAreaView(Context context) {
        super(context);
        initView(context);
    }

    public static BlockFusionRightAreaView create(Context context) {
        return new BlockFusionRightAreaView(context);
    }

    /**
     * Assigns contentLayout, titleView2, iconView and subtitleView; initView reads contentLayout
     * right after this call, so it must run before the column is added.
     */
    private void buildContentLayout() {
        contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);

        // 上面的广告标识+标题
        RelativeLayout titleLayout = new RelativeLayout(getContext());
        titleLayout.setGravity(Gravity.LEFT);

        TagTextView tagTextView = new TagTextView(getContext());
        // A generated id is needed so the title's LEFT_OF rule can refer to this tag.
        tagTextView.setId(View.generateViewId());
        tagTextView.setTextColor(getResources().getColor(2131102470));
        tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
        // Letter spacing is in ems, so 0.67 / 10 = 0.067 em, which at 10dp text is about 0.67dp
        // between letters.
        tagTextView.setLetterSpacing(0.67f / 10f);
        tagTextView.setText(getResources().getString(2131887567));
        tagTextView.setGravity(Gravity.CENTER);
        tagTextView.setBackgroundResource(2131233281);
        int padding = WinMgrTool.dip2px(getContext(), 3);
        tagTextView.setPadding(padding, 0, padding, 0);
        LinearLayout.LayoutParams minIconLayout =
                new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The tag gets a fixed 27dp by 14dp box, pinned to the row's right edge and centered
        // vertically.
        LayoutParams tagTextViewLayoutParams = new LayoutParams(WinMgrTool.dip2px(getContext(), 27), WinMgrTool.dip2px(getContext(), 14));
        tagTextViewLayoutParams.addRule(ALIGN_PARENT_RIGHT);
        tagTextViewLayoutParams.addRule(CENTER_VERTICAL);

        titleView2 = new TextView(getContext());
        titleView2.setTextColor(getResources().getColor(2131102505));
        titleView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        titleView2.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        titleView2.setSingleLine(true);
        TextPaint tp = titleView2.getPaint();
        // A 1px stroke with FILL_AND_STROKE thickens the glyphs, drawing the title heavier than
        // plain fill.
        tp.setStrokeWidth(1);
        tp.setStyle(Paint.Style.FILL_AND_STROKE);

        LayoutParams titleViewLayoutParams =
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title ends 6dp before the tag's left edge, and END ellipsizing cuts a long title to
        // a single line.
        titleViewLayoutParams.addRule(LEFT_OF, tagTextView.getId());
        titleViewLayoutParams.addRule(CENTER_VERTICAL);
        titleViewLayoutParams.rightMargin = WinMgrTool.dip2px(getContext(),6);

        subtitleView = new TextView(getContext());
        subtitleView.setTextColor(getResources().getColor(2131102472));
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        subtitleView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        subtitleView.setSingleLine(true);
        LinearLayout.LayoutParams subtitleViewLayoutParams =
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        subtitleViewLayoutParams.topMargin = WinMgrTool.dip2px(getContext(), 4);

        // icon
        iconView = IconView.create(getContext());
        LayoutParams iconLayoutParams =
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconLayoutParams.addRule(CENTER_HORIZONTAL);
        iconLayoutParams.addRule(BELOW, titleView2.getId());
        iconLayoutParams.topMargin = WinMgrTool.dip2px(getContext(), 4);

        // INVISIBLE rather than GONE keeps the icon's measured space in the title row.
        iconView.setVisibility(View.INVISIBLE);

        titleLayout.addView(tagTextView, tagTextViewLayoutParams);
        titleLayout.addView(titleView2, titleViewLayoutParams);
        titleLayout.addView(iconView, iconLayoutParams);

        contentLayout.addView(titleLayout, minIconLayout);
        contentLayout.addView(subtitleView, subtitleViewLayoutParams);
    }

    private void initView(Context context) {
        // The strip is full width and 74dp tall, converted to pixels for the current screen
        // density.
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, WinMgrTool.dip2px(getContext(), 74)));

        titleView = ActionButton.create(context, "");
        // The button needs an id so the content column can be placed LEFT_OF it.
        titleView.setId(View.generateViewId());
        LayoutParams titleViewLayoutParams =
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleViewLayoutParams.addRule(CENTER_VERTICAL);
        titleViewLayoutParams.addRule(ALIGN_PARENT_RIGHT);
        titleViewLayoutParams.rightMargin = WinMgrTool.dip2px(getContext(), 16);

        // Must come before contentLayout is used in the rules and addView below.
        buildContentLayout();
        LayoutParams contentLayoutParams =
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentLayoutParams.addRule(CENTER_VERTICAL);
        contentLayoutParams.leftMargin = WinMgrTool.dip2px(getContext(), 10);
        contentLayoutParams.rightMargin = WinMgrTool.dip2px(getContext(), 8);
        // The column spans from 10dp inside the left edge to 8dp before the button, so its width
        // shrinks as the button's text grows.
        contentLayoutParams.addRule(LEFT_OF,
                titleView.getId());

        // The button is added first; the column refers to it only by id, so either order resolves
        // the LEFT_OF rule.
        addView(titleView, titleViewLayoutParams);
        addView(contentLayout, contentLayoutParams);
    }

    /**
     * 设置按钮的事件监听器
     *
     * @param templateListener 事件监听器
     */
    public void setListener(Template.TemplateListener templateListener) {
        // The listener is passed straight to the button, and the mock-event callback below logs
        // each intercepted event before forwarding it.
        LogTool.d("BlockFusionRightAreaView", "setListener " + templateListener);
        titleView.setListener(templateListener);
        titleView.setMockEventListener(new MockEventListener() {
            @Override
            public void onMockEventIntercepted(View s, int i, boolean b) {
                LogTool.i("BlockFusionRightAreaView", "onMockEventIntercepted->clickMockEvent:" + i + ";disAllowClick:" + b + ";view:" + s.getClass().getName());
                // A null listener is allowed here: intercepted events are then only logged.
                if (templateListener != null) {
                    templateListener.onMockEventIntercepted(s, i, b);
                }
            }
        });
    }

    /**
     * 设置按钮、标题和描述文字
     *
     * @param adType 按钮文字
     * @param title  标题
     * @param desc   描述文字
     */
    public void setTexts(String adType, String title, String desc) {
        // Null or empty arguments leave the current text unchanged, so passing "" cannot clear a
        // field that was set earlier.
        if (!TextUtils.isEmpty(adType)) {
            titleView.setText(adType);
        }
        if (!TextUtils.isEmpty(title)) {
            titleView2.setText(title);
        }
        if (!TextUtils.isEmpty(desc)) {
            subtitleView.setText(desc);
        }
    }
}
