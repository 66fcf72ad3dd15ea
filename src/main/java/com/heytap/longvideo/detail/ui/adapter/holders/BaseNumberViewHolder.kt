/*
 * Base for episode-number holders: binds the number, a pending state, a mark tag and an optional
 * cache corner, and turns taps into an episode selection. On bind, the pending state comes from
 * comparing the entry's episode key with the selected episode's key, then narrowing by list type.
 * Text colour, tag and cache icon all follow from that state. A tap goes straight to the host when
 * it is a CommonEpisodeFragment; otherwise the selection is posted to the detail view model and a
 * Dismissible host is closed. Recycling clears the tag image.
 */
package com.heytap.longvideo.detail.ui.adapter.holders

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.heytap.common.image.ImageManager
import com.heytap.common.image.widget.DrawableView
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.ui.adapter.Dismissible
import com.heytap.longvideo.detail.ui.fragment.CommonEpisodeFragment
import com.heytap.longvideo.detail.utils.PositionUtil
import com.heytap.longvideo.detail.utils.getDetailViewModel
import com.heytap.longvideo.detail.utils.getSelectedEpisode
import com.heytap.longvideo.detail.utils.needsMinorsGuard
import com.heytap.longvideo.detail.viewmodel.bean.SelectEpisodeItemBean
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.isUnlockType
import app.ad2.DataItem
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveListAdapter
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveViewHolder
import ui.image.ImageLoader2
import kotlinx.coroutines.launch

abstract class BaseNumberViewHolder(
  itemView: View,
  adapter: BasePositiveListAdapter<EpisodeBean.EpisodesBean>,
  val titleTv: TextView,
  private val tagIv: DrawableView,
  private val cornerImageView: ImageView?
) : BasePositiveViewHolder(itemView, adapter) {

  private val mTag = "BaseNumberViewHolder"

  // The operate holders write the episode title through this name.
  val titleView: TextView get() = titleTv

  init {
    // Touch scaling is attached once per holder, not on every bind.
    StViewScaleUtils.attachScaleTouchListener(itemView)
  }

  override fun onItemClick(entity: EpisodeBean.EpisodesBean) {
    val owner = itemContext.fragment
    // The selection runs in the fragment's lifecycle scope, so it is cancelled if that lifecycle
    // is destroyed first.
    owner.lifecycleScope.launch {
      if (owner is CommonEpisodeFragment) {
        owner.onEpisodeSelected(entity, bindingAdapterPosition)
      } else {
        // Without a detail view model the tap does nothing.
        val detailViewModel = getDetailViewModel(itemContext.fragment) ?: return@launch
        detailViewModel.postSelectEpisodeItem(
          (adapter as BasePositiveListAdapter<out DataItem>).getCurrentEpisode()?.let {
            SelectEpisodeItemBean(
              entity,
              0L,
              metadataBean = it.metadata,
              seriesDetail = it.seriesDetail,
              reportContent = it.reportContent,
            )
          }
        )
        // The selection is posted before the owner is dismissed.
        if (owner is Dismissible) {
          owner.dismiss()
        }
      }
    }
  }

  override fun setTextColorByState(
    item: EpisodeBean.EpisodesBean?,
    textView: TextView?,
    pending: Boolean
  ) {
    super.setTextColorByState(item, textView, pending)
    // Themed items replace the parent's colour: one colour resource when pending, the other
    // otherwise.
    if (item?.designThemeRes != null) {
      textView?.setTextColor(
        textView.resources.getColor(
          if (pending) R.color.color_ff333333 else R.color.color_dd_ff999999,
          null
        )
      )
    }
  }

  override fun setMarkCode(entity: EpisodeBean.EpisodesBean, tagView: DrawableView?) {
    if (!TextUtils.isEmpty(entity.markCodeUrl)) {
      tagView?.visibility = View.VISIBLE
      if (tagView?.layoutParams != null) {
        val layoutParams = tagView.layoutParams
        // Unlock-type entries get the small width; every other entry gets the large one.
        layoutParams?.width = if (entity.isUnlockType()) getDimenSmall() else getDimenLarge()
        tagView.layoutParams = layoutParams
      }
      ImageLoader2.loadImageNoStatic(tagView, entity.markCodeUrl)
    } else {
      tagView?.visibility = View.GONE
    }
  }

  override fun onBindViewHolder(entity: EpisodeBean.EpisodesBean, position: Int) {
    val owner = itemContext.fragment
    val detailViewModel = getDetailViewModel(owner)
    val selectedEpisode = getSelectedEpisode(itemContext)
    setPending(PositionUtil.isSameEpisodeKey(
        Triple(selectedEpisode?.vid, selectedEpisode?.eid, selectedEpisode?.sid),
        Triple(entity.vid, entity.eid, entity.sid),
        entity.isFeatureVideo
    ))
    // A key match is narrowed further when the selected episode has a list type, because the list
    // types must then be equal. When it has none, this entry's list type is written into the view
    // model's selected item so later binds can compare against it.
    if (isPending()) {
      if (selectedEpisode?.listType.hasText()) {
        setPending(selectedEpisode?.listType == entity.listType)
      } else {
        detailViewModel?.positiveData?.first?.selectItem?.listType = entity.listType
      }
    }
    titleTv.text = entity.episode.toString()
    setTextColorByState(entity, titleTv, isPending())
    // The mark tag and cache corner are only set when needsMinorsGuard returns true.
    if (needsMinorsGuard(itemContext)) {
      setMarkCode(entity, tagIv)
      cornerImageView?.let { view ->
        setCacheIcon(
          entity,
          view,
          if (isSelectable() || entity.designThemeRes != null) {
            // Selectable or themed items use the rounded-triangle background; all others use the
            // plain one.
            R.drawable.bg_offline_tag_positive_round_triangle
          } else {
            R.drawable.bg_offline_tag_positive
          }
        )
      }
    }
    if (isLoadMoreEnabled()) {
      setMargins(0, getMinWidth(), getMinWidth(), 0)
    }
  }

  override fun onViewRecycled() {
    super.onViewRecycled()
    // Clears the tag image so a reused holder does not show an old mark.
    ImageManager.clearView(tagIv)
  }
}
