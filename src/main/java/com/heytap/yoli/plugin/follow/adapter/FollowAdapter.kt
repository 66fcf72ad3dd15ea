/*
 * Shows the user's followed publishers in a RecyclerView, using a row with a summary, a row
 * without one, and an optional footer after the last publisher. Data lives in publisherList: the
 * add, replace and clear methods change it and then refresh the whole list. isShowEnd only toggles
 * the footer slot that getItemCount and getItemViewType account for. The base adapter's exposure
 * callback reports each visible publisher, and row clicks both notify onItemClickListener and send
 * a click statistic.
 */
package com.heytap.yoli.plugin.follow.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.component.databinding.StNoMoreContentLayoutFooterBinding
import com.heytap.yoli.component.stat.reportNormalContentClickDefault
import com.heytap.yoli.component.utils.ListUtils
import com.heytap.yoli.plugin.follow.model.FollowModel
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabItemFollowPublisherBinding
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabItemFollowPublisherNoSummaryBinding
import feeds.stat.FeedsStatisticsHelper

class FollowAdapter(lifecycleOwner: LifecycleOwner) : AbsExposedAdapter<FollowModel.Publisher, FollowAdapter.FollowViewHolder>(lifecycleOwner) {
    private val publisherList by lazy { mutableListOf<FollowModel.Publisher>() }
    /**
     * Footer flag. When it is true and the list is non-empty, one extra slot is added after the
     * last publisher.
     */
    private var isShow = false
    var onItemClickListener: OnItemClickListener? = null

    init {
        // Passed to the base adapter: 1000 as the default exposure time and 0.01 as the out
        // percent.
        setDefaultExposureTime(1000)
        setDefaultOutPercent(0.01f)
        // The first lambda sends one exposure statistic per visible item, with its adapter
        // position, mediaId, name and start time. The second lambda returns true on every call.
        setExposureFunc(
            { visibleItems ->
                visibleItems.forEach {
                    val item = it.item
                    FeedsStatisticsHelper.buildExposureStatistics(null, null,
                        null, null, it.adapterPosition, null,
                        null, null, null,
                        null, item.mediaId, item.name, it.startTimeMillis
                    )
                }
            },
            {
                true
            }
        )
    }

    fun addAllDataList(publisherList: List<FollowModel.Publisher>) {
        this.publisherList.addAll(publisherList)
        // A full refresh is used, so the footer slot also moves to the new end.
        notifyDataSetChanged()
    }

    fun clearData() {
        this.publisherList.clear()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The footer is chosen only when isShow is true. For example, with 3 publishers itemCount
        // is 4, and position 3 becomes ITEM_TYPE_END. Without the isShow check, the last real
        // publisher at itemCount - 1 would be taken as the footer.
        return if (position >= (itemCount - 1) && isShow) {
            ITEM_TYPE_END
        } else if (publisherList[position].summary.isEmpty()) {
            NO_SUMMARY
        } else {
            HAS_SUMMARY
        }
    }

    fun replaceAllDataList(publisherList: List<FollowModel.Publisher>) {
        this.publisherList.clear()
        this.publisherList.addAll(publisherList)
        notifyDataSetChanged()
    }

    override fun getItem(pos: Int): FollowModel.Publisher? {
        // A position outside publisherList, such as the footer slot, yields null rather than an
        // item.
        return if (ListUtils.isIndexValid(publisherList, pos)) publisherList[pos] else null
    }

