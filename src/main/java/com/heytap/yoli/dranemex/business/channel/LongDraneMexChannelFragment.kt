/*
 * Shows a channel of quick-app cards in a RecyclerView whose adapter is built from the
 * draneMexLink argument, and switches between that list and the loading, no-network and error
 * views. onStart checks device support and the card engine's init state, and initCardEngine
 * registers a callback whose result is posted to the handler. The handler then either shows the
 * error view or re-notifies the adapter. The list is built once by initRecyclerView: from
 * onViewCreated when online, or later through refreshChannel after a reload click or a reconnect;
 * after that, refreshChannel only re-notifies the adapter. Adapter render callbacks toggle the
 * state and list views, and a scroll listener shows the header once the list has moved down.
 */
package com.heytap.yoli.dranemex.business.channel

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.AppContextHolder
import app.render.RenderListener
import app.service.ServiceRouter
import com.heytap.browser.iflow_list.v2b.IV2BServiceProxy
import com.heytap.common.utils.NetworkObserver
import com.heytap.config.business.GlobalGrayConfigManager
import com.heytap.longvideo.framework.app.FilmFragment
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.framework.utils.recyclerview.RecyclerViewLayoutManagers
import com.heytap.longvideo.protocols.home.IHomeService
import com.heytap.yoli.commoninterface.longvideo.bean.BaseEntity
import com.heytap.yoli.commoninterface.longvideo.bean.ImmerseColorEntity
import com.heytap.yoli.dranemex.R
import com.heytap.yoli.dranemex.business.channel.adapter.DraneMexChannelAdapter
import com.heytap.yoli.dranemex.init.DraneMexCardInitializer
import com.nearme.instant.xcard.ICardEngineCallback
import dranemex.DraneMexUtil

/**
 * 快应用频道Fragment
 */
@SuppressLint("NotifyDataSetChanged")
class LongDraneMexChannelFragment : FilmFragment(), NetworkUtils.NetworkStateListener {
    private var rootView: View? = null
    private var recyclerView: RecyclerView? = null
    private var headerView: View? = null
    private var adapter: DraneMexChannelAdapter? = null

    /**
     * Quick-app link from the fragment arguments; it picks the layout type in initRecyclerView and
     * is passed to the adapter.
     */
    private var draneMexLink: String? = null
    /**
     * Set once initRecyclerView has run; refreshChannel uses it to choose between building the
     * list and only notifying the adapter.
     */
    private var channelInitialized: Boolean = false
    private var grayPageEffect: Boolean = false
    private var pageId: String? = null

    private val homeService: IHomeService by lazy {
        ServiceRouter.getService(IHomeService::class.java)
    }

    /**
     * 快应用加载重试监听
     */
    private val reloadListener: View.OnClickListener = View.OnClickListener {
        onReloadClicked(it)
    }

    private fun onReloadClicked(view: View) {
        refreshChannel()
        showLoadingCircleView()
    }


    /**
     * 快应用加载成功或失败消息处理，若失败，显示错误布局，若成功，刷新数据
     */
    private val handler: Handler = Handler { msg: Message ->
        when (msg.what) {
            // Engine init results arrive on the Looper of the thread that created the fragment,
            // whatever thread the engine callback ran on; failure shows the error view and success
            // refreshes the cards.
            STATUS_INIT_FAILED -> showNetworkErrorView()
            STATUS_INIT_SUCCESS -> adapter?.notifyDataSetChanged()
        }
        false
    }

    companion object {
        /**
         * Message.what codes posted by the callback set in initCardEngine and read by the handler
         * above.
         */
        private const val STATUS_INIT_FAILED = 0
        private const val STATUS_INIT_SUCCESS = 1
    }

