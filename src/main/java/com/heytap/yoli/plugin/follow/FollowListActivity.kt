/*
 * Shows the user's followed publishers as a paged list that can only be extended by loading more,
 * never by pulling to refresh. onCreate restores the source page info, builds the views and
 * listeners, and subscribes to the view model's results. onResume starts a full reload from offset
 * 0, but only while isChange is set: it starts true and any follow event on the bus sets it again.
 * Load-more requests the page at the stored offset. Every result goes through onPublishListChange,
 * which replaces or appends rows and keeps the returned offset for the next request.
 */
package com.heytap.yoli.plugin.follow

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.getDp
import com.heytap.common.utils.getPx2dp
import com.heytap.common.utils.toast.ToastEx
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.mid_kit.common.base.BaseActivity
import com.heytap.mid_kit.common.stat_impl.StateRecordUtils
import com.heytap.mid_kit.common.view.RecycleViewFooter
import com.heytap.yoli.commoninterface.userprofile.provide.connector.IUserProfileServiceProvider
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.StatusBarUtils
import com.heytap.yoli.component.view.STPageStatusView
import com.heytap.yoli.mine.setting.view.MineHorizontalDecoration
import com.heytap.yoli.plugin.follow.adapter.FollowAdapter
import com.heytap.yoli.plugin.follow.model.FollowModel
import com.heytap.yoli.plugin.follow.viewmodel.FollowViewModel
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabActivityFollowListBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import constants3.EventKeys
import app.service.ServiceRouter
import java.io.Serializable

