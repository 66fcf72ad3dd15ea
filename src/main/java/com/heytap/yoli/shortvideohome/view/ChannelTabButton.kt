/*
 * Shows a channel tab as a radio button whose text colours and optional left doodle image come
 * from the Channel object stored in the view's tag. Colours all end in applyStateColors, which
 * builds a three-entry ColorStateList (checked, selected, everything else) and replaces each
 * entry's alpha from the optional stateColorAlphas map; setTextColorAlphaSet and the setTextColor
 * overrides reach it through applyStatefulColors. Doodles are loaded by applyRichChannelTab as two
 * asynchronous bitmaps keyed by state in doodleBitmaps, and applyDoodleDrawables turns them into a
 * state selector once both have arrived. pendingDoodle links that path back to setChecked, which
 * then re-evaluates the label through updateDoodleText.
 */
package com.heytap.yoli.shortvideohome.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseArray
import android.util.SparseIntArray
import android.util.StateSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LifecycleOwner
import app.log4.YoliLog
import com.garberex.appcompat.darkmode.COUIDarkModeUtil
import com.heytap.common.image.ImageManager
import com.heytap.common.utils.getPx
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.shortvideohome.R

class ChannelTabButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "ChannelTabButton"

        val smallDoodleSizePx: Int = getPx(9.5f)
        val largeDoodleSizePx: Int = getPx(11.5f)

        /**
         * Sparse-array key for the regular doodle and, in the alpha map, for the normal colour; it
         * cannot clash with the android.R.attr state keys used beside it, because those are
         * non-zero resource ids.
         */
        const val NO_STATE = 0

        /**
         * One-state sets used to look up the selected and checked entries of a ColorStateList.
         */
        val SELECTED_STATE_SET = intArrayOf(android.R.attr.state_selected)

        val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }

    // sparse color alpha set
    private var stateColorAlphas: SparseIntArray? = null

    // sparse doodle bitmaps.
    private var doodleBitmaps: SparseArray<Bitmap>? = null

    // true when only the checked doodle could be shown, so the text is refreshed on check changes
    private var pendingDoodle: Boolean = false

    /**
     * Restores the channel name when there is no background, or clears the text
     * when the background is narrower than the button.
     */
    private fun updateDoodleText() {
        (tag as? Channel)?.let { channelData ->
            if (!channelData.isChannelDoodleEnable) {
                return
            }
            // Only reached from setChecked while pendingDoodle is true, that is when the checked
            // doodle was applied but the regular one was not.
            if (background == null) {
                if (TextUtils.isEmpty(text)) {
                    text = channelData.name
                }
            } else {
                // background.current is the drawable for the present state, so a selector
                // background is measured by the item it is showing; a drawable with no intrinsic
                // width reports -1, which also clears the text.
                if (background.current.intrinsicWidth < measuredWidth) {
                    text = ""
                }
            }
        }
    }

    /**
     * apply channel colors for color of targets.
     */
    fun applyChannelColors() {
        (tag as? Channel)?.let {
            // Nothing changes until the channel carries colour resources.
            if (!it.isColorResNotNull) {
                return
            }
            // Colorful channels use their own colour strings; Color.parseColor throws
            // IllegalArgumentException on a malformed value. Focus becomes the checked colour and
            // the channel default the selected one, while the normal colour stays as it was.
            // Otherwise the app palette is used, with the normal colour also filling the selected
            // slot.
            if (it.isColorfulThemeEnable) {
                setFocusAndDefaultColors(Color.parseColor(it.focusTabColor), Color.parseColor(it.defaultTabColor))
            } else {
                applyStateColors(ResourceUtils.getColor(R.color.shortvideo_tab_text_normal),
                        ResourceUtils.getColor(R.color.shortvideo_tab_text_selected), ResourceUtils.getColor(R.color.shortvideo_tab_text_normal))
            }
        }
    }

    /**
     * the method of load channel doodle bitmaps.
     */
    @SuppressLint("CheckResult")
    fun applyRichChannelTab(iLifecycleOwner: LifecycleOwner?) {
        (tag as? Channel)?.let { channelData ->
            if (!channelData.isChannelDoodleEnable) {
                return
            }

            // Bitmaps left from an earlier load that never completed are dropped so a new pair
            // starts empty; after a completed apply the array is null and is created here.
            val bitmaps = doodleBitmaps
            // clear doodle bitmaps first.
            if (bitmaps != null) {
                bitmaps.remove(android.R.attr.state_checked)
                doodleBitmaps?.remove(NO_STATE)
                doodleBitmaps?.clear()
            } else {
                doodleBitmaps = SparseArray()
            }

            // Both images are requested with this size, and the night-mode variant is chosen from
            // the current context. Each success stores its bitmap under its state key and calls
            // applyDoodleDrawables, which acts only once both keys are present, so arrival order
            // does not matter. A failed load is only logged, leaving the pair incomplete and no
            // doodle applied.
            val size = resources.getDimensionPixelSize(R.dimen.channel_doodle_size)
            // load selected drawable
            ImageManager.getInstance().loadBitmapImage(
                    context, if (COUIDarkModeUtil.isNightMode(context)) channelData.darkDoodleSelectedImg else channelData.doodleSelectedImg, 0, size)
                    ?.subscribe({ bitmap ->
                        doodleBitmaps?.put(android.R.attr.state_checked, bitmap)
                        // apply doodle
                        applyDoodleDrawables()
                    }, { t: Throwable ->
                        YoliLog.info(TAG, "load  bitmap exception!", t)
                    })
            // load regular drawable
            ImageManager.getInstance().loadBitmapImage(
                    context, if (COUIDarkModeUtil.isNightMode(context)) channelData.darkDoodleRegularImg else channelData.doodleRegularImg, 0, size)
                    ?.subscribe({ bitmap ->
                        doodleBitmaps?.put(NO_STATE, bitmap)
                        // apply doodle
                        applyDoodleDrawables()
                    }, { t: Throwable ->
                        YoliLog.info(TAG, "load  bitmap exception!", t)
                    })
        }
    }

    fun setSelectedTextColor(@ColorInt color: Int) {
        val textColors = textColors
        // The list is rebuilt only when its selected entry differs from the new colour.
        if (textColors.getColorForState(SELECTED_STATE_SET, 0) != color) {
            val defaultColor = textColors.defaultColor
            val checkedColor = textColors.getColorForState(CHECKED_STATE_SET, defaultColor)
            // The new colour is used for the selected state, and the normal and checked
            // colours are kept.
            applyStateColors(defaultColor, checkedColor, color)
        }
    }

    fun setFocusAndDefaultColors(@ColorInt focusColor: Int, @ColorInt defaultColor: Int) {
        // The current normal colour is kept; the given defaultColor fills the selected slot, not
        // the normal one.
        val defaultTextColor = textColors.defaultColor
        applyStateColors(textColor = defaultTextColor, checkedTextColor = focusColor, selectedTextColor = defaultColor)
    }

    /**
     * Apply state colors.
     *
     * @param textColor     normal color
     * @param checkedTextColor checked color.
     * @param selectedTextColor selected color.
     */
    fun applyStateColors(@ColorInt textColor: Int, @ColorInt checkedTextColor: Int, @ColorInt selectedTextColor: Int) {
        var selectedColor = selectedTextColor
        var checkedColor = checkedTextColor
        var normalColor = textColor
        // ColorStateList uses the first matching entry, so a view that is both checked and
        // selected gets the checked colour, and WILD_CARD last covers every other state.
        val states = arrayOf(CHECKED_STATE_SET, SELECTED_STATE_SET, StateSet.WILD_CARD)
        val stateAlphaSet = stateColorAlphas
        // Alphas are applied when at least one entry exists.
        if (stateAlphaSet != null && stateAlphaSet.size() >= 1) {
            // state_checked sets the checked alpha; every other key, NO_STATE included, sets the
            // alpha of both the selected and the normal colour. Keys are visited in ascending
            // order, so with several such keys the last one wins. Example: {state_checked: 128}
            // turns a checked 0xFFFF0000 into 0x80FF0000 and leaves the other two opaque.
            for (stateIndex in 0 until stateAlphaSet.size()) {
                val state = stateAlphaSet.keyAt(stateIndex)
                val stateAlpha = stateAlphaSet.valueAt(stateIndex)
                when (state) {
                    android.R.attr.state_selected, NO_STATE -> {
                        selectedColor = ColorUtils.setAlphaComponent(selectedColor, stateAlpha)
                        normalColor = ColorUtils.setAlphaComponent(normalColor, stateAlpha)
                    }
                    android.R.attr.state_checked -> checkedColor = ColorUtils.setAlphaComponent(checkedColor, stateAlpha)
                    else -> {
                        selectedColor = ColorUtils.setAlphaComponent(selectedColor, stateAlpha)
                        normalColor = ColorUtils.setAlphaComponent(normalColor, stateAlpha)
                    }
                }
            }
        }
        val textColorList = ColorStateList(states,
                intArrayOf(checkedColor, selectedColor, normalColor))
        // Calls super directly so the list skips this class's setTextColor override and is not
        // passed through applyStatefulColors a second time.
        super.setTextColor(textColorList)
    }

    /**
     * create doodle drawable from bitmap.
     *
     * @param drawableBt the specified bitmap
     * @return [BoundsBitmapDrawable] the doodle drawable.
     */
    fun createDoodleDrawable(drawableBt: Bitmap?): BitmapDrawable? {
        // A recycled bitmap cannot be drawn, so it yields null and that state gets no doodle.
        if (drawableBt != null && !drawableBt.isRecycled) {
            val doodleDrawable = BoundsBitmapDrawable(resources, drawableBt)
            doodleDrawable.setBounds(0, 0, drawableBt.width, drawableBt.height)
            return doodleDrawable
        }
        YoliLog.warn(TAG, "the channel btn img is null or recycled")
        return null
    }


    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        // set selected false
        if (checked && isSelected) {
            isSelected = false
        }
        // refresh the text while the regular doodle is missing
        if (pendingDoodle) {
            updateDoodleText()
        }
    }

    override fun setTextColor(textColor: Int) {
        // A single colour is routed through the alpha logic; when it is not applied there, the
        // platform behaviour is used.
        if (!applyStatefulColors(ColorStateList.valueOf(textColor))) {
            super.setTextColor(textColor)
        }
    }

    /**
     * set text color alpha sparse array.
     */
    fun setTextColorAlphaSet(stateColorAlphaSet: SparseIntArray) {
        // The check is by identity, so passing back the same array after editing it does not
        // reapply. A new array reapplies the current textColors, which takes effect only when they
        // are stateful.
        if (stateColorAlphas !== stateColorAlphaSet) {
            stateColorAlphas = stateColorAlphaSet
            applyStatefulColors(textColors)
        }
    }

    /**
     * apply doodle drawable for state.
     */
    fun applyDoodleDrawables() {
        // More than one entry means both the checked and the regular bitmap have loaded; with one
        // entry it waits for the other callback.
        if (doodleBitmaps != null && doodleBitmaps!!.size() > 1) {
            val selectedBitmap = doodleBitmaps!![android.R.attr.state_checked]
            val regularBitmap = doodleBitmaps!![NO_STATE]

            val selectedDrawable = createDoodleDrawable(selectedBitmap)
            val regularDrawable = createDoodleDrawable(regularBitmap)
            val selector = StateListDrawable()
            selector.addState(intArrayOf(android.R.attr.state_checked), selectedDrawable)
            selector.addState(StateSet.WILD_CARD, regularDrawable)
            // With a regular doodle the image replaces the label. With only a checked doodle the
            // label stays, and pendingDoodle makes setChecked re-check it.
            if (regularDrawable != null) {
                text = ""
                pendingDoodle = false
            } else {
                pendingDoodle = selectedDrawable != null
            }
            // The selector becomes the left compound drawable. The array is then emptied and set
            // to null, so a later applyRichChannelTab creates a new one.
            setCompoundDrawablesWithIntrinsicBounds(selector, null, null, null)
            doodleBitmaps!!.clear()
            doodleBitmaps = null
        }
    }

    /**
     * apply stateful text colors with the alpha set.
     *
     * @param textColors the color.
     * @return true: can apply.
     * false: not apply.
     */
    fun applyStatefulColors(textColors: ColorStateList?): Boolean {
        if (textColors == null) {
            return false
        }
        // Acts only with an alpha map and a stateful list; otherwise it returns false so the
        // caller falls back to the platform setter. Missing checked or selected entries fall back
        // to the default colour.
        if (stateColorAlphas != null && textColors.isStateful) {
            val defaultTextColor = textColors.defaultColor
            val selectTextColor = textColors.getColorForState(CHECKED_STATE_SET, defaultTextColor)
            val doodleTextColor = textColors.getColorForState(SELECTED_STATE_SET, defaultTextColor)
            applyStateColors(textColor = defaultTextColor, checkedTextColor = selectTextColor, selectedTextColor = doodleTextColor)
            return true
        }
        return false
    }

    override fun setTextColor(colors: ColorStateList) {
        if (!applyStatefulColors(colors)) {
            super.setTextColor(colors)
        }
    }

    /**
     * Bounds bitmap drawable.
     */
    class BoundsBitmapDrawable(res: Resources?, bitmap: Bitmap?) : BitmapDrawable(res, bitmap) {
        /**
         * Whatever bounds are passed, a drawable with a bitmap keeps the bitmap's own size at the
         * origin; only a drawable without a bitmap takes the given bounds.
         */
        override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
            val bt = bitmap
            if (bt != null) {
                super.setBounds(0, 0, bt.width, bt.height)
            } else {
                super.setBounds(left, top, right, bottom)
            }
        }
    }
}
