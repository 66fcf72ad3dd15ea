/*
 * Binds one episode into a thumbnail grid cell: cover image, info line, title and corner mark,
 * with the title coloured by whether the cell matches the episode currently selected in the detail
 * screen. onBindViewHolder first works out that pending state and everything after it reads it,
 * including handing the adapter's list to the detail view model as the playing list. On click, a
 * CommonEpisodeFragment host handles the selection itself; any other host gets a
 * SelectEpisodeItemBean posted through the detail view model and is then dismissed if it is
 * Dismissible.
 */
package com.heytap.longvideo.detail.ui.adapter.holders

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.lifecycle.lifecycleScope
import com.heytap.common.image.ImageManager
import com.heytap.common.image.widget.DrawableView
import com.heytap.common.utils.dp
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.ui.adapter.Dismissible
import com.heytap.longvideo.detail.ui.fragment.CommonEpisodeFragment
import com.heytap.longvideo.detail.utils.PositionUtil
import com.heytap.longvideo.detail.utils.getDetailViewModel
import com.heytap.longvideo.detail.utils.getSelectedEpisode
import com.heytap.longvideo.detail.utils.needsMinorsGuard
import com.heytap.longvideo.detail.viewmodel.bean.SelectEpisodeItemBean
import com.heytap.longvideo.detail.widget.RoundedTagSpan
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean.EpisodesBean
import app.ad2.DataItem
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveListAdapter
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveViewHolder
import ui.image.ImageLoader2
import kotlinx.coroutines.launch

/**
 * 详情剧集选集缩略图式剧集 Grid Item的抽象基类
 */
abstract class BaseThumbnailViewHolder(
    itemView: View,
    adapter: BasePositiveListAdapter<EpisodesBean>,
    /**
     * 封面横版/竖版图片
     */
    private val iconView: DrawableView?,
    /**
     * 选集信息：运营节目信息或剧集标题
     */
    private val infoView: TextView?,
    /**
     * 选集标题
     */
    val titleView: TextView?,
    /**
     * 角标展示
     */
    private val coverView: DrawableView?
) : BasePositiveViewHolder(itemView, adapter) {

    private val tag3 = "BaseThumbnailViewHolder"

    override fun onBindViewHolder(entity: EpisodesBean, position: Int) {
        // May be null; it is only used at the end, through a safe call, when this cell is pending.
        val model = getDetailViewModel(itemContext.fragment)
        val lastEp = getSelectedEpisode(itemContext)
        // Pending means the selected episode and this entity share the same vid/eid/sid key, with
        // isFeatureVideo passed to the comparison as well.
        setPending(PositionUtil.isSameEpisodeKey(
            Triple(lastEp?.vid, lastEp?.eid, lastEp?.sid),
            Triple(entity.vid, entity.eid, entity.sid),
            entity.isFeatureVideo
        ))
        // When the selected episode carries a listType, the key match alone is not enough: the
        // list types must also be equal, so the same episode in another list is not highlighted.
        lastEp?.listType?.let { listType ->
            setPending(this.isPending() && listType == entity.listType)
        }
        // Must run after both setPending calls, since the title colour follows the final pending
        // state.
        setTextColorByState(entity, titleView, isPending())
        ImageLoader2.loadImageNoStatic(iconView, entity.getHorizontalIcon())

        infoView?.let {
            // Operated episodes show their programInfo; all others fall back to the episode title.
            if (entity.isEpisodeOperate) {
                it.text = entity.programInfo
            } else {
                it.text = entity.episodeTitle
            }
        }

        // Only on this path are the corner mark and the cached tag drawn; both branches still set
        // the title, so a reused cell never keeps an old span.
        if (needsMinorsGuard(itemContext)) {
            setMarkCode(entity, coverView)
            if (entity.isCached) {
                val cacheTip = ResourceUtils.getString4(R.string.longvideo_already_cached)
                // The tip is a prefix, so the highlighted range always starts at index 0; for a
                // title "E3" the text is the tip followed by "E3".
                val epTitle = cacheTip + entity.title

                // As an ARGB int, -0x1 is 0xFFFFFFFF, fully opaque white.
                val textColor = -0x1
                val fontSize = 10.dp
                val radius = 4.dp
                // A non-null designThemeRes selects the themed background, unless the cell is
                // selectable.
                val tagBgColor = downloadTagBgColor(entity.designThemeRes != null)
                val horPadding = 2.dp
                val verPadding = 1.dp

                // paddingLeft is 0 so the tag sits flush with the start of the title.
                titleView?.text = RoundedTagSpan.createSpan(
                    content = epTitle,
                    highlight = cacheTip,
                    textColor = textColor,
                    textSize = fontSize,
                    backgroundColor = tagBgColor,
                    cornerRadius = radius,
                    paddingLeft = 0,
                    paddingRight = horPadding,
                    paddingVertical = verPadding
                )
            } else {
                titleView?.text = entity.title
            }
        } else {
            titleView?.text = entity.title
        }

        // Each bind of a pending cell hands the adapter's full current list, minus items whose
        // episodeStyle is "11", to the view model.
        if (isPending()) {
            val currentList = adapter.getDataList() as List<EpisodesBean>
            model?.setPlayingList(currentList.filterNot { it.episodeStyle == "11" })
        }
    }

    @ColorInt
    private fun downloadTagBgColor(isDrawableStyle: Boolean = false): Int {
        // Branch order matters: the selectable colour wins even when the themed style is
        // requested.
        return when {
            isSelectable() -> ResourceUtils.getColor(R.color.video_cache_size_allSelect)
            isDrawableStyle -> ResourceUtils.getColor(R.color.video_cache_size_normal_drawableStyle)
            else -> ResourceUtils.getColor(R.color.video_cache_size_normal)
        }
    }

    override fun onViewRecycled() {
        super.onViewRecycled()
        // Undoes the cover load from onBindViewHolder before the holder is reused for another
        // item.
        ImageManager.clearView(iconView)
    }

    override fun onItemClick(entity: EpisodesBean) {
        val host = itemContext.fragment
        // Runs in the fragment's lifecycleScope, so this work is cancelled once that fragment's
        // lifecycle is destroyed.
        host.lifecycleScope.launch {
            when (host) {
                is CommonEpisodeFragment -> {
                    host.onEpisodeSelected(entity, bindingAdapterPosition)
                }

                else -> getDetailViewModel(itemContext.fragment)?.run {
                    // When the adapter has no current episode this is null, the selectSence writes
                    // are skipped, and postSelectEpisodeItem receives null.
                    val detail4Select = (adapter as BasePositiveListAdapter<out DataItem>).getCurrentEpisode()
                        ?.let {
                            SelectEpisodeItemBean(
                                entity, 0L, it.metadata,
                                it.seriesDetail, it.reportContent
                            )
                        }
                    // selectSence records 1 for a tap in selectable mode and 0 otherwise.
                    if (isSelectable()) {
                        detail4Select?.selectSence = 1
                    } else {
                        detail4Select?.selectSence = 0
                    }
                    postSelectEpisodeItem(detail4Select)
                    // Closes the host only after the selection has been posted.
                    if (host is Dismissible) {
                        host.dismiss()
                    }
                }
            }
        }
    }
}