@Route(path = "/mine_tab_yoli/follow")
class FollowListActivity : BaseActivity(), OnLoadMoreListener, View.OnClickListener,
    FollowAdapter.OnItemClickListener {

    /**
     * Created lazily on first access, which is the observePublisherList call in onCreate.
     */
    private val viewModel: FollowViewModel by lazy {
        ViewModelProvider(this).get(FollowViewModel::class.java)
    }

    private val adapter: FollowAdapter by lazy {
        FollowAdapter(this)
    }

    /**
     * Zero means the next result is a first page. Each successful result replaces it with the
     * offset that result returned. onPublishListChange reads it before updating, to decide whether
     * to replace or append rows.
     */
    private var offset = 0L
    private var isNoMore = false

    private var sourcePageInfo: SourcePageInfo? = null

    private lateinit var viewBinding: YoliMinetabActivityFollowListBinding

    private val stateRecordUtils = StateRecordUtils()

    /**
     * Read only by initSmartRefreshView; these three values set the footer's rebound time and how
     * far the header and footer can be over-dragged.
     */
    private val mRefreshLayoutReboundDuration = 1000
    private val mRefreshLayoutHeaderMaxDragRate = 1.5f
    private val mRefreshLayoutFooterMaxDragRate = 3f

    // Set when the follow state changes elsewhere; the list reloads on the next resume.
    private var isChange = true

    override fun trackPageID(): String {
        return "7003"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the value comes from the bundle written in onSaveInstanceState,
        // otherwise from the launching intent; a missing or wrongly typed extra leaves it null.
        sourcePageInfo = if (savedInstanceState == null) {
            (intent.getSerializableExtra("source_pageinfo") as? SourcePageInfo)
        } else {
            savedInstanceState.getSerializable("source_pageinfo") as? SourcePageInfo
        }
        ImmersiveUtils.applyImmersiveDefault(this)
        viewBinding = YoliMinetabActivityFollowListBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // viewBinding is lateinit, so it must be assigned before initView and initListener use it.
        initView()
        initListener()
        viewModel.observePublisherList(this) {
            onPublishListChange(it)
        }
    }

    override fun onResume() {
        super.onResume()
        if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            // The list reloads only when flagged. Clearing the adapter and resetting offset to 0
            // makes the coming result replace the rows and re-enables the footer.
            if (isChange) {
                isChange = false
                isNoMore = false
                viewBinding.pageStatus.loadingMsg()
                adapter.clearData()
                offset = 0L
                viewBinding.smartRefreshView.setNoMoreData(false)
                viewBinding.smartRefreshView.visibility = View.VISIBLE
                viewModel.loadPublisherList(offset)
            }
        }else if (isChange) {
            noNetWork()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("source_pageinfo", sourcePageInfo as? Serializable)
    }

    private fun initListener() {
        viewBinding.smartRefreshView.setOnLoadMoreListener(this)
        // Retry does not clear the adapter; resetting offset to 0 is enough, because the
        // first-page result replaces all rows.
        viewBinding.pageStatus.setOnRetryClickListener({ _, isValidClick ->
            if (isValidClick) {
                offset = 0L
                viewBinding.smartRefreshView.setNoMoreData(false)
                viewBinding.smartRefreshView.visibility = View.VISIBLE
                viewModel.loadPublisherList(offset)
                viewBinding.pageStatus.loadingMsg()
            } else {
                noNetWork()
            }
        })
        adapter.onItemClickListener = this

        // A follow event only marks the list stale; the reload waits for the next onResume rather
        // than running while another screen is in front.
        LiveDataBus.get()
            .with("event_follow", EventKeys.StatusMessage::class.java)
            .observe(this) {
                isChange = true
            }
    }

    private fun initSmartRefreshView() {
        viewBinding.smartRefreshView.setNestedScrollingEnabled(false)
        // Pull-to-refresh is off; new data arrives only through load-more and the reload in
        // onResume.
        viewBinding.smartRefreshView.setEnableRefresh(false)
        viewBinding.smartRefreshView.setReboundDuration(mRefreshLayoutReboundDuration)
        viewBinding.smartRefreshView.setHeaderMaxDragRate(mRefreshLayoutHeaderMaxDragRate)
        viewBinding.smartRefreshView.setFooterMaxDragRate(mRefreshLayoutFooterMaxDragRate)
        viewBinding.smartRefreshView.setEnableOverScrollDrag(true)
        viewBinding.smartRefreshView.setRefreshFooter(RecycleViewFooter(this))
        viewBinding.smartRefreshView.setFooterHeight(resources.getDimension(R.dimen.dp50).getPx2dp())
    }

    private fun initView() {
        StatusBarUtils.setupToolbar(
            this,
            viewBinding.containerLayout,
            R.string.yoli_minetab_follow_title
        )
        viewBinding.followContentView.adapter = adapter
        viewBinding.followContentView.layoutManager = LinearLayoutManager(this)
        viewBinding.followContentView.addItemDecoration(
            MineHorizontalDecoration(
                64.getDp(),
                16.getDp()
            )
        )
        initSmartRefreshView()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.backImgBtn -> finish()
            else -> {
            }
        }
    }

    private fun noNetWork() {
        viewBinding.pageStatus.noNetWork()
        viewBinding.smartRefreshView.visibility = View.GONE
    }

    /**
     * Offline, the footer is closed as a failed load and offset is unchanged, so the next attempt
     * asks for the same page.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            viewModel.loadPublisherList(offset)
        } else {
            viewBinding.smartRefreshView.finishLoadMore(false)
            ToastEx.makeText(this, R.string.series_net_warn_toast).show()
        }
    }

    private fun onPublishListChange(publishListModel: FollowModel) {
        if (publishListModel.success) {
            // An empty first page shows the no-data state. An empty later page still counts as
            // success because earlier rows stay visible. For example, offset 20 with zero new
            // publishers leaves the list shown.
            if (offset != 0L || publishListModel.publisherList.isNotEmpty()) {
                viewBinding.pageStatus.loadSuccess()
            } else {
                viewBinding.pageStatus.noData()
            }

            val publisherList = publishListModel.publisherList
            // Passes the count just received, not the adapter's total; for a later page this is
            // only that page's size.
            FollowStateHelper.loadFollowList(publisherList.size, null, sourcePageInfo?.pageID)
            // offset here is still the offset the request was made with, since it is updated only
            // after the rows are applied.
            if (offset == 0L) {
                adapter.replaceAllDataList(publisherList)
            } else {
                adapter.addAllDataList(publisherList)
            }
            offset = publishListModel.offset
        } else {
            // A failed first page hides the list behind the failure state. A failed later page
            // keeps the rows already shown and only closes the footer.
            if (offset == 0L) {
                viewBinding.pageStatus.loadFailure()
                viewBinding.smartRefreshView.visibility = View.GONE
            } else {
                viewBinding.pageStatus.loadSuccess()
            }
        }
        viewBinding.smartRefreshView.finishLoadMore(500)
        // When hasMore is false, the footer shows no-more-data, the adapter shows its end marker,
        // and load-more is disabled until a reload resets it.
        viewBinding.smartRefreshView.setNoMoreData(!publishListModel.hasMore)
        adapter.isShowEnd(!publishListModel.hasMore)
        viewBinding.smartRefreshView.setEnableLoadMore(publishListModel.hasMore)
        if (!publishListModel.hasMore) {
            viewBinding.smartRefreshView.finishLoadMoreWithNoMoreData()
        }
    }

    override fun onItemClick(location: Int, publisher: FollowModel.Publisher) {
        // Publishers flagged for removal only show a toast and do not open their home page.
        if (publisher.isShouldRemoveShelves()) {
            ToastUtils.showToast(this, R.string.yoli_minetab_follow_remove_shelves, true)
            return
        }
        val userProfileService = ServiceRouter.getService(
            IUserProfileServiceProvider::class.java
        )
        userProfileService.jumpToPublisherHomeActivity(
            publisher.mediaId,
            publisher.mediaSource,
            "7003"
        )
    }

}
