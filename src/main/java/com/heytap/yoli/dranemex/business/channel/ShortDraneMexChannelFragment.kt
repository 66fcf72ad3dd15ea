/*
 * Hosts a channel page that renders cards from a link passed in the fragment arguments, with a
 * status view for the loading, no-network and failure states. onCreateView either shows the
 * no-network state or builds the RecyclerView and adapter. onStart checks the shared card engine's
 * init state and, where needed, registers a callback and starts initialization. Engine results
 * arrive as handler messages: what 0 shows failure and what 1 refreshes the adapter. The retry
 * button either refreshes the adapter, builds the list if it was never built, or flashes a tip
 * when there is still no network.
 */
package com.heytap.yoli.dranemex.business.channel

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppContextHolder
import app.log4.YoliLog
import app.render.RenderListener
import com.heytap.common.utils.NetworkObserver
import com.heytap.longvideo.framework.utils.recyclerview.RecyclerViewLayoutManagers
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.view.STPageStatusView
import com.heytap.yoli.dranemex.R
import com.heytap.yoli.dranemex.business.channel.adapter.DraneMexChannelAdapter
import com.heytap.yoli.dranemex.init.DraneMexCardInitializer
import com.nearme.instant.xcard.ICardEngineCallback
import dranemex.DraneMexUtil

@SuppressLint("NotifyDataSetChanged")
class ShortDraneMexChannelFragment : BaseFragment() {

    private var contentView: View? = null
    private var tipView: TextView? = null
    private var scrollTopView: View? = null
    private var pageStatusView: STPageStatusView? = null
    private var draneMexLink: String? = null
    private var pageId: String? = null

    private val logTag = "ShortDraneMexChannelFragment"
    private var adapter: DraneMexChannelAdapter? = null

    /**
     * Callback results are turned into messages here, so the status view and adapter are touched
     * only on this handler's looper. Returning false leaves the message to the default
     * handleMessage, which does nothing for a plain Handler.
     */
    private val handler: Handler = Handler(Handler.Callback { msg ->
        when (msg.what) {
            0 -> {
                pageStatusView?.loadFailure()
            }
            1 -> {
                adapter?.notifyDataSetChanged()
            }
        }
        false
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values are read once per fragment instance; draneMexLink decides the list's
        // scrolling mode and is handed to the adapter.
        draneMexLink = arguments?.getString("draneMexLink")
        pageId = arguments?.getString("pageID")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        contentView = inflater.inflate(R.layout.layout_short_quick_app_fragment, container, false)
        tipView = contentView?.findViewById(R.id.tip)
        pageStatusView = contentView?.findViewById(R.id.short_video_core_vp_status_view)
        scrollTopView = contentView?.findViewById(R.id.scrollTopView)

        // The retry listener is attached even in the offline branch, so a later retry with network
        // can still reach initRecyclerView.
        setupRetryListener(pageStatusView)
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            pageStatusView?.noNetWork()
        } else {
            pageStatusView?.loadingMsg()
            initRecyclerView()
        }

        return contentView
    }

