/*
 * Shows a single film channel screen. It reads the link value, title and brand flag from the
 * intent, sets the content view, gets a view model and places a FilmChannelFragment configured
 * through a Bundle. onCreate fixes the order as view, then view model, then data, and finishes the
 * activity when no link value is present. Filter refreshes from the parent-channel callback are
 * written onto the view model's selected page, and resume is forwarded to the view model.
 */
package com.heytap.longvideo.home.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.longvideo.framework.app.FilmActivity
import com.heytap.longvideo.home.R
import com.heytap.longvideo.home.databinding.FilmCoreActivitySingleChannelBinding
import com.heytap.longvideo.home.viewmodel.FilmSingleChannelViewModel
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity
import com.heytap.yoli.commoninterface.longvideo.provide.connector.ILongvideoService
import com.heytap.yoli.component.utils.StatusBarUtils
import com.heytap.yoli.component.utils.WindowStatusBar
import app.service.ServiceRouter
import com.heytap.longvideo.home.ui.ParentChannelCallback
import kotlin.LazyThreadSafetyMode

/**
 * 单频道
 */
@Route(path = "/home/longvideo/videochannel")
class FilmSingleChannelActivity : FilmActivity(), ParentChannelCallback {

    /**
     * NONE skips locking, which fits only because the binding is touched from lifecycle code on
     * the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FilmCoreActivitySingleChannelBinding.inflate(LayoutInflater.from(this))
    }

    private var linkValue: String? = null
    private var title: String? = null
    /**
     * Only the exact string "1" turns the brand view on, so any other value, including this
     * default, leaves it off.
     */
    private var showBrand: String? = "0"

    private val isShowBrand: Boolean
        get() = showBrand == "1"

    private lateinit var viewModel: FilmSingleChannelViewModel

    private fun attachServiceView() {
        // The brand view is added to the decor view's root, and only when the flag is on and a
        // window exists.
        if (isShowBrand && window != null) {
            val longvideoService = ServiceRouter.getService(ILongvideoService::class.java)
            longvideoService.createLongvideoView(this, window.decorView.rootView as ViewGroup, trackPageID())
        }
    }

    private fun initView() {
        // The content is set before attachServiceView runs, so the brand view is added on top of
        // the binding's layout.
        setContentView(binding.root)
        WindowStatusBar.applyImmersiveDefault(this)
        attachServiceView()
    }

    override fun onRefreshFilter(refreshFilterInfo: ParentChannelCallback.FilterInfo) {
        // With no selected page, the new filter link value is dropped.
        if (viewModel.selectedPage() == null) {
            return
        }
        viewModel.selectedPage()?.filterLinkValue = refreshFilterInfo.filterLinkValue
    }

    override fun getCommonIntentParams() {
        super.getCommonIntentParams()
        linkValue = getIntentParameter("linkValue")
        title = getIntentParameter("title")
        showBrand = getIntentParameter("showBrand") ?: "0"
    }

    fun initData() {
        // Both a null and an empty link value close the screen, and the return keeps the fragment
        // from being created.
        if (TextUtils.isEmpty(linkValue)) {
            finish()
            return
        }

        // The resource fallback applies only to a null title; an empty title passed in the intent
        // is kept.
        if (title == null) {
            title = application.resources.getString(2131886620)
        }
        StatusBarUtils.setupToolbarTitleLegacy(this, binding.container, title!!)
        StatusBarUtils.setContentViewVisibility(this, View.GONE)
        val channelFragment = FilmChannelFragment()
        val bundle = Bundle().apply {
            // getPageId is evaluated here, so the fragment receives a page id built from the
            // current linkValue.
            putInt("homeType", 2)
            putString("linkValue", linkValue)
            putString("title", title)
            putString("aarPageId", getPageId())
            putString("channelCode", "general")
        }
        channelFragment.arguments = bundle
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, channelFragment)
            .commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        exitTrack()
        super.onCreate(savedInstanceState)
        initView()
        // viewModel is lateinit, so it must be set here before onResume or onRefreshFilter use it,
        // or an UninitializedPropertyAccessException is thrown.
        initViewModel()
        initData()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onPageResume()
        viewModel.setPaused(false)
    }

    private fun initViewModel() {
        // The view model is scoped to this activity and kept across configuration changes.
        viewModel =
            ViewModelProvider(
                this,
                defaultViewModelProviderFactory
            ).get(FilmSingleChannelViewModel::class.java)
    }

    fun selectPage(pageItem: PageGroupEntity.PageEntity) {
        viewModel.selectPage(pageItem)
    }

    override fun getPageId(): String {
        // For a linkValue of "abc" this gives "100002#abc"; a null linkValue gives "100002#null".
        return String.format("100002#%s", linkValue)
    }

}
