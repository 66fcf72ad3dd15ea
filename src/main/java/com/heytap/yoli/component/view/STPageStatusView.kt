/*
 * Shows a full-page status overlay that is hidden on success and otherwise shows either a loading
 * spinner or an empty-state panel for no data, no network or load failure, with a retry button. A
 * single status field drives the view: each state method updates it, shows or hides the container,
 * the loading block and the empty-state group, then sets the animation, title, subtitle and
 * button. Animation and button background ids are picked from three dark-mode flags, and
 * initViewStyle recolours the texts and the progress bar from the same flags. The init block must
 * run initAttrs, which inflates the layout, before any lazily found child view is touched. A
 * button click reports connectivity to retryListener and sets isClick, so the next call for the
 * current state runs again instead of being skipped.
 */
package com.heytap.yoli.component.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.core.view.marginBottom
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import com.garberex.appcompat.emptyview.COUIEmptyStateView
import com.garberex.appcompat.emptyview.EmptyStateAnimView
import com.garberex.appcompat.statement.COUIMaxHeightScrollView
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.getDp
import com.heytap.common.utils.getPx
import com.heytap.common.utils.runWithTrigger
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.common.utils.updateMargin
import com.heytap.yoli.R
import com.heytap.yoli.component.utils.DarkModeUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar
import app.common3.BuildFlags
import app.log4.YoliLog
import androidx.annotation.Nullable
import org.jetbrains.annotations.NotNull

/**
 * 页面状态视图
 * 提供lottie动画的加载中，无内容，无网络 以及重试提示
 * 参数：
 *  lottie动画的名称以及id 与显示的文案可以set 也可以使用储存的
 * [.setAnimRes]
 *
 * [.setMsgText]
 *
 * [.setSubMsgText]
 *
 *
 */
