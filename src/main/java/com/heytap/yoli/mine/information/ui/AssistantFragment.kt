/*
 * Shows the assistant message list with pull-to-refresh and paged load-more, and lets a host check
 * and delete messages. onCreateView runs init, initView and initData in that order, because the
 * first load's observer calls onMessagesLoaded, which uses the adapter built in initView.
 * loadMessages asks MessageAssistantViewMode to post a page into mMessageLiveData.
 * onMessagesLoaded then merges that page into messages, updates the empty hint and footer, clears
 * isLoading and advances pageIndex. Refresh, load-more and the loaded callback all share pageIndex
 * and isLoading.
 */
package com.heytap.yoli.mine.information.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.ClickListener
import app.list.expose.ListExposeHelper
import app.pref.PrefsHelper
import app.service.ServiceRouter
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastEx
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.mid_kit.common.view.RecycleViewFooter
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.yoli.commoninterface.maintabact.provide.connector.IMainTabActService
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage
import com.heytap.yoli.component.stat.reportStat
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.view.refresh.STRecyclerViewHeader
import com.heytap.yoli.mine.information.adapter.AssistantAdapter
import com.heytap.yoli.mine.information.viewmodel.MessageAssistantViewMode
import com.heytap.yoli.mine.information.viewmodel.PushMsgViewMode
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMineMsglibFragmentAssistantBinding
import exposure.AssistantExposureConfigurator
import feeds.stat.FeedsStatisticsHelper
import io.reactivex.Single
import kotlin.math.abs

class AssistantFragment : Fragment(), ListExposeHelper.ExposeCallback, AssistantAdapter.ItemCheckListener {

    companion object {
        const val TAG = "AssistantFragment"
        const val LOAD_DELAY_MS = 200
    }

    interface OnMessageClickListener {
        fun onMessageClick(message: VideoPushMessage)
    }

    /**
     * Inflated on first access, in initView during onCreateView; NONE means no locking, so first
     * access must stay on the main thread.
     */
    private val mBinding by lazy(LazyThreadSafetyMode.NONE) {
        YoliMineMsglibFragmentAssistantBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
    }
    /**
     * Holds every loaded page in order and is handed whole to the adapter; onMessagesLoaded clears
     * it when a page-1 result arrives.
     */
    private val messages: MutableList<VideoPushMessage> = mutableListOf()
    private lateinit var mAdapter: AssistantAdapter
    private lateinit var mExposeHelper: ListExposeHelper
    private lateinit var adapterBinder: AssistantExposureConfigurator
    private lateinit var mViewMode: PushMsgViewMode
    /**
     * Replaced on refresh while a request is in flight, so a late reply posted to the old instance
     * is never observed.
     */
    private lateinit var mMessageLiveData: MutableLiveData<List<VideoPushMessage>>
    private lateinit var mMessageAssistantViewMode: MessageAssistantViewMode
    private var itemCheckListener: OnMessageClickListener? = null
    private val reboundDuration = 1000
    private val headerDragRate = 1.5f
    private val footerDragRate = 3f
    /**
     * One-based number of the next page to request: reset to 1 on refresh and incremented after
     * every delivered page, empty ones included.
     */
    private var pageIndex = 1
    private val pageSize = 20
    private var isLoading = false
    private var lastClickTime = 0L
    private val clickIntervalMs = 600L

    /**
     * Throttles item clicks. Example: last accepted click at 1000 ms, a click at 1400 ms is
     * rejected and 1000 stays the baseline; a click at 1650 ms passes and becomes the baseline.
     * abs lets a clock that moves backward still be compared.
     */
    private fun isClickAllowed(): Boolean {
        val currentTime = System.currentTimeMillis()
        val isAllowed = abs(currentTime - lastClickTime) >= clickIntervalMs
        if (isAllowed) {
            lastClickTime = currentTime
        }
        return isAllowed
    }

    private fun init() {
        mViewMode = ViewModelProviders.of(this).get(PushMsgViewMode::class.java)
        mMessageAssistantViewMode = HeytapViewModelProviders.of(this).get(MessageAssistantViewMode::class.java)
        // Opening this screen zeroes the stored unread and badge counts.
        PrefsHelper.setAssistantUnreadCount(0)
        PrefsHelper.setAssistantBadgeCount(0)
    }

