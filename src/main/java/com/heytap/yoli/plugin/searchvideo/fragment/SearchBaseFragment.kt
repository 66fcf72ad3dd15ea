/*
 * Lazily exposes the host SearchActivity and the SearchViewModel scoped to it, so every search
 * fragment shares one view model instance.
 */
package com.heytap.yoli.plugin.searchvideo.fragment

import androidx.lifecycle.ViewModelProvider
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.plugin.searchvideo.SearchActivity
import com.heytap.yoli.plugin.searchvideo.viewmodle.SearchViewModel

/**
 * base class for all fragment in search
 */
open class SearchBaseFragment : BaseFragment() {
    /**
     * The first read must come after the fragment is attached, and the cast throws if the host is
     * any other activity.
     */
    val searchActivity: SearchActivity by lazy {
        activity as SearchActivity
    }

    val activityViewModel: SearchViewModel by lazy {
        ViewModelProvider(searchActivity).get(SearchViewModel::class.java)
    }
}