    /**
     * Set only at the end of initRecyclerView; retry uses it to choose between refreshing the
     * adapter and building the list for the first time.
     */
    private var recyclerReady = false

    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {

        // A running sum of vertical deltas, so it tracks the offset from where the listener
        // started. For example, scrolling down 120 px then up 120 px brings it back to 0, which
        // hides the back-to-top button again.
        private var scrolledDistance = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrolledDistance += dy
            scrollTopView?.run {
                // The visibility is compared before it is set, so each scroll frame leaves the
                // view alone unless the state really flips.
                if (scrolledDistance > 0) {
                    if (visibility != View.VISIBLE) {
                        visibility = View.VISIBLE
                    }
                } else {
                    if (visibility != View.GONE) {
                        visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * 显示顶部 toast
     */
    private fun showTip(message: String?) {
        // A null or empty message shows nothing and starts no animation.
        if (TextUtils.isEmpty(message))
            return

        tipView!!.run {
            visibility = View.VISIBLE
            text = message
            // A pivot of 0 makes the scaleY animations grow and shrink the tip from its top edge.
            pivotY = 0.0f
            val animatorSet = AnimatorSet()
            val enterAnim = ObjectAnimator.ofFloat(this, "scaleY", 0.0f, 1.0f)
            enterAnim.apply {
                duration = 300
                interpolator = AccelerateDecelerateInterpolator()
            }
            val hideAnim = ObjectAnimator.ofFloat(this, "scaleY", 1.0f, 0.0f)
            hideAnim.apply {
                duration = 100
                interpolator = AccelerateDecelerateInterpolator()
            }
            // Animates translationY from 0 to 0, so it changes nothing on screen and serves as a
            // 500 ms hold. The sequence runs 300 ms grow, 500 ms hold and 100 ms shrink, 900 ms in
            // all.
            val delay = ObjectAnimator.ofFloat(this, "translationY", 0.0f, 0.0f)
            delay.duration = 500
            animatorSet.run {
                playSequentially(enterAnim, delay, hideAnim)
            }
            // The listener sits on the final shrink step, so the tip goes GONE only after the
            // whole sequence finishes.
            hideAnim.addListener(HideOnAnimationEndListener(this))
            animatorSet.start()
        }
    }

    private class HideOnAnimationEndListener internal constructor(private val view: TextView) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }

    private fun initRecyclerView() {
        val recyclerView = contentView?.findViewById<RecyclerView>(R.id.quick_app_recycler)
        recyclerView?.run {
            // 游戏类型不可滑动
            val isGameDraneMex:Boolean = DraneMexUtil.getDraneMexType(draneMexLink) == "game"
            if (isGameDraneMex) {
                // Game links get a layout manager that does not scroll and no scroll listener, so
                // the back-to-top button is never shown for them.
                layoutManager = RecyclerViewLayoutManagers.nonScrollingLinearFactory().create(this)
            } else {
                layoutManager = RecyclerViewLayoutManagers.orientedLinearFactory(
                        LinearLayoutManager.VERTICAL, false).create(this)
                // 滑动后显示回到顶部按钮
                 addOnScrollListener(scrollListener)
            }

            val channelAdapter = DraneMexChannelAdapter(activity!!, draneMexLink)
            // Render callbacks are bound before the adapter is attached to the list.
            channelAdapter.bindCallbacks()
            // Kept in a field so the handler, retry and onDestroyView can reach the adapter.
            this@ShortDraneMexChannelFragment.adapter = channelAdapter
            setAdapter(channelAdapter)
        }
        recyclerReady = true
    }

    override fun onStart() {
        super.onStart()
        // An unsupported card engine shows failure at once, skipping every init-state branch.
        if (!DraneMexUtil.isDraneMexCardSupported()) {
            pageStatusView?.loadFailure()
            return
        }
        when (DraneMexCardInitializer.getInitState()) {
            DraneMexCardInitializer.InitState.INIT_PREPARE -> {
                // Registered before initialize is requested, so even a quick success or failure
                // result reaches this page through the handler.
                registerCardEngineCallback()
                DraneMexCardInitializer.initialize(AppContextHolder.getInstance().appContext)
            }
            DraneMexCardInitializer.InitState.INIT_PROGRESS -> {
                // Initialization is already running, so this page only subscribes for its result
                // and does not start it again.
                registerCardEngineCallback()
            }
            DraneMexCardInitializer.InitState.INIT_FAILED -> {
                pageStatusView?.loadFailure()
            }
            else -> {
            }
        }
    }

    private fun setupRetryListener(statusView: STPageStatusView?) {
        statusView?.setOnRetryClickListener(object : STPageStatusView.OnRetryClickListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onClick(view: View, hasNetWork: Boolean) {
                if (hasNetWork) {
                    if (recyclerReady) {
                        YoliLog.debug(logTag,"Retry notifyDataSetChanged()")
                        // With the list already built, retry only asks the adapter to rebind its
                        // items instead of building a new adapter.
                        adapter?.notifyDataSetChanged()
                    } else {
                        initRecyclerView()
                    }
                } else {
                    val toastString = context?.resources?.getString(R.string.net_error_toast)
                    // With no network, retry leaves the page state alone and only flashes the tip.
                    showTip(toastString)
                }
            }
        }, false)
    }

    /**
     * An extension so the render listener can reach the fragment's pageStatusView while being
     * bound to the adapter.
     */
    private fun DraneMexChannelAdapter.bindCallbacks() {
        setRenderCallback(object : RenderListener {

            override fun onRenderStart() {
                pageStatusView?.loadFailure()
            }

            override fun onRenderSuccess() {
                // A successful render switches the status view to its success state.
                pageStatusView?.loadSuccess()
            }
        })
    }

    private fun registerCardEngineCallback() {

        DraneMexCardInitializer.setExternalCallback(object : ICardEngineCallback {

            override fun onInitSuccess() {
                // Only the message code is sent; the error code and throwable are not passed on.
                val message = Message()
                message.what = 1
                handler.sendMessage(message)
            }

            override fun onInitFailure(errorCode: Int, throwable: Throwable?) {
                val message = Message()
                message.what = 0
                handler.sendMessage(message)
            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        // The engine callback is cleared and queued messages are dropped, so no late init result
        // reaches this fragment's views after it is destroyed.
        DraneMexCardInitializer.clearExternalCallback()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is released when the view is torn down, which happens before onDestroy.
        adapter?.release()
    }

    override fun trackPageType(): String {
        return "2"
    }
}
