/*
 * A settings row that inflates one shared layout and shows one of two forms: a plain single-title
 * row when type is 0, or a title-and-summary row with a switch area when type is 1. The
 * constructor reads the XML attributes into fields, applies the enabled or disabled colours, and
 * then calls refreshState. refreshState picks the visible views, the arrow, the padding from
 * location and the bold style. The public setters change text, colours or padding directly and do
 * not re-run refreshState. The getters hand out inner views so callers can set text or listeners
 * on them.
 */
package com.heytap.yoli.mine.setting

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.heytap.yoli.R
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.extendskt.setMediumTypeface

@SuppressLint("Recycle", "CustomViewStyleable")
class SelfInfoSettingItemView : RelativeLayout {

    private var title: String;
    private var subTitle: String;
    private var extra: String;
    private var showArrow: Boolean;
    private var enabled: Boolean;

    /**
     * The LOCATION values choose which vertical edges of the container get the ui_dimen_12 padding
     * in setLocation. The BOLD values choose which text views setContentBold gives a medium
     * typeface.
     */
    companion object {
        const val LOCATION_TOP = 0
        const val LOCATION_MIDDLE = 1
        const val LOCATION_BOTTOM = 2
        const val LOCATION_SINGLE = 3
        const val BOLD_BOTH = 0
        const val BOLD_SUB_TITLE = 1
        const val BOLD_NONE = -1
    }

    //线的位置
    private var location: Int
    //文字加粗的类型
    private var contentBold: Int

    private var container: LinearLayout? = null
    private var tvSingleTitle: TextView? = null
    private var rlSwitch: RelativeLayout? = null
    private var tvTitle: TextView? = null
    private var tvSubTitle: TextView? = null
    private var switchLayout: FrameLayout? = null
    private var ivArrow: ImageView? = null
    private var tvExtra: TextView? = null

    //类型
    private var type: Int = 0

