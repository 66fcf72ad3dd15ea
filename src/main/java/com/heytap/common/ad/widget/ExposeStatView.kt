package com.heytap.common.ad.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import com.heytap.common.ad.bean.YoliAdStatInfo

/**
 * 包住广告（或需要曝光统计的条目）内容的容器：内容首次满足曝光条件时，通过 [ExposeStatViewProxy]
 * 回调 [ExposeStatViewProxy.ExposeStatCallback.onExposeStatReport]，每份 statInfo 只回调一次。
 */
open class ExposeStatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var debugId: String? = null
    private var exposeStat: ExposeStatViewProxy? = null

    /**
     * 每次绑定都要调用：换上新的 statInfo 与回调，旧的曝光状态随旧 statInfo 一起丢弃。
     */
    fun setExposeCallback(statInfo: YoliAdStatInfo?, callback: ExposeStatViewProxy.ExposeStatCallback?) {
        exposeStat?.let {
            it.setStatInfo(statInfo, this, callback, debugId)
        } ?: let {
            exposeStat = ExposeStatViewProxy(statInfo, this, callback, debugId).also {
                if (isAttachedToWindow) {
                    it.onAttachedToWindow()
                }
            }
        }
    }

    /**
     * 仅用于调试，标明是哪一条内容的曝光。
     */
    fun setDebugId(debugId: String?) {
        this.debugId = debugId
        exposeStat?.debugId = debugId
    }

    fun onBindView() {
        exposeStat?.onBindView()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        exposeStat?.onDispatchDraw()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        exposeStat?.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        exposeStat?.onDetachedFromWindow()
    }
}