    private fun initData() {
        // Captured before the first load is requested, then passed to deleteMessage.
        val currentTime = System.currentTimeMillis()
        mMessageLiveData = MutableLiveData()
        // Bound to the view lifecycle, so results stop arriving once the view is destroyed.
        mMessageLiveData.observe(viewLifecycleOwner) { videoPushMessages ->
            onMessagesLoaded(videoPushMessages)
        }
        loadMessages("autoRefresh")
        mViewMode.deleteMessage(currentTime)
    }

    private fun initView() {
        mBinding.refreshLayout.apply {
            setReboundDuration(reboundDuration)
            setHeaderMaxDragRate(headerDragRate)
            setFooterMaxDragRate(footerDragRate)
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setRefreshFooter(RecycleViewFooter(context))
            setEnableOverScrollDrag(true)
            setRefreshHeader(STRecyclerViewHeader(context))
            setOnRefreshListener {
                pageIndex = 1
                // If a request is still pending, the old LiveData is detached and swapped, and
                // isLoading is cleared. Without this, loadMessages would drop this page-1 request,
                // and the stale reply would be appended after the reset.
                if (this@AssistantFragment.isLoading) {
                    mMessageLiveData.removeObservers(viewLifecycleOwner)
                    mMessageLiveData = MutableLiveData()
                    mMessageLiveData.observe(viewLifecycleOwner) { videoPushMessages ->
                        onMessagesLoaded(videoPushMessages)
                    }
                    this@AssistantFragment.isLoading = false
                }
                loadMessages("pullHead")
            }
            // Uses the current pageIndex, which the last onMessagesLoaded has already advanced.
            setOnLoadMoreListener {
                loadMessages("pullFoot")
            }
        }

        mAdapter = AssistantAdapter(requireContext(), object : ClickListener<VideoPushMessage>() {
            override fun onClick(view: View?, model: VideoPushMessage?, position: Int) {
                // Rejected clicks do nothing: no navigation and no stat report.
                if (!isClickAllowed()) {
                    return
                }
                model?.let { videoPushMessage ->
                    openMessage(videoPushMessage)
                    val tempData = FeedsStatisticsHelper.fillCommonStatistics(
                        null, null, null, null, null, position, null, null, null,
                        null, null, videoPushMessage.url, videoPushMessage.title
                    )
                    tempData.reportStat()
                }
            }
        }, this)
        mAdapter.setOnItemCheckListener(this)

        mBinding.recyclerView.setLayoutManager(LinearLayoutManager(mBinding.recyclerView.context))
        mBinding.recyclerView.setAdapter(mAdapter)
        // Reports visible positions of the inner RecyclerView back through exposeCallBack.
        mExposeHelper = ListExposeHelper(mBinding.recyclerView.recyclerView, this)
        adapterBinder = AssistantExposureConfigurator().apply {
            configureExposure(mAdapter)
        }
        mExposeHelper.setExposeEnabled(true)
    }

