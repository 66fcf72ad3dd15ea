/*
 * Supplies the base H5 channel fragment with its concrete views. createRootView inflates a
 * view-binding layout, and the finder overrides hand back that layout's loading view as the error
 * view and its web view. The timer callback it returns ignores ticks and progress.
 */
package com.heytap.yoli.h5

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.heytap.browser.video.common.databinding.YoliVideocomFragmentHtmlDetailH5ChannelBinding
import com.heytap.yoli.h5.base.AbsH5ChannelFragment
import com.heytap.yoli.h5.base.TimerCallback
import kotlin.jvm.JvmField

open class H5ChannelFragment : AbsH5ChannelFragment() {
    private lateinit var mBinding: YoliVideocomFragmentHtmlDetailH5ChannelBinding

    @JvmField
    var contentTopOffset = 0

    @JvmField
    var contentBottomOffset = 0

    /**
     * The binding is inflated with attachToRoot false, so the caller is expected to add the
     * returned root to the container itself.
     */
    override fun createRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        mBinding = YoliVideocomFragmentHtmlDetailH5ChannelBinding.inflate(
            inflater,
            container,
            false
        )
        return mBinding.root
    }

    /**
     * Reads mBinding and ignores rootView, so this and findWebView work only after createRootView
     * has set the lateinit binding. Called earlier, they throw.
     */
    override fun findErrorView(rootView: View): View? {
        return mBinding.loadingView
    }

    override fun findWebView(rootView: View): WebView {
        return mBinding.webDetail
    }

    override fun getTimerCallback(): TimerCallback = NoOpProgressListener()

    class NoOpProgressListener : TimerCallback {
        override fun onTick() {}
        override fun onProgress(progress: Long) {}
    }
}
