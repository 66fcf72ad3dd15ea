/*
 * Binds one short-video article result in search: a thumbnail with its duration, a line with
 * source and play count, and a title with the search word highlighted. The builder only inflates
 * the row and delegates binding to its ViewHolder. The ViewHolder converts the entity with
 * asVideoArticle and stops if that conversion fails. Two click paths lead to the search result
 * callback: the result area calls onClick, and the whole item view calls onShortVideoItemClick
 * through ClickUtils' throttled listener.
 */
package com.heytap.yoli.plugin.searchvideo.itemview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.heytap.mid_kit.common.utils.FeedVideoInterestInfoConvert
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.shortvideo.utils.getSearchWord
import com.heytap.yoli.component.utils.ClickUtils
import com.heytap.yoli.component.utils.NumberFormatUtils
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.adapter.SearchResultCallBack
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoSearchResultItemBinding
import com.heytap.video.unified.biz.utils.asVideoArticle
import com.heytap.video.unified.biz.utils.getVideoImage
import com.heytap.video.unified.biz.utils.getVideoLength
import adapter.AdapterCallbacks
import adapteritem.AdapterItem
import adapteritem.InflatedView
import player.api.VideoInfo2

class SearchResultVideoArticleHolderBuilder(val callback: SearchResultCallBack?) : AdapterItem<DrareVanContentEntity, SearchResultVideoArticleHolderBuilder.ViewHolder>() {


    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }

    companion object {
        const val TAG = "SearchResulShortVideoHolderBuilder"
    }

    class ViewHolder(
        override val root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<out DrareVanContentEntity, out AbsMultiItemTypeAdapter.ViewHolder>,
        val callback: SearchResultCallBack?,
        override val binding: YoliSearchvideoSearchResultItemBinding
    ) : AbsMultiItemTypeAdapter.ViewHolder(root, adapter),
        AdapterCallbacks<DrareVanContentEntity> {

        override fun onViewRecycled() {

        }

        /**
         * The image URL and the duration both come from the raw entity; when info is null, the
         * description text is set to null.
         */
        private fun setThumbnailData(
            binding: YoliSearchvideoSearchResultItemBinding,
            info: DrareVanContentEntity?
        ) {
            binding.thumbnailView.setImageUrl(info?.getVideoImage())
            binding.thumbnailView.getVideoDescribeView()?.text =
                info?.let { FeedVideoInterestInfoConvert.toVideoLength(it.getVideoLength()) }
        }


        override fun onBindViewHolder(info: DrareVanContentEntity?, position: Int) {
            val binding = binding
            // If the entity cannot be converted to a video article, the method returns before any
            // view is changed.
            val data = info.asVideoArticle()?:return
            val source = data.videoArticle.sourceName
            val playCount = data.videoArticle.video.viewCnt
            // Joins the source name and the formatted view count with a full-width bar. A source
            // "X" gives "X ｜ " followed by NumberFormatUtils' output for the count.
            binding.searchVideoItemRelativeVideoInfoSrc.text = String.format("%s ｜ %s", source,
                NumberFormatUtils.formatCountWithSuffix(playCount))
            setThumbnailData(binding, info)
            binding.llSearchResult.setOnClickListener {
                callback?.onClick(data, position)
            }
            // A missing title becomes an empty string, so highlighting always gets non-null text.
            binding.searchVideoItemRelativeVideoInfoTitle.setHighlightTextDefaultColor(
                data.getTitle() ?: "",
                getSearchWord(itemContext)
            )
            // Stores the converted article on the row's root under video_item_tag, so code that
            // holds only the view can read back which item it shows.
            binding.root.setTag(R.id.video_item_tag, data)
            // llSearchResult keeps its own listener from above, while this one is set on itemView.
            // Which callback fires depends on which view receives the tap.
            ClickUtils.setThrottledClickListener(View.OnClickListener {
                callback?.onShortVideoItemClick(data, position)
            }, itemView)
        }
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBindViewHolder(getInfo(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            YoliSearchvideoSearchResultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(
            InflatedView(binding),
            adapter,
            callback,
            binding
        )
    }

}
