/*
 * Builds a settings row by inflating a shared layout into this RelativeLayout and switching
 * between a one-line title and a block holding a title and a subtitle. The constructor reads XML
 * attributes into private fields and applies the enabled or disabled colors. It then calls
 * refreshViews, which picks visibility for the title block, arrow and switch, writes the texts,
 * and then applies setLocation for padding and divider and setContentBold for the medium weight.
 * After construction the public setters write straight to the child views and leave the stored
 * fields untouched, and nothing calls refreshViews again.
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
import com.garberex.appcompat.couiswitch.COUISwitch
import com.heytap.yoli.R
import com.heytap.yoli.component.extendskt.setMediumTypeface
import com.heytap.yoli.component.utils.ResourceUtils

@SuppressLint("Recycle", "CustomViewStyleable")
class CommonSettingItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {

        /**
         * Values taken by setLocation: TOP and CENTER make the divider visible, while BOTTOM and
         * DIVIDER_HIDDEN set it to GONE.
         */
        const val LOCATION_TOP = 0
        const val LOCATION_CENTER = 1
        const val LOCATION_BOTTOM = 2
        const val LOCATION_DIVIDER_HIDDEN = 3
        /**
         * Default for boldMode: any value other than 0 or 1 leaves every typeface as the layout
         * gives it.
         */
        const val BOLD_UNSET = -1
        /**
         * Values for mode: TYPE_SINGLE shows tvSingleTitle, and TYPE_DOUBLE shows singleLayout,
         * which holds tvTitle and tvSubTitle. For any other value refreshViews leaves both as
         * inflated.
         */
        const val TYPE_SINGLE = 0
        const val TYPE_DOUBLE = 1
    }

    /**
     * Child views are looked up by id after inflation and kept nullable. Every use goes through
     * ?., so if the layout lacks one of these ids, the calls that touch it do nothing.
     */
    private var container: LinearLayout? = null

    private var tvSingleTitle: TextView? = null

    private var singleLayout: RelativeLayout? = null
    private var tvTitle: TextView? = null
    private var tvSubTitle: TextView? = null
    private var switchLayout: FrameLayout? = null
    private var toggleSwitch: COUISwitch? = null
    private var tvStatus: TextView? = null
    private var ivArrow: ImageView? = null
    private var tvExtra: TextView? = null
    private var divider: View? = null

    /**
     * These fields hold the XML attribute values and are read only during construction. When attrs
     * is null the defaults written here apply.
     */
    private var mode = TYPE_SINGLE
    private var title = ""
    private var subTitle = ""
    private var status = ""
    private var arrowVisible = true
    private var switchVisible = false
    private var enabled = true
    private var location = LOCATION_CENTER
    private var boldMode = BOLD_UNSET
    /**
     * Horizontal padding in pixels that setLocation puts on both the left and right of container.
     * It is 16dp unless the padding attribute overrides it.
     */
    private var padding = ResourceUtils.getDimension(R.dimen.dp_16)

    init {
        inflate(context, R.layout.setting_item_view_common, this)
        container = findViewById(R.id.container)

        tvSingleTitle = findViewById(R.id.tv_single_title)

        singleLayout = findViewById(R.id.single_layout)
        tvTitle = findViewById(R.id.tv_title)
        tvSubTitle = findViewById(R.id.tv_sub_title)

        switchLayout = findViewById(R.id.switch_layout)

        toggleSwitch = findViewById(R.id.toggle_switch)

        tvStatus = findViewById(R.id.tv_status)
        ivArrow = findViewById(R.id.iv_arrow)
        tvExtra = findViewById(R.id.tv_extra)
        divider = findViewById(R.id.divider)

        // Construction from code with a null AttributeSet skips this whole block and keeps the
        // defaults.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.YoliCommonSettingItemView)
            mode = typedArray.getInt(R.styleable.YoliCommonSettingItemView_type, TYPE_SINGLE)
            title = typedArray.getString(R.styleable.YoliCommonSettingItemView_title) ?: ""
            subTitle = typedArray.getString(R.styleable.YoliCommonSettingItemView_sub_title) ?: ""
            status = typedArray.getString(R.styleable.YoliCommonSettingItemView_status) ?: ""
            arrowVisible = typedArray.getBoolean(
                    R.styleable.YoliCommonSettingItemView_arrowVisible,
                    true
            )
            switchVisible = typedArray.getBoolean(R.styleable.YoliCommonSettingItemView_switchVisible, false)
            enabled = typedArray.getBoolean(R.styleable.YoliCommonSettingItemView_android_enabled, true)
            location = typedArray.getInt(R.styleable.YoliCommonSettingItemView_location, LOCATION_CENTER)
            boldMode = typedArray.getInt(R.styleable.YoliCommonSettingItemView_boldMode, BOLD_UNSET)
            padding = typedArray.getDimension(
                    R.styleable.YoliCommonSettingItemView_common_setting_item_padding, ResourceUtils.getDimension(R.dimen.dp_16))
            // Every attribute is read before the TypedArray is recycled, and nothing reads from it
            // afterwards.
            typedArray.recycle()
        }
        // Colors are set before refreshViews, which never changes text colors, so the enabled
        // state read from XML stays in place.
        setEnable(enabled)
        refreshViews()
    }

    /**
     * Gives callers the switch container, for example to attach a click listener. setEnable
     * changes its alpha and whether it is clickable.
     */
    fun getSwitchLayout(): View? {
        return switchLayout
    }

    fun getTvExtra(): TextView? {
        return tvExtra
    }

    fun getTvSingleTitle(): TextView? {
        return tvSingleTitle
    }

    /**
     * 更新标题
     */
    fun setTitle(title: String?) {
        // Both title views get the text, so the call works in either mode. The stored title field
        // keeps the value read from XML.
        this.tvSingleTitle?.text = title
        this.tvTitle?.text = title
    }

    /**
     * 更新副标题
     */
    fun setSubTitle(subTitle: String?) {
        this.tvSubTitle?.text = subTitle
    }

    /**
     * 更新状态
     */
    fun setStatusText(statusText: String?) {
        tvStatus?.text = statusText
    }

    fun setExtra(extra: String?) {

        tvExtra?.text = extra
    }

    /**
     * 更新开关
     */
    fun setChecked(isChecked: Boolean) {
        toggleSwitch?.isChecked = isChecked
    }

    /**
     * 开关是否打开
     */
    fun isSwitchChecked(): Boolean {
        // Returns false when the layout has no toggle_switch, the same result as an unchecked
        // switch.
        return toggleSwitch?.isChecked ?: false
    }

    fun setEnable(enabled: Boolean) {

        // When enabled, the titles use the title color and the secondary texts use the hint color.
        // When disabled, all five text views share one greyed color, and the arrow and switch
        // container fade to 0.3 alpha.
        if (enabled) {
            tvSingleTitle?.setTextColor(ResourceUtils.getColor(R.color.dark_text_title))
            tvTitle?.setTextColor(ResourceUtils.getColor(R.color.dark_text_title))
            tvSubTitle?.setTextColor(ResourceUtils.getColor(R.color.dark_text_hint))
            tvExtra?.setTextColor(ResourceUtils.getColor(R.color.dark_text_hint))
            tvStatus?.setTextColor(ResourceUtils.getColor(R.color.dark_text_hint))

            ivArrow?.alpha = 1.0f
            switchLayout?.alpha = 1.0f
        } else {
            tvSingleTitle?.setTextColor(ResourceUtils.getColor(R.color.dark_text_cant_click))
            tvTitle?.setTextColor(ResourceUtils.getColor(R.color.dark_text_cant_click))
            tvSubTitle?.setTextColor(ResourceUtils.getColor(R.color.dark_text_cant_click))
            tvExtra?.setTextColor(ResourceUtils.getColor(R.color.dark_text_cant_click))
            tvStatus?.setTextColor(ResourceUtils.getColor(R.color.dark_text_cant_click))

            ivArrow?.alpha = 0.3f
            switchLayout?.alpha = 0.3f
        }
        // Only switchLayout loses clickability here. The row itself and toggleSwitch keep their
        // own enabled state, because this method does not call setEnabled on them.
        switchLayout?.isClickable = enabled;

    }

    /**
     *  设置位置
     *  0 距上边缘比较大
     *  1 上下距离一致
     *  2 距下边缘比较大
     */
    fun setLocation(location: Int) {

        // Example with the default 16dp padding: TOP gives 16dp left and right, 12dp top and 0
        // bottom; BOTTOM gives 12dp at the bottom instead; DIVIDER_HIDDEN gives 12dp at both;
        // CENTER has no vertical padding. Each value passes through toInt, which drops fractional
        // pixels. Any other location value leaves the padding and divider unchanged.
        when (location) {
            LOCATION_TOP -> {
                container?.setPadding(
                        padding.toInt(),
                        ResourceUtils.getDimension(R.dimen.dp_12).toInt(),
                        padding.toInt(), 0
                )
                if (divider?.visibility != View.VISIBLE) divider?.visibility = View.VISIBLE
            }
            LOCATION_CENTER -> {
                container?.setPadding(padding.toInt(), 0, padding.toInt(), 0)
                if (divider?.visibility != View.VISIBLE) divider?.visibility = View.VISIBLE
            }
            LOCATION_DIVIDER_HIDDEN -> {
                container?.setPadding(
                        padding.toInt(),
                        ResourceUtils.getDimension(R.dimen.dp_12).toInt(),
                        padding.toInt(),
                        ResourceUtils.getDimension(R.dimen.dp_12).toInt()
                )
                // The divider is hidden here and under LOCATION_BOTTOM; TOP and CENTER show it
                // again, so a reused row gets back its divider.
                if (divider?.visibility != View.GONE) divider?.visibility = View.GONE
            }
            LOCATION_BOTTOM -> {
                container?.setPadding(padding.toInt(), 0, padding.toInt(),
                        ResourceUtils.getDimension(R.dimen.dp_12).toInt()
                )
                if (divider?.visibility != View.GONE) divider?.visibility = View.GONE
            }
        }

    }

    private fun refreshViews() {
        // A visible switch always hides the arrow, even when arrowVisible was set to true in XML,
        // because this line overwrites the field.
        if (switchVisible) arrowVisible = false
        when (mode) {

            TYPE_SINGLE -> {

                if (tvSingleTitle?.visibility != View.VISIBLE) tvSingleTitle?.visibility = View.VISIBLE
                if (singleLayout?.visibility != View.GONE) singleLayout?.visibility = View.GONE
                if (arrowVisible) {
                    if (ivArrow?.visibility != View.VISIBLE) ivArrow?.visibility = View.VISIBLE
                } else {
                    if (ivArrow?.visibility != View.GONE) ivArrow?.visibility = View.GONE
                }

                if (switchVisible) {
                    if (switchLayout?.visibility != View.VISIBLE) switchLayout?.visibility = View.VISIBLE
                } else {
                    if (switchLayout?.visibility != View.GONE) switchLayout?.visibility = View.GONE
                }

                tvSingleTitle?.text = title
                tvStatus?.text = status
            }
            // The arrow and switch rules match TYPE_SINGLE. Only the title block shown and the
            // texts written differ, and here the subtitle is written too.
            TYPE_DOUBLE -> {

                if (tvSingleTitle?.visibility != View.GONE) tvSingleTitle?.visibility = View.GONE
                if (singleLayout?.visibility != View.VISIBLE) singleLayout?.visibility = View.VISIBLE
                if (arrowVisible) {
                    if (ivArrow?.visibility != View.VISIBLE) ivArrow?.visibility = View.VISIBLE
                } else {
                    if (ivArrow?.visibility != View.GONE) ivArrow?.visibility = View.GONE
                }

                if (switchVisible) {
                    if (switchLayout?.visibility != View.VISIBLE) switchLayout?.visibility = View.VISIBLE
                } else {
                    if (switchLayout?.visibility != View.GONE) switchLayout?.visibility = View.GONE
                }

                tvTitle?.text = title
                tvSubTitle?.text = subTitle
                tvStatus?.text = status
            }
        }
        // Location and weight are applied after the when block, so they also run for an unknown
        // mode value.
        setLocation(location)
        setContentBold(boldMode)
    }

    /**
     * A value of 0 gives both title views the medium weight, and 1 gives it to the subtitle only.
     * Nothing resets the typeface, so a later call with another value cannot undo an earlier one.
     */
    private fun setContentBold(boldMode: Int) {

        when (boldMode) {
            0 -> {
                tvSingleTitle?.let { setTypeFace(it) }
                tvTitle?.let { setTypeFace(it) }
            }
            1 -> tvSubTitle?.let { setTypeFace(it) }
            else -> {
            }
        }
    }

    /**
     * 显示中等
     */
    private fun setTypeFace(textView: TextView) {
        textView.setMediumTypeface()
    }

    /**
     * Works on any TextView, such as those returned by the getters. resId must be a color
     * resource, which ResourceUtils resolves; a null view is ignored.
     */
    fun setTextColorRes(tv: TextView?, resId: Int) {
        tv?.setTextColor(ResourceUtils.getColor(resId))
    }
}