    /**
     * With no network, a toast is shown, the spinners stop and nothing is requested. While a request is in
     * flight, further calls are dropped, so the same page is never fetched twice.
     */
    private fun loadMessages(loadType: String) {
        // Offline calls leave isLoading and pageIndex unchanged, so a later pull retries the same
        // page.
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            ToastEx.makeText(activity, R.string.refresh_check_network).show()
            mBinding.loadingView.layoutLoading.visibility = View.GONE
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            return
        }
        if (!isLoading) {
            isLoading = true

            mMessageAssistantViewMode.getAllMessageList(
                ServiceRouter.getService(IUniformLoginService::class.java).uid,
                pageIndex,
                pageSize,
                loadType,
                mMessageLiveData
            )
        }
    }

    /**
     * Example: page 1 returns 20 items, so messages holds 20 and pageIndex becomes 2. Page 2 then
     * returns none, so showEnd turns on, load-more is disabled and pageIndex becomes 3. If page 1
     * returns none, showEnd stays off and the empty hint is shown.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onMessagesLoaded(videoPushMessages: List<VideoPushMessage>) {
        PrefsHelper.saveLastLoadAssistantMsgTime(System.currentTimeMillis())
        if (1 == pageIndex) {
            messages.clear()
            mAdapter.showEnd = false
        }
        // The adapter gets new data only for a non-empty page. An empty page just triggers
        // notifyDataSetChanged so the end marker can appear.
        if (videoPushMessages.isNotEmpty()) {
            messages.addAll(videoPushMessages)
            mAdapter.setData(messages)
            if (mBinding.noMsgTv.visibility != View.GONE) {
                mBinding.noMsgTv.visibility = View.GONE
            }
            if (mBinding.refreshLayout.visibility != View.VISIBLE) {
                mBinding.refreshLayout.visibility = View.VISIBLE
            }
            mBinding.refreshLayout.setEnableLoadMore(true)
        } else {
            if (messages.isNotEmpty()) {
                mAdapter.showEnd = true
            }
            mBinding.refreshLayout.setEnableLoadMore(false)
            mAdapter.notifyDataSetChanged()
        }
        // Checked after merging, so an empty first page, or a refresh that returns nothing, shows
        // the hint and blocks load-more.
        if (messages.isEmpty()) {
            if (mBinding.noMsgTv.visibility != View.VISIBLE) {
                mBinding.noMsgTv.visibility = View.VISIBLE
            }
            mBinding.refreshLayout.setEnableLoadMore(false)
        }
        if (mBinding.loadingView.layoutLoading.visibility != View.GONE) {
            mBinding.loadingView.layoutLoading.visibility = View.GONE
        }
        // Both spinners are stopped, whichever gesture started the load.
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
        isLoading = false
        pageIndex++
    }

    /**
     * Returns silently when detached or when the message has no URL. Offline, it only shows a
     * toast; otherwise the main-tab service handles the message.
     */
    private fun openMessage(message: VideoPushMessage) {
        val it = context ?: return
        val url = message.url
        if (url.isNullOrEmpty()) {
            return
        }
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            ToastUtils.showToast(it, R.string.network_disconnected, false)
        } else ServiceRouter.getService(IMainTabActService::class.java).dispatchMessage(it, message)

    }

    override fun exposeCallBack(exposeList: List<Int>?, beAllExpose: Boolean) {
        // A null or empty list is ignored; each reported position is forwarded to the adapter once
        // per callback.
        exposeList?.takeIf { it.isNotEmpty() }?.forEach { position ->
            mAdapter.exposeItem(position)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        init()
        initView()
        initData()
        return mBinding.root
    }

    /**
     * Forwards adapter check events to the host listener, and does nothing if none is set.
     */
    override fun onItemChecked(model: VideoPushMessage) {
        itemCheckListener?.onMessageClick(model)
    }

    fun setEditMode(isEditable: Boolean) {
        mAdapter.setAllChecked(isEditable)
    }

    fun getMessageCount(): Int {
        return mAdapter.getDataCount()
    }

    fun setSelectAll(isAllSelect: Boolean) {
        mAdapter.setSelectMode(isAllSelect)
    }

    /**
     * An empty selection completes at once with 0 and never reaches the view model.
     */
    fun deleteCheckedMessages(): Single<Int> {
        val checkMessages = getCheckedMessages()
        if (checkMessages.isEmpty()) {
            return Single.just(0)
        }
        // The count is compared with the adapter size read before removeMessages runs. For
        // example, removing 5 of 5 shows the hint, while removing 3 of 5 hides it. The result is
        // emitted only after the adapter has dropped the checked items.
        return Single.create { emitter ->
            mViewMode.removePushMessages(checkMessages)
                .doOnSuccess { count ->
                    val messageSize = mAdapter.getDataCount()
                    // Show the empty hint only when every message was removed
                    mBinding.noMsgTv.visibility =
                        if (count == null || count != messageSize) View.GONE else View.VISIBLE
                    mAdapter.removeMessages(checkMessages)
                    emitter.onSuccess(count)
                }
                .subscribe()
        }
    }

    fun getCheckedMessages(): List<VideoPushMessage> {
        return mAdapter.getCheckedMessages()
    }

    fun setOnItemCheckListener(onItemCheckListener: OnMessageClickListener) {
        this.itemCheckListener = onItemCheckListener
    }
}
