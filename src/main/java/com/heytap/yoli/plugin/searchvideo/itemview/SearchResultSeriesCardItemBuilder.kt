/*
 * Binds one entry of the series grid: a poster loaded with Glide, a two-line white title, an
 * optional corner tag, and a line that shows a score for movies or program info for other types.
 * Every bind installs a click listener and sends an exposure report. A click checks the network
 * first, then reports and opens the entry's deep link. Both reports share the module type and
 * channel, and map albumFeatureType 1 to the series code and any other value to the program code.
 */
package com.heytap.yoli.plugin.searchvideo.itemview

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.heytap.common.utils.NetworkObserver
import com.heytap.longvideo.database.history.entity.ContentType
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LongVideoBean
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.TouchUtils
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoFilmCategoryItemBinding
import app.statreport.StatReporter2
import adapteritem.AdapterItem
import adapteritem.InflatedView

class SearchResultSeriesCardItemBuilder : AdapterItem<LongVideoBean, AbsMultiItemTypeAdapter.ViewHolder>() {
    override fun getItemViewHolderClass(): Class<out AbsMultiItemTypeAdapter.ViewHolder> = AbsMultiItemTypeAdapter.ViewHolder::class.java
    /**
     * Unlike the exposure report, the click report sets pageId and uses the item position as both
     * position and module position.
     */
    private fun reportClickContent(data: LongVideoBean, itemPosition: Int) {
        StatReporter2.reportClick(
            SourcePageInfoEntity().apply {
                pageId = SEARCH_LONG_VIDEO_PAGE_ID
                moduleType = "search_series_list"
                position = itemPosition.toString()
                channelName = CHANNEL_LONG_VIDEO
                modulePos = itemPosition.toString()
            },
            dependId = data.sid,
            authorId = data.title,
            dependIdType = data.contentType,
            eventTime = if (data.albumFeatureType == 1) LONG_VIDEO_TYPE_SERIES else LONG_VIDEO_TYPE_PROGRAM,
            action_type = "content_list",
            position = itemPosition,
            name = "longVideo",
            bizData = data.eid,
            eid = data.videoTitle,
            playButtonContent = data.playButtonContent,
            copyrightCode = data.copyrightCode,
            refreshTime = data.refreshTime.toString(),
            prfCid = data.recommendInfo,
        )
    }

    /**
     * 曝光上报
     */
    private fun onExposure(data: LongVideoBean, itemPosition: Int, modulePos: Int) {
        // The caller fixes modulePos at 1, and ext_info carries the current time in milliseconds.
        StatReporter2.reportExposure(
            SourcePageInfoEntity().apply {
                moduleType = "search_series_list"
                position = itemPosition.toString()
                channelName = CHANNEL_LONG_VIDEO
                this.modulePos = modulePos.toString()
            },
            dependId = data.sid,
            authorId = data.title,
            dependIdType = data.contentType,
            eventTime = if (data.albumFeatureType == 1) LONG_VIDEO_TYPE_SERIES else LONG_VIDEO_TYPE_PROGRAM,
            action_type = "content_list",
            position = itemPosition,
            name = "longVideo",
            bizData = data.eid,
            eid = data.videoTitle,
            copyrightCode = data.copyrightCode,
            refreshTime = data.refreshTime.toString(),
            prfCid = data.recommendInfo,
            ext_info = System.currentTimeMillis().toString(),
            playButtonContent = data.playButtonContent,
        )
    }

    override fun inflate(parent: ViewGroup): InflatedView {
        val mViewbinding = YoliSearchvideoFilmCategoryItemBinding.inflate(LayoutInflater.from(parent.context))
        return InflatedView(mViewbinding)
    }

    override fun onBindViewHolder(holder: AbsMultiItemTypeAdapter.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding = holder.binding as YoliSearchvideoFilmCategoryItemBinding
        // The touch listener is set again on each bind because holders are reused.
        binding.filmCategoryContainer.setOnTouchListener(TouchUtils.createTouchListener())
        // Read straight from the adapter's list. The click listener captures this value, so it
        // acts on the item of the latest bind.
        var itemData = adapter.dataList[position] as LongVideoBean
        holder.itemView.setOnClickListener {
            // When offline, only the network check runs: no click report and no jump.
            if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                ContentClickUtils.checkNetworkAvailable()
                return@setOnClickListener
            }
            reportClickContent(itemData, position)
            JumpHelper.openDeepLink(itemData.deepLink, holder.itemView.context)
        }

        binding.tvName.apply {
            text = itemData.title
            maxLines = 2
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        }
        // The subtitle is hidden for every entry in this card.
        binding.tvSubTitle.apply {
            visibility = View.GONE
        }

        Glide.with(holder.itemView.context).load(itemData.verticalIcon).into(binding.iv)
        // The tag shows only when markCodeUrl is non-empty; otherwise it is hidden so a reused
        // holder does not keep the previous tag.
        if (!TextUtils.isEmpty(itemData.markCodeUrl)) {
            Glide.with(holder.itemView.context).load(itemData.markCodeUrl).into(binding.ivTag)
            binding.ivTag.visibility = View.VISIBLE
        } else {
            binding.ivTag.visibility = View.GONE
        }
        // Movies show a score in the program-info line. Other types show programInfo at the
        // smaller 10dp size in their own color.
        if (ContentType.MOVIE.type == itemData.contentType) {
            binding.tvProgramInfo.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                // Cleared first so a low or missing score leaves the line blank instead of showing
                // text from a reused holder.
                text = ""
            }
            val score = itemData.sourceScore
            if (score != null) {
                // An unparsable score stays 0 and is treated like a low one: "7.5" and "6" show,
                // while "5.9" and "n/a" leave the line blank.
                var scoreFloat = 0f
                try {
                    scoreFloat = score.toFloat()
                } catch (ignore: NumberFormatException) {
                }
                // Below six the text stays empty.
                if (scoreFloat >= 6) {
                    binding.tvProgramInfo.apply {
                        setTextColor(ResourceUtils.getColor(R.color.search2_score_text_color))
                        text = score
                    }
                }
            }
        } else {
            binding.tvProgramInfo.apply {
                setTextColor(ResourceUtils.getColor(R.color.search2_program_info_text_color))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10F)
                text = itemData.programInfo
            }
        }
        // Runs on every bind, so each new bind of the same position sends another exposure.
        onExposure(itemData, position, 1)
    }


    companion object {
        /**
         * Only the click report sets this page id.
         */
        const val SEARCH_LONG_VIDEO_PAGE_ID = "search_list_all"
        /**
         * Sent as eventTime: the series code when albumFeatureType is 1, the program code
         * otherwise.
         */
        const val LONG_VIDEO_TYPE_SERIES = "10"
        const val LONG_VIDEO_TYPE_PROGRAM = "12"
        private const val CHANNEL_LONG_VIDEO = "longVideo"
    }
}