    override fun onBindViewHolder(holder: FollowViewHolder, position: Int) {
        // The footer position equals publisherList.size, so this guard leaves the footer holder
        // unbound.
        if (publisherList.size > position) {
            val data = publisherList[position]
            // Stores the latest bound position on the model on every bind.
            data.position = position
            holder.bindView(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowViewHolder {
        return if (viewType == ITEM_TYPE_END && isShow) {
            val binding = StNoMoreContentLayoutFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FollowViewHolder(binding)
        } else if (viewType == HAS_SUMMARY) {
            val binding = YoliMinetabItemFollowPublisherBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            FollowViewHolder(binding)
        } else {
            val binding = YoliMinetabItemFollowPublisherNoSummaryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            FollowViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        // An empty list gives zero items even when isShow is true, so the footer never appears on
        // its own.
        return if (publisherList.size == 0) {
            0
        } else if (!isShow) {
            publisherList.size
        } else {
            publisherList.size + 1
        }
    }

    /**
     * Only sets the flag and does not notify, so the change shows on the next refresh.
     */
    fun isShowEnd(isShow: Boolean) {
        this.isShow = isShow
    }

    /**
     * Holds any of the three bindings. The as? casts select the matching views, and the footer
     * binding matches neither cast.
     */
    inner class FollowViewHolder(private var itemBinding: ViewBinding) :
        RecyclerView.ViewHolder(itemBinding.root), View.OnClickListener {
        private var publisher: FollowModel.Publisher? = null

        init {
            itemBinding.root.setOnClickListener(this)
        }

        fun bindView(publisher: FollowModel.Publisher?) {
            if (publisher == null) {
                return
            }
            // Colors are set in both branches because holders are recycled, and a recycled row
            // would otherwise keep the previous publisher's colors.
            if (publisher.isShouldRemoveShelves()) {
                (itemBinding as? YoliMinetabItemFollowPublisherBinding)?.run {
                    tvPublishName.setTextColor(tvPublishName.resources.getColor(R.color.yoli_minetab_text_140_color, null))
                    tvPublishSummary.setTextColor(tvPublishSummary.resources.getColor(R.color.yoli_minetab_text_140_color, null))
                }
                (itemBinding as? YoliMinetabItemFollowPublisherNoSummaryBinding)?.run {
                    tvPublishName.setTextColor(tvPublishName.resources.getColor(R.color.yoli_minetab_text_140_color, null))
                }
            } else {
                (itemBinding as? YoliMinetabItemFollowPublisherBinding)?.run {
                    tvPublishName.setTextColor(tvPublishName.resources.getColor(R.color.yoli_minetab_text_color, null))
                    tvPublishSummary.setTextColor(tvPublishSummary.resources.getColor(R.color.yoli_minetab_text_70_color, null))
                }
                (itemBinding as? YoliMinetabItemFollowPublisherNoSummaryBinding)?.run {
                    tvPublishName.setTextColor(tvPublishName.resources.getColor(R.color.yoli_minetab_text_color, null))
                }
            }
            this@FollowViewHolder.publisher = publisher
            // Stores the publisher on the root view under publisher_item_data so it can be read
            // back from the view.
            itemBinding.root.setTag(R.id.publisher_item_data, publisher)
            (itemBinding as? YoliMinetabItemFollowPublisherBinding)?.run {
                publisherAvatarView.setImageUrl(publisher.image)
                tvPublishName.text = publisher.name
                tvPublishSummary.text = publisher.summary
            }
            (itemBinding as? YoliMinetabItemFollowPublisherNoSummaryBinding)?.run {
                tvPublishName.text = publisher.name
                publisherAvatarView.setImageUrl(publisher.image)
            }
        }

        /**
         * The listener receives the publisher from bindView. The statistic instead looks up the
         * item by adapterPosition, so its mediaId and name are null when getItem returns null.
         */
        override fun onClick(view: View?) {
            publisher?.let {
                onItemClickListener?.onItemClick(adapterPosition, it)
            }
            val item = getItem(adapterPosition)
            FeedsStatisticsHelper.buildCommonStatistics(
                null,"my_service", null,null,null,adapterPosition,null,null,
                null,null,null,item?.mediaId,item?.name
            ).reportNormalContentClickDefault()
        }
    }

    companion object {
        /**
         * View type ids. ITEM_TYPE_END must stay different from both row types.
         */
        private const val HAS_SUMMARY = 0
        private const val NO_SUMMARY = 1
        private const val ITEM_TYPE_END = 2
    }

    interface OnItemClickListener{
        fun onItemClick(position: Int, publisher: FollowModel.Publisher)
    }
}
