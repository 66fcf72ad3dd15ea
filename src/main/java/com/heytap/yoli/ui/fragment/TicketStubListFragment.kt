/*
 * Shows the user's ticket stubs in a two-column staggered grid and sends taps to other screens.
 * onCreateView builds the view first and then starts the data request, so the adapter already
 * exists when the observer pushes lists into it. Each item click opens a screen through ARouter
 * and then sends a content-click report with the item's position.
 */
package com.heytap.yoli.ui.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.common.utils.getDp
import com.heytap.common.utils.setWidth
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import com.heytap.yoli.commoninterface.selected.tickectstub.bean.TicketStubDetailEntity
import com.heytap.yoli.data.entity.TicketStubListBean
import com.heytap.yoli.selectedfilm.R
import com.heytap.yoli.selectedfilm.databinding.FragmentTicketStubListBinding
import com.heytap.yoli.ui.adapter.TicketStubListAdapter
import com.heytap.yoli.utils.SelectedFilmReportManager
import com.heytap.yoli.utils.process.TicketStubItemClickListener
import com.heytap.yoli.viewmodel.TicketStubViewModel
import adapteritem.ItemContext
import app.log4.YoliLog
import android.os.Bundle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlin.LazyThreadSafetyMode

/**
 * 电影票根列表
 *
 */
class TicketStubListFragment : BaseFragment() {

    /**
     * Inflated once from the fragment's context, without thread synchronization, on first access
     * inside initView; the same binding's root is returned as the fragment view.
     */
    private val binding by lazy(mode = LazyThreadSafetyMode.NONE) {
        FragmentTicketStubListBinding.inflate(LayoutInflater.from(context))
    }

    private val viewModel by viewModels<TicketStubViewModel>()
    private var adapter: TicketStubListAdapter? = null

    /**
     * Only "card" adds CLEAR_TOP and SINGLE_TOP, so an existing main activity in the task is
     * brought forward instead of stacking a new one; any other mode, null included, navigates
     * plainly.
     */
    private fun openMainActivity(openMode: String?) {
        val postcardArouter =
            ARouter.getInstance().build("/selectedfilm/main_activity")
                .withString("openMode", openMode)
        if (openMode == "card") {
            postcardArouter
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation(activity)
        } else {
            postcardArouter.navigation(activity)
        }
    }

    private fun openTicketDetailActivity(ticketStubEntity: TicketStubDetailEntity?) {
        YoliLog.info("BaseFragment", "jumpSelectedFilmTicketDetailActivity.mTicketStubEntity:$ticketStubEntity")
        // The entity travels as a Parcelable extra and may be null, since the parameter is
        // nullable.
        val postcardArouter = ARouter.getInstance().build("/selectedfilm/ticket_stub_detail_activity")
            .withParcelable("key_ticket_stub_detail_entity", ticketStubEntity)
        JumpHelper.jump(postcardArouter, activity)
    }

    /**
     * The position is sent as text, so position 3 is reported as "3".
     */
    private fun reportItemClick(position: Int, ticketStubListBean: TicketStubListBean) {
        SelectedFilmReportManager.reportContentClick(
            contentEntity = ticketStubListBean.ticketStubEntity,
            position = position.toString(),
            positionType = "cinema_ticket"
        )
    }

    /**
     * LiveData keeps its latest value and hands it to an observer once it is active, so a result
     * set before observe still arrives; each emission ends the loading state and replaces the
     * adapter's list.
     */
    private fun initData() {
        viewModel.requestTicketStubList()
        viewModel.ticketStubLiveData.observe(viewLifecycleOwner) {
            binding.pageStatus.loadSuccess()
            adapter?.setDataList(it)
        }
    }

    private fun initView() {
        // The page stays in its loading state, in forced dark style, until the first list arrives.
        binding.pageStatus.run {
            setIsForceDarkAllow(false)
            setDarkMode(true)
            refreshViewStyle(true)
            setLoadingText(R.string.no_response_loading)
            loadingMsg()
        }
        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.tvTitle.text = ResourceUtils.getString(R.string.yoli_base_info_my_tickets)
        // On special-shaped devices the list is fixed at 360 dp wide.
        if (isSpecialShapedDevice()) {
            binding.ticketStubList.setWidth(360.getDp())
        }
        adapter = TicketStubListAdapter(ItemContext(this))
        // goMovie and goGuide both open the main activity, differing only in openMode; goDetail
        // opens the stub's detail page.
        adapter?.setNonNullItemClickListener(object : TicketStubItemClickListener {
            override fun goMovie(position: Int, ticketStubListBean: TicketStubListBean) {
                openMainActivity("card")
                reportItemClick(position, ticketStubListBean)
            }

            override fun goDetail(position: Int, ticketStubListBean: TicketStubListBean) {
                openTicketDetailActivity(ticketStubListBean.ticketStubEntity)
                reportItemClick(position, ticketStubListBean)
            }

            override fun goGuide(position: Int, ticketStubListBean: TicketStubListBean) {
                openMainActivity("homeAndVideo")
                reportItemClick(position, ticketStubListBean)
            }
        })

        binding.ticketStubList.apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // Inside apply, a bare adapter would name the RecyclerView's own property, so the
            // fragment's field is qualified explicitly.
            adapter = this@TicketStubListFragment.adapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView must run before initData, because the observer writes into the adapter created
        // there.
        initView()
        initData()
        return binding.root
    }

    /**
     * Back finishes the whole hosting activity rather than popping this fragment.
     */
    private fun onBackClick(v: View) {
        activity?.finish()
    }

    override fun trackPageID() = "cinema_ticket_stub"
}
