/*
 * Adapts a mixed list of channel-dialog items for a RecyclerView. NavigationBean items become
 * title rows, and every other item becomes a button row showing a page entity's title. Clicking a
 * button passes its adapter position minus one to the navigation callback and reports a click
 * statistic. Exposure and click reports both go through getItemStatistics, which yields statistics
 * only for page-entity rows, and only when the fragment is a BasePageStatisticsFragment.
 */
package com.heytap.longvideo.home.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.feed4.FeedItem
import com.garberex.appcompat.cardview.COUICardView
import com.heytap.common.image.widget.DrawableView
import com.heytap.longvideo.home.R
import com.heytap.longvideo.home.ui.dialog.NavigationDialog
import com.heytap.longvideo.home.viewmodel.bean.NavigationBean
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity
import com.heytap.yoli.component.app.BasePageStatisticsFragment
import com.heytap.yoli.component.stat.ContentStatBuilder
import com.heytap.yoli.component.utils.StViewScaleUtils

class NavigationDialogAdapter(
    val fragment: Fragment,
    private val channels: List<FeedItem>, // 长视频频道选择列表
    private val callback: NavigationDialog.NavigationCallback2, // 选择监听
) :
    AbsExposedAdapter<FeedItem, RecyclerView.ViewHolder>(fragment) {

    companion object {
        // 标题
        private const val TYPE_TITLE = 1

        // 按钮
        private const val TYPE_BUTTON = 2
    }

    /**
     * The filter returns true for every item, so every exposed row reaches exposureItems; title
     * rows produce no report there because getItemStatistics returns null for them.
     */
    init {
        setDefaultOutPercent(0.01f)
        setDefaultExposureTime(1000L)
        setExposureFunc(object : AbsExposedAdapter.ExposureListener<FeedItem> {
            override fun exposureItems(items: List<AbsExposedAdapter.ExposureItem<FeedItem>>) {
                items.forEach {
                    this@NavigationDialogAdapter.getItemStatistics(it.adapterPosition)?.reportNormalContentExposure()
                }
            }
        }, object : AbsExposedAdapter.ExposureFilter<FeedItem> {
            override fun predicate(item: AbsExposedAdapter.ExposureItem<FeedItem>) = true
        }
        )
    }

    /**
     * 获取子模块的访问埋点相关
     */
    private fun getItemStatistics(pos: Int): ContentStatBuilder? {
        // Returns null when the fragment cannot supply statistics content or the item is not a
        // page entity. Otherwise it puts the channel-window params into the fragment's statistics
        // content and returns that content.
        return if (fragment is BasePageStatisticsFragment) {
            // Throws if pos is outside channels; exposure and click handling pass the adapter
            // position.
            val navigationBean = channels[pos]
            if (navigationBean is PageGroupEntity.PageEntity) {
                val paramsMap = linkedMapOf<String, String>()
                paramsMap["moduleType"] = "channel-window"
                paramsMap["positionType"] = "button_option"
                // The reported position is one less than the adapter position, matching the index
                // given to onItemSelected: adapter position 3 reports "2".
                paramsMap["position"] = "${pos - 1}"
                paramsMap["optionName"] = navigationBean.title
                paramsMap["sid"] = "-1"
                val statisticsContent = fragment.getStatisticsContent()
                statisticsContent?.putParams(paramsMap)
                return statisticsContent
            } else {
                return null
            }
        } else {
            null
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any item that is not a NavigationBean gets the button type, and onBindViewHolder then
        // casts it to PageEntity, so the list must hold only those two kinds.
        return if (channels[position] is NavigationBean) {
            TYPE_TITLE
        } else {
            TYPE_BUTTON
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            TYPE_TITLE -> {
                (holder as ViewHolderTitle).bind(channels[position] as NavigationBean)
            }

            TYPE_BUTTON -> {
                (holder as ViewHolderButton).bind(channels[position] as PageGroupEntity.PageEntity)
            }

            else -> {
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Every view type other than TYPE_TITLE inflates a button row.
        if (viewType == TYPE_TITLE) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.yoli_longvideo_navigation_item_title,
                parent, false
            )
            holder = ViewHolderTitle(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.yoli_longvideo_navigation_item_button,
                parent, false
            )
            holder = ViewHolderButton(view)
        }
        return holder
    }


    override fun getItem(position: Int): FeedItem? {
        return channels[position]
    }

    override fun getItemCount(): Int {
        return channels.size
    }

    inner class ViewHolderButton(view: View) : RecyclerView.ViewHolder(view) {
        // 按钮
        private val container: COUICardView = view.findViewById(R.id.navigation_button_container)
        private val buttonText: TextView = view.findViewById(R.id.navigation_button)
        private val image: DrawableView = view.findViewById(R.id.navigation_image)

        init {
            // The listener is set once per holder and reads the position at click time, so it
            // follows whichever item the holder is currently bound to.
            container.setOnClickListener {
                onItemClick(this)
            }
        }

        // 点击监听
        private fun onItemClick(holderButton: ViewHolderButton) {
            // The selected index is adapter position minus one, which assumes one title row comes
            // before the buttons; the statistics use the adapter position itself.
            this@NavigationDialogAdapter.callback.onItemSelected(holderButton.absoluteAdapterPosition - 1)
            // 点击埋点
            getItemStatistics(holderButton.absoluteAdapterPosition)?.reportClick(false)
        }

        fun bind(pageEntity: PageGroupEntity.PageEntity) {
            buttonText.text = pageEntity.title
            // Runs on every bind, so the scale touch listeners are attached to the card container
            // again each time the holder is rebound.
            StViewScaleUtils.attachScaleTouchListeners(arrayOf(container), false)
        }
    }

    /**
     * Nested rather than inner, so it holds no reference to the adapter and only sets the title
     * text.
     */
    class ViewHolderTitle(view: View) : RecyclerView.ViewHolder(view) {
        // 标题
        private val titleView: TextView = view.findViewById(R.id.navigation_title)
        fun bind(navigationBean: NavigationBean) {
            titleView.text = navigationBean.channelTitle
        }
    }

}
