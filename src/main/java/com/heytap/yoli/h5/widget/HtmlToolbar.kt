/*
 * Custom toolbar for an H5 page: it inflates a back button, title, share button and more button,
 * forwards their clicks to an H5MenuActionListener, and restyles the icons, title color, header
 * background alpha and status bar from a style code string. changeTitleBarByUrl sets the starting
 * look from the page's immersive code, and changeTitleBarByWebViewScroll then adjusts it as the
 * page scrolls, given a background alpha and a scroll offset. The view fields are lateinit and are
 * filled by initViews from the init block, so every other method relies on construction having
 * finished. Methods that touch the status bar cast context to Activity.
 */
package com.heytap.yoli.h5.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.AppContextHolder
import com.garberex.appcompat.darkmode.COUIDarkModeUtil.isNightMode
import com.heytap.common.utils.NetworkObserver
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.GammaColorEvaluator
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.h5.R
import com.heytap.yoli.h5.databinding.YoliH5CustomToolbarBinding
import h5.menu.H5MenuActionListener
import stat.H5StatReporter

class HtmlToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private lateinit var binding: YoliH5CustomToolbarBinding

    private lateinit var backButton: ImageView
    private lateinit var shareButton: ImageView
    private lateinit var moreButton: ImageView
    private lateinit var htmlHeader: RelativeLayout
    private lateinit var backContainer: LinearLayout
    private lateinit var title: TextView
    /**
     * Stays null until setToolbarListener is called; clicks made before then are ignored by the
     * handlers set in initViews.
     */
    private var toolbarListener: H5MenuActionListener? = null

    /**
     * The image-resource properties below are getter-only and have no backing field, so running
     * initViews before them is fine.
     */
    init {
        initViews()
    }
    /**
     * Default share icon, used only by the opaque (non-immersive) branch of changeTitleBarByUrl.
     */
    private val defaultRightImageResource: Int
        get() {
            return R.drawable.yoli_h5_cell_center_share_icon
        }
    private val defaultMoreRightImageResource: Int
        get() {
            return R.drawable.more_h5_cell_center_icon
        }

    private val getDefaultLeftImageResource: Int
        get() {
            return R.drawable.yoli_h5_suspended_type_back_anchor
        }
    @ColorInt
    /**
     * 获取 title 字体颜色.
     *
     * @param coverStyle cover_style title.
     * @return title color.
     */
    private fun getTitleTextColor(coverStyle: String?): Int {
        val colorWhite = ContextCompat.getColor(context, R.color.yoli_h5_white)

        val colorBlack = ContextCompat.getColor(context, R.color.yoli_h5_black)

        // Codes "1" and "5" force white and "2" and "6" force black. Any other code, including
        // null, follows night mode: white at night, black by day.
        when (coverStyle) {
            "1", "5" -> return colorWhite
            "2", "6" -> return colorBlack
        }
        return if (isNightMode(AppContextHolder.getInstance().app())) colorWhite else colorBlack
    }

    fun setTitleHidden(isTitleHidden: Boolean) {
        // This only ever hides the title. Passing false leaves it as it is, and
        // setTitleVisible(true) is needed to show it again.
        if (isTitleHidden) {
            title.visibility = GONE
        }
    }
    private fun updateByScrollOffset(scrollY: Int, isAlphaTransfered: Boolean) {
        // The alpha dips toward the middle of the first 500 px. For example, scrollY 125 gives 1 -
        // 0.5 + 0.2 = 0.7, scrollY 250 gives 0.2, and scrollY 375 gives 1.5 - 1 + 0.2 = 0.7.
        val alpha = if (scrollY <= 0) {
            1.0f
        } else if (scrollY <= 250) {
            1 - scrollY / 250f + 0.2f
        } else if (scrollY <= 500) {
            scrollY / 250f - 1 + 0.2f
        } else {
            1.0f
        }


        // Up to 250 px the light icon set (code "1") is used, and beyond that the non-light set
        // (code "2"). The icons are swapped even when isAlphaTransfered is false.
        shareButton.setImageResource(getRightImageResource(if (scrollY <= 250) "1" else "2", 0f, true))
        moreButton.setImageResource(getRightImageResource(if (scrollY <= 250) "1" else "2", 0f, false))
        backButton.setImageResource(getLeftImageResource(if (scrollY <= 250) "1" else "2"))
        // Only the fade depends on the flag. The title is not touched here.
        if (isAlphaTransfered) {
            setButtonAlpha(alpha)
        }
    }
    private fun setButtonAlpha(alpha: Float) {
        shareButton.alpha = alpha
        moreButton.alpha = alpha
        backButton.alpha = alpha
    }
    /**
     * 根据 url 中的沉浸样式设置 toolbar.
     *
     * @param immersive 沉浸样式.
     * @param isStatubarImmersive 状态栏是否为一体化透明状态.
     */
    fun changeTitleBarByUrl(
        immersive: String,
        isStatubarImmersive: Boolean,
        getTitleTextColor: (String?) -> Int = this::getTitleTextColor,
        getLeftImageResource: (String) -> Int = this::getLeftImageResource,
        getRightImageResource: (String, Float, Boolean) -> Int = this::getRightImageResource
    ) {
        // 透明背景的 toolbar 样式
        fun setTransparentStyle() {
            // In the transparent style the back container stops taking clicks, icons and title
            // color follow the immersive code, the header background gets alpha 0, and "1" is
            // reported.
            backContainer.setClickable(false)
            shareButton.setImageResource(getRightImageResource.invoke(immersive, 0f, true))
            moreButton.setImageResource(getRightImageResource.invoke(immersive, 0f, false))
            backButton.setImageResource(getLeftImageResource.invoke(immersive))
            title.setTextColor(getTitleTextColor.invoke(immersive))
            // mutate() lets the alpha change apply to this view's drawable without changing other
            // users of the same drawable state.
            htmlHeader.let { it.background.mutate().setAlpha(0) }
            H5StatReporter.report(context, "1")
        }

        // Codes 1, 2, 5 and 6 are transparent with a visible title. Codes 3, 4, 7 and 8 are
        // transparent with the title at alpha 0, so the scroll handler can fade it in. Any other
        // code, including an empty one, gets the opaque default look.
        when (immersive) {
            "1", "2", "5", "6" -> {
                setTransparentStyle()
            }
            "3", "4", "7", "8" -> {
                setTransparentStyle()
                title.alpha = 0f
            }
            else -> {
                backContainer.setClickable(true)
                shareButton.setImageResource(defaultRightImageResource)
                moreButton.setImageResource(defaultMoreRightImageResource)
                backButton.setImageResource(getDefaultLeftImageResource)
                title.setTextColor(getTitleTextColor.invoke(immersive))
                title.alpha = 1f
                // 255 makes the header background fully opaque, the opposite of the transparent
                // branches.
                htmlHeader.let { it.background?.mutate()?.setAlpha(255) }
                setStatuBarByDarkModeOrImmersive(isStatubarImmersive)
                H5StatReporter.report(context, "0")
            }
        }
        // Offline, the status bar is set from night mode whichever branch ran, so transparent
        // styles get this too.
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            setStatuBarByDarkModeOrImmersive(isStatubarImmersive)
        }
    }

    /**
     * 根据 webView 滚动设置 toolbar.
     *
     * @param cover_style 沉浸样式.
     * @param scrollY 滚动的Y值.
     * @param Alpha toolbar 背景透明度.
     * @param isStatubarImmersive 状态栏是否为一体化透明状态.
     * @param isStatusBarDark Alpha 较小时状态栏的深色模式.
     * @param isAlphaTransfered view是否需要Alpha渐变.
     */
    fun changeTitleBarByWebViewScroll(
        cover_style: String?,
        scrollY: Int,
        Alpha: Float,
        isStatubarImmersive: Boolean,
        isStatusBarDark: Boolean,
        isAlphaTransfered: Boolean,
        getTitleTextColor: (String?) -> Int = this::getTitleTextColor,
        getLeftImageResource: (String) -> Int = this::getLeftImageResource,
        getRightImageResource: (String, Float, Boolean) -> Int = this::getRightImageResource
    ) {
        val evaluator = GammaColorEvaluator()
        // The view must be created with an Activity context, or this cast throws
        // ClassCastException.
        val decorView: View = (context as Activity).window.decorView
        val colorWhite = ContextCompat.getColor(context, R.color.yoli_h5_white)

        val colorBlack = ContextCompat.getColor(context, R.color.yoli_h5_black)

        // Maps Alpha from 0..1 to 0..255 by truncation. For example, 0.5 becomes 127.
        val alp = (Alpha * 255f).toInt()
        // Only codes "1" to "4" are handled. Any other value, including null, leaves the toolbar
        // unchanged.
        when (cover_style) {
            "1" -> {
                // While the header is still mostly transparent (Alpha ≤ 0.3), the status bar
                // follows the caller's isStatusBarDark. Past that, it follows night mode.
                if (Alpha <= 0.3f) {
                    ImmersiveUtils.setViewDarkMode(decorView, isStatusBarDark)
                } else {
                    setStatuBarByDarkModeOrImmersive(isStatubarImmersive)
                }
                updateByScrollOffset(scrollY, isAlphaTransfered)
                // The title blends from the style-"1" color toward black as Alpha rises, but at
                // night it stays white.
                val textColor = evaluator.evaluate(Alpha, getTitleTextColor.invoke(cover_style), colorBlack) as Int
                title.setTextColor(if (!isNightMode(AppContextHolder.getInstance().app())) textColor else colorWhite)
                htmlHeader.let { it.background.mutate().setAlpha(alp) }
            }
            "2" -> {
                htmlHeader.let { it.background.mutate().setAlpha(alp) }
                // The fraction is 1 - Alpha. At night the color blends between black and white,
                // and by day it stays black.
                val textColor = evaluator.evaluate(1 - Alpha, colorBlack, colorWhite) as Int
                title.setTextColor(if (isNightMode(AppContextHolder.getInstance().app())) textColor else colorBlack)
                if (Alpha <= 0.3f) {
                    ImmersiveUtils.setViewDarkMode(decorView, isNightMode(AppContextHolder.getInstance().app()))
                } else {
                    if (isNightMode(AppContextHolder.getInstance().app())) {
                        ImmersiveUtils.setViewDarkMode(decorView, true)
                    }
                }
            }
            "3" -> {
                // Code "3" fades the title with the background and, at Alpha 0.3, switches
                // share/more to the non-light set while back stays light.
                htmlHeader.let { it.background.mutate().setAlpha(alp) }
                title.alpha = Alpha
                if (Alpha <= 0.3f) {
                    shareButton.setImageResource(getRightImageResource.invoke("1", Alpha, true))
                    moreButton.setImageResource(getRightImageResource.invoke("1", Alpha, false))
                    backButton.setImageResource(getLeftImageResource.invoke("1"))
                    if (!isNightMode(AppContextHolder.getInstance().app())) {
                        ImmersiveUtils.setViewDarkMode(decorView, true)
                    }
                } else {
                    shareButton.setImageResource(getRightImageResource.invoke("2", Alpha, true))
                    moreButton.setImageResource(getRightImageResource.invoke("2", Alpha, false))
                    backButton.setImageResource(getLeftImageResource.invoke("1"))
                    if (!isNightMode(AppContextHolder.getInstance().app())) {
                        ImmersiveUtils.setViewDarkMode(decorView, false)
                    }
                }
                // This runs last, so its scrollY-based icons (threshold 250 px) replace the ones
                // just set from Alpha.
                updateByScrollOffset(scrollY, isAlphaTransfered)
            }
            "4" -> {
                // Code "4" changes only the background, the title alpha and, by day, the status
                // bar. The icons are left as they are.
                htmlHeader.let { it.background.mutate().setAlpha(alp) }
                title.alpha = Alpha
                if (Alpha <= 0.3f) {
                    if (!isNightMode(AppContextHolder.getInstance().app())) {
                        ImmersiveUtils.setViewDarkMode(decorView, true)
                    }
                } else {
                    if (!isNightMode(AppContextHolder.getInstance().app())) {
                        ImmersiveUtils.setViewDarkMode(decorView, false)
                    }
                }
            }
        }
    }

    /**
     * Even codes "2", "4", "6" and "8" give the regular share/more drawables, and odd codes "1",
     * "3", "5" and "7" give the light variants. Any other code returns 0.
     */
    private fun getRightImageResource(cover_style: String, scrollY: Float, isClickShare: Boolean): Int {
        var `is` = 0;
        when (cover_style) {
            "2", "4", "6", "8" -> {
                `is` = if (isClickShare) R.drawable.yoli_h5_cell_center_share_icon else R.drawable.more_h5_cell_center_icon;
            }
            "1", "3", "5", "7" -> {
                `is` = if (isClickShare) R.drawable.yoli_h5_cell_center_share_light_icon else R.drawable.more_h5_cell_center_light_icon;
            }
        }
        return `is`
    }

    /**
     * Same mapping as getRightImageResource, but for the back arrow: even codes give the dark
     * arrow and odd codes the light one. Any other code returns 0.
     */
    private fun getLeftImageResource(cover_style: String): Int {
        var `is` = 0
        when (cover_style) {
            "2", "4", "6", "8" -> {
                `is` = R.drawable.yoli_h5_toolbar_back_dark
            }
            "1", "3", "5", "7" -> {
                `is` = R.drawable.yoli_h5_toolbar_back_light
            }
        }
        return `is`
    }

    private fun initViews() {
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent, then attached as this LinearLayout's only child by addView at
        // the end.
        binding = YoliH5CustomToolbarBinding.inflate(inflater)
        backButton = binding.backImgBtn
        title = binding.titleTv
        shareButton = binding.shareImgBtn
        moreButton = binding.moreImgBtn
        htmlHeader = binding.htmlHeader
        backContainer = binding.backContainer
        // The listener is read at click time, so one set after construction still takes effect.
        backButton.setOnClickListener { v: View? ->
            if (toolbarListener != null) {
                toolbarListener!!.onBackClick()
            }
        }
        shareButton.setOnClickListener { v ->
            if (toolbarListener != null) {
                toolbarListener!!.onExtraViewClick(v)
            }
        }
        // Calls onMoreClick only until setMoreOnClickListener replaces this handler.
        moreButton.setOnClickListener { v: View? ->
            if (toolbarListener != null) {
                toolbarListener!!.onMoreClick()
            }
        }
        addView(binding.root)
    }

    fun setButtonForceDarkAllowed(allowed: Boolean) {
        // Only the back and share buttons are affected, and only where ComponentUtils reports
        // force-dark support.
        if (ComponentUtils.supportsForceDark()) {
            backButton.setForceDarkAllowed(allowed)
            shareButton.setForceDarkAllowed(allowed)
        }
    }

    /**
     * 根据系统深色模式 或者 一体化透明状态栏状态 设置statubar 亮暗
     */
    private fun setStatuBarByDarkModeOrImmersive(isStatubarImmersive: Boolean) {
        val decorView: View = (context as Activity).window.decorView
        // In night mode, the decor view gets setViewDarkMode(true) and the back arrow becomes
        // light. By day it gets false and the back arrow becomes dark. The arrow changes only when
        // the status bar is not immersive.
        if (isNightMode(AppContextHolder.getInstance().app())) {
            ImmersiveUtils.setViewDarkMode(decorView, true)
            if (!isStatubarImmersive) backButton.setImageResource(R.drawable.yoli_h5_toolbar_back_light)
        } else {
            ImmersiveUtils.setViewDarkMode(decorView, false)
            if (!isStatubarImmersive) backButton.setImageResource(R.drawable.yoli_h5_toolbar_back_dark)
        }
    }

    fun setTitleVisible(visible: Boolean) {
        val visibility = if (visible) VISIBLE else GONE
        // The current visibility is compared first, so the call is skipped when nothing would
        // change.
        if (this.title.getVisibility() != visibility) {
            this.title.setVisibility(visibility)
        }
    }


    fun setShareVisible(visible: Boolean) {
        val visibility = if (visible) VISIBLE else GONE
        if (shareButton.getVisibility() != visibility) {
            shareButton.setVisibility(visibility)
        }
    }

    fun setMoreVisible(visible: Boolean) {
        val visibility = if (visible) VISIBLE else GONE
        if (moreButton.getVisibility() != visibility) {
            moreButton.setVisibility(visibility)
        }
    }

    /**
     * 获取 title textView.
     *
     * @return title text view.
     */
    fun getTitle(): TextView {
        return title
    }

    /**
     * 设置more 点击监听.
     * @param listener more 监听
     */
    fun setMoreOnClickListener(listener: OnClickListener) {
        // Replaces the handler from initViews, so toolbarListener.onMoreClick is no longer called
        // for this button.
        moreButton.setOnClickListener(listener)
    }
    fun setTitle(title: String) {
        this.title.text = title
    }
    fun setTitleTextAlpha(alpha: Float) {
        title.alpha = alpha
    }

    fun setTitleTextColor(@ColorInt titleTextColor: Int) {
        title.setTextColor(titleTextColor)
    }

    fun setLightIcons() {
        // Puts the non-light drawables on the share and back buttons. moreButton is not changed.
        shareButton.setImageResource(R.drawable.more_h5_cell_center_icon)
        backButton.setImageResource(R.drawable.yoli_h5_toolbar_back_dark)
    }

    fun setDarkIcons() {
        // Puts the light drawables on the share and back buttons. moreButton is not changed.
        shareButton.setImageResource(R.drawable.more_h5_cell_center_light_icon)
        backButton.setImageResource(R.drawable.yoli_h5_toolbar_back_light)
    }

    fun setToolbarListener(toolbarListener: H5MenuActionListener) {
        // Read at each click, so replacing it redirects all later back, share and more clicks.
        this.toolbarListener = toolbarListener
    }
}
