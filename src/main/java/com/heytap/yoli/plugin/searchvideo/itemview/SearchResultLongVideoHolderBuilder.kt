/*
 * Binds one long-video search result row. Each list item is cast to a unified long-video entity,
 * and the row shows its poster, highlighted title, type/year/area line, score or program info, a
 * merged director and star line, a grid of source icons and a badge. Taps on the row and on its
 * button go to the callback. The nested holder keeps the bean bound last and observes two
 * subscription results from a service it gets through ARouter. When a result matches that bean,
 * the holder updates the bean's follow status and relabels the button. Until a bean is bound, both
 * observers return early.
 */
package com.heytap.yoli.plugin.searchvideo.itemview

import adapteritem.AdapterItem
import adapteritem.InflatedView
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.feed.entity.castTo
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.heytap.common.image.ImageManager
import com.heytap.common.utils.getDp
import com.heytap.longvideo.database.history.entity.ContentType
import com.heytap.longvideo.protocols.cast.telvenex.ITelveNexService
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.shortvideo.utils.getSearchWord
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LongVideoBean
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.utils.ClickThrottle
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.adapter.SearchResultCallBack
import com.heytap.yoli.plugin.searchvideo.adapter.SourceAdapter
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoSearchResultLongItemBinding

class SearchResultLongVideoHolderBuilder(val callback: SearchResultCallBack?) :
    AdapterItem<DrareVanContentEntity, SearchResultLongVideoHolderBuilder.ViewHolder>() {
    companion object {
        const val TAG = "SearchResultLongVideoHolderBuilder"
        const val BUTTON_STATUS_PLAY = 1 //播放或部分播放
        const val BUTTON_STATUS_INTERNET_SEARCH = 2 //聚合搜索
        const val BUTTON_STATUS_TO_RESERVE = 3 //预约
        const val BUTTON_STATUS_RESERVED = 4 //已预约
    }

    /**
     * Builds the type line from the content type name plus year and area, each added with a
     * leading " · " only when non-empty, so year "Y" and empty area give "Name · Y" and the type
     * name always leads.
     */
    private fun getInfoStr(bean: LongVideoBean): String {
        val contentTypeString = ContentType.getName(bean.contentType)
        val stringBuilder = StringBuilder()
        stringBuilder.append(contentTypeString)
        if (!bean.year.isNullOrEmpty()) {
            stringBuilder.append(" · ")
            stringBuilder.append(bean.year)
        }
        if (!bean.area.isNullOrEmpty()) {
            stringBuilder.append(" · ")
            stringBuilder.append(bean.area)
        }
        return stringBuilder.toString()
    }

    /**
     * Stores the last bound bean in tempInfo so that service results, which can arrive at any
     * time, are applied to whatever item this recycled view currently shows.
     */
    class ViewHolder(itemView: InflatedView, listAdapter: AbsMultiItemTypeAdapter<DrareVanContentEntity, ViewHolder>) : AbsMultiItemTypeAdapter.ViewHolder(itemView, listAdapter) {

        private var tempInfo: LongVideoBean? = null
        override var binding: YoliSearchvideoSearchResultLongItemBinding
        private val catchService: ITelveNexService

        /**
         * Query results come as a map keyed by the bean's sid plus "_subscribe". A null value or a
         * map without that key is ignored. Only the string "1" counts as subscribed, and any other
         * value counts as not subscribed.
         */
        private val queryObserver = Observer<Map<String, Any?>> { map ->
            val bean = tempInfo ?: return@Observer
            val key = bean.sid + "_subscribe"
            if (map != null && map.containsKey(key)) {
                val value = map[key] ?: return@Observer
                val isSubscribe = "1" == value
                onPartRefresh(isSubscribe, bean)
            }
        }

        /**
         * This result carries no id of its own, so it is matched against the service's current
         * sid, and results for other content are dropped.
         */
        private val resultObserver = Observer<Boolean> { aBoolean ->
            val bean = tempInfo ?: return@Observer
            if (TextUtils.equals(catchService.sid, bean.sid)) {
                onPartRefresh(aBoolean, bean)
            }
        }

        init {
            binding = getBinding()
            catchService = ARouter.getInstance().build("/telvenex/service/catch_video").navigation() as ITelveNexService
            // Observers are registered once per holder against the item context's lifecycle owner
            // rather than per bind, so they keep firing after the holder is rebound; tempInfo
            // decides which bean they affect.
            catchService.telveNexResult.observe(itemContext.lifecycleOwner, resultObserver)
            catchService.queryTelveNexResult.observe(itemContext.lifecycleOwner, queryObserver)

            StViewScaleUtils.attachScaleTouchListener(binding.btPaly)
        }

        /**
         * True maps to status 1, and false or null maps to 0. The bean itself is changed, so a
         * later rebind of the same bean keeps the new state.
         */
        private fun onPartRefresh(result: Boolean?, bean: LongVideoBean) {
            bean.chaseAlbumStatus = if (result == true) 1 else 0
            refreshPlayBtn(bean)
        }

        /**
         * Subscribable content shows one of two follow labels, with the selected state set exactly
         * when hasTelveNex holds. Other content shows the bean's playButtonContent and clears
         * selection, so a selected state from a recycled item does not carry over.
         */
        private fun refreshPlayBtn(bean: LongVideoBean) {
            if (bean.canSubscribe()) {
                val tip: String
                if (bean.hasTelveNex()) {
                    binding.btPaly.isSelected = true
                    tip = ResourceUtils.getString4(R.string.yoli_pull_new_update)
                } else {
                    binding.btPaly.isSelected = false
                    tip = ResourceUtils.getString4(R.string.yoli_pull_new_notice)
                }
                binding.btPaly.text = tip
            } else {
                binding.btPaly.text = bean.playButtonContent
                binding.btPaly.isSelected = false
            }
        }

        /**
         * The only place tempInfo is set, so it must run on every bind for the observers to target
         * the right bean.
         */
        fun onBindViewHolder(data: LongVideoBean) {
            tempInfo = data
            refreshPlayBtn(data)
        }
    }

    /**
     * Merges directors (absTextView) and stars into one bar-separated line. Without directors, the
     * star commas just become bars. With directors, each star that is not already a substring of
     * the directors text is appended after a bar. The directors text, with commas and slashes
     * turned into bars, is then put in front. Example: directors "A/B" and stars "B,C" skip "B",
     * append "|C", and prepend "A|B", giving "A|B|C".
     */
    private fun getStarsInfo(absTextView: String?, str: String?): String {
        val stringBuilder = StringBuilder()
        if (str.hasText()) {
            if (absTextView.isNullOrEmpty()) {
                stringBuilder.append(str!!.replace(",", "|"))
                return stringBuilder.toString()
            } else {
                for (item in str!!.split(",")) {
                    if (!absTextView.contains(item)) {
                        stringBuilder.append("|")
                        stringBuilder.append(item)
                    }
                }
            }
        }
        // Runs in both star cases, including when stars is empty, so directors alone still produce
        // a line.
        if (absTextView.hasText()) {
            stringBuilder.insert(0, absTextView!!.replace(",", "|").replace("/", "|"))
        }
        return stringBuilder.toString()
    }

    override fun inflate(parent: ViewGroup): InflatedView {
        val binding = YoliSearchvideoSearchResultLongItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InflatedView(binding)
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }

    /**
     * Scans for both marks in one loop, each with its own index. Every firstMark match is drawn as
     * a centred divider image, and every secondMark match is tinted with the given colour. Each
     * search resumes at the end of its last match, so matches of the same mark never overlap.
     */
    private fun setTwoSpecialMark(
        originStr: String,
        firstMark: String,
        secondMark: String,
        @ColorRes foregroundColor: Int
    ): SpannableString {
        val spannableString = SpannableString(originStr)
        var firstIndex = originStr.indexOf(firstMark)
        var secondIndex = originStr.indexOf(secondMark)
        while (firstIndex >= 0 || secondIndex >= 0) {
            if (firstIndex >= 0) {
                val endIndex = firstIndex + firstMark.length
                spannableString.setSpan(
                    ImageSpan(itemContext.context, R.drawable.yoli_searchvideo_ico_search_style_divider, ImageSpan.ALIGN_CENTER),
                    firstIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                firstIndex = originStr.indexOf(firstMark, endIndex)
            }
            if (secondIndex >= 0) {
                val endIndex = secondIndex + secondMark.length
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(itemContext.context, foregroundColor)),
                    secondIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                secondIndex = originStr.indexOf(secondMark, endIndex)
            }
        }
        return spannableString
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.getBinding<YoliSearchvideoSearchResultLongItemBinding>()
        // Items that do not cast to UnifiedLongVideoEntity return before any view is touched.
        val feedsContentEntity = getInfo(position).castTo(UnifiedLongVideoEntity::class.java) ?: return
        val longVideo = feedsContentEntity.longVideo
        // The bean is what the click callbacks receive, so the entity's issuedReason is copied
        // onto it first.
        longVideo.issueReason = feedsContentEntity.issuedReason
        binding.run {
            longImg.setImageUrl(longVideo.verticalIcon)
            searchVideoTitle.setHighlightTextDefaultColor(longVideo.title, itemContext.getSearchWord())
            searchVideoInfo.text = getInfoStr(longVideo)
            val isMovie = ContentType.MOVIE.getType() == longVideo.contentType
            // White is reset on every bind because only the passing-score branch recolours the
            // text.
            tvProgramInfo.setTextColor(ResourceUtils.getColor(R.color.yoli_white_api))
            if (isMovie) {
                // A movie score is shown, in score colour, only when it has text and parses to at
                // least 6. For example, "6.0" is shown, while "5.9" or "x" (which parses to 0)
                // leaves empty text.
                tvProgramInfo.text = longVideo.sourceScore.takeIf {
                    it.hasText() && (it.toFloatOrNull() ?: 0f) >= 6f
                }?.run {
                    tvProgramInfo.setTextColor(ResourceUtils.getColor(R.color.yoli_score_text))
                    longVideo.sourceScore
                } ?: ""
                tvProgramInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            } else if (longVideo.buttonStatus != BUTTON_STATUS_INTERNET_SEARCH) {
                tvProgramInfo.text = longVideo.programInfo.takeIf { !it.isNullOrEmpty() } ?: ""
                tvProgramInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            } else {
                tvProgramInfo.text = ""
            }
            val starsInfo = getStarsInfo(longVideo.directors, longVideo.stars)
            // The layout params are changed in place: 2dp below the stars line when it is shown,
            // 8dp when it is gone.
            val lp = tvSource.layoutParams as ConstraintLayout.LayoutParams
            if (starsInfo.isNotEmpty()) {
                if (searchVideoStars.visibility != View.VISIBLE) {
                    searchVideoStars.visibility = View.VISIBLE
                }
                // Bars become divider images, and occurrences of the search word are tinted.
                searchVideoStars.text =
                    setTwoSpecialMark(starsInfo, "|", itemContext.getSearchWord(), R.color.color_ba8378)
                lp.topMargin = 2.getDp()
            } else {
                if (searchVideoStars.visibility != View.GONE) {
                    searchVideoStars.visibility = View.GONE
                }
                lp.topMargin = 8.getDp()
            }
            val sourceImageUrls = longVideo.sourceImageUrls
            // A null or empty list hides both source views. When images exist, a new five-column
            // grid and a new adapter are created on each bind.
            val hasSourceImage = sourceImageUrls?.size ?: 0 > 0
            tvSource.visibility = if (hasSourceImage) View.VISIBLE else View.GONE
            rvSource.visibility = if (hasSourceImage) View.VISIBLE else View.GONE
            if (hasSourceImage) {
                rvSource.layoutManager =
                    GridLayoutManager(itemContext.context, 5)
                rvSource.adapter = SourceAdapter(sourceImageUrls!!)
            }

            // Gives the bean to the holder so it sets the button label and later subscription
            // results update this row.
            holder.onBindViewHolder(longVideo)

            if (TextUtils.isEmpty(longVideo.markCodeUrl)) {
                // INVISIBLE rather than GONE keeps the badge's space in the layout when there is
                // no mark URL.
                searchLongVideoVipTip.visibility = View.INVISIBLE
            } else {
                searchLongVideoVipTip.visibility = View.VISIBLE
                ImageManager.getInstance().loadImage(
                    searchLongVideoVipTip, longVideo.markCodeUrl,
                    RequestOptions().override(
                        Target.SIZE_ORIGINAL,
                        Target.SIZE_ORIGINAL
                    )
                )
            }

            // Both listeners capture the bind-time position. Each skips the call when
            // ContentClickUtils reports a double click, on top of the throttle. The button version
            // passes true as the extra argument.
            ClickThrottle.setThrottledClickListener(ClickThrottle.ClickAction<View> {
                if (ContentClickUtils.isDoubleClick()) return@ClickAction
                callback?.onLongVideoItemClick(longVideo, position, "search_lv_result")
            }, root)
            ClickThrottle.setThrottledClickListener(ClickThrottle.ClickAction<View> {
                if (ContentClickUtils.isDoubleClick()) return@ClickAction
                callback?.onLongVideoItemClick(
                    longVideo, position, "search_lv_result",
                    true
                )
            }, btPaly)
        }
    }
}
