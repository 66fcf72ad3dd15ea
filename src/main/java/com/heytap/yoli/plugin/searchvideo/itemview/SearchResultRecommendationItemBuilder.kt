/*
 * Binds a recommended long-video card from the adapter's LongVideoBean list, showing poster,
 * title, recommendation text, badge and either a movie score or program info. Card taps go to the
 * callback found on the adapter's item context, together with moduleType and the query, search id
 * and search type stored by setCommonSta. Those three values stay null until setCommonSta is
 * called, so earlier clicks send null.
 */
package com.heytap.yoli.plugin.searchvideo.itemview

import adapteritem.AdapterItem
import adapteritem.InflatedView
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.heytap.common.image.ImageManager
import com.heytap.longvideo.database.history.entity.ContentType
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LongVideoBean
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchResultRecommendationVideoItemBinding
import com.heytap.yoli.plugin.searchvideo.item.getCallback

/**
 * moduleType is passed unchanged as the click source of every card.
 */
class SearchResultRecommendationItemBuilder(private var moduleType: String?) :
    AdapterItem<LongVideoBean, AbsMultiItemTypeAdapter.ViewHolder>() {

    private var query: String? = null
    private var searchId: String? = null
    private var searchType: String? = null

    companion object {
        private const val TAG = "SearchResultRelatedRecommendationItemBuilder"
    }

    override fun inflate(parent: ViewGroup): InflatedView {
        // Inflated with no parent, so the layout params of the root in the XML are not applied.
        val binding = YoliSearchResultRecommendationVideoItemBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return InflatedView(binding)
    }

    override fun getItemViewHolderClass(): Class<out AbsMultiItemTypeAdapter.ViewHolder> {
        return AbsMultiItemTypeAdapter.ViewHolder::class.java
    }

    override fun onBindViewHolder(holder: AbsMultiItemTypeAdapter.ViewHolder, position: Int) {
        val binding = holder.getBinding<YoliSearchResultRecommendationVideoItemBinding>()
        // Reads straight from the adapter's data list, so position must be within its bounds.
        val bean = adapter.dataList.get(position)
        val itemView = holder.itemView
        // Attached on every bind rather than once per holder.
        StViewScaleUtils.attachScaleTouchListener(itemView)
        binding.run {
            longImg.setImageUrl(bean.verticalIcon)
            recommendTitle.text = bean.title
            recommendSubtitle.text = bean.recommendInfo
            if (TextUtils.isEmpty(bean.markCodeUrl)) {
                searchLongVideoVipTip.visibility = View.INVISIBLE
            } else {
                searchLongVideoVipTip.visibility = View.VISIBLE
                ImageManager.getInstance().loadImage(
                    searchLongVideoVipTip,
                    bean.markCodeUrl,
                    RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                )
            }
            root.setOnClickListener {
                // The bean and position are captured at bind time, and the search values are read
                // when the tap happens, so a later setCommonSta call affects clicks on cards that
                // are already bound.
                adapter.itemContext.getCallback()?.onLongVideoItemClick(bean, position, moduleType, false, query, searchId, searchType)
            }

            if (ContentType.MOVIE.getType() == bean.contentType) {
                val sourceScore = bean.sourceScore
                tvProgramInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                // A missing or unparseable score counts as 0. Only scores strictly above 6 are
                // shown, unlike the result row's at-least-6 rule. A low score clears the text
                // view.
                var score = 0f
                try {
                    if (sourceScore != null) score = sourceScore.toFloat()
                } catch (_: NumberFormatException) {
                }
                if (score > 6f) {
                    binding.tvProgramInfo.setTextColor(ResourceUtils.getColor(R.color.yoli_score_text))
                    binding.tvProgramInfo.text = sourceScore
                } else {
                    binding.tvProgramInfo.text = ""
                }
            } else {
                // Non-movie cards reset the colour and size here because the movie branch may have
                // changed both on a recycled view.
                binding.tvProgramInfo.setTextColor(ResourceUtils.getColor(R.color.yoli_star_text_color))
                tvProgramInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                tvProgramInfo.text = bean.programInfo
            }
        }
    }

    /**
     * Stores the search context used for every later card click. It does not rebind any cards.
     */
    fun setCommonSta(query: String?, searchId: String?, searchType: String?) {
        this.query = query
        this.searchId = searchId
        this.searchType = searchType
    }
}
