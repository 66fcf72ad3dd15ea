/*
 * Shows an app icon image with download-progress overlays for a package, and switches those
 * overlays as download states arrive. initView builds five stacked children once from XML
 * attributes. ApkDownInfo updates come through onUpdate and refreshState, both routed through
 * changeStatus, while setState takes a raw int status. changeStatus tells the optional status
 * listener first and only then changes visibility. The progress bar uses a 0–1000 scale fed by
 * percent times ten, and the wipe animation is started after a successful install check against
 * MarketDownloadManager.
 */
package com.heytap.common.ad.market.view

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment

import com.garberex.appcompat.progressbar.COUICircularProgressBar
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.market.bean.ApkDownInfo
import com.heytap.common.ad.market.bean.DownStatus
import com.heytap.common.ad.market.interf.IDownloadObserver
import com.heytap.common.ad.market.interf.IDownloadStateView
import com.heytap.common.ad.widget.WipesAnimationView
import com.heytap.common.image.widget.DrawableView
import com.heytap.yoli.R

class BrowserInstallIcon : FrameLayout, IDownloadObserver, IDownloadStateView {

    /**
     * Remembered so that a later UNINITIALIZED status can bring the download badge back exactly as
     * last requested through setShowDownloadIcon.
     */
    private var showDownloadIcon: Boolean = false
    private var drawableView: DrawableView? = null
    private var drawableDownloadMaskView: View? = null
    private var downloadProgressView: COUICircularProgressBar? = null
    private var wipesAnimation: WipesAnimationView? = null
    private var downloadIcon: View? = null
    /**
     * Exposed through the observer interface and used by showWipesAnimationByCheckInstall to look
     * up the current download state.
     */
    private var pkgName: String? = null
    override fun getPkgName(): String? = pkgName
    fun setPkgName(name: String?) { pkgName = name }
    private var iconShowBorder: Boolean = false
    private var iconBorderWidth: Float = 0f
    private var iconBorderColor: Int = 0
    private var iconCornerRadius: Float = 0f
    private var iconMaskColor: Int = 0
    /**
     * Defaults to the standard progress layout, and the progressLayout attribute can override it;
     * the layout's root must be a COUICircularProgressBar or the cast in initView throws.
     */
    private var progressLayoutRes = R.layout.browser_button_download_progress

    /**
     * Runs only when refreshState receives an UNINITIALIZED status.
     */
    private var refreshBlock: (() -> Unit)? = null

    private var downloadStatusChangeListener: DownloadStatusChangeListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors funnel here, so initView runs exactly once per instance.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    private fun setDownloadViewHide() {
        drawableDownloadMaskView?.visibility = View.GONE
        downloadProgressView?.visibility = View.GONE
    }

    private fun setDownloadViewVisible() {
        drawableDownloadMaskView?.visibility = View.VISIBLE
        downloadProgressView?.visibility = View.VISIBLE
    }

    /**
     * A null info changes nothing and notifies no one. Statuses not matched below (for example
     * INSTALLING) still reach the listener but leave every view as it was.
     */
    fun changeStatus(info: ApkDownInfo?) {
        info?.let {
            // 更新状态
            downloadStatusChangeListener?.onDownloadStatusChange(info.status)

            if (it.status == DownStatus.UNINITIALIZED) {
                setDownloadViewHide()
                // The download badge reappears only if setShowDownloadIcon last asked for it.
                setDownloadIconVisible(showDownloadIcon)
            } else if (it.status == DownStatus.INSTALLED) {
                setDownloadViewHide()
                downloadIcon?.visibility = View.GONE
                downloadProgressView?.setProgress(0, false)
            } else if (it.status == DownStatus.RUNNING) {
                downloadProgressView?.visibility = View.VISIBLE
                downloadIcon?.visibility = View.GONE
                drawableDownloadMaskView?.visibility = View.VISIBLE
                downloadProgressView?.resume()
            } else if (it.status == DownStatus.PAUSED) {
                downloadProgressView?.pause()
                setDownloadViewVisible()
                downloadIcon?.visibility = View.GONE
                // Percent is scaled to the bar's max of 1000, so 45.5 percent becomes 455; toInt
                // truncates, so 45.59 also gives 455.
                downloadProgressView?.setProgress((it.currentPercent * 10).toInt())
            } else if (it.status == DownStatus.WAITING || it.status == DownStatus.PREPARE) {
                drawableDownloadMaskView?.visibility = View.VISIBLE
                downloadProgressView?.visibility = View.GONE
            }
        }
    }