    //左右内边距
    private var padding: Float = 0f

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    @SuppressLint("InflateParams")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        // The layout must be inflated into this view before the lookups that follow. If it is not,
        // every view field stays null and every later ?. call does nothing.
        inflate(context, R.layout.yoli_ui_layout_common_setting_item_view, this);
        container = findViewById(R.id.ll_container);
        tvSingleTitle = findViewById(R.id.tv_common_setting_title);
        rlSwitch = findViewById(R.id.rl_switch);
        tvTitle = findViewById(R.id.tv_switch_title);
        tvSubTitle = findViewById(R.id.tv_switch_summary);
        switchLayout = findViewById(R.id.common_setting_switch_layout);
        ivArrow = findViewById(R.id.iv_common_setting_arrow);
        tvExtra = findViewById(R.id.tv_common_setting_extra);
        title = "";
        subTitle = "";
        extra = "";
        showArrow = true
        enabled = true
        location = LOCATION_MIDDLE
        contentBold = BOLD_NONE
        // Each attribute that is missing falls back to the same default used in the no-attrs
        // branch, except padding. The typed array is recycled once every value has been read.
        attrs?.let {
            val ta =
                context.obtainStyledAttributes(it, R.styleable.YoliCommonSettingItemView);
            type = ta.getInt(R.styleable.YoliCommonSettingItemView_clickType, 0);
            title = ta.getString(R.styleable.YoliCommonSettingItemView_title) ?: "";
            subTitle = ta.getString(R.styleable.YoliCommonSettingItemView_sub_title) ?: "";
            showArrow = ta.getBoolean(R.styleable.YoliCommonSettingItemView_showArrow, true);
            enabled = ta.getBoolean(R.styleable.YoliCommonSettingItemView_android_enabled, true);
            location = ta.getInt(R.styleable.YoliCommonSettingItemView_location, LOCATION_MIDDLE);
            contentBold =
                ta.getInt(R.styleable.YoliCommonSettingItemView_bold_setting_title, BOLD_NONE);
            padding = ta.getDimension(
                R.styleable.YoliCommonSettingItemView_padding,
                ResourceUtils.getDimensionFloat(R.dimen.ui_dimen_16)
            );
            ta.recycle();
        } ?: kotlin.run {
            type = 0;
            title = "";
            subTitle = ""
            showArrow = true
            enabled = true
            location = LOCATION_MIDDLE
            contentBold = BOLD_NONE
            padding = 0f;
        }
        // The enabled colours are set once here. Later setEnable calls recolour all four text
        // views, whichever row form is visible.
        setEnable(enabled);
        refreshState();
    }

    /**
     * Example: with type=1 and showArrow=false, the single title is hidden with GONE, rlSwitch
     * becomes visible, the arrow becomes GONE, and tvTitle and tvSubTitle get title and subTitle.
     * Each visibility is written only when it differs from the current one.
     */
    private fun refreshState() {
        when (type) {
            0 -> {
                if (tvSingleTitle?.visibility != View.VISIBLE) {
                    tvSingleTitle?.visibility = View.VISIBLE;
                }
                if (rlSwitch?.visibility != View.GONE) {
                    rlSwitch?.visibility = View.GONE;
                }
                ivArrow?.let {
                    if (showArrow) {
                        if (it.visibility != View.VISIBLE) {
                            it.visibility = View.VISIBLE;
                        }
                    } else {
                        if (it.visibility != View.GONE) {
                            it.visibility = View.GONE;
                        }
                    }
                }
                tvSingleTitle?.text = title;
            }
            1 -> {
                if (tvSingleTitle?.visibility != View.GONE) {
                    tvSingleTitle?.visibility = View.GONE;
                }
                if (rlSwitch?.visibility != View.VISIBLE) {
                    rlSwitch?.visibility = View.VISIBLE;
                }
                ivArrow?.let {
                    if (showArrow) {
                        if (it.visibility != View.VISIBLE) {
                            it.visibility = View.VISIBLE;
                        }
                    } else {
                        if (it.visibility != View.GONE) {
                            it.visibility = View.GONE;
                        }
                    }
                }
                tvTitle?.text = title;
                tvSubTitle?.text = subTitle;
            }
        }
        // Padding and bold are applied for every type value, including values outside 0 and 1.
        setLocation(location);
        setContentBold(contentBold);
    }

    /**
     * 设置加粗
     */
    private fun setContentBold(bold: Int) {
        // BOLD_BOTH bolds both title views but not the subtitle. BOLD_SUB_TITLE bolds only the
        // subtitle. Any other value leaves the typefaces as they are, and nothing here ever resets
        // a bold typeface.
        when (bold) {
            BOLD_BOTH -> {
                tvSingleTitle?.let { setTypeFace(it) }
                tvTitle?.let { setTypeFace(it) }
            }
            BOLD_SUB_TITLE -> {
                tvSubTitle?.let { setTypeFace(it) }
            }
            BOLD_NONE -> {
            }
        }
    }

    /**
     * 加粗
     */
    private fun setTypeFace(view: TextView?) {
        view?.setMediumTypeface();
    }

    /**
     * 设置是否禁用
     */
    fun setEnable(enable: Boolean) {
        // When enabled, the titles use the major colour and the subtitle and extra text use the
        // minor colour. When disabled, all four use the quaternary colour, and the arrow and
        // switch area drop to 0.3 alpha. Only the switch area's clickability changes; this view's
        // own enabled state is left alone.
        if (enable) {
            tvSingleTitle?.setTextColor(ResourceUtils.getColor(R.color.ui_color_text_major));
            tvTitle?.setTextColor(ResourceUtils.getColor(R.color.ui_color_text_major));
            tvSubTitle?.setTextColor(ResourceUtils.getColor(R.color.ui_color_text_minor));
            tvExtra?.setTextColor(ResourceUtils.getColor(R.color.ui_color_text_minor));
            ivArrow?.alpha = 1F;
            switchLayout?.alpha = 1F;
        } else {
            tvSingleTitle?.setTextColor(ResourceUtils.getColor(R.color.ui_color_text_quaternary));
            tvTitle?.setTextColor(ResourceUtils.getColor(R.color.ui_color_text_quaternary));
            tvSubTitle?.setTextColor(ResourceUtils.getColor(R.color.ui_color_text_quaternary));
            tvExtra?.setTextColor(ResourceUtils.getColor(R.color.ui_color_text_quaternary));
            ivArrow?.alpha = 0.3F;
            switchLayout?.alpha = 0.3F;
        }
        switchLayout?.isClickable = enable;
    }

    /**
     * Example: with LOCATION_TOP, the left and right padding are padding.toInt(), the top is
     * ui_dimen_12 and the bottom is 0. Float values are truncated, so 42.75 becomes 42. Unknown
     * values leave the container padding unchanged, and the location field is not updated.
     */
    fun setLocation(location: Int) {
        when (location) {
            LOCATION_TOP -> container?.setPadding(
                padding.toInt(), ResourceUtils.getDimensionFloat(R.dimen.ui_dimen_12).toInt(),
                padding.toInt(), 0
            )
            LOCATION_MIDDLE -> container?.setPadding(
                padding.toInt(),
                0,
                padding.toInt(),
                0
            )
            LOCATION_BOTTOM -> container?.setPadding(
                padding.toInt(),
                0,
                padding.toInt(),
                ResourceUtils.getDimensionFloat(R.dimen.ui_dimen_12).toInt()
            )
            LOCATION_SINGLE -> container?.setPadding(
                padding.toInt(),
                ResourceUtils.getDimensionFloat(R.dimen.ui_dimen_12).toInt(),
                padding.toInt(),
                ResourceUtils.getDimensionFloat(R.dimen.ui_dimen_12).toInt()
            )
        }
    }

    /**
     * Both title views are written whatever the type is, and the title field is not updated. A
     * null content clears the text.
     */
    fun setTitle(content: String?) {
        tvSingleTitle?.text = content;
        tvTitle?.text = content;
    }

    /**
     * colorRes must be a colour resource id. A null view does nothing.
     */
    fun setTextColorRes(view: TextView?, colorRes: Int) {
        view?.setTextColor(ResourceUtils.getColor(colorRes))
    }

    /**
     * 获取switch
     */
    fun getSwitchLayout(): View? {
        // The clickability of this view is switched by setEnable.
        return switchLayout;
    }

    /**
     * 获取拓展文字
     */
    fun getTvExtra(): TextView? {
        return tvExtra
    }

    /**
     * 获取类型为0的标题view
     */
    fun getTvSingleTitle(): TextView? {
        return tvSingleTitle
    }

    /**
     * 获取子标题view
     */
    fun getTvSubTitle(): TextView? {
        return tvSubTitle
    }

    /**
     * 设置扩展文字内容
     */
    fun setExtra(content: String?) {
        // The extra field is not updated here. A null content clears the text.
        tvExtra?.text = content;
    }

    /**
     * 设置子标题文字内容
     */
    fun setSubTitle(content: String?) {
        tvSubTitle?.text = content;
    }
}
