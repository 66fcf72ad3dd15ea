/*
 * Drives the search result list: it extends the video list adapter, installs a factory that turns
 * each item view type into a builder, and can append one end card after the data. The adapter's
 * setters forward the jump callback and statistics values into the factory, which reads them only
 * when it creates a builder, so they must be set before the matching items are first built.
 * getItemCount, getItemViewType and getItem agree on the end card: it adds one to the count, sits
 * at the last position, gets type 1106 and has no entity. addData appends later pages of results
 * in front of that card.
 */
package com.heytap.yoli.plugin.searchvideo.adapter

import adapteritem.AdapterItem
import adapteritem.AdapterItemFactory
import adapteritem.ItemContext
import app.service.ServiceRouter
import com.heytap.common.ad.data.impl.cavideo.CaVideoDataProvider
import com.heytap.config.business.AbTestConfigManager
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.maintab.provide.connector.IMainTabService
import com.heytap.yoli.commoninterface.shortvideo.utils.setSearchWord
import com.heytap.yoli.datalist.videolist.adapter.VideoListAdapter
import com.heytap.yoli.datalist.videolist.item.VideoStyleBaseViewItem
import com.heytap.yoli.datalist.videolist.item.VideoStyleCViewItemImpl
import com.heytap.yoli.datalist.videolist.item.VideoStyleDViewItemImpl
import com.heytap.yoli.datalist.videolist.item.VideoStyleEViewItemImpl
import com.heytap.yoli.datalist.videolist.item.VideoStyleFViewItemImpl
import com.heytap.yoli.datalist.videolist.item.VideoStyleGViewItemImpl
import com.heytap.yoli.plugin.searchvideo.itemview.SearchResultEmptyHolderBuilder
import com.heytap.yoli.plugin.searchvideo.itemview.SearchResultEndHolderBuilder
import com.heytap.yoli.plugin.searchvideo.itemview.SearchResultHeadHolderBuilder
import com.heytap.yoli.plugin.searchvideo.itemview.SearchResultLongMoreHolderBuilder
import com.heytap.yoli.plugin.searchvideo.itemview.SearchResultLongVideoHolderBuilder
import com.heytap.yoli.plugin.searchvideo.itemview.SearchResultRelatedRecommendationBuilder
import com.heytap.yoli.plugin.searchvideo.itemview.SearchResultSeriesCardHolderBuilder
import com.heytap.yoli.plugin.searchvideo.itemview.SearchResultShortTitleHolderBuilder
import com.heytap.yoli.plugin.searchvideo.itemview.SearchResultTagCardHolderBuilder
import com.heytap.yoli.plugin.searchvideo.itemview.SearchResultVideoArticleHolderBuilder
import com.heytap.yoli.plugin.searchvideo.itemview.banner.SearchResultBannerViewItem
import com.heytap.yoli.shortvideohome.view.AdvertTransparentItem

/**
 * @desc 搜索结果列表adapter
 **/
