/*
 * Routes search-related requests under "/search/service" to the search plugin's activities,
 * fragments, views and stat helpers. Most methods only forward their arguments to SearchActivity,
 * SearchStatUtils or a fragment or view constructor. The exception is preProduceFilmSheetHeadImgs,
 * which suspends while it fetches film sheet head images on the IO dispatcher and stores them in
 * FilmSheetCollectionCache. The class keeps no state of its own.
 */
package com.heytap.yoli.plugin.searchvideo.connectorimpl

import android.app.Activity
import android.content.Context
import android.util.AttributeSet

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.yoli.commoninterface.search.BaseRankView
import com.heytap.yoli.commoninterface.search.provide.connector.ISearchService
import com.heytap.yoli.commoninterface.search.viewmodel.bean.DarkwordEntranceInfo
import com.heytap.yoli.commoninterface.search.viewmodel.bean.RankingTabBean
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.longvideo.datalist.viewmodel.FilmSheetCollectionCache
import com.heytap.yoli.plugin.searchvideo.SearchActivity
import com.heytap.yoli.plugin.searchvideo.filmsheet.viewmodel.FilmSheetViewModel
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.FilmFilterFragment
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.FilmRankingMainFragment
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.MinorsFilterActivity
import com.heytap.yoli.plugin.searchvideo.fragment.SearchTagCardDetailFragment
import com.heytap.yoli.plugin.searchvideo.utils.SearchStatUtils
import com.heytap.yoli.plugin.searchvideo.view.FilmRankView

import search.rank.RankClickListener

import logging.AppLog

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 搜索服务
 */
@Route(path = "/search/service")
class SearchServiceImpl : ISearchService {

    companion object {
        private const val TAG = "SearchServiceImpl"
    }


    override fun init(context: Context) {
        super.init(context)
    }

    override fun go2SearchAct(context: Context, pageId: String, sourcePageInfo: SourcePageInfo) {
        SearchStatUtils.go2SearchAct(context, pageId, sourcePageInfo)
    }

    /**
     * Forwards minorsMode and a null final argument, so this overload opens search without the
     * extra map.
     */
    override fun jumpToSearchActivity(
            activity: Activity,
            list: ArrayList<String>?,
            transparent: String,
            info: DarkwordEntranceInfo?,
            from: String,
            fromId: String,
            clickType: String,
            minorsMode: Boolean
    ) {
        SearchActivity.jumpToSearchActivity(
                activity,
                list,
                transparent,
                info,
                from,
                fromId,
                clickType,
                minorsMode,
                null
        )
    }

    /**
     * Mirror of the overload above: passes null where that one passes minorsMode, and forwards map
     * as the last argument.
     */
    override fun jumpToSearchActivity(
            activity: Activity,
            list: java.util.ArrayList<String>?,
            transparent: String,
            info: DarkwordEntranceInfo?,
            from: String,
            fromId: String,
            clickType: String,
            map: Map<String, String>?
    ) {
        SearchActivity.jumpToSearchActivity(
                activity,
                list,
                transparent,
                info,
                from,
                fromId,
                clickType,
                null,
                map
        )
    }

    /**
     * Opens search with no preset words, an empty transparent string and no dark word info; a null
     * activity makes the call do nothing.
     */
    override fun searchClick(
            activity: Activity?,
            from: String,
            fromId: String,
            clickType: String,
            minorsMode: Boolean
    ) {
        activity?.apply {
            // This call takes ten arguments: false and null sit in the eighth and ninth places and
            // minorsMode comes last.
            SearchActivity.jumpToSearchActivity(this, ArrayList(), "", null, from, fromId,
                    clickType, false, null, minorsMode)
        }

    }

    /**
     * Hands back the class rather than an instance, so the caller creates the fragment.
     */
    override fun getSearchTagDetailFragmentCls(): Class<out Fragment> = SearchTagCardDetailFragment::class.java

    override fun getFilmRankView(
        context: Context,
        fragment: BaseFragment,
        searchWordClickCallback: RankClickListener,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ): BaseRankView {
        // The view receives the hosting fragment and the click callback, so taps on rank words go
        // to the caller.
        return FilmRankView(context, fragment, searchWordClickCallback, attrs, defStyleAttr)
    }

    override fun getFilmRankingMainFragment(
        rankCode: String?,
        currentfirstLevelName: String?,
        isUseExtendRank: Boolean,
        categoryOneList: java.util.ArrayList<RankingTabBean.CategoryOneBean>?
    ): BaseFragment {
        // Every argument is passed unchanged to the fragment's factory, including null rank codes
        // or a null category list.
        return FilmRankingMainFragment.newInstance(
            rankCode,
            currentfirstLevelName,
            isUseExtendRank,
            categoryOneList,
        )
    }

    override fun getFilmFilterFragmentCls(): Class<out Fragment> {
        return FilmFilterFragment::class.java
    }

    override fun getFilmRankingMainFragmentCls(): Class<out Fragment> {
        return FilmRankingMainFragment::class.java
    }

    /**
     * Only forwards to the stat helper; sourcePageInfo may be null.
     */
    override fun darkWorkShow(context: Context, pageID: String, query: String, extended: String,
                              sourcePageInfo: SourcePageInfo?, source: String, loc: String) {
        SearchStatUtils.darkWorkShow(context, pageID, query, extended, sourcePageInfo, source, loc);
    }

    override fun isMinorsFilterActivity(activity: Activity): Boolean {
        // True for MinorsFilterActivity and for any of its subclasses.
        return activity is MinorsFilterActivity
    }

    override suspend fun preProduceFilmSheetHeadImgs(albumListCode: String, url: String?) {
        // A null or zero-length url logs and returns early, so nothing is fetched and the cache is
        // left as it was.
        if (null == url || 0 == url.length) {
            AppLog.debug(TAG, "preProduceFilmSheetHeadImages skipped for url invalid")
            return
        }

        // Moves the fetch off the caller's dispatcher; the caller stays suspended until both the
        // fetch and the cache write finish.
        withContext(Dispatchers.IO) {
            val headImages = FilmSheetViewModel.getHeadImg(url)

            // The images are cached under albumListCode, not under the url they came from.
            FilmSheetCollectionCache.cacheFilmSheetHeadImages(albumListCode, headImages)
        }
    }

}
