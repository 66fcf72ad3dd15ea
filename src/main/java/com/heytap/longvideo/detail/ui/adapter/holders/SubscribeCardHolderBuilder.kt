/*
 * Renders a subscribe card whose button toggles a catch state for a video. bindData fills text,
 * colors and button state from the entity. On click, it posts the inverted state on a LiveDataBus
 * channel and reports the click. Results come back through two LiveData streams of a service
 * resolved via ARouter: a boolean result and a map keyed by sid plus "_subscribe". Both streams
 * end in setSubscribed, which stores the state on the entity and rebinds without another exposure
 * report. Both observers are attached only while the card's view is on the window.
 */
package com.heytap.longvideo.detail.ui.adapter.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.feed.FeedAdapter
import adapteritem.InflatedView
import app.statreport.FilmEventReportUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.clickWithTrigger
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.FilmDetailItemSubscribeLayoutBinding
import com.heytap.longvideo.framework.utils.ViewUtils
import com.heytap.longvideo.protocols.cast.telvenex.ITelveNexService
import com.heytap.video.unified.biz.entity.UnifiedSubscribeCardEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.component.utils.setRoundedBackground
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.AbsHomeStaggeredViewHolder
import java.util.HashMap

class SubscribeCardHolderBuilder : FeedAdapter<UnifiedSubscribeCardEntity, SubscribeCardHolderBuilder.ViewHolder>() {

    class ViewHolder(itemView: InflatedView, listAdapter: AbsMultiItemTypeAdapter<UnifiedSubscribeCardEntity, ViewHolder>)
        : AbsHomeStaggeredViewHolder(itemView, listAdapter) {

        override val binding = getBinding<FilmDetailItemSubscribeLayoutBinding>()
        /**
         * Resolved once per holder, when the holder is constructed.
         */
        private val telveNexService = ARouter.getInstance()
            .build("/telvenex/service/catch_video")
            .navigation() as ITelveNexService
        private var cardEntity: UnifiedSubscribeCardEntity? = null
        /**
         * Cleared only for the duration of the rebind inside setSubscribed.
         */
        private var reportOnBind = true
        /**
         * With sid "42", the key is "42_subscribe". A value of "1" marks the card subscribed, any
         * other value unsubscribed, and a missing key changes nothing.
         */
        private val queryResultObserver = Observer<Map<String, Any>> {
            val entity = cardEntity
            if (entity != null) {
                val key = entity.sid + "_subscribe"
                it?.takeIf { map -> map.containsKey(key) }?.get(key)?.let { state ->
                    setSubscribed("1" == state)
                }
            }
        }
        /**
         * Applies every boolean result to whichever card is currently bound, with no sid check.
         */
        private val catchResultObserver = Observer<Boolean> {
            setSubscribed(it)
        }

        init {
            ViewUtils.setDefaultTouchListener(binding.llSubscribe)
            StViewScaleUtils.attachScaleTouchListeners(binding.llSubscribe)
            // Both observers use the page's lifecycle owner and are registered only while the
            // card's view is attached to the window. The last result, replayed on each observe,
            // is ignored while no entity is set, so it does not override the bound card.
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    val entity = cardEntity
                    cardEntity = null
                    telveNexService.telveNexResult.observe(itemContext.lifecycleOwner, catchResultObserver)
                    telveNexService.queryTelveNexResult.observe(itemContext.lifecycleOwner, queryResultObserver)
                    cardEntity = entity
                }

                // Removing both observers stops a detached card from being updated and avoids
                // double registration on the next attach.
                override fun onViewDetachedFromWindow(v: View) {
                    telveNexService.telveNexResult.removeObserver(catchResultObserver)
                    telveNexService.queryTelveNexResult.removeObserver(queryResultObserver)
                }
            })
        }

        private fun reportSubscribeClick(entity: UnifiedSubscribeCardEntity) {
            FilmEventReportUtil.reportNonContentClick(
                null,
                FilmChannelReportContext.copySourcePageInfo(entity.reportContext),
                ArrayMap(),
                false
            )
        }

        private fun reportExposure(entity: UnifiedSubscribeCardEntity) {
            FilmEventReportUtil.reportContentExposure(
                FilmChannelReportContext.copySourcePageInfo(entity.reportContext),
                HashMap()
            )
        }

        /**
         * A design theme supplies all three colors and an 8f rounded background; without one,
         * fixed resources are used.
         */
        private fun applyDesignTheme(entity: UnifiedSubscribeCardEntity) {
            val theme = entity.designThemeRes
            if (theme != null) {
                binding.container.setRoundedBackground(theme.color3, 8f)
                binding.tvTitle.setTextColor(theme.color1)
                binding.tvSubTitle.setTextColor(theme.color2)
            } else {
                binding.container.setBackgroundResource(R.drawable.bg_upgrade_card_primary)
                binding.tvTitle.setTextColor(getThemeColor(R.color.color_itemview_expand_title))
                binding.tvSubTitle.setTextColor(getThemeColor(R.color.color_video_item_views_info))
            }
        }

        /**
         * hasCatching drives three views: the selected state, the flag (hidden when subscribed)
         * and the label. Each call replaces the click handler, which captures this entity.
         */
        fun bindData(data: UnifiedSubscribeCardEntity) {
            cardEntity = data
            applyDesignTheme(data)
            binding.tvTitle.text = data.getTitle()
            binding.tvSubTitle.text = data.subTitle
            binding.llSubscribe.isSelected = data.hasCatching()
            binding.ivSubscribeFlag.visibility = if (data.hasCatching()) View.GONE else View.VISIBLE
            binding.tvSubscribeText.setText(
                if (data.hasCatching()) R.string.bs_detail_controller_subscribed_tip else R.string.bs_detail_controller_subscribe_tip
            )
            binding.llSubscribe.clickWithTrigger {
                // Only a request is posted; the card's own state changes when a result arrives
                // through an observer.
                LiveDataBus.get().with("listdata.EVENT_DETAIL_CATCH_VIDEO", Boolean::class.java).value =
                    !data.hasCatching()
                reportSubscribeClick(data)
            }
            // Exposure is reported on bindData calls, but not on the rebind done by setSubscribed.
            if (reportOnBind) reportExposure(data)
        }

        /**
         * Does nothing while no card is bound. For example, a result of true sets catching,
         * rebinds with the selected state and the subscribed label, and restores reportOnBind
         * afterwards.
         */
        fun setSubscribed(state: Boolean) {
            cardEntity?.also {
                it.setCatching(state)
                reportOnBind = false
                bindData(it)
                reportOnBind = true
            }
        }

        /**
         * Resolves against the item context, so the current theme's resource values apply.
         */
        @ColorInt
        private fun getThemeColor(@ColorRes colorResId: Int): Int {
            return ContextCompat.getColor(itemContext.context, colorResId)
        }

        fun getSubscribeBinding(): FilmDetailItemSubscribeLayoutBinding = binding

    }

    /**
     * Not attached to the parent, which adds the view itself.
     */
    override fun inflate(parent: ViewGroup, viewType: Int): InflatedView {
        val binding = FilmDetailItemSubscribeLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InflatedView(binding)
    }

    /**
     * A null entity leaves the holder showing its previous content.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val subscribeCardEntity = getInfo(position)
        subscribeCardEntity?.also { holder.bindData(it) }
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> = ViewHolder::class.java

}
