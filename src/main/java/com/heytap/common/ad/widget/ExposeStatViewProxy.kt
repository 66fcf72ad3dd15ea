package com.heytap.common.ad.widget

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.heytap.common.ad.bean.YoliAdStatInfo

/**
 * 广告曝光统计：跟踪一个 view 的可见面积，首次达到曝光条件时回调一次 [ExposeStatCallback.onExposeStatReport]。
 * 同一个 [YoliAdStatInfo] 只上报一次（以 statInfo 的曝光标记为准），换新的 statInfo 后可再次上报。
 * 宿主 view 需要在 dispatchDraw / onAttachedToWindow / onDetachedFromWindow 中转调本类的同名方法。
 */
class ExposeStatViewProxy(
    private var statInfo: YoliAdStatInfo?,
    private var view: View,
    private var callback: ExposeStatCallback?,
    /** 仅用于调试，标明是哪一条内容 */
    var debugId: String?
) {

    interface ExposeStatCallback {
        fun onExposeStatReport()
    }

    companion object {
        /** 可见面积达到 view 面积的这一比例才算曝光 */
        const val EXPOSE_VISIBLE_RATIO = 0.5f
    }

    private val visibleRect = Rect()
    private var attached = false
    private var observedTree: ViewTreeObserver? = null
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener { checkExpose() }

    fun setStatInfo(statInfo: YoliAdStatInfo?, view: View, callback: ExposeStatCallback?, debugId: String?) {
        if (this.view !== view && attached) {
            removeTreeListener()
        }
        this.statInfo = statInfo
        this.view = view
        this.callback = callback
        this.debugId = debugId
        if (attached) {
            addTreeListener()
        }
    }

    /**
     * 绑定新数据后调用：已挂在窗口上的 view 立即检查一次，否则等到挂上窗口或下一次绘制。
     */
    fun onBindView() {
        if (attached) {
            view.post { checkExpose() }
        }
    }

    fun onDispatchDraw() {
        checkExpose()
    }

    fun onAttachedToWindow() {
        attached = true
        addTreeListener()
        view.post { checkExpose() }
    }

    fun onDetachedFromWindow() {
        attached = false
        removeTreeListener()
    }

    private fun addTreeListener() {
        val tree = view.viewTreeObserver
        if (observedTree === tree) {
            return
        }
        removeTreeListener()
        if (tree.isAlive) {
            tree.addOnScrollChangedListener(scrollListener)
            observedTree = tree
        }
    }

    private fun removeTreeListener() {
        observedTree?.let {
            if (it.isAlive) {
                it.removeOnScrollChangedListener(scrollListener)
            }
        }
        observedTree = null
    }

    /**
     * view 在窗口上、可见且可见面积不少于 [EXPOSE_VISIBLE_RATIO] 时算曝光。
     */
    fun isExposed(): Boolean {
        if (!attached || !view.isShown || view.windowVisibility != View.VISIBLE) {
            return false
        }
        val area = view.width.toLong() * view.height.toLong()
        if (area <= 0L || !view.getGlobalVisibleRect(visibleRect)) {
            return false
        }
        val visibleArea = visibleRect.width().toLong() * visibleRect.height().toLong()
        return visibleArea >= area * EXPOSE_VISIBLE_RATIO
    }

    private fun checkExpose() {
        val info = statInfo ?: return
        if (info.hasAdExposed() || !isExposed()) {
            return
        }
        info.markAdExposed(true)
        if (info.firstShowTime == Long.MAX_VALUE) {
            info.firstShowTime = System.currentTimeMillis()
        }
        callback?.onExposeStatReport()
    }
}
