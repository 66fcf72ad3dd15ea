/*
 * Builds the search-result card for a long-video series: a title, a three-column grid of up to six
 * entries, an expand row that reveals the rest, and a show-all row that opens a deep link.
 * onCreateViewHolder inflates the binding and gives the grid a fresh nested adapter.
 * onBindViewHolder passes the item from getInfo to the ViewHolder, which fills the grid, sets the
 * click handlers and starts a color lookup for the card background. Each expand or show-all click
 * is reported through StatReporter2 before it acts. The color subscription is kept in the holder's
 * CompositeDisposable and disposed when the view is recycled.
 */
package com.heytap.yoli.plugin.searchvideo.itemview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoSeriesEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.component.extendskt.disposeIfNeeded
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.longvideo.datalist.utils.BannerColorUtils
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.adapter.SearchResultCallBack
import com.heytap.yoli.plugin.searchvideo.adapter.SearchSeriesCardItemAdapter
import com.heytap.yoli.plugin.searchvideo.constant.SearchSeriesConstants
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoSeriesCardBinding
import com.heytap.yoli.plugin.searchvideo.item.setCallback
import com.heytap.yoli.plugin.searchvideo.recyclerview.SeriesCardItemDecoration
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.math.min
import app.log4.YoliLog
import adapter.AdapterCallbacks
import player.api.VideoInfo2
import app.search2.LongVideoSearchBean
import app.statreport.StatReporter2
import adapteritem.AdapterItem
import adapteritem.InflatedView

/**
 * The callback may be null; it only reaches the items through itemContext.setCallback, called each
 * time a holder is created.
 */
