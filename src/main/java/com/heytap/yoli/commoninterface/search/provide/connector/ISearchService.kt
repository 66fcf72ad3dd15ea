/*
 * Declares the search service contract, registered under "/search/service" as an ARouter IProvider
 * that also extends ISearchProcessor, so callers reach search entry points, rank views and
 * fragments through this interface. Most members have default bodies that do nothing or return
 * null or a placeholder class, so an implementation overrides only what it supports. Of the
 * members declared here, only isMinorsFilterActivity, getFilmFilterFragmentCls,
 * getSearchTagDetailFragmentCls and the suspend preProduceFilmSheetHeadImgs have no body and must
 * be implemented.
 */
package com.heytap.yoli.commoninterface.search.provide.connector

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.browser.iflow_list.v2b.processor.ISearchProcessor
import com.heytap.yoli.commoninterface.search.BaseRankView
import com.heytap.yoli.commoninterface.search.viewmodel.bean.DarkwordEntranceInfo
import com.heytap.yoli.commoninterface.search.viewmodel.bean.RankingTabBean
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.app.PlaceholderFragment
import com.heytap.yoli.component.app.service.Service
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import search.rank.RankClickListener
import java.util.ArrayList

@Service(path = "/search/service")
interface ISearchService : IProvider, ISearchProcessor {

    /**
     * Empty override of IProvider.init, so an implementation needs no setup step unless it
     * overrides this.
     */
    override fun init(context: Context) {}

    fun go2SearchAct(context: Context, pageId:String, sourcePageInfo:SourcePageInfo) {}

    /**
     * The two overloads differ only in their last parameter: this one takes extra string pairs
     * with no default, the other an isVideo flag defaulting to true. A call with seven arguments
     * therefore resolves to the other overload.
     */
    fun jumpToSearchActivity(
        activity: Activity, include: ArrayList<String>?, transparent: String,
        darkwordEntranceInfo: DarkwordEntranceInfo?, from: String, fromId: String, clickType: String, extHashMaps: Map<String, String>?
    ) {}
    fun jumpToSearchActivity(
        activity: Activity, include: ArrayList<String>?, transparent: String,
        darkwordEntranceInfo: DarkwordEntranceInfo?, from: String, fromId: String, clickType: String, isVideo: Boolean = true
    ) {}

    fun isMinorsFilterActivity(activity: Activity): Boolean

    fun darkWorkShow(context: Context, pageID:String, query:String, extended:String, sourcePageInfo: SourcePageInfo?, source:String, loc:String) {}

    /**
     * Returns null by default, so callers must handle a missing rank view.
     */
    fun getFilmRankView(
        context: Context,
        fragment: BaseFragment,
        searchWordClickCallback: RankClickListener,
        attrs: AttributeSet? = null,
        defStyleAttr: Int =0
    ): BaseRankView? {
        return null
    }


    /**
     * Returns null by default; transparent defaults to true and filterInfoList to null.
     */
    fun getFilmRankingMainFragment(
        from: String?,
        fromId: String?,
        transparent: Boolean = true,
        filterInfoList: ArrayList<RankingTabBean.CategoryOneBean>? = null,
    ): BaseFragment? {
        return null
    }

    /**
     *  通过cls来弱依赖
     */
    fun getFilmRankingMainFragmentCls(): Class<out Fragment> {

        // Falls back to PlaceholderFragment so callers always get a Fragment class, even without
        // an implementation.
        return PlaceholderFragment::class.java
    }

    fun getFilmFilterFragmentCls(): Class<out Fragment>

    fun getSearchTagDetailFragmentCls(): Class<out Fragment>

    /**
     * 服务预加载电影剧集的封面图片URL
     */
    suspend fun preProduceFilmSheetHeadImgs(filmId: String, sheetId: String?)

}
