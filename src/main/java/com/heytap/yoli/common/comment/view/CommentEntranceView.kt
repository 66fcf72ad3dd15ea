/*
 * Shows one of three comment entry layouts, each held in a ViewStub and inflated only the first
 * time its style is requested. setStyle wires the requested layout through bindStyle, then shows
 * it and hides any other layout already inflated. Taps and the Baozan input-dialog event go to
 * callback, which is cleared on detach. After observeLifecycle, pausing the owner hides the Baozan
 * input dialog, and destroying it unregisters this view.
 */
package com.heytap.yoli.common.comment.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.heytap.yoli.common.comment.micro.widget.SmallVideoCommentEntranceView
import com.heytap.yoli.component.utils.ComponentUtils
import app.common.ThrottledClickListener

class CommentEntranceView : FrameLayout, LifecycleEventObserver {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Receives entry clicks and the Baozan dialog event; it is cleared in onDetachedFromWindow, so
     * it must be set again if the view is attached again.
     */
    var callback: Callback2? = null
    /**
     * Null until the Baozan stub is inflated; it holds the inner entrance view found inside the
     * inflated layout, not the layout root.
     */
    private var baoZanView: SmallVideoCommentEntranceView? = null
    private var toutiaoView: View? = null
    private var detailFeedView: View? = null


    /**
     * 样式，对应不同场景
     */
    enum class Style {
        BAOZAN, TOUTIAO, DETAIL_FEED
    }

    init {
        inflate(context, R.layout.common_comments_layout_entrance_view, this)
    }

    interface Callback2 {
        fun onBaoZanInputDialogShow()
        fun onClick(style: Style)
    }

    /**
     * Returns null when no ViewStub with this id is in the hierarchy, which is also the case once
     * that stub has been inflated, because an inflated ViewStub replaces itself in its parent.
     */
    private fun inflateStub(@IdRes id: Int): View? {
        val stub = findViewById<ViewStub>(id)
        return stub?.inflate()
    }

    private fun bindStyle(style: Style) {
        when (style) {
            Style.BAOZAN -> {
                // Setup runs only while the field is null, so repeated setStyle calls reuse the
                // inflated view and do not set listeners again.
                if (baoZanView == null) {
                    val view: View? = inflateStub(R.id.common_comment_baozan_viewstub)
                    this.baoZanView = view?.findViewById(R.id.common_comment_baozan_comment_entrance_view)
                    baoZanView?.setDarkMode(true)
                    baoZanView?.setRefreshFastCommentContentAlways(true)
                    baoZanView?.setICallback { callback?.onBaoZanInputDialogShow() }
                }
            }
            Style.DETAIL_FEED -> {
                if (detailFeedView == null) {
                    detailFeedView = inflateStub(R.id.common_comment_detail_feed_viewstub)
                    detailFeedView?.setOnClickListener(object : ThrottledClickListener() {
                        override fun onThrottledClick(view: View?) {
                            callback?.onClick(Style.DETAIL_FEED)
                        }
                    })
                }
            }
            Style.TOUTIAO -> {
                if (toutiaoView == null) {
                    toutiaoView = inflateStub(R.id.common_comment_toutiao_viewstub)
                    toutiaoView?.setOnClickListener(object : ThrottledClickListener() {
                        override fun onThrottledClick(view: View?) {
                            callback?.onClick(Style.TOUTIAO)
                        }
                    })
                    // setForceDarkAllowed is only called when this check passes; it keeps the
                    // system's forced dark from recoloring the Toutiao entry.
                    if (ComponentUtils.isForceDarkSupported()) {
                        toutiaoView?.setForceDarkAllowed(false)
                    }
                }
            }
        }
    }

    /**
     * Binding first makes the requested view exist before visibility is set, and views never
     * inflated are null and skipped. For example, setStyle(TOUTIAO) after setStyle(BAOZAN) hides
     * the Baozan view, shows the Toutiao view and ignores the uninflated detail-feed view.
     */
    fun setStyle(style: Style) {
        bindStyle(style)
        setViewVisible(style == Style.BAOZAN, baoZanView)
        setViewVisible(style == Style.TOUTIAO, toutiaoView)
        setViewVisible(style == Style.DETAIL_FEED, detailFeedView)
    }

    override fun onDetachedFromWindow() {
        this.callback = null
        super.onDetachedFromWindow()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                baoZanView?.hideInputDialog()
            }
            Lifecycle.Event.ON_DESTROY -> {
                // Removing the observer on destroy drops the lifecycle's reference to this view.
                source.lifecycle.removeObserver(this)
            }
            else -> {
            }
        }
    }

    private fun setViewVisible(visible: Boolean, view: View? = null) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun observeLifecycle(lifeCycle: Lifecycle) {
        lifeCycle.addObserver(this)
    }
}