class SearchResultAdapter(
    callback: SearchResultCallBack,
    itemContext: ItemContext
) : VideoListAdapter(itemContext, null) {

    companion object {
        private const val TAG = "SearchResultAdapter"
    }

    /**
     * When true, getItemCount adds one position after the data for the end card; it changes only
     * through setIsShowEnd.
     */
    private var isShow = false

    /**
     * Maps each item view type to the builder that creates and binds its views; any type not
     * listed falls back to the empty builder.
     */
    class SearchResultItemViewFactory(val adapter: SearchResultAdapter, private val callback: SearchResultCallBack) :
        AdapterItemFactory<DrareVanContentEntity, AbsMultiItemTypeAdapter.ViewHolder>(adapter) {

        /**
         * Handed to the head card builder (type 1108) when that builder is created; null until
         * setJumpCallback is called.
         */
        private var jumpCallback: SearchResultHeadHolderBuilder.JumpCallback? = null
        /**
         * These three statistics values go only to the type 1107 tag card builder and stay null
         * until setCommonStaData is called.
         */
        private var querySta: String? = null
        private var searchIdSta: String? = null
        private var searchTypeSta: String? = null


        override fun instanceItemView(itemType: Int): AdapterItem<out DrareVanContentEntity, out AbsMultiItemTypeAdapter.ViewHolder> {
           return when (itemType) {
                1 -> {
                    SearchResultVideoArticleHolderBuilder(callback)
                }
                3 -> {
                    SearchResultBannerViewItem()
                }
                21 -> {
                    SearchResultLongVideoHolderBuilder(callback)
                }
                1100 -> {
                    SearchResultRelatedRecommendationBuilder(callback)
                }
               1101 -> {
                   SearchResultTagCardHolderBuilder(callback)
               }
               1102 -> {
                   SearchResultSeriesCardHolderBuilder(callback)
               }
               1109 -> {
                   SearchResultTagCardHolderBuilder(callback, 1109)
               }
               1107 -> {
                   // The statistics values are read here, at creation, so a builder made before
                   // setCommonStaData gets the values in effect at that moment, possibly null.
                   SearchResultTagCardHolderBuilder(callback, 1107, querySta = querySta, searchIdSta =  searchIdSta, searchTypeSta = searchTypeSta)
               }
                1103 -> {
                    SearchResultLongMoreHolderBuilder(callback)
                }
                1104 -> {
                    SearchResultShortTitleHolderBuilder(callback)
                }
               1108 -> {
                        SearchResultHeadHolderBuilder(
                                call = jumpCallback
                        )
                }
               1106 -> {
                   SearchResultEndHolderBuilder()
               }
                // advert slot, its style follows the feed style
                1000 -> {
                        // Four named feed styles give the advert style 6 and anything else gives
                        // 2; for example "graphicStyle" yields 6 and "simpleCardStyle" yields 2.
                        val style = AbTestConfigManager.getFeedStyle()
                        val style1 = when (style) {
                            "noEdgeSimpleStyle" -> 6
                            "noEdgeClassicStyle" -> 6
                            "graphicStyle" -> 6
                            "noEdgeStyle" -> 6
                            else -> 2
                        }
                        AdvertTransparentItem(
                            style1,
                            "horizontalFeed"
                        ).also {
                                // Each time an advert builder is created, the tab bar height is
                                // read from the main tab service and handed to
                                // CaVideoDataProvider.
                                CaVideoDataProvider.setMainTabHeight(
                                    ServiceRouter.getService(IMainTabService::class.java)
                                        .getTabBarHeight()
                                )
                            }
                    }
                    // short video item, its view follows the feed style
                    1105 -> {
                        val style = AbTestConfigManager.getFeedStyle()
                        // Unknown or missing styles fall back to the F view, the same one
                        // "noEdgeClassicStyle" picks.
                        val item: VideoStyleBaseViewItem<*> = when (style) {
                            "simpleCardStyle" -> VideoStyleDViewItemImpl()
                            "noEdgeSimpleStyle" -> VideoStyleEViewItemImpl()
                            "noEdgeClassicStyle" -> VideoStyleFViewItemImpl()
                            "graphicStyle" -> VideoStyleGViewItemImpl()
                            "noEdgeStyle" -> VideoStyleCViewItemImpl()
                            else -> VideoStyleFViewItemImpl()
                        }
                        // Every short video view built here gets the detail config turned on and
                        // the "sv_search" scene type, whatever its style.
                        item.apply {
                        enableDetailConfig = true
                        setSceneTypeString("sv_search")
                    }
                    }
                    else -> SearchResultEmptyHolderBuilder()
                }
            }

        fun setJumpCallback(jumpCallback: SearchResultHeadHolderBuilder.JumpCallback?) {
            this.jumpCallback = jumpCallback
        }

      fun  setCommonStaData(querySta: String, searchIdSta: String, searchTypeSta: String){
          this.querySta = querySta
          this.searchIdSta = searchIdSta
          this.searchTypeSta = searchTypeSta
      }
    }

    /**
     * Installs the factory at construction; setJumpCallback and setCommonStaData later reach it by
     * casting adapterItemFactory back to SearchResultItemViewFactory.
     */
    init {
        setAdapterItemFactory(SearchResultItemViewFactory(this, callback))
    }
    /**
     * 加载更多
     */
    fun addData(infoList: List<DrareVanContentEntity?>?) {
        // Null and empty pages return without any notice; null entries inside a page are filtered
        // out, and the insert count uses the filtered size.
        if (infoList.isNullOrEmpty()) return
        // The new items start at the old data size, which is also where the end card sat: with 10
        // items and 4 new ones, the insert covers positions 10 to 13 and the card moves to 14.
        val sizeBefore = dataList.size
        val newList = infoList.filterNotNull()
        // Added directly: appendDataList would send its own insert notice at itemCount, after the
        // end card, on top of the one below.
        mDataList.addAll(newList)
        notifyItemRangeInserted(sizeBefore, newList.size)
    }

    /**
     * With isShow on and 5 data items, itemCount is 6, so position 5 gets type 1106 and positions
     * 0 to 4 take their type from the base adapter.
     */
    override fun getItemViewType(position: Int): Int {
        // the last position shows the end card
        return if (position >= (itemCount - 1) && isShow) {
            1106
        } else super.getItemViewType(position)
    }


    /**
     * Returns the index of the first item whose type is 1 or 1105, which equals the count of other
     * items before it; returns 0 when the list is empty or has no such item. The loop stays below
     * the data size, so the end card position is never checked.
     */
    fun getOtherItemSize(): Int{
      var size =  dataList.size
        for( i in 0 until size ){
            if (getItemViewType(i) == 1 || getItemViewType(i) == 1105){
               return i
            }
        }
        return 0
    }

    /**
     * Returns null for out-of-range positions, for the end card position and for an empty list, so
     * callers can pass any adapter position; with 3 items plus the card, position 3 gives null.
     */
    override fun getItem(position: Int): DrareVanContentEntity? {
        return if (position in 0 until itemCount && !(position == itemCount - 1 && isShow) && dataList.isNotEmpty()) {
            dataList[position] as DrareVanContentEntity?
        } else null
    }
    override fun getItemCount(): Int {
        return dataList.size + if (isShow) 1 else 0
    }

    /**
     * Forwards to the factory; if adapterItemFactory is of another type, the safe cast makes this
     * do nothing.
     */
    fun setCommonStaData(querySta: String, searchIdSta: String, searchTypeSta: String){
        (adapterItemFactory as? SearchResultItemViewFactory)?.setCommonStaData(querySta = querySta, searchIdSta = searchIdSta, searchTypeSta = searchTypeSta)
    }


    fun setIsShowEnd(isShow: Boolean) {
        this.isShow = isShow
    }

    /**
     * This cast has no fallback: it throws ClassCastException if adapterItemFactory is of another
     * type.
     */
    fun setJumpCallback(jumpCallback: SearchResultHeadHolderBuilder.JumpCallback?) {
        (adapterItemFactory as SearchResultItemViewFactory).setJumpCallback(jumpCallback)
    }

    /**
     * A null word is ignored; otherwise the word is passed with this adapter's item context to the
     * shared setSearchWord helper.
     */
    fun setSearchWord(word: String?) {
        word?.let {
            setSearchWord(itemContext, it)
        }
    }
}
