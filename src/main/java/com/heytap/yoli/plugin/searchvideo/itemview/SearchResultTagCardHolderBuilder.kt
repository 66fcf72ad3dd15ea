/*
 * Renders a long-video tag card in search results: a title row with the search word highlighted
 * and an optional more arrow, above a SearchResultTagCardView that holds the card's content. The
 * builder owns the search statistics values and copies them into the holder before every bind, so
 * the holder can pass them to the content view and to its click report. Each bind builds a new
 * content view from the tag's title and extraInfo and the builder's type, and recycling is
 * forwarded to that view. Tapping the title row opens the tag's extraInfo as a deeplink when the
 * tag has more items, then reports the click.
 */
package com.heytap.yoli.plugin.searchvideo.itemview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.heytap.video.unified.biz.entity.resolveCardType
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoTagEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.shortvideo.utils.getSearchWord
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.adapter.SearchResultCallBack
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchResultTagcardItemBinding
import com.heytap.yoli.plugin.searchvideo.view.SearchResultTagCardView
import app.statreport.StatReporter2
import adapter.AdapterCallbacks
import adapteritem.AdapterItem
import adapteritem.InflatedView
import player.api.VideoInfo2

class SearchResultTagCardHolderBuilder(
    private val callback: SearchResultCallBack?,
    private val type: Int? = 1101,  //外层卡片样式
    private var querySta: String? = "-1",
    private var searchIdSta: String? = "-1",
    private var searchTypeSta: String? = "-1"
) : AdapterItem<DrareVanContentEntity, SearchResultTagCardHolderBuilder.ViewHolder>() {

    class ViewHolder(
        override val root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<out DrareVanContentEntity, out AbsMultiItemTypeAdapter.ViewHolder>,
        val callback: SearchResultCallBack?,
        override val binding: YoliSearchResultTagcardItemBinding,
        val type: Int? = 1101
    ) : AbsMultiItemTypeAdapter.ViewHolder(root, adapter),
        AdapterCallbacks<DrareVanContentEntity> {

        /**
         * Replaced on every bind, so it refers to the view built for the item currently shown;
         * onViewRecycled relies on that.
         */
        private var contentView: SearchResultTagCardView? = null
        /**
         * These start as null and stay null until setCommonStaData runs; the builder calls it just
         * before each bind.
         */
        private var querySta: String? = null
        private var searchIdSta: String? = null
        private var searchTypeSta: String? = null

        /**
         * Reads the holder's statistics fields at click time, so a report uses the values from the
         * latest setCommonStaData call. The page info is tagged with the longVideo channel.
         */
        private fun reportClick(title : String?,deeplink : String?,label : String?,elementItem : String?,moduleType : String?) {
            val pageInfo = SourcePageInfoEntity()
            pageInfo.moduleType = moduleType
            pageInfo.channelName = "longVideo"
            StatReporter2.reportClickEvent(pageInfo,elementItem,
                channelName = "longVideo",
                title = title, deeplink = deeplink, label = label,
                querySta = querySta, searchIdSta = searchIdSta, searchTypeSta = searchTypeSta)
        }

        override fun onBindViewHolder(info: DrareVanContentEntity?, position: Int) {
            // Any other entity type gives null data. The title is not rewritten, the more arrow is
            // hidden, the title tap does nothing and setContentData is skipped, but a content view
            // is still built and attached.
            val data = info as? UnifiedLongVideoTagEntity
            data?.longVideoTag?.title?.let {
                // Highlights occurrences of the current search word, read from itemContext, within
                // the tag title.
                binding.titleLayout.tvTitle.setHighlightTextDefaultColor(
                    it,
                    getSearchWord(itemContext)
                )
            }
            if (data?.longVideoTag?.hasMore == true) {
                binding.titleLayout.ivMore.visibility = View.VISIBLE
            } else {
                binding.titleLayout.ivMore.visibility = View.GONE
            }

            contentView = SearchResultTagCardView(
                itemContext.context,
                data?.longVideoTag?.title,
                data?.longVideoTag?.extraInfo,
                type = type
            )
            // Must run after the holder's fields were set by setCommonStaData, or the content view
            // would get stale or null statistics values.
            contentView?.setCommonStaData(querySta, searchIdSta,searchTypeSta)
            contentView?.attachContentViewToParent(binding.tagCardContent)

            // Chosen once per bind and captured by the click listener. Card type 1100 gives
            // high-list_recommend, 1109 gives search_result_people, and any other type or a null
            // info gives search_table_list.
            val moduleType = when {
                info != null && info.resolveCardType() == 1100 -> {
                    "high-list_recommend"
                }
                info != null && info.resolveCardType() == 1109 -> {
                    "search_result_people"
                }
                else -> {
                    "search_table_list"
                }
            }
            // Nothing happens unless hasMore is true and extraInfo is non-null. The report is sent
            // only after the deeplink is opened, with icon_more as the element and the localized
            // more string as the label.
            binding.titleLayout.titleAll.setOnClickListener {
                data?.longVideoTag?.let { tag ->
                    if (tag.hasMore) {
                        val deeplink = tag.extraInfo
                        if (deeplink != null) {
                            JumpHelper.openDeeplink(deeplink, itemContext.context)
                            reportClick(tag.title,tag.extraInfo,itemContext.context.getString(R.string.video_more),"icon_more",moduleType)
                        }
                    }
                }
            }
            if (info is UnifiedLongVideoTagEntity) {
                // The content view receives a clone of itemContext rather than the holder's own
                // instance.
                contentView?.setContentData(info, itemContext.clone(), callback)
            }
        }

        override fun onViewRecycled() {
            super.onViewRecycled()
            contentView?.onViewRecycled()
        }

        fun setCommonStaData(
            querySta: String?,
            searchIdSta: String?,
            searchTypeSta: String?,
        ) {
            this.querySta = querySta
            this.searchIdSta = searchIdSta
            this.searchTypeSta = searchTypeSta
        }
    }


    /**
     * Order matters here: the statistics values go into the holder first, because the holder's
     * bind passes them on to the new content view.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setCommonStaData(querySta, searchIdSta,searchTypeSta)
        holder.onBindViewHolder(getInfo(position), position)
    }

    /**
     * The builder's type is passed to every holder it creates, and each holder hands it to every
     * content view it builds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            YoliSearchResultTagcardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(
            InflatedView(binding),
            adapter,
            callback,
            binding,
            type
        )
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }

}
