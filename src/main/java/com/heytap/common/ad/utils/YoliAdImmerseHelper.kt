/*
 * Recolors the views of an ad card so it fits a themed or immersive feed. handleDesignThemeRes
 * takes colour ints from an AdDesignThemeRes and applies shared text, divider, placeholder and
 * app-info colours first. It then uses the numeric style to decide the content background and any
 * title and subtitle swap, so that style block must stay last. handleImmerseConfig instead picks
 * fixed colour and drawable resources per style, based on the isImmerseView and iconColor flags of
 * a YoliAdImmerseColorCfg. Both functions keep no state, and each view parameter is nullable and
 * skipped when null; dp2px is a small rounding dp-to-pixel helper.
 */
package com.heytap.common.ad.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.AppContextHolder
import app.log4.YoliLog
import com.heytap.common.ad.R
import com.heytap.common.ad.bean.AdDesignThemeRes
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg
import com.heytap.common.ad.market.view.BrowserInstallProgressCustom
import com.heytap.common.ad.widget.AppInfoTextView
import com.heytap.common.ad.widget.DoubleLineAppInfoView
import com.heytap.common.ad.widget.SingleLineAppInfoView
import com.heytap.common.image.widget.DrawableView
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.setRoundedBackground
import theme.ThemeDrawableUtils

public class YoliAdImmerseHelper {

