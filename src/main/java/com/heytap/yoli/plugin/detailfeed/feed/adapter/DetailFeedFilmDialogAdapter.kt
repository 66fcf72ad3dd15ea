/*
 * Builds the option list for a long-video dialog and shows each option as an icon plus label. The
 * list is fixed when the adapter is created from videoInfo: there is an optional chase/subscribe
 * entry, followed by a "not interested" entry that is always present. When an item is bound, its
 * type picks the wording and the click action. Clicks go to the listener passed to
 * setDialogListener, and before that call they do nothing. The chase entry uses either chase or
 * subscribe wording, chosen by albumFeatureType, and shows the followed state from
 * chaseAlbumStatus.
 */
package com.heytap.yoli.plugin.detailfeed.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.AppContextHolder
import com.heytap.common.image.widget.DrawableView
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LongVideoBean
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.plugin.detailfeed.common.listener.IDetailFeedDialogListener

/**
 * @Desc 详情流影视弹窗适配器，提供追剧/订阅与不感兴趣选项
 */
class DetailFeedFilmDialogAdapter(val videoInfo: UnifiedLongVideoEntity?) :
    RecyclerView.Adapter<DetailFeedFilmDialogAdapter.ViewHolder>() {
    companion object {
        const val TYPE_CHASE: Int = 0
        const val TYPE_NOT_INTEREST = 1
    }

    data class PanelItem(val type: Int)

    /**
     * Filled once in init, so it holds one or two entries, and the chase entry, when present,
     * always comes before "not interested".
     */
    var panelList: ArrayList<PanelItem>
    private var dialogListener: IDetailFeedDialogListener? = null

    init {
        panelList = ArrayList()
        val shortVideo = videoInfo?.longVideo
        //追剧，订阅操作
        if (shortVideo != null) {
            // The chase entry is added only when allowChaseAlbum is exactly 1. With any other
            // value, or with a null longVideo, the dialog shows only "not interested".
            if (shortVideo.allowChaseAlbum == 1) {
                panelList.add(PanelItem(TYPE_CHASE))
            }
        }
        //不感兴趣操作
        panelList.add(PanelItem(TYPE_NOT_INTEREST))

    }

    /**
     * This can be called after the items are bound, because the click lambdas read dialogListener
     * when the click happens, not when the item is bound.
     */
    fun setDialogListener(listener: IDetailFeedDialogListener) {
        dialogListener = listener
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemIcon: DrawableView = itemView.findViewById(R.id.panel_item_icon)
        val itemText: TextView = itemView.findViewById(R.id.panel_item_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_more_panel, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Runs on every bind, including for recycled holders, before the icon and text are set.
        StViewScaleUtils.resetScale(holder.itemView)
        val item = panelList.get(position)
        when (item.type) {
            TYPE_NOT_INTEREST -> {
                holder.itemIcon.setImageResource(R.drawable.icon_unlike)
                holder.itemText.text = AppContextHolder.getInstance().context.getText(R.string.not_like)
                holder.itemView.setOnClickListener {
                    onNoInterestClick()
                }
            }
            TYPE_CHASE -> {
                val info = videoInfo?.longVideo
                // The chase entry was added only when longVideo was non-null in init. This check
                // guards against it being null at bind time.
                if (info != null) {
                    // An albumFeatureType of 1 gives chase wording. Every other value, such as 0
                    // or 2, gives subscribe wording.
                    if (info.albumFeatureType == 1) {
                        updateChaseItem(holder, videoInfo)
                    } else {
                        updateSubscribeItem(holder, videoInfo)
                    }
                    holder.itemView.setOnClickListener {
                        onChaseClick()
                    }
                }
            }
        }
    }

    private fun updateChaseItem(holder: ViewHolder, videoInfo: UnifiedLongVideoEntity?) {
        val shortVideo = videoInfo?.longVideo
        // The followed state is true only when chaseAlbumStatus == 1. For example, a status of 0
        // shows bottom_panel_not_chase with chase_add.
        val isWatchNow = videoInfo != null && shortVideo != null && shortVideo.chaseAlbumStatus == 1
        val iconRes = if (isWatchNow) R.drawable.bottom_panel_chase else R.drawable.bottom_panel_not_chase
        val labelRes = if (isWatchNow) R.string.chase_ing else R.string.chase_add
        holder.itemIcon.setImageResource(iconRes)
        holder.itemText.text =
            AppContextHolder.getInstance().context.getText(labelRes)
    }

    private fun updateSubscribeItem(holder: ViewHolder, videoInfo: UnifiedLongVideoEntity?) {
        val shortVideo = videoInfo?.longVideo
        // Uses the same status test as the chase item, but with subscribe resources. A status of 1
        // shows bottom_panel_subscribe with subscribed.
        val isWatchNow = videoInfo != null && shortVideo != null && shortVideo.chaseAlbumStatus == 1
        val iconRes = if (isWatchNow) R.drawable.bottom_panel_subscribe else R.drawable.bottom_panel_not_subscribe
        val labelRes = if (isWatchNow) R.string.subscribed else R.string.subscribe_add
        holder.itemIcon.setImageResource(iconRes)
        holder.itemText.text =
            AppContextHolder.getInstance().context.getText(labelRes)
    }

    /**
     * Uses a safe call, so a click before setDialogListener is ignored.
     */
    private fun onChaseClick() {
        dialogListener?.chaseVideoClick()
    }

    private fun onNoInterestClick() {
        dialogListener?.noInterestClick()
    }

    override fun getItemCount(): Int {
        return panelList.size
    }
}
