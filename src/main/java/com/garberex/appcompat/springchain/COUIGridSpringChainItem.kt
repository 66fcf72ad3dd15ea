/*
 * A FrameLayout that records a grid position and size and applies spring offsets as translation,
 * either to itself or to a proxy view given through setProxyView.
 */
package com.garberex.appcompat.springchain

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.garberex.appcompat.springchain.api.IChainItem

class COUIGridSpringChainItem : FrameLayout, IChainItem {

    /**
     * Every constructor sets this to the item itself, so offsets move this view until setProxyView
     * redirects them.
     */
    private var proxyView: View
    override var itemX: Int = 0
    override var itemY: Int = 0
    override var skipSpringChainCalc: Boolean = false
    /**
     * Width and height start at 1, not 0, until setItemSize supplies real values.
     */
    override var itemWidth: Int = 1
    override var itemHeight: Int = 1

    /**
     * A null context throws NullPointerException at the !! before the FrameLayout constructor
     * runs.
     */
    constructor(context: Context?) : super(context!!) {
        proxyView = this
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        proxyView = this
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        proxyView = this
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context!!, attrs, defStyleAttr, defStyleRes) {
        proxyView = this
    }

    override fun setProxyView(proxyView: View) {
        this.proxyView = proxyView
    }

    /**
     * Translation is relative to the laid-out position, so x = 12.5 shifts the proxy 12.5 px
     * right; itemX stays unchanged.
     */
    override fun updateSpringX(x: Float) {
        proxyView.translationX = x
    }

    override fun updateSpringY(y: Float) {
        proxyView.translationY = y
    }

    override fun setItemSize(width: Int, height: Int) {
        itemWidth = width
        itemHeight = height
    }

    /**
     * Only stores the values; the view itself is not moved.
     */
    override fun setItemXY(left: Int, top: Int) {
        itemX = left
        itemY = top
    }
}