    /**
     * 列表向下滑动后显示头部视图，回到顶部时隐藏
     */
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        // Running sum of dy since the listener was added; for example, scrolling down 120 and then
        // up 120 brings it back to 0, which hides the header again.
        private var scrollOffset: Int = 0
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollOffset += dy
            headerView?.run {
                if (scrollOffset > 0) {
                    if (visibility != VISIBLE) {
                        visibility = VISIBLE
                    }
                } else {
                    if (visibility != GONE) {
                        visibility = GONE
                    }
                }
            }
        }
    }

    private fun refreshChannel() {
        if (channelInitialized) {
            adapter?.notifyDataSetChanged()
        } else {
            initRecyclerView()
        }
    }

    private fun bindRenderCallbacks(adapter: DraneMexChannelAdapter) {
        adapter.setRenderCallback(object : RenderListener {
            override fun onRenderSuccess() {
                // 渲染完成，显示列表布局
                hideStateView()
                showMainView()
            }

            override fun onRenderStart() {
                // 显示网络错误布局
                showNetworkErrorView()
            }
        })
    }

    private fun initRecyclerView() {
        recyclerView?.apply {
            // 游戏类型采用不可滚动的线性布局，其他类型采用纵向线性布局并监听滚动
            if (DraneMexUtil.getDraneMexType(draneMexLink) == "game") {
                layoutManager = RecyclerViewLayoutManagers.nonScrollingLinearFactory().create(this)
            } else {
                layoutManager = RecyclerViewLayoutManagers.orientedLinearFactory(RecyclerView.VERTICAL, false).create(this)
                // Only non-game lists get the scroll listener, so the header never appears for the
                // game type.
                this@apply.addOnScrollListener(scrollListener)
            }
            // 初始化快应用列表适配器，并完成适配器绑定
            this@LongDraneMexChannelFragment.adapter = DraneMexChannelAdapter(activity as Activity, draneMexLink).let {
                bindRenderCallbacks(it)
                it
            }
            // Inside apply, the unqualified adapter is the RecyclerView's own property, so this
            // line attaches the adapter stored in the fragment field.
            adapter = this@LongDraneMexChannelFragment.adapter
        }
        channelInitialized = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { it ->
            draneMexLink = it.getString("draneMexLink")
            pageId = it.getString("pageID")
        }
        // Network changes reach onConnected, which calls refreshChannel.
        NetworkUtils.registerNetworkStatusChangedListener(this)
        arguments?.takeIf { it ->
            it.containsKey("tabImmerseColor")
        }?.also {
            (it.getParcelable<Parcelable>("tabImmerseColor") as BaseEntity?)?.also { entity ->
                if (entity is ImmerseColorEntity) {
                    // Only an ImmerseColorEntity stored under tabImmerseColor can turn
                    // grayPageEffect on; a missing key or any other entity leaves it false.
                    grayPageEffect = entity.isGrayPageEffect()
                }
            }

        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.longvideo_quick_app_basic_recycler_view, container, false).also { view ->
            rootView = view
            recyclerView = rootView?.findViewById(R.id.longvideo_quick_app_recycler_view)
            headerView = rootView?.findViewById(R.id.longvideo_quick_app_header_view)
            homeService.run {
                // When hosted as a home fragment, the list and the header both take the value from
                // getFragmentIndex as their top margin and keep their other margins; views without
                // MarginLayoutParams are left unchanged.
                if (isHomeFragment(this@LongDraneMexChannelFragment)) {
                    val appBarHeight = getFragmentIndex(this@LongDraneMexChannelFragment)
                    recyclerView?.apply {
                        if (layoutParams is ViewGroup.MarginLayoutParams) {
                            (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                                (layoutParams as ViewGroup.MarginLayoutParams).leftMargin, appBarHeight,
                                (layoutParams as ViewGroup.MarginLayoutParams).rightMargin,
                                (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
                            )
                            requestLayout()
                        }
                    }

                    headerView?.apply {
                        if (layoutParams is ViewGroup.MarginLayoutParams) {
                            (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                                (layoutParams as ViewGroup.MarginLayoutParams).leftMargin, appBarHeight,
                                (layoutParams as ViewGroup.MarginLayoutParams).rightMargin,
                                (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
                            )
                            requestLayout()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the engine callback and dropping queued messages keeps init results from
        // reaching a destroyed fragment.
        DraneMexCardInitializer.clearExternalCallback()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 解注册网络监听回调
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
        adapter?.release()
    }

    override fun onStart() {
        super.onStart()
        // Unsupported devices get the error view and never reach the engine initialization below.
        if (!DraneMexUtil.isDraneMexCardSupported()) {
            // 判断设备是否支持快应用卡片
            showNetworkErrorView()
            return
        }
        when (DraneMexCardInitializer.getInitState()) {
            DraneMexCardInitializer.InitState.INIT_PREPARE -> {
                // The callback is set before initialize is called, so it is in place whenever
                // initialize reports its result.
                initCardEngine()
                DraneMexCardInitializer.initialize(AppContextHolder.getInstance().appContext)
            }
            // When initialization is already under way, only the callback is attached to receive
            // its result; any state not listed here needs no action.
            DraneMexCardInitializer.InitState.INIT_PROGRESS -> initCardEngine()
            DraneMexCardInitializer.InitState.INIT_FAILED -> showNetworkErrorView()
            else -> Unit
        }
    }

    private fun initCardEngine() {
        DraneMexCardInitializer.setExternalCallback(object : ICardEngineCallback {
            // The error code and throwable are not used; both outcomes are forwarded to the
            // handler only as message codes.
            override fun onInitFailure(code: Int, t: Throwable?) {
                handler.sendMessage(Message().also {
                    it.what = STATUS_INIT_FAILED
                })
            }

            override fun onInitSuccess() {
                handler.sendMessage(Message().also {
                    it.what = STATUS_INIT_SUCCESS
                })
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnReloadListener(reloadListener)
        // When offline at creation, the list stays unbuilt and hidden until onConnected or a
        // reload click calls refreshChannel, which then builds it.
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            hideMainView()
            showNoNetworkView()
        } else {
            showLoadingCircleView()
            initRecyclerView()
        }
    }

    private fun hideMainView() {
        recyclerView?.visibility = INVISIBLE
    }

    private fun showMainView() {
        recyclerView?.visibility = VISIBLE
    }

    override fun getStateViewContainer(): View? {
        return rootView
    }

    override fun isGrayScale(): Boolean {
        // The page is gray only when the global gray switch is off and the tab entity asked for
        // the gray page effect.
        return !GlobalGrayConfigManager.getInstance().isGrayEnabled && grayPageEffect
    }

    override fun isResetGrayScaleOnInvisible(): Boolean {
        return ServiceRouter.getService(IV2BServiceProxy::class.java).isFirstLaunch()
    }

    override fun trackPageID(): String? {
        return pageId
    }

    override fun trackPageType(): String {
        return "1"
    }

    override fun onConnected(lastNetworkType: NetworkUtils.NetworkType, networkType: NetworkUtils.NetworkType) {
        // 网络恢复后重新加载
        refreshChannel()
    }

    override fun onDisconnected() {
    }
}