    /**
     * Public but not idempotent: calling it again adds a second set of children.
     */
    fun initView(attrs: AttributeSet?) {
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.BrowserInstallIcon
        )
        iconShowBorder = typedArray.getBoolean(R.styleable.BrowserInstallIcon_showBorder, false)
        iconBorderWidth = typedArray.getDimension(
            R.styleable.BrowserInstallIcon_iconBorderWidth,
            0f
        )
        iconBorderColor = typedArray.getColor(R.styleable.BrowserInstallIcon_iconBorderColor, 0)
        iconCornerRadius = typedArray.getDimension(R.styleable.BrowserInstallIcon_cornerRadius, 0f)
        iconMaskColor = typedArray.getColor(R.styleable.BrowserInstallIcon_iconMaskColor, 0)

        progressLayoutRes = typedArray.getResourceId(
            R.styleable.BrowserInstallIcon_progressLayout,
            R.layout.browser_button_download_progress
        )
        // All attributes have to be read before this recycle, because the TypedArray must not be
        // used afterwards.
        typedArray.recycle()

        // 填充图
        val fillParams: LayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        // The same params object is reused for the image, mask, progress bar and wipe view so that
        // each fills the whole frame.
        fillParams.gravity = Gravity.CENTER

        drawableView = DrawableView(context).apply {
            showInnerBorder(iconShowBorder)
        }
        drawableView?.setInnerBorderWidth(iconBorderWidth)
        drawableView?.setInnerBorderColor(iconBorderColor)
        drawableView?.setSmoothRoundRadius(iconCornerRadius)
        drawableView?.layoutParams = fillParams