    public companion object {
        private const val TAG = "YoliAdImmerseHelper"

        /**
         * Every colour read from designThemeRes (color1, color2, color3, color6) is passed
         * straight to setTextColor, setBackgroundColor or ColorDrawable, so these fields must hold
         * ARGB ints, not resource ids. Only styles 1, 3, 4, 9, 10, 20, 21, 22, 26 and 301 have
         * their own branch. Any other value, for example 0, gets the else branch: a rounded color3
         * background with radius 12 on contentView.
         */
        public fun handleDesignThemeRes(
            designThemeRes: AdDesignThemeRes,
            style: Int,
            rootView: ViewGroup?,
            contentView: View?,
            mainImageView: DrawableView?,
            logoImageView: DrawableView?,
            titleTextView: TextView?,
            subTitleTextView: TextView?,
            actionTextView: TextView?,
            webAppInfoView: AppInfoTextView?,
            detailAppInfoView: SingleLineAppInfoView?,
            appInfoSingleLineView: AppInfoTextView?,
            appInfoDoubleLineView: AppInfoTextView?,
            doubleLineAppInfoView: DoubleLineAppInfoView?,
            appInfoIcon: View?, dividerView: View?,
            installProgressView: BrowserInstallProgressCustom?
        ) {
            // The whole theme object is logged through its string form together with the style, so
            // each recolour pass can be traced in the log.
            YoliLog.info(TAG, "handleDesignThemeRes style:$style designThemeRes:$designThemeRes")
            // The root is always made transparent, so any visible card background can only come
            // from contentView in the style block below.
            rootView?.setBackgroundColor(Color.TRANSPARENT)
            dividerView?.setBackgroundColor(designThemeRes.color3)
            // These are the default text colours: subtitle color1 and title color2. Styles 3, 26,
            // 21 and 22 swap them later, and style 20 sets title color1 and subtitle color2 again,
            // so these assignments must stay ahead of the when block.
            subTitleTextView?.setTextColor(designThemeRes.color1)
            titleTextView?.setTextColor(designThemeRes.color2)
            // The action button ignores the theme colours: it always gets white text, the red
            // right-hand arrow and the red immerse background. Style 20 sets the same white text
            // once more.
            actionTextView?.apply {
                setTextColor(resources.getColor(R.color.ad_white_text, null))
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    AppCompatResources.getDrawable(context, R.drawable.ad_browser_action_red),
                    null
                )
                setBackgroundResource(R.drawable.ad_shape_immerse_action_red)
            }

            // The detail view is only recoloured here; it is shown later, with its own
            // appInfoBean, in the second pass.
            detailAppInfoView?.apply {
                setInfoTextColor(ColorStateList.valueOf(designThemeRes.color2))
            }
            // The info colour is set before show(), and show() is called only when the view is
            // already VISIBLE. A hidden info row therefore gets the new colour but is not made
            // visible.
            webAppInfoView?.apply {
                setInfoTextColor(ColorStateList.valueOf(designThemeRes.color2))
                if (visibility == View.VISIBLE) {
                    show()
                }
            }
            appInfoSingleLineView?.apply {
                setInfoTextColor(ColorStateList.valueOf(designThemeRes.color2))
                if (visibility == View.VISIBLE) {
                    show()
                }
            }
            appInfoDoubleLineView?.apply {
                setInfoTextColor(ColorStateList.valueOf(designThemeRes.color2))
                if (visibility == View.VISIBLE) {
                    show()
                }
            }
            // The is-check smart-casts appInfoIcon to ImageView. An icon of any other type, or a
            // hidden one, keeps its current drawable. A visible ImageView gets the info drawable
            // tinted with color2, the same colour as the info text.
            if (appInfoIcon is ImageView && appInfoIcon.visibility == View.VISIBLE) {
                ThemeDrawableUtils.setImageDrawableWithTint(appInfoIcon, R.drawable.ad_feeds_info_make, designThemeRes.color2)
            }
            // This second pass shows the visible app-info views again. The detail and double-line
            // views are fed their own appInfoBean property; the double-line view receives no
            // colour anywhere in this function.
            detailAppInfoView?.apply {
                if (visibility == View.VISIBLE) {
                    show(appInfoBean)
                }
            }
            appInfoSingleLineView?.apply {
                if (visibility == View.VISIBLE) {
                    show()
                }
            }
            appInfoDoubleLineView?.apply {
                if (visibility == View.VISIBLE) {
                    show()
                }
            }
            doubleLineAppInfoView?.apply {
                if (visibility == View.VISIBLE) {
                    show(appInfoBean)
                }
            }
            // If mainImageView is null, the safe-call comparison is false rather than true. That
            // lets the compiler smart-cast it to non-null inside the block, so the color6
            // placeholder is set only on a present, visible view.
            if (mainImageView?.visibility == View.VISIBLE) {
                mainImageView.setPlaceholderImage(ColorDrawable(designThemeRes.color6))
            }
            if (logoImageView?.visibility == View.VISIBLE) {
                logoImageView.setPlaceholderImage(ColorDrawable(designThemeRes.color6))
            }
            // The install progress view receives the whole theme object rather than single
            // colours, so how it picks its colours is decided by that view.
            installProgressView?.setDesignThemeRes(designThemeRes)
            // Transparent is the starting content background. Styles 1, 4, 9, 10, 20 and 301 keep
            // it, while 3, 26, 21, 22 and the else branch replace it with a rounded color3 shape.
            contentView?.setBackgroundColor(Color.TRANSPARENT)
            when (style) {
                1, 4, 10, 301 -> {
                    contentView?.setBackgroundColor(Color.TRANSPARENT)
                }

                // Styles 3 and 26 reverse the defaults set above, giving title color1 and subtitle
                // color2, and place the content on a color3 rounded rectangle with radius 12.
                3, 26 -> {
                    subTitleTextView?.setTextColor(designThemeRes.color2)
                    titleTextView?.setTextColor(designThemeRes.color1)
                    contentView?.setRoundedBackground(designThemeRes.color3, 12f)
                }

                9 -> {
                    contentView?.setBackgroundColor(Color.TRANSPARENT)
                    // mutate() runs before setTint so the tint changes only this drawable
                    // instance, not state shared with other drawables loaded from the same
                    // resource. If the lookup returns null, the title's left drawable is cleared
                    // rather than left as it was.
                    val drawable: Drawable? = ResourceUtils.getDrawableById(R.drawable.ad_already_read_white_round)?.mutate()
                    drawable?.setTint(designThemeRes.color2)
                    titleTextView?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                }

                // Style 20 keeps a transparent content area and inverts the default text colours.
                // It also sets the action text to white again, which matches the common step
                // above.
                20 -> {
                    contentView?.setBackgroundColor(Color.TRANSPARENT)
                    titleTextView?.setTextColor(designThemeRes.color1)
                    actionTextView?.setTextColor(actionTextView.resources.getColor(R.color.ad_white_text, null))
                    subTitleTextView?.setTextColor(designThemeRes.color2)
                }

                // Styles 21 and 22 use the same colours as 3 and 26, but with a smaller corner
                // radius of 8 instead of 12.
                21, 22 -> {
                    subTitleTextView?.setTextColor(designThemeRes.color2)
                    titleTextView?.setTextColor(designThemeRes.color1)
                    contentView?.setRoundedBackground(designThemeRes.color3, 8f)
                }

                else -> {
                    // This branch covers every style not listed above and gives it the rounded
                    // color3 background with radius 12.
                    contentView?.setRoundedBackground(designThemeRes.color3, 12f)
                }
            }
        }

