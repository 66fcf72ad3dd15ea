/*
 * A channel tab button that shows either the page title as text or a downloaded image, depending
 * on its current mode. The modes are default, selected and immerse, and the selected and immerse
 * modes each have a light and a dark variant. applyRichChannelTab loads five bitmaps
 * asynchronously and stores them in drawables, keyed by the STATE_ constants. Each load callback
 * repaints only when the flags still match its state. The three update methods each set one mode
 * flag, clear the other two and then repaint, so at most one mode paints at a time. The title
 * fallback reads the title from tag, which must be a PageEntity.
 */
package com.heytap.longvideo.home.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.log4.YoliLog
import com.garberex.appcompat.darkmode.COUIDarkModeUtil
import com.heytap.common.image.ImageManager
import com.heytap.longvideo.home.R
import com.heytap.longvideo.home.databinding.FilmCoreMainTabTopChannelButtonBinding
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity.PageEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import lifecycle.TabActivatedListener

/**
 * @Description Tab按钮的View
 */
class LongTabButton : ConstraintLayout {

    /**
     * The STATE_ values are the keys into drawables, with one slot for each mode and theme
     * variant.
     */
    companion object {
        const val TAG = "LongTabButton"
        const val STATE_DEFAULT = 0
        const val STATE_SELECTED = 1
        const val STATE_DARK_SELECTED = 2
        const val STATE_IMMERSE = 3
        const val STATE_DARK_IMMERSE = 4
    }

    /**
     * The layout is inflated with no parent and attached in init. Because the binding is lazy, the
     * inflation happens on that first access.
     */
    private val binding: FilmCoreMainTabTopChannelButtonBinding by lazy(LazyThreadSafetyMode.NONE) {
        FilmCoreMainTabTopChannelButtonBinding.inflate(LayoutInflater.from(context))
    }

    private var immerse = false
    private var darkImmerse = false
    private var selected = false
    private var dark = false
    private var enabled = false
    /**
     * A missing key and a stored null both come back from get as null, which makes the apply
     * methods show the title text instead of an image.
     */
    private var drawables: SparseArray<Drawable?>? = SparseArray()
    private var tabActivatedListener: TabActivatedListener? = null

    init {
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * When a bitmap is present, the requested bounds are ignored. For example, setBounds(0, 0,
     * 300, 90) on a 120x40 bitmap still yields bounds of 0, 0, 120, 40, so the image keeps its
     * natural size when used as a background.
     */
    class BoundsBitmapDrawable(resources: Resources?, bitmap: Bitmap?) : BitmapDrawable(resources, bitmap) {
        override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
            // 有图片时始终使用图片的实际宽高作为边界
            val current = getBitmap()
            if (current != null) {
                super.setBounds(0, 0, current.width, current.height)
            } else {
                super.setBounds(left, top, right, bottom)
            }
        }
    }

    /**
     * A null or recycled bitmap is logged and turned into null. Storing that null later causes the
     * title fallback for that state.
     */
    private fun createBitmapDrawable(bitmap: Bitmap?): BitmapDrawable? {
        if (bitmap != null && !bitmap.isRecycled) {
            val bitmapDrawable = BoundsBitmapDrawable(resources, bitmap)
            bitmapDrawable.setBounds(0, 0, bitmap.width, bitmap.height)
            return bitmapDrawable
        }
        YoliLog.warn(TAG,
                "the channel btn img is null or recycled")
        return null
    }

    /**
     * Nothing happens until at least one drawable has been stored. The background and text change
     * only while selected is true. The listener fires whenever any drawable exists, even when the
     * tab is not selected.
     */
    private fun applySelectedDrawable(dark: Boolean) {
        drawables?.run {
            if (size() <= 0) {
                return
            }

            //取Tab选中图资源
            val dark_selected_draw = if (dark) {
                get(STATE_DARK_SELECTED)
            } else {
                get(STATE_SELECTED)
            }


            if (selected) {
                binding.tvContent.setBackgroundDrawable(dark_selected_draw)
                // When an image is present, the text is cleared so the title does not draw on top
                // of it. The fallback casts tag, so tag must be a PageEntity here.
                binding.tvContent.text = if (null == dark_selected_draw) (tag as PageEntity).title else ""
            }

            tabActivatedListener?.onActivated()
        }
    }

    /**
     * This mirrors applySelectedDrawable for the immerse slots, but it does not notify the
     * listener.
     */
    private fun applyImmerseDrawable(dark: Boolean) {
        drawables?.run {
            if (size() <= 0) {
                return
            }
            val dark_immerse_draw = if (dark) {
                get(STATE_DARK_IMMERSE)
            } else {
                get(STATE_IMMERSE)
            }

            if (immerse) {
                binding.tvContent.setBackgroundDrawable(dark_immerse_draw)
            }
            if (!immerse) {
                return
            }

            binding.tvContent.text = if (null == dark_immerse_draw) (tag as PageEntity).title else ""
        }
    }

