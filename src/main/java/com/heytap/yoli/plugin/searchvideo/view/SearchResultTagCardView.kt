/*
 * A search-result card that combines a horizontal row of sort tags with a SearchResultTagPageView
 * showing the content for the selected tag. The constructor's type decides the behaviour: 1101 and
 * 1109 build the tag row and its adapter, 1107 hides the row. The same type picks the moduleType
 * used in click reports. setContentData checks the first tag, fills the row and adds a page view
 * built with that tag's sort type, and a tag click then rebinds the page view with the clicked
 * tag's sort type. setCommonStaData should come before setContentData, because the page view
 * copies those values when it is constructed, while reportClick reads them at click time.
 */
package com.heytap.yoli.plugin.searchvideo.view

import adapteritem.ItemContext
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppContextHolder
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastEx
import com.heytap.video.unified.biz.entity.UnifiedLongVideoTagEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.plugin.searchvideo.R as SearchR
import com.heytap.yoli.plugin.searchvideo.adapter.FilmTagAdapter
import com.heytap.yoli.plugin.searchvideo.adapter.SearchResultCallBack
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchResultTagcardViewBinding
import com.heytap.yoli.plugin.searchvideo.itemview.SearchResultTagPageView
import recycler.RecyclerUtils
import app.statreport.StatReporter2

/**
 * @Desc search result film card view
 */
class SearchResultTagCardView @JvmOverloads constructor(context: Context, private val title: String?, private val deepLink: String?,
                                                        attrs: AttributeSet? = null, defStyleAttr: Int = 0, var type: Int? = 1101)
    : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Declared before the init block, so it is inflated and attached to this layout before
     * initView runs.
     */
    private var tagCardBinding: YoliSearchResultTagcardViewBinding? = YoliSearchResultTagcardViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays null until setContentData creates the page view.
     */
    private var searchResultItemView: SearchResultTagPageView? = null
    /**
     * Stays null for any type other than 1101 or 1109, so the tag calls in setContentData and
     * updateTagPageItemView do nothing.
     */
    private var tagAdapter: FilmTagAdapter? = null
    private var tagCode: String? = null
    private var querySta: String? = null
    private var searchIdSta: String? = null
    private var searchTypeSta: String? = null

    init {
        // An explicit null passed for type falls back to 1101. Other unmatched values keep the tag
        // row visible but without an adapter.
        if (type == null) {
            type = 1101
        }
        initView(context)
    }

    private fun initView(context: Context) {
        // types 1101 and 1109 show the tag row, 1107 hides it
        when (type) {
            1109,
            1101 -> {
                tagCardBinding?.rvCardTag?.let {
                    it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    tagAdapter = FilmTagAdapter(object : FilmTagAdapter.SelectedTagListener {
                        override fun selectedItem(position: Int) {
                            // The click is reported before the page view is rebound; the tag name
                            // comes from the adapter's item at that position.
                            reportClick(title, deepLink, tagAdapter?.getItem(position)?.name)
                            updateTagPageItemView(position)
                        }
                    })
                    it.adapter = tagAdapter
                }
            }
            1107 -> {
                tagCardBinding?.rvCardTag?.visibility = View.GONE
            }
        }
    }

    private fun reportClick(title: String?, deepLink: String?, tagName: String?) {
        val sourcePageInfoEntity = SourcePageInfoEntity()
        // moduleType is left unset for any type other than these three.
        when (type) {
            1101 -> {
                sourcePageInfoEntity.moduleType = "search_table_list"
            }
            1107 -> {
                sourcePageInfoEntity.moduleType = "high-list_recommend"
            }
            1109 -> {
                sourcePageInfoEntity.moduleType = "search_result_people"
            }
        }
        sourcePageInfoEntity.channelName = "longVideo"
        StatReporter2.reportEvent(sourcePageInfoEntity, searchTabName = "longVideo", headTitle = title, headJumpDp = deepLink,
                sourceTagContent = tagName, querySta = querySta, searchIdSta = searchIdSta, searchTypeSta = searchTypeSta)
    }

    private fun updateTagPageItemView(position: Int) {
        tagAdapter?.getItem(position)?.let {
            // 当切换tag时，如果当前无网且当前tag的页面没有数据时，提示网络异常
            if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                // The toast is shown only when offline and the page view says it has no data for
                // this sortType. The rebind below still happens either way.
                if (searchResultItemView?.hasLoadData(it.sortType) == false) {
                    ToastEx.makeText(AppContextHolder.getInstance().appContext, SearchR.string.search_error_no_network).show()
                }
            }
            // Rebinds with an empty list, an empty string and the tag's sortType, reusing tagCode
            // stored by setContentData.
            searchResultItemView?.bindData(emptyList(), "", it.sortType, tagCode)
        }
        // Selection moves even when getItem returns null and no rebind happened.
        tagAdapter?.selectOptionItem(position)
    }

    fun attachContentViewToParent(parentLayout: ViewGroup?) {
        // Clears the parent so it holds only this card. addView throws IllegalStateException if
        // this card still has another parent.
        parentLayout?.removeAllViews()
        parentLayout?.addView(this)
    }

    /**
     * Empties the tag row and recycles the page view's data so the card can be reused.
     */
    fun onViewRecycled() {
        tagAdapter?.clear()
        searchResultItemView?.recycleData()
    }

    fun setCommonStaData(querySta: String?, searchIdSta: String?, searchTypeSta: String?) {
        this.querySta = querySta
        this.searchIdSta = searchIdSta
        this.searchTypeSta = searchTypeSta
    }

    fun setContentData(entity: UnifiedLongVideoTagEntity, itemContext: ItemContext, cb: SearchResultCallBack?) {
        if (entity.longVideoTag.tagSortTypes.isNullOrEmpty()) {
            tagCardBinding?.rvCardTag?.visibility = View.GONE
        } else {
            // Not null here, because this branch runs only when the list is neither null nor
            // empty.
            val tagList = entity.longVideoTag.tagSortTypes!!
            // Only index 0 ends up checked, so the find below always returns the first tag and the
            // row scrolls to position 0.
            tagList.forEachIndexed { index, longVideoTag ->
                longVideoTag.isChecked = index == 0
            }

            tagAdapter?.setData(tagList)
            tagList.find { tag ->
                tag.isChecked
            }?.let {
                val indexOf = tagList.indexOf(it)
                tagCardBinding?.rvCardTag?.let { rv ->
                    RecyclerUtils.scrollToPosition(rv, indexOf)
                }
            }
        }
        val firstTag = entity.longVideoTag.tagSortTypes?.firstOrNull() // tag的默认值首条数据
        // With no tags, the page view starts with sort type 1.
        val defaultSort = if (firstTag != null) firstTag.sortType else 1
        tagCode = entity.longVideoTag.tag
        // querySta, searchIdSta and searchTypeSta are passed with their current values; later
        // setCommonStaData calls do not reach this view.
        val searchResultItemView = SearchResultTagPageView(entity.longVideoTag.contents ?: emptyList(),
                entity.longVideoTag.hasMore, entity.longVideoTag.title, entity.longVideoTag.extraInfo,
                defaultSort, entity.longVideoTag.tag, type, querySta, searchIdSta, searchTypeSta, itemContext, cb)
        searchResultItemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.searchResultItemView = searchResultItemView
        // Each call adds another page view to vpCardContent, and searchResultItemView refers only
        // to the latest one.
        tagCardBinding?.vpCardContent?.addView(searchResultItemView)
    }
}