open class STPageStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Dark flag used to pick resources when force-dark is allowed; set from the system in init and
     * later by setDark or refreshViewStyle.
     */
    private var isDark = false
    /**
     * Current page state; starts as NORMAL, which counts as neither loading nor success in the
     * focus and colour checks.
     */
    private var status: PageStatus = PageStatus.NORMAL
    /**
     * Set true after a retry click and reset by each state change, so a repeated call for the same
     * state runs only after a click.
     */
    var isClick = false
    /**
     * When true, an offline retry click also shows a toast before the listener is called.
     */
    var isCheckNet = true
    private var isForceDarkAllow: Boolean = false // 是否支持强制深色，默认支持
    private var isDarkMode: Boolean = false // 是否深色模式，默认不是深色模式
    /**
     * The stored texts and ids below are the defaults used by noData and loadFailure when no
     * override is passed.
     */
    private var noDataStr: String? = ""
    private var noDataRes = 0
    private var errorDataStr: String? = ""
    private var errorDataRes = 0
    private var buttonBgRes = 0
    private var retryText: String? = null
    var retryListener: OnRetryClickListener? = null

    /**
     * The child views are found on first access, so they must not be read before initAttrs has
     * inflated the layout into this view.
     */
    private val pageStatus by lazy {
        findViewById<View>(R.id.page_status_container)
    }
    /**
     * The JVM names keep these property getters from clashing with the public getLoading,
     * getLoadingText, getLoadingView and getSubtitleView methods.
     */
    @get:JvmName("loadingLazy") private val loading by lazy {
        findViewById<View>(R.id.loading)
    }

    @get:JvmName("loadingViewLazy") private val loadingView by lazy {
        loading.findViewById<YoliCircleProgressBar>(R.id.loading_view)
    }
    @get:JvmName("loadingTextLazy") private val loadingText by lazy {
        loading.findViewById<TextView>(R.id.tv_msg)
    }

    private val stateViewGroup by lazy {
        findViewById<COUIEmptyStateView>(R.id.status_view)
    }

    private val stateViewTitle by lazy {
        stateViewGroup.findViewById<TextView>(R.id.empty_view_title)
    }

    private val stateViewAnim by lazy {
        stateViewGroup.findViewById<EmptyStateAnimView>(R.id.empty_view_lottie)
    }

    private val stateViewAction by lazy {
        stateViewGroup.findViewById<TextView>(R.id.empty_view_action)
    }

    private val stateViewContent by lazy {
        stateViewGroup.findViewById<COUIMaxHeightScrollView>(R.id.empty_view_content)
    }

    @get:JvmName("subtitleViewLazy") private val subtitleView by lazy {
        stateViewGroup.findViewById<TextView>(R.id.empty_view_subtitle)
    }

    /**
     * Removes the top and bottom padding of the content scroll view and sets a 10 dp top margin on
     * the action button, keeping the other margins.
     */
    private fun changeViewLocation() {
        stateViewContent.setPadding(
            stateViewContent.paddingStart,
            0,
            stateViewContent.paddingEnd,
            0
        )
        stateViewAction.updateMargin(
            stateViewAction.marginStart,
            getDp(10),
            stateViewAction.marginEnd,
            stateViewAction.marginBottom
        )
    }

    /**
     * Picks the retry button background only from isDark: the first id when it is true, the second
     * otherwise.
     */
    private fun getButtonBgRes(): Int {
        return if (isDark) {
            2131233636
        } else {
            2131233635
        }
    }

    /**
     * When force-dark is allowed the choice follows isDark, otherwise isDarkMode; for example
     * isForceDarkAllow=false with isDarkMode=false returns the first id. The two helpers below use
     * the same rule.
     */
    private fun getErrorDataRes(): Int {
        return if (if (isForceDarkAllow) !isDark else !isDarkMode) {
            2131820593
        } else {
            2131820594
        }
    }

    private fun getNoDataRes(): Int {
        return if (if (isForceDarkAllow) !isDark else !isDarkMode) {
            2131820595
        } else {
            2131820598
        }
    }

    private fun getNoNetworkRes(): Int {
        return if (if (isForceDarkAllow) !isDark else !isDarkMode) {
            2131820600
        } else {
            2131820601
        }
    }

    /**
     * Reads styled attributes when they are present, otherwise falls back to built-in ids and
     * strings, then inflates the layout and applies text and colour styling.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            // attribute indices within R.styleable.STPageStatusView
            val a = context.obtainStyledAttributes(
                it, R.styleable
                    .STPageStatusView
            )
            // Attribute index 5 chooses the layout that is inflated into this view, with a
            // built-in default.
            var layoutId = a.getResourceId(
                5,
                2131559606
            )
            // The default ids here come from the flags as they stand before attributes 3 and 4 are
            // read below.
            noDataRes = a.getResourceId(
                6,
                getNoDataRes()
            )
            noDataStr = a.getString(7)
                ?: ResourceUtils.getString4(2131887884)
            retryText = a.getString(8)
                ?: ResourceUtils.getString4(2131887867)
            errorDataRes = a.getResourceId(
                1,
                getErrorDataRes()
            )
            errorDataStr = a.getString(2)
                ?: ResourceUtils.getString4(2131887878)
            buttonBgRes = a.getResourceId(
                0,
                getButtonBgRes()
            )
            isForceDarkAllow =
                a.getBoolean(3, true)

            // 如果是强制深色模式，并且 isForceDarkAllow 为 false，则设置为内容不跟随系统
            isDarkMode =
                a.getBoolean(4, false)

            // The typed array is recycled before inflating, after all values have been copied out.
            a.recycle()
            inflate(context, layoutId, this)
        } ?: kotlin.run {
            noDataRes = getNoDataRes()
            noDataStr = ResourceUtils.getString4(2131887884)
            retryText = ResourceUtils.getString4(2131887867)
            errorDataRes = getErrorDataRes()
            errorDataStr = ResourceUtils.getString4(2131887878)
            buttonBgRes = getButtonBgRes()
            // Without attributes the same default layout is inflated, and the force-dark and
            // dark-mode flags keep their values from init.
            inflate(context, 2131559606, this)
        }

        // 设置文字样式
        stateViewAction.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        // 设置文案
        setRetryText(retryText)
        // The overlay starts hidden until a state method shows it.
        pageStatus.visibility = View.GONE
        initViewStyle()

        if (BuildFlags.isDebug) {
            YoliLog.debug(
                TAG,
                "STPageStatusView initAttrs(), isForceDarkAllow:$isForceDarkAllow, isDarkMode:$isDarkMode"
            )
        }
    }

    /**
     * Applies the force-dark permission on API 29 and above, then colours the title, loading text,
     * progress bar and subtitle from the three flags.
     */
    private fun initViewStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            pageStatus.isForceDarkAllowed = isForceDarkAllow
        }
        if (BuildFlags.isDebug) {
            YoliLog.debug("${TAG}", "isForceDarkAllow = $isForceDarkAllow")
        }

        changeViewLocation()

        // isForceDarkAllow takes priority over isDarkMode, so isDarkMode only matters when
        // force-dark is off.
        if (isForceDarkAllow) {
            setMsgTextColor(2131102608)
            updateColor(loadingText, 2131102625)
            updateColor(loadingView, 2131102575)
            updateColor(subtitleView, 2131102611)
        } else if (isDarkMode) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "isDarkMode = true")
            }
            setMsgTextColor(2131102609)
            updateColor(loadingText, 2131102626)
            updateColor(loadingView, 2131102675)
            updateColor(subtitleView, 2131102613)
            // In this branch the title colour is set twice, and this second call decides its final
            // colour.
            updateColor(stateViewTitle, 2131102648)
        } else {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "isDarkMode = false")
            }
            setMsgTextColor(2131102624)
            updateColor(loadingText, 2131102610)
            updateColor(loadingView, 2131102574)
            updateColor(subtitleView, 2131102624)
        }
    }

    /**
     * Runs after the field initialisers: it picks default resources while isForceDarkAllow is
     * still false, then sets it true before attributes may override it.
     */
    init {
        isDark = DarkModeUtils.isDarkMode(context)
        noDataRes = getNoDataRes()
        buttonBgRes = getButtonBgRes()
        errorDataRes = getErrorDataRes()
        isForceDarkAllow = true
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "STPageStatusView init{}")
        }
        initAttrs(context, attrs)
        initListener()
    }

    /**
     * Shows the empty-state group if needed, hands it the raw animation and starts playback.
     */
    private fun setAnimRes(@RawRes lottieRes: Int) {
        //更新替换动画
        stateViewGroup.apply {
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
            setAnimRes(lottieRes)
            playAnimation()
        }
    }

    /**
     * Text views get a colour state list; the progress-bar overload below gets a single colour.
     */
    private fun updateColor(view: TextView, @ColorRes colorRes: Int) {
        view.setTextColor(ResourceUtils.getColorStateListFromContext(view.context, colorRes))
    }

    /**
     * Reapplies colours from the current flags and redraws the container, the loading block and
     * the empty-state group, without changing any resource ids.
     */
    fun invalidateNightMode() {
        initViewStyle()
        pageStatus.invalidate()
        loading.invalidate()
        stateViewGroup.invalidate()
    }

    fun loadFailure() {
        loadFailure(null)
    }

    /**
     * True for the no-network, no-data and failure states; NORMAL, LOADING and SUCCESS give false.
     */
    fun isErrorStatus() = hasNoNetStatus() || hasNoDataStatus() || hasFailureStatus()

    /**
     * Hides the whole overlay and stops the animation; it is not guarded, so it runs even when
     * already in SUCCESS.
     */
    fun loadSuccess() {
        isClick = false
        status = PageStatus.SUCCESS
        pageStatus.visibility = View.GONE
        lottieCancelAnimation()
    }

    /**
     * Shows only the spinner block and hides the empty-state group, but does not stop its
     * animation.
     */
    fun loadingMsg() {
        isClick = false
        status = PageStatus.LOADING
        pageStatus.visibility = View.VISIBLE
        loading.visibility = View.VISIBLE
        stateViewGroup.visibility = View.GONE
    }

    fun noData() {
        noData(null)
    }

    fun noNetWork() {
        noNetWork(null)
    }

    /**
     * Shows the no-network state without an animation, using caller text for the title, button and
     * optional subtitle.
     */
    fun noNetWorkNewStyle(
        @NotNull tvMsg: String,
        @NotNull settingTxt: String,
        subTitle: String? = null,
    ) {
        // Skipped when already showing no network unless the retry button was clicked since.
        if (hasNoNetStatus() && !isClick) return
        isClick = false
        status = PageStatus.NONET
        pageStatus.visibility = View.VISIBLE
        loading.visibility = View.GONE
        setRetryText(settingTxt)
        setSubMsgText(subTitle)
        setMsgText(tvMsg)
        setNoLottieViewPageStyle()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lottieCancelAnimation()
    }

    /**
     * Pauses the animation when focus is lost and resumes it when focus returns, only while the
     * status is not LOADING or SUCCESS.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (!isLoading() && !hasSuccessStatus()) {
            if (hasWindowFocus) {
                lottiePlayAnimation()
            } else {
                lottieCancelAnimation()
            }
        }
    }

    /**
     * Reads the night bit of the current configuration, independent of the stored dark flags.
     */
    fun isStatusViewDarkMode() = context.resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES


    /**
     * Stores the new isDark value, recolours, and reloads the animation for the current error
     * state; lottieRes overrides the id computed from the flags, and other states only get
     * recoloured.
     */
    fun refreshViewStyle(
        isDark: Boolean,
        @RawRes @Nullable lottieRes: Int? = null
    ) {
        this.isDark = isDark
        initViewStyle()
        when (this.status) {
            PageStatus.NODATA -> {
                setAnimRes(lottieRes ?: getNoDataRes())
            }

            PageStatus.NONET -> {
                setAnimRes(lottieRes ?: getNoNetworkRes())
            }

            PageStatus.FAILURE -> {
                setAnimRes(lottieRes ?: getErrorDataRes())
            }

            else -> {

            }
        }
    }

    /**
     * The chosen background is applied to the button only; the stored buttonBgRes field keeps its
     * value.
     */
    fun setButtonBgRes(@Nullable res: Int?) {
        val buttonBgRes = res ?: getButtonBgRes()
        // 设置重试按钮背景图片
        stateViewAction.background = ResourceUtils.getDrawableById(buttonBgRes)
    }

    /**
     * Replaces the stored failure text and animation used by later loadFailure calls and shows
     * them at once, without changing the status.
     */
    fun setErrorData(str: String?, lottieRes: Int) {
        errorDataStr = str
        errorDataRes = lottieRes
        setAnimRes(errorDataRes)
        setMsgText(errorDataStr)
    }

    /**
     * Texts and the no-animation style are applied before the guard, so they change even when the
     * status update below is skipped.
     */
    fun setErrorDataNewStyle(str: String?, subTitle: String?, @NotNull btnTxt: String) {
        errorDataStr = str
        setMsgText(str)
        setRetryText(btnTxt)
        setNoLottieViewPageStyle()
        setSubMsgText(subTitle)
        // Skipped when already in FAILURE unless the retry button was clicked since.
        if (hasFailureStatus() && !isClick) return
        isClick = false
        status = PageStatus.FAILURE
        pageStatus.visibility = View.VISIBLE
        loading.visibility = View.GONE
    }


    fun setLottieSize(width: Int, height: Int) {
        stateViewGroup.apply {
            setAnimWidth(width)
            setAnimHeight(height)
        }
    }

    fun setMsgText(@Nullable msg: String?) {
        stateViewGroup.apply {
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
            // A null msg is shown as an empty title.
            setTitleText(msg ?: "")
        }
    }

    fun setMsgTextColor(@ColorRes colorRes: Int) {
        updateColor(stateViewTitle, colorRes)
    }

    /**
     * Replaces the stored no-data text and animation used by later noData calls and shows them at
     * once, without changing the status.
     */
    fun setNoData(str: String?, lottieRes: Int) {
        noDataStr = str
        noDataRes = lottieRes
        setAnimRes(noDataRes)
        setMsgText(noDataStr)
    }


    /**
     * isCheckNet defaults to true, so offline clicks show a toast unless the caller passes false.
     */
    fun setOnRetryClickListener(retryListener: OnRetryClickListener, isCheckNet: Boolean = true) {
        this.retryListener = retryListener
        this.isCheckNet = isCheckNet
    }

    /**
     * Plays or cancels the animation only in the three error states; other states ignore the call.
     */
    fun setPageVisibilityChanged(visibility: Int) {
        if (hasNoNetStatus() || hasFailureStatus() || hasNoDataStatus()) {
            if (visibility == View.VISIBLE) {
                lottiePlayAnimation()
            } else {
                lottieCancelAnimation()
            }
        }
    }

    fun setRetryText(@Nullable str: String?) {
        stateViewGroup.setActionText(str ?: "")
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden button takes no space.
     */
    fun setRetryViewVisibility(isVisible: Boolean) {
        stateViewAction.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setSubMsgColor(@ColorRes colorRes: Int) {
        updateColor(subtitleView, colorRes)
    }

    fun setSubMsgText(@StringRes infoRes: Int) {
        stateViewGroup.apply {
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
            setSubtitle(infoRes)
        }
    }

    /**
     * Ignored while loading or after success, so the title colour only changes while an error
     * panel can be shown.
     */
    fun setTvImmerseColor(@ColorRes colorRes: Int) {
        if (!isLoading() && !hasSuccessStatus()) {
            updateColor(stateViewTitle, colorRes)
        }
    }

    /**
     * The three setters below only store flags; they take effect at the next initViewStyle call or
     * the next resource choice.
     */
    fun setDark(isDark: Boolean) {
        this.isDark = isDark
    }

    fun setDarkMode(isDarkMode: Boolean) {
        this.isDarkMode = isDarkMode
    }

    fun setIsForceDarkAllow(isForceDarkAllow: Boolean) {
        this.isForceDarkAllow = isForceDarkAllow
    }

    private fun updateColor(bar: YoliCircleProgressBar, @ColorRes colorRes: Int) {
        bar.setCircleColor(ResourceUtils.getColorFromContext(bar.context, colorRes))
    }

    fun getLoading() = loading

    fun getLoadingText() = loadingText

    fun getLoadingView() = loadingView

    fun getSubtitleView() = subtitleView

    fun hasFailureStatus() = status == PageStatus.FAILURE

    fun hasNoDataStatus() = status == PageStatus.NODATA

    fun hasNoNetStatus() = status == PageStatus.NONET

    fun hasSuccessStatus() = status == PageStatus.SUCCESS

    fun isLoading() = status == PageStatus.LOADING

    /**
     * A null lottieRes falls back to the stored errorDataRes, and the title always uses the stored
     * errorDataStr.
     */
    fun loadFailure(@Nullable lottieRes: Int?) {
        if (hasFailureStatus() && !isClick) return
        isClick = false
        status = PageStatus.FAILURE
        pageStatus.visibility = View.VISIBLE
        loading.visibility = View.GONE
        setAnimRes(lottieRes ?: errorDataRes)
        setMsgText(errorDataStr)
    }

    /**
     * Shows the no-data state and hides the subtitle and retry button, which other states may have
     * made visible.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun noData(@Nullable lottieRes: Int?) {
        // Skipped when already in NODATA unless the retry button was clicked since.
        if (hasNoDataStatus() && !isClick) return
        isClick = false
        status = PageStatus.NODATA
        pageStatus.visibility = View.VISIBLE
        loading.visibility = View.GONE
        subtitleView.visibility = View.GONE
        setAnimRes(lottieRes ?: noDataRes)
        setMsgText(noDataStr)
        setRetryViewVisibility(false)
    }

    /**
     * The animation comes from getNoNetworkRes rather than a stored field, and the title and
     * subtitle are fixed resource strings.
     */
    fun noNetWork(@Nullable lottieRes: Int?) {
        // Skipped when already in NONET unless the retry button was clicked since.
        if (hasNoNetStatus() && !isClick) return
        isClick = false
        status = PageStatus.NONET
        pageStatus.visibility = View.VISIBLE
        loading.visibility = View.GONE
        setAnimRes(lottieRes ?: getNoNetworkRes())
        setMsgText(ResourceUtils.getString4(2131887888))
        setSubMsgText(2131887866)
    }

    /**
     * On a button click it checks the cached connectivity state and passes it to the listener,
     * with a toast first when offline and isCheckNet is true; isClick is then set so the next
     * state call runs.
     */
    private fun initListener() {
        stateViewGroup.setOnButtonClickListener { view ->
            stateViewGroup.runWithTrigger {
                if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                    retryListener?.onClick(view, true)
                } else {
                    if (isCheckNet) {
                        ToastUtils.showToast(context, 2131887887, false)
                    }
                    retryListener?.onClick(view, false)
                }
                isClick = true
            }
        }
    }

    fun lottiePlayAnimation() {
        stateViewGroup.playAnimation()
    }

    private fun lottieCancelAnimation() {
        stateViewGroup.cancelAnimation()
    }

    /**
     * A null id leaves the loading text unchanged.
     */
    fun setLoadingText(@StringRes @Nullable stringRes: Int?) {
        stringRes?.let {
            updateContent(loadingText, it)
        }
    }

    fun setRetryText(@StringRes stringRes: Int) {
        stateViewGroup.setActionText(stringRes)
    }

    fun setMsgText(@StringRes stringRes: Int) {
        stateViewGroup.apply {
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
            setTitleText(stringRes)
        }
    }

    /**
     * The text is always replaced, but the subtitle is only made visible for a non-null message;
     * null clears the text and keeps the current visibility.
     */
    fun setSubMsgText(@Nullable msg: String? = null) {
        stateViewGroup.apply {
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
            subtitleView.text = msg
            if (msg != null) subtitleView.visibility = View.VISIBLE
        }
    }

    private fun updateContent(view: TextView, @StringRes stringRes: Int) {
        view.text = ResourceUtils.getString4(stringRes)
    }

    /**
     * Hides the animation, shrinks and recolours the title, and restyles the button with a 12 top
     * margin and a fixed background.
     */
    private fun setNoLottieViewPageStyle() {
        stateViewTitle.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            updateColor(this, 2131102675)
        }
        stateViewAnim.visibility = View.GONE

        stateViewAction.also {
            // The button's parent must supply LinearLayout params, or this cast throws.
            val params = it.layoutParams as LinearLayout.LayoutParams
            params.topMargin = getPx(12)
            it.layoutParams = params
            it.setBackgroundResource(2131233595)
            updateColor(it, 2131102675)
        }
    }

    /**
     * A fun interface, so callers can pass a lambda; the flag tells whether the network was
     * connected at click time.
     */
    fun interface OnRetryClickListener {
        fun onClick(view: View, isNetworkConnected: Boolean)
    }

    companion object {
        const val TAG = "STPageStatusView"
    }
}