        /**
         * Unlike handleDesignThemeRes, this function works with fixed colour and drawable
         * resources, and only styles 3, 9, 20, 22 and 301 change anything. For any other style the
         * call only logs. needSkipIcon makes styles 3, 9 and 20 return before touching any view,
         * but styles 22 and 301 ignore it. For example, style 22 with needSkipIcon = true is still
         * fully recoloured.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        public fun handleImmerseConfig(
            immerseColorCfg: YoliAdImmerseColorCfg,
            style: Int,
            rootView: View?,
            titleTextView: TextView?,
            subTitleTextView: TextView?,
            actionTextView: TextView?,
            singleLineAppInfoView: SingleLineAppInfoView?,
            doubleLineAppInfoView: DoubleLineAppInfoView?,
            webAppInfoView: AppInfoTextView?,
            appInfoSingleLineView: AppInfoTextView?,
            appInfoIcon: View?,
            dividerView: View?,
            needSkipIcon: Boolean = false
        ) {
            // Only the style is logged here, not the colour config.
            YoliLog.info(TAG, "handleImmerseConfig style:$style")
            when (style) {

                // Style 3 has three resource sets. Immerse with iconColor true uses the black card
                // background and white text. Immerse with iconColor false uses the white
                // background. When isImmerseView is false, the normal background is used whatever
                // iconColor says.
                3 -> {
                    if (needSkipIcon) {
                        return
                    }
                    if (immerseColorCfg.isImmerseView) {
                        if (immerseColorCfg.iconColor) {
                            rootView?.setBackgroundResource(R.drawable.ad_feeds_bkg_black)
                            titleTextView?.setTextColor(titleTextView.resources.getColor(R.color.ad_white_text2, null))
                            subTitleTextView?.setTextColor(subTitleTextView.resources.getColor(R.color.ad_white_text, null))
                            actionTextView?.apply {
                                setTextColor(resources.getColor(R.color.ad_white_text, null))
                                setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    AppCompatResources.getDrawable(context, R.drawable.ad_browser_action_red),
                                    null
                                )
                                setBackgroundResource(R.drawable.ad_shape_immerse_action_red)
                            }
                            // The SingleLineAppInfoView setters are given colour resource ids. The
                            // AppInfoTextView setTextColor calls below are given colours already
                            // resolved through ContextCompat.getColor. When changing a colour,
                            // keep the argument kind each setter is given here.
                            singleLineAppInfoView?.apply {
                                setTextColor(R.color.ad_black_text4)
                                setLinkColor(R.color.ad_black_text4)
                                setDividerColor(R.color.ad_black_4)
                            }
                            webAppInfoView?.apply {
                                setTextColor(ContextCompat.getColor(context, R.color.ad_black_text4))
                                setLinkColor(R.color.ad_black_text4)
                                setVersionTextColor(R.color.ad_black_text4)
                                setDividerColor(R.color.ad_black_4)
                                // Only in this black-background variant are the web and
                                // single-line info views shown with show(); the other two variants
                                // just recolour them.
                                show()
                            }
                            appInfoSingleLineView?.apply {
                                setTextColor(ContextCompat.getColor(context, R.color.ad_black_text4))
                                setLinkColor(R.color.ad_black_text4)
                                setVersionTextColor(R.color.ad_black_text4)
                                setDividerColor(R.color.ad_black_4)
                                show()
                            }
                            (appInfoIcon as DrawableView?)?.setImageResource(R.drawable.ad_feeds_info_black)
                        } else {
                            // The white-background variant uses darker text resources and the
                            // white action arrow and shape. It does not call show() on the info
                            // views.
                            rootView?.setBackgroundResource(R.drawable.ad_feeds_bkg_white)
                            titleTextView?.setTextColor(titleTextView.resources.getColor(R.color.ad_browser_text3, null))
                            subTitleTextView?.setTextColor(subTitleTextView.resources.getColor(R.color.ad_browser_text4, null))
                            actionTextView?.apply {
                                setTextColor(resources.getColor(R.color.ad_browser_text4, null))
                                setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    AppCompatResources.getDrawable(context, R.drawable.ad_browser_action_white),
                                    null
                                )
                                setBackgroundResource(R.drawable.ad_shape_immerse_action_white)
                            }
                            singleLineAppInfoView?.apply {
                                setTextColor(R.color.ad_black_text2)
                                setLinkColor(R.color.ad_black_text2)
                                setDividerColor(R.color.ad_white_4)
                            }
                            webAppInfoView?.apply {
                                setTextColor(ContextCompat.getColor(context, R.color.ad_black_text2))
                                setLinkColor(R.color.ad_black_text2)
                                setVersionTextColor(R.color.ad_black_text2)
                                setDividerColor(R.color.ad_white_4)
                            }
                            appInfoSingleLineView?.apply {
                                setTextColor(ContextCompat.getColor(context, R.color.ad_black_text2))
                                setLinkColor(R.color.ad_black_text2)
                                setVersionTextColor(R.color.ad_black_text2)
                                setDividerColor(R.color.ad_white_4)
                            }
                            (appInfoIcon as DrawableView?)?.setImageResource(R.drawable.ad_feeds_info_white)
                        }
                    } else {
                        // Without immersion, the normal card background is used. The action button
                        // pairs the white arrow drawable with the red_normal shape, and the info
                        // icon uses the make_bk drawable.
                        rootView?.setBackgroundResource(R.drawable.ad_feeds_bkg_normal)
                        titleTextView?.setTextColor(titleTextView.resources.getColor(R.color.ad_browser_color2, null))
                        subTitleTextView?.setTextColor(subTitleTextView.resources.getColor(R.color.ad_browser_color4, null))
                        actionTextView?.apply {
                            setTextColor(resources.getColor(R.color.ad_browser_text4, null))
                            setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                AppCompatResources.getDrawable(context, R.drawable.ad_browser_action_white),
                                null
                            )
                            setBackgroundResource(R.drawable.ad_shape_immerse_action_red_normal)
                        }
                        singleLineAppInfoView?.apply {
                            setTextColor(R.color.ad_black_text3)
                            setLinkColor(R.color.ad_black_text3)
                            setDividerColor(R.color.ad_white_3)
                        }
                        webAppInfoView?.apply {
                            setTextColor(ContextCompat.getColor(context, R.color.ad_black_text3))
                            setLinkColor(R.color.ad_black_text3)
                            setVersionTextColor(R.color.ad_black_text3)
                            setDividerColor(R.color.ad_white_3)
                        }
                        appInfoSingleLineView?.apply {
                            setTextColor(ContextCompat.getColor(context, R.color.ad_black_text3))
                            setLinkColor(R.color.ad_black_text3)
                            setVersionTextColor(R.color.ad_black_text3)
                            setDividerColor(R.color.ad_white_3)
                        }
                        (appInfoIcon as DrawableView?)?.setImageResource(R.drawable.ad_feeds_info_make_bk)
                    }
                }

                // For style 9, the light or dark resource set is chosen either by the config or by
                // the system. In immerse mode, iconColor decides: true gives white text. Otherwise
                // the system dark-mode state, read through the application context, decides. For
                // example, with isImmerseView false on a device in dark mode, the white-text
                // branch runs.
                9 -> {
                    if (needSkipIcon) {
                        return
                    }
                    // 首先处理主题逻辑
                    val whetherDarkMode: Boolean = if (immerseColorCfg.isImmerseView) {
                        immerseColorCfg.iconColor
                    } else {
                        AppUtilsVideo.isDarkMode(AppContextHolder.getInstance().getContext())
                    }
                    if (whetherDarkMode) {
                        subTitleTextView?.setTextColor(subTitleTextView.resources.getColor(R.color.ad_white_text2, null))
                        titleTextView?.setTextColor(titleTextView.resources.getColor(R.color.ad_white_text, null))
                        titleTextView?.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(R.drawable.ad_already_read_white_round), null, null, null)
                        // The stroke view is looked up by id under rootView. The same stroke
                        // drawable becomes both its background and its placeholder. If rootView is
                        // null or the id is missing, the safe calls skip both steps.
                        rootView?.findViewById<DrawableView?>(R.id.ad_shape_stroke_view)?.setBackgroundResource(R.drawable.ad_shape_white_stroke)
                        rootView?.findViewById<DrawableView?>(R.id.ad_shape_stroke_view)
                            ?.setPlaceholderImage(R.drawable.ad_shape_white_stroke)
                        // The double-line info view is only recoloured here, never shown.
                        doubleLineAppInfoView?.apply {
                            setTextColor(R.color.ad_black_text4)
                            setLinkColor(R.color.ad_black_text4)
                            setDividerColor(R.color.ad_black_4)
                        }
                    } else {
                        subTitleTextView?.setTextColor(subTitleTextView.resources.getColor(R.color.ad_browser_text3, null))
                        titleTextView?.setTextColor(titleTextView.resources.getColor(R.color.ad_browser_text4, null))
                        titleTextView?.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(R.drawable.ad_already_read_black_round), null, null, null)
                        rootView?.findViewById<DrawableView?>(R.id.ad_shape_stroke_view)?.setBackgroundResource(R.drawable.ad_shape_black_stroke)
                        rootView?.findViewById<DrawableView?>(R.id.ad_shape_stroke_view)
                            ?.setPlaceholderImage(R.drawable.ad_shape_black_stroke)
                        doubleLineAppInfoView?.apply {
                            setTextColor(R.color.ad_black_text2)
                            setLinkColor(R.color.ad_black_text2)
                            setDividerColor(R.color.ad_white_4)
                        }
                    }
                }

                // Style 20 always uses the feed background colour resource and the menu text
                // colour for the action. setBackgroundResource accepts a colour resource because
                // Android inflates it as a colour drawable.
                20 -> {
                    if (needSkipIcon) {
                        return
                    }
                    rootView?.setBackgroundResource(R.color.ad_feeds_bkg)
                    actionTextView?.apply {
                        setTextColor(resources.getColor(R.color.ad_feeds_text_menu, null))
                    }
                    // titleColor and subTitleColor go straight into setTextColor(int), so the
                    // config must store resolved colour ints here, not resource ids.
                    titleTextView?.setTextColor(immerseColorCfg.titleColor)
                    subTitleTextView?.setTextColor(immerseColorCfg.subTitleColor)
                    if (immerseColorCfg.isImmerseView) {
                        // This style casts appInfoIcon to ImageView rather than DrawableView. Any
                        // non-null icon passed for style 20 must therefore be an ImageView, or the
                        // cast throws.
                        if (immerseColorCfg.iconColor) {
                            (appInfoIcon as ImageView?)?.setImageResource(R.drawable.ad_feeds_info_black)
                        } else {
                            (appInfoIcon as ImageView?)?.setImageResource(R.drawable.ad_feeds_info_white)
                        }
                    } else {
                        (appInfoIcon as ImageView?)?.setImageResource(R.drawable.ad_feeds_info_make_bk)
                    }
                }

                // Style 22 leaves rootView and all app-info views unchanged. It recolours only the
                // title, subtitle, action button, info icon and divider, and it runs even when
                // needSkipIcon is true.
                22 -> {
                    if (immerseColorCfg.isImmerseView) {
                        if (immerseColorCfg.iconColor) {
                            titleTextView?.setTextColor(titleTextView.resources.getColor(R.color.ad_white_text2, null))
                            subTitleTextView?.setTextColor(subTitleTextView.resources.getColor(R.color.ad_white_text, null))
                            actionTextView?.apply {
                                setTextColor(resources.getColor(R.color.ad_white_text, null))
                                setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    AppCompatResources.getDrawable(context, R.drawable.ad_browser_action_red),
                                    null
                                )
                                setBackgroundResource(R.drawable.ad_shape_immerse_action_red)
                            }
                            (appInfoIcon as DrawableView?)?.setImageResource(R.drawable.ad_feeds_info_black)
                            dividerView?.setBackgroundResource(R.color.ad_feeds_black_4)
                        } else {
                            titleTextView?.setTextColor(titleTextView.resources.getColor(R.color.ad_browser_text3, null))
                            subTitleTextView?.setTextColor(subTitleTextView.resources.getColor(R.color.ad_browser_text4, null))
                            actionTextView?.apply {
                                setTextColor(resources.getColor(R.color.ad_browser_text4, null))
                                setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    AppCompatResources.getDrawable(context, R.drawable.ad_browser_action_white),
                                    null
                                )
                                setBackgroundResource(R.drawable.ad_shape_immerse_action_white)
                            }
                            (appInfoIcon as DrawableView?)?.setImageResource(R.drawable.ad_feeds_info_white)
                            dividerView?.setBackgroundResource(R.color.ad_feeds_white_4)
                        }

                    } else {
                        // Outside immersion, the title takes the read-over launch text colour and
                        // the subtitle and action take the feed menu colour. The action gets the
                        // red_normal arrow and shape, and the divider uses ad_browser_color3.
                        titleTextView?.setTextColor(titleTextView.resources.getColor(R.color.ad_go_refresh_read_over_launch_tv, null))
                        subTitleTextView?.setTextColor(subTitleTextView.resources.getColor(R.color.ad_feeds_text_menu, null))
                        actionTextView?.apply {
                            setTextColor(resources.getColor(R.color.ad_feeds_text_menu, null))
                            setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                AppCompatResources.getDrawable(context, R.drawable.ad_browser_action_red_normal),
                                null
                            )
                            setBackgroundResource(R.drawable.ad_shape_immerse_action_red_normal)
                        }
                        (appInfoIcon as DrawableView?)?.setImageResource(R.drawable.ad_feeds_info_make_bk)
                        dividerView?.setBackgroundResource(R.color.ad_browser_color3)
                    }
                }

                // Style 301 changes views only when isImmerseView and iconColor are both true. In
                // every other combination the call leaves the card untouched. Inside
                // rootView?.let, the bottom-bar views are found by id under the root, so a null
                // root skips them all.
                301 -> {
                    if (immerseColorCfg.isImmerseView && immerseColorCfg.iconColor) {
                        rootView?.let {
                            // bkColor is a color resource id; fall back to the default one when unset
                            val bkColor = if (immerseColorCfg.bkColor != 0) {
                                immerseColorCfg.bkColor
                            } else {
                                R.color.ad_browser_text3
                            }
                            // The same resolved colour fills both the root and the bottom-bar
                            // layout, so the bar blends into the card.
                            it.setBackgroundColor(it.resources.getColor(bkColor, null))
                            it.findViewById<View>(R.id.ad_bottom_bar_layout)
                                ?.setBackgroundColor(it.resources.getColor(bkColor, null))
                            it.findViewById<ImageView>(R.id.ad_bottom_bar_close)
                                ?.setImageResource(R.drawable.ad_bottom_bar_close_icon)
                            // Only the text and link colours of the single-line info view change
                            // here; its divider colour is left as it is.
                            singleLineAppInfoView?.apply {
                                setTextColor(R.color.ad_black_text4)
                                setLinkColor(R.color.ad_black_text4)
                            }
                            // The install progress view is looked up under the root and given the
                            // shared install-progress drawable colour.
                            it.findViewById<BrowserInstallProgressCustom>(R.id.ad_bottom_bar_progress)
                                ?.setCustomDrawableColor(it.resources.getColor(R.color.ad_install_progress_drawable))
                            it.findViewById<TextView>(R.id.ad_bottom_bar_title).apply {
                                setTextColor(resources.getColor(R.color.ad_bottom_bar_title_text, null))
                            }
                            it.findViewById<TextView>(R.id.ad_bottom_bar_action).apply {
                                setTextColor(resources.getColor(R.color.ad_bottom_bar_action_text, null))
                                // setCompoundDrawables, unlike the WithIntrinsicBounds variant,
                                // draws a drawable only if its bounds are already set, so the
                                // bounds are set to the intrinsic size first. Indices 0, 1 and 3
                                // are left, top and bottom, so only the right-hand arrow is
                                // replaced and the other compound drawables stay.
                                val drawable = context.getDrawable(R.drawable.ad_bottom_bar_action_arrow)
                                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                                setCompoundDrawables(
                                    compoundDrawables[0],
                                    compoundDrawables[1],
                                    drawable,
                                    compoundDrawables[3]
                                )
                                // The action background becomes the dark immerse shape, matching
                                // the dark card colour set above.
                                background = context.getDrawable(R.drawable.ad_shape_immerse_action_dark)
                            }
                        }
                        // This call sits outside rootView?.let, so the subtitle turns white even
                        // when rootView is null, as long as both style-301 flags are true.
                        subTitleTextView?.setTextColor(subTitleTextView.resources.getColor(R.color.ad_white_text2, null))
                    }
                }
            }
        }

        /**
         * dp2px converts dp to pixels by multiplying by the display density and adding 0.5 before
         * toInt truncates, which rounds positive values to the nearest pixel. For example, 12 dp
         * at density 2.75 gives 33.5, which becomes 33, and 10 dp gives 28.0, which becomes 28.
         */
        private fun dp2px(context: Context, dp: Float): Int {
            val displayMetrics = context.resources.displayMetrics
            return (dp * displayMetrics.density + 0.5f).toInt()
        }
    }
}