class SearchResultSeriesCardHolderBuilder(val callback: SearchResultCallBack?) :
    AdapterItem<DrareVanContentEntity, SearchResultSeriesCardHolderBuilder.ViewHolder>() {
    /**
     * Created anew on each access and only after itemContext exists, so every holder this builder
     * inflates gets its own nested adapter.
     */
    private val seriesAdapter: SearchSeriesCardItemAdapter
        get() = SearchSeriesCardItemAdapter(itemContext.clone())

    /**
     * Keeps the card binding and the series from the latest bind; the nested adapter is not stored
     * here but read back from the RecyclerView on each bind.
     */
    class ViewHolder(
        override val root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<out DrareVanContentEntity, out AbsMultiItemTypeAdapter.ViewHolder>,
        override val binding: YoliSearchvideoSeriesCardBinding
    ) :
        AbsMultiItemTypeAdapter.ViewHolder(root, adapter), AdapterCallbacks<DrareVanContentEntity> {
        // Created by the first addDisposable and set back to null on recycle, so binds after a
        // recycle collect into a new container.
        private var compositeDisposable: CompositeDisposable? = null

        private fun addDisposable(disposable: Disposable) {
            if (compositeDisposable == null) {
                compositeDisposable = CompositeDisposable()
            }
            compositeDisposable!!.add(disposable)
        }

        // Replaced on every bind of a series entity; the click listeners read it when clicked, so
        // they act on the series of the latest bind.
        private var longVideoSeries: LongVideoSearchBean? = null

        // Both report methods send the same module type and channel and differ only in iconId and
        // the name string; with null data the author and content ids are sent as null.
        private fun reportClickExpandMore(data: LongVideoSearchBean?) {
            StatReporter2.reportIconClick(
                SourcePageInfoEntity().apply {
                    moduleType = "search_series_list"
                    channelName = "longVideo"
                },
                iconId = "icon_expand_more",
                dependIdType = "longVideo",
                authorId = data?.let { data.title },
                contentId = data?.let { data.extraInfo },
                name = ResourceUtils.getString4(R.string.yoli_plugin_list_expand_more),
            )


        }

        private fun reportClickShowAll(data: LongVideoSearchBean?) {
            StatReporter2.reportIconClick(
                SourcePageInfoEntity().apply {
                    moduleType = "search_series_list"
                    channelName = "longVideo"
                },
                iconId = "icon_show_all",
                dependIdType = "longVideo",
                authorId = data?.let { data.title },
                contentId = data?.let { data.extraInfo },
                name = ResourceUtils.getString4(R.string.yoli_plugin_list_show_all),
            )
        }


        // Disposing the pending color lookup means a late result is no longer delivered to this
        // card once it is reused for another item.
        override fun onViewRecycled() {
            super.onViewRecycled()
            disposeIfNeeded(compositeDisposable)
            compositeDisposable = null
        }

        // Entities that are not UnifiedLongVideoSeriesEntity return at once, so the views keep
        // what the previous bind set.
        override fun onBindViewHolder(entity: DrareVanContentEntity?, position: Int) {
            val contentEntity = entity
            if (contentEntity !is UnifiedLongVideoSeriesEntity) {
                return
            }
            binding.seriesCardTitle.text =
                contentEntity.longVideoSeries.title ?: ResourceUtils.getString4(R.string.yoli_plugin_list_no_title)

            longVideoSeries = contentEntity.longVideoSeries
            // The cast holds because initRecycleView put a SearchSeriesCardItemAdapter on this
            // RecyclerView when the holder was created.
            val adapter = binding.seriesCardRecyclerview.adapter as SearchSeriesCardItemAdapter
            longVideoSeries?.contents?.apply {
                size.apply {
                    // 首先隐藏二级 ItemView
                    binding.openAllItem.showMore.visibility = View.GONE
                    // The expand row shows only when the list holds more than six entries.
                    if (this <= ITEM_SHOW_MAX) {
                        binding.expandMoreItem.expandMore.visibility = View.GONE
                    } else {
                        binding.expandMoreItem.expandMore.visibility = View.VISIBLE
                    }
                }
                // Only the first min(size, 6) entries are bound: 10 entries give subList(0, 6), 4
                // entries give all four.
                adapter.setDataList(longVideoSeries!!.contents!!.subList(0, min(longVideoSeries!!.contents!!.size, ITEM_SHOW_MAX)))
            }
            // For 10 entries a click appends subList(6, 10) and notifies 4 insertions from
            // position 6; the row is visible only above six entries, so the range holds at least
            // one entry, and hiding it stops a second append.
            binding.expandMoreItem.expandMore.setOnClickListener {
                it.visibility = View.GONE
                adapter.appendDataList(longVideoSeries!!.contents!!.subList(ITEM_SHOW_MAX, longVideoSeries!!.contents!!.size))
                adapter.notifyItemRangeInserted(ITEM_SHOW_MAX, longVideoSeries!!.contents!!.size - ITEM_SHOW_MAX)
                // Show-all appears only after expanding, and only when hasMore is true.
                if (longVideoSeries?.hasMore == true) {
                    binding.openAllItem.showMore.visibility = View.VISIBLE
                }
                reportClickExpandMore(longVideoSeries)
            }
            // The click is reported before the jump, and it is reported even when extraInfo is
            // null and nothing opens.
            binding.openAllItem.showMore.setOnClickListener {
                val bundle = Bundle()
                bundle.putString(SearchSeriesConstants.CODE, longVideoSeries?.subTitle)
                bundle.putString(SearchSeriesConstants.TITLE, longVideoSeries?.title)
                reportClickShowAll(longVideoSeries)
                longVideoSeries?.extraInfo?.let { it1 ->

                    JumpHelper.openDeepLinkWithParams(
                        it1,
                        binding.root.context,
                    )
                }

            }

            // The tint comes from the first entry's vertical icon; empty contents or a null icon
            // are skipped.
            longVideoSeries?.contents?.firstOrNull()?.verticalIcon?.let { icon ->
            addDisposable(
                BannerColorUtils.takeUrlColorTint(
                    icon, 0f, 0.8f, 0.5f,
                ).subscribe(
                    {
                        // Success sets the card color; failure only logs, so the card keeps
                        // whatever background it had before.
                        binding.seriesCardContainer.setCardBackgroundColor(it)
                    },
                    {
                        YoliLog.info(javaClass.simpleName, "setAbsorbColor error: ${it.message}")
                    },
                ),
            )
            }

        }


        companion object {
            /**
             * Number of entries shown before expanding, and also the start index of the appended
             * range.
             */
            private const val ITEM_SHOW_MAX = 6
        }
    }

    /**
     * Runs once per inflated card: a three-span grid with a new adapter from seriesAdapter, and a
     * SeriesCardItemDecoration built with the same span count.
     */
    private fun initRecycleView(mViewBinding: YoliSearchvideoSeriesCardBinding, parent: ViewGroup) {
        val layoutManager = GridLayoutManager(parent.context, SPAN_COUNT)
        mViewBinding.seriesCardRecyclerview.layoutManager = layoutManager
        mViewBinding.seriesCardRecyclerview.adapter = seriesAdapter
        val grayDecoration = SeriesCardItemDecoration(SPAN_COUNT, 18)
        mViewBinding.seriesCardRecyclerview.addItemDecoration(grayDecoration)
        layoutManager.reverseLayout = false
        itemContext.setCallback(callback)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData = getInfo(position)
        holder.onBindViewHolder(itemData, position)
    }

    /**
     * Inflated without a parent. The outer adapter, not the nested one, is handed to the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = YoliSearchvideoSeriesCardBinding.inflate(LayoutInflater.from(parent.context))
        initRecycleView(binding, parent)
        return ViewHolder(InflatedView(binding), adapter, binding)

    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> = ViewHolder::class.java


    companion object {
        /**
         * Column count of the nested grid. It is also passed to the decoration so both use the
         * same value.
         */
        private const val SPAN_COUNT = 3
    }
}
