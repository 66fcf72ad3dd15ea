package com.heytap.yoli.plugin.searchvideo.findfilm.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.IViewHolderListener
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.FilmCategoryViewModel
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.FilterPageViewModel

/**
 * 影视分类筛选Fragment: the film filter page (found-film tab, search home tab and the detail page's
 * category panel). It is the minors mode filter page on FilmCategoryViewModel, with the page id
 * its host hands in, its own item and network listeners and no minors age level.
 */
class FilmFilterFragment : MinorsFilterFragment() {

    companion object {
        const val IS_SHOW_IN_PANEL = "is_show_in_panel"
        const val KEY_PAGE_ID = "activityPageId"
        private const val DEFAULT_PAGE_ID = "100003"

        fun newInstance(contentType: String?, pageId: String?): FilmFilterFragment =
            FilmFilterFragment().apply {
                arguments = Bundle().apply {
                    putString("contentType", contentType)
                    putString(KEY_PAGE_ID, pageId)
                }
            }
    }

    var isShowInPanel = false

    private var pageId: String = DEFAULT_PAGE_ID

    override fun trackPageID(): String {
        return pageId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let { arguments ->
            isShowInPanel = arguments.getBoolean(IS_SHOW_IN_PANEL, false)
            arguments.getString(KEY_PAGE_ID)?.takeIf { it.isNotEmpty() }?.let { pageId = it }
        }
        super.onCreate(savedInstanceState)
    }

    override fun createViewModel(): FilterPageViewModel =
        ViewModelProvider(mViewModelStoreOwner, defaultViewModelProviderFactory)[FilmCategoryViewModel::class.java]

    override val statPageId: String
        get() = pageId

    override val sourceInfoModuleType: String
        get() = if (isShowInPanel) "filter_panel" else pageModuleType

    override val navigationBarColor: Int?
        get() = null

    override val reportAgeLevel: Boolean
        get() = false

    override val iViewHolderListener: IViewHolderListener by lazy { ItemViewHolderListener(this) }

    override val networkStatusChangedListener: NetworkUtils.NetworkStateListener by lazy {
        NetworkStatusChangedListener(this)
    }
}