        // 蒙版

        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                iconMaskColor,
                iconMaskColor,
                iconMaskColor
            )
        )
        // 设置四个角的圆角半径
        gradientDrawable.cornerRadius = iconCornerRadius
        drawableDownloadMaskView = View(context).apply {
            background = gradientDrawable
        }
        drawableDownloadMaskView?.layoutParams = fillParams

        // 下载进度条
        downloadProgressView = LayoutInflater.from(getContext()).inflate(progressLayoutRes, null) as COUICircularProgressBar
        // Every progress value passed in elsewhere is percent times ten, so this scale gives
        // per-mille resolution.
        downloadProgressView?.max = 1000
        // Inflating with a null root drops the layout_ attributes from the XML root, so the fill
        // params have to be set here.
        downloadProgressView?.layoutParams = fillParams

        wipesAnimation =  WipesAnimationView(
            context = context,
            roundRadius = iconCornerRadius
        ).apply {
            layoutParams = fillParams
        }
        wipesAnimation?.visibility = View.GONE
        // 下载图标

        downloadIcon = View(context).apply {
            background = AppCompatResources.getDrawable(
                context,
                R.drawable.ic_icon_download_icon
            )
        }
        downloadIcon?.let {
            val width = resources.getDimension(R.dimen.dp_36).toInt()
            val height = resources.getDimension(R.dimen.dp_36).toInt()

            // A fixed 36dp badge anchored to the right edge instead of filling the frame.
            it.layoutParams = LayoutParams(width, height, Gravity.RIGHT)
        }

        // The order of addView sets the z-order: the image is at the bottom, then the mask, the
        // progress ring and the wipe view, with the badge on top.
        addView(drawableView)
        addView(drawableDownloadMaskView)
        addView(downloadProgressView)
        addView(wipesAnimation)
        addView(downloadIcon)

        // The frame starts showing only the image and badge until a status arrives.
        setDownloadViewHide()
    }

    // 加载框架图片
    fun loadImage(lifecycle: Fragment, url: String?) {
        drawableView?.loadImage(lifecycle, url)
    }

    /**
     * Progress is applied after changeStatus for every status, so even after INSTALLED resets the
     * bar to 0 it is then set to the reported percent.
     */
    override fun onUpdate(info: ApkDownInfo) {
        super.onUpdate(info)
        changeStatus(info)
        downloadProgressView?.setProgress((info.currentPercent * 10).toInt())
    }

    /**
     * 刷新 安装状态
     */
    override fun refreshState(downInfo: ApkDownInfo?) {
        changeStatus(downInfo)
        // A null downInfo does not match here, so the block runs only for an explicit
        // UNINITIALIZED status.
        if (downInfo?.status == DownStatus.UNINITIALIZED) {
            refreshBlock?.invoke()
        }
    }

    /**
     * Shows the mask and progress ring straight away, before any ApkDownInfo update, and hides the
     * badge.
     */
    override fun onDownloadStart() {
        super.onDownloadStart()
        setDownloadViewVisible()
        downloadIcon?.visibility = View.GONE
        downloadProgressView?.resume()
    }

    override fun setProgress(progress: Int) {

    }

    /**
     * Compares the raw int with each DownStatus value. INSTALLING keeps both overlays visible
     * without pausing or resuming the ring, and any unmatched value hides them.
     */
    override fun setState(status: Int) {
        if (status == DownStatus.PAUSED.value) {
            setDownloadViewVisible()
            downloadProgressView?.pause()
        } else if (status == DownStatus.RUNNING.value || status == DownStatus.PREPARE.value) {
            setDownloadViewVisible()
            downloadProgressView?.resume()
        } else if (status == DownStatus.INSTALLING.value) {
            drawableDownloadMaskView?.visibility = View.VISIBLE
            downloadProgressView?.visibility = View.VISIBLE
        } else {
            setDownloadViewHide()
        }
    }

    override fun setText(text: String?) {
    }

    fun setPlaceholderImage(resId: Int) {
        drawableView?.setPlaceholderImage(resId)
    }

    fun setShowDownloadIcon(showDownloadIcon: Boolean) {
        this.showDownloadIcon = showDownloadIcon
        setDownloadIconVisible(showDownloadIcon)
    }

    fun showWipesAnimation() {
        wipesAnimation?.visibility = View.VISIBLE
        wipesAnimation?.startAnimation()
    }

    /**
     * Does nothing unless the manager reports INSTALLED. When it does, the overlays are hidden and
     * the caller's block runs before the wipe animation starts.
     */
    fun showWipesAnimationByCheckInstall(block: () -> Unit) {
        val downInfo = MarketDownloadManager.queryState(pkgName)
        if (downInfo?.status == DownStatus.INSTALLED) {
            setDownloadViewHide()
            block()
            showWipesAnimation()
        }
    }

    fun loadImage(lifecycle: Activity, url: String?) {
        drawableView?.loadImage(lifecycle, url)
    }

    fun setPlaceholderImage(drawable: Drawable) {
        drawableView?.setPlaceholderImage(drawable)
    }

    /**
     * Touches only the badge; mask and progress visibility are managed separately.
     */
    private fun setDownloadIconVisible(visible: Boolean) {
        downloadIcon?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRefreshBlock(block: (() -> Unit)) {
        this.refreshBlock = block
    }

    fun setDownloadStatusChangeListener(downloadStatusChangeListener: DownloadStatusChangeListener) {
        this.downloadStatusChangeListener = downloadStatusChangeListener
    }
}
