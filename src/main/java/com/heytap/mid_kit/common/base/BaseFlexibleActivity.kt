/*
 * Gives an activity a root-view background that switches between a normal and a floating color,
 * and lets a touch outside the window finish every activity held in AlmeTiaHelper's shared list.
 * Each setContentView and addContentView override calls super first and then
 * updateLayoutRootViewBgColor, which finds the first child of the content frame and paints it with
 * the color for the current AlmeTiaHelper.isSuitable result. onCreate records that result and,
 * when isFlexibleSuitable holds, adds the activity to the shared list; onDestroy takes it out
 * again. onConfigurationChanged recreates the activity when the recorded result flips, so colors
 * set through the setters should be set before setContentView.
 */
package com.heytap.mid_kit.common.base

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.ColorInt
import com.heytap.mid_kit.common.R
import com.heytap.yoli.component.utils.ResourceUtils
import almetia.AlmeTiaHelper
import almetia.isFlexibleSuitable

/**
 * Description:该类提供activity支持flexible布局的功能，需要继承并实现，
 * 不建议直接在各业务activity中直接修改
 */
open class BaseFlexibleActivity: BaseActivity() {

    /**
     * When false, onTouchEvent skips the outside-touch check and finishes nothing.
     */
    private var mCanCloseAllFlexibleActivity: Boolean = true
    private var mIsFlexibleActivitySuitable = false
    /**
     * The first view found is cached in mLayoutRootView and returned on every later call, even
     * after the content is set again.
     */
    private fun getLayoutRootView(): View? {
        if (null == mLayoutRootView) {
            val contentView = findViewById<ViewGroup?>(Window.ID_ANDROID_CONTENT)
            (if (contentView?.childCount ?: 0 > 0) contentView else null)?.let {
                mLayoutRootView = it.getChildAt(0)
            }
        }
        return mLayoutRootView
    }

    /**
     * Stores the fresh result, so only the first call after a flip returns true; a second call
     * with no change returns false.
     */
    private fun isFlexibleStateChanged(): Boolean {
        val isFlexible = AlmeTiaHelper.isSuitable(this)
        if (mIsFlexibleActivitySuitable != isFlexible) {
            mIsFlexibleActivitySuitable = isFlexible
            return true
        }
        return false
    }

    private var mLayoutRootView: View? = null
    private var mNormalWindowBgColor: Int? = null
    private var mFloatingWindowBgColor: Int? = null

    /**
     * Event coordinates are relative to the window, with a slop margin on every side; with slop 16
     * and a decor width of 1080, x = 1100 is outside (above 1096), while x = 1090 or x = -10 is
     * not.
     */
    private fun isOutOfBounds(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        val slop = ViewConfiguration.get(this).scaledWindowTouchSlop
        val decorView = window.decorView
        return x < -slop || y < -slop
                || x > decorView.width + slop || y > decorView.height + slop
    }

    override fun addContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.addContentView(view, params)
        updateLayoutRootViewBgColor()
    }

    fun setCanCloseAllOnTouchOutside(mCanCloseOthers: Boolean) {
        mCanCloseAllFlexibleActivity = mCanCloseOthers
    }

    /**
     * 获取普通窗口背景色
     *
     * @return int 普通窗口背景色
     */
    @ColorInt
    fun getNormalWindowBgColor(): Int = mNormalWindowBgColor
        ?: ResourceUtils.getColor(R.color.background_default_light)

    /**
     * 设置普通窗口背景色
     *
     * @parameter normalWindowBgColor 普通窗口背景色
     */
    fun setNormalWindowBgColor(@ColorInt normalWindowBgColor: Int) {
        // The color is applied only at the next setContentView or addContentView; nothing is
        // repainted here.
        this.mNormalWindowBgColor = normalWindowBgColor
    }

    /**
     * 获取悬浮窗口背景色
     *
     * @return int 悬浮窗口背景色
     */
    @ColorInt
    fun getFloatingWindowBgColor(): Int = mFloatingWindowBgColor
        ?:ResourceUtils.getColor(R.color.background_flexible_light)

    /**
     * 设置悬浮窗口背景色
     *
     * @parameter floatingWindowBgColor 悬浮窗口背景色
     */
    fun setFloatingWindowBgColor(@ColorInt floatingWindowBgColor: Int) {
        this.mFloatingWindowBgColor = floatingWindowBgColor
    }

    /**
     * 获取當前窗口背景色
     *
     * @return 当前窗口背景色
     */
    @ColorInt
    fun getWindowBgColor(): Int =
        if (AlmeTiaHelper.isSuitable(this)) getFloatingWindowBgColor() else getNormalWindowBgColor()

    /**
     * 记录当前是否为悬浮窗口，悬浮时加入统一管理的页面栈
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Baseline for isFlexibleStateChanged, so a later configuration change recreates only when
        // this value flips.
        mIsFlexibleActivitySuitable = AlmeTiaHelper.isSuitable(this)
        if (isFlexibleSuitable(this)) {
            // Registration uses isFlexibleSuitable, a separate call from the
            // AlmeTiaHelper.isSuitable check that sets the recorded state.
            AlmeTiaHelper.getActivities().add(this)
        }
    }

    override fun onDestroy() {
        // Removal runs whether or not onCreate added this activity.
        AlmeTiaHelper.getActivities().remove(this)
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isFlexibleStateChanged()) {
            // The new instance runs onCreate again, which records the state and registers it anew.
            recreate()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (null != event && mCanCloseAllFlexibleActivity && isOutOfBounds(event)) {
            // Walks a reversed copy, so removing from the shared list during the loop does not
            // disturb the iteration; the topmost activities are finished first, and ones already
            // finishing are skipped and not removed.
            AlmeTiaHelper.getActivities().reversed().forEach {
                if (!it.isFinishing) {
                    AlmeTiaHelper.getActivities().remove(it)
                    it.finish()
                }
            }
        }
        // The event still reaches super whether or not any activities were finished.
        return super.onTouchEvent(event)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        updateLayoutRootViewBgColor()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        updateLayoutRootViewBgColor()
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        updateLayoutRootViewBgColor()
    }

    /**
     * 更新页面根布局背景色
     * <p>Note:背景色可定制
     */
    private fun updateLayoutRootViewBgColor() {
        // Does nothing when no root view is found yet.
        getLayoutRootView()?.run {
            setBackgroundColor(getWindowBgColor())
        }
    }
}