    /**
     * This is the default-state counterpart, and it has no dark variant.
     */
    private fun applyEnabledDrawable() {
        drawables?.run {
            if (size() <= 0) {
                return
            }
            val enabled_draw = get(STATE_DEFAULT)

            if (enabled) {
                binding.tvContent.setBackgroundDrawable(enabled_draw)
            }
            if (!enabled) {
                return
            }

            binding.tvContent.text = if (null == enabled_draw) (tag as PageEntity).title else ""
        }
    }

    /**
     * 更新选中erTab图片
     */
    fun updateSelectedState(select: Boolean, dark: Boolean = true) {
        this.selected = select
        // Clearing these flags stops late image callbacks for the other modes from repainting over
        // the selected look.
        this.immerse = false //掐断前置变量的执行
        this.enabled = false //掐断前置变量的执行
        // The dark flag is kept so that selected-image callbacks that arrive later pick the
        // matching variant. Immerse mode tracks its own darkImmerse flag instead.
        this.dark = dark
        applySelectedDrawable(dark)
    }

    /**
     * 更新沉浸tab
     */
    fun updateImmerseState(immerse: Boolean, dark: Boolean = true) {
        this.immerse = immerse
        this.darkImmerse = dark
        this.selected = false  //掐断前置变量的执行
        this.enabled = false  //掐断前置变量的执行
        applyImmerseDrawable(dark)
    }

    /**
     * 更新普通状态tab
     */
    fun setTabEnabled(enabled: Boolean) {
        this.enabled = enabled
        this.selected = false  //掐断前置变量的执行
        this.immerse = false  //掐断前置变量的执行
        applyEnabledDrawable()
    }

    @SuppressLint("CheckResult")
    fun applyRichChannelTab() {
        // Without a PageEntity tag there is nothing to load, so no images are requested.
        if (tag !is PageEntity) {
            return
        }
        val content = tag as PageEntity

        // The images are requested at this pixel height, with 0 passed as the width.
        val viewHeight =
                resources.getDimensionPixelSize(R.dimen.rich_channel_titlebar_tab_height)

        //加载Tab选中图task
        ImageManager.getInstance()
                .loadBitmapImage(context, content.immerseColorEntity.getTabSelectImage(),
                        0, viewHeight)
                ?.subscribe({ result ->
                    result?.let { btnBitMap ->
                        drawables?.put(STATE_SELECTED, createBitmapDrawable(btnBitMap))
                        // Each callback repaints only if the current theme flag matches the
                        // variant it just stored. A light image that arrives while dark is true is
                        // stored but stays unused until a later update call.
                        if (!dark) {
                            applySelectedDrawable(false)
                        }
                    }
                }, {
                })

        //加载Tab暗黑选中图task
        ImageManager.getInstance()
                .loadBitmapImage(context, content.immerseColorEntity.getDarkTabSelectImage(),
                        0, viewHeight)
                ?.subscribe({ result ->
                    result?.let { btnBitMap ->
                        drawables?.put(STATE_DARK_SELECTED, createBitmapDrawable(btnBitMap))
                        if (dark) {
                            applySelectedDrawable(dark = true)
                        }
                    }
                }, {
                })

        //沉浸Tab选中图task
        ImageManager.getInstance()
                .loadBitmapImage(context, content.immerseColorEntity.getTabImmerseShowImage(),
                        0, viewHeight)
                ?.subscribe({ result ->
                    result?.let { btnBitMap ->
                        drawables?.put(STATE_IMMERSE, createBitmapDrawable(btnBitMap))
                        if (!darkImmerse) {
                            applyImmerseDrawable(false)
                        }
                    }
                }, {
                })

        //沉浸Tab暗黑选中图task
        ImageManager.getInstance()
                .loadBitmapImage(context, content.immerseColorEntity.getDarkTabImmerseShowImage(),
                        0, viewHeight)
                ?.subscribe({ result ->
                    result?.let { btnBitMap ->
                        drawables?.put(STATE_DARK_IMMERSE, createBitmapDrawable(btnBitMap))
                        if (darkImmerse) {
                            applyImmerseDrawable(true)
                        }
                    }
                }, {
                })
        // 设置普通状态
        ImageManager.getInstance()
                .loadBitmapImage(context, if (COUIDarkModeUtil.isNightMode(context)) {
                    content.immerseColorEntity.getDarkTabDefaultImage()
                } else {
                    content.immerseColorEntity.getTabDefaultImage()
                }, 0, viewHeight)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ result ->
                    result?.let { btnBitMap ->
                        drawables?.put(STATE_DEFAULT, createBitmapDrawable(btnBitMap))
                        // This repaints only if enabled is already set. Otherwise the image waits
                        // for setTabEnabled.
                        applyEnabledDrawable()
                    }
                }, {
                })
    }

    fun setTabActivatedListener(listener: TabActivatedListener?) {
        // The listener is called from applySelectedDrawable, both on update calls and when
        // selected images arrive.
        tabActivatedListener = listener
    }

    fun setText(content: String) {
        // Any apply method can later overwrite this text, either clearing it or resetting it to
        // the page title.
        binding.tvContent.text = content
    }

    fun setTextColor(textColor: Int) {
        binding.tvContent.setTextColor(textColor)
    }

    fun setTypeface(typeface: Typeface) {
        binding.tvContent.typeface = typeface
    }
}
