/*
 * Displays one short-drama entity as a square card with its cover, title, an optional tag and a
 * one-line state text, and opens the drama's detail screen on tap. inflate builds the card's view
 * binding, and onBindViewHolder looks up the entity for the position and passes it to
 * ViewHolder.bindEntity. bindEntity fills the views through bindDetails and sets a click listener
 * that calls openDrama, which resolves the episode index, opens the detail screen and reports the
 * click. The "categoryID" extra chooses the state text: zero gives the drama's categories, and any
 * other value gives its update status.
 */
package com.heytap.yoli.tellaTo.ui.viewholder

import adapteritem.InflatedView
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.heytap.common.image.ImageManager
import com.heytap.video.unified.biz.entity.UnifiedTellaToEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.ellatia.base.AbsTellaToViewHolder
import com.heytap.yoli.component.extendskt.checkNotNullContext
import com.heytap.yoli.component.utils.DarkModeChecker
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.SpannableStringHelper
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.playlet.R
import com.heytap.yoli.ellatia.databinding.TellaToHomeListSquareItemBinding
import com.heytap.yoli.tellaTo.ui.adapter.TellaToListAdapter
import com.heytap.yoli.tellaTo.utils.TellaToManager
import com.heytap.yoli.tellaTo.utils.TellaToStatReporter
import com.heytap.yoli.tellaTo.utils.getDeepUrl
import feeds.UnifiedFeedAdapterItem
import ui.image.ImageLoader2

class TellaToSquareItem : UnifiedFeedAdapterItem<UnifiedTellaToEntity, TellaToSquareItem.ViewHolder>() {

    companion object {
        /**
         * The full-width bar joins the parts of the state text and is the substring that
         * highlightText colors; buildCategoryText writes the same character as a literal, so both
         * must change together.
         */
        const val SEPARATOR = "｜"
    }

    override fun inflate(parent: ViewGroup): InflatedView {
        val binding = TellaToHomeListSquareItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return InflatedView(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // When getInfo returns null, nothing is bound and the holder keeps whatever it showed
        // before.
        getInfo(position)?.let { info ->
            holder.bindEntity(info)
        }
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.onViewRecycled()
    }

    class ViewHolder(root: InflatedView, adapter: AbsMultiItemTypeAdapter<UnifiedTellaToEntity, ViewHolder>) :
        AbsTellaToViewHolder(root, adapter) {

        /**
         * The cast matches the binding type that inflate creates for this item.
         */
        override val binding: TellaToHomeListSquareItemBinding = getBinding() as TellaToHomeListSquareItemBinding

        @SuppressLint("SetTextI18n")
        private fun bindDetails(entity: UnifiedTellaToEntity) {
            val episode = entity.drama
            val leftWrapper = binding

            leftWrapper.ellatiaImage.setPlaceholderImage(2131232616)
            ImageLoader2.loadImageNoStatic(leftWrapper.ellatiaImage, episode.coverImageUrl)
            leftWrapper.ellatiaTitle.text = episode.title
            // Both branches set visibility, so a recycled holder never keeps a tag from an earlier
            // drama.
            if (episode.tag.isNullOrEmpty()) {
                leftWrapper.tvTellaToTag.visibility = View.GONE
            } else {
                leftWrapper.tvTellaToTag.visibility = View.VISIBLE
                leftWrapper.tvTellaToTag.text = episode.tag
            }
            // If the extra is missing or not an Int, the value falls back to 0, which selects the
            // category text.
            val param = itemContext.getExtra("categoryID") as? Int ?: 0
            if (param == 0) {
                // The separator color is chosen from the current dark-mode state on every bind, so
                // a rebind picks up a theme change.
                leftWrapper.ellatiaState.text = buildCategoryText(episode.categories, if (DarkModeChecker.isDarkMode(
                        itemContext.context
                    )) {
                        ResourceUtils.getColor(R.color.c7_1_dark)
                    } else {
                        ResourceUtils.getColor(R.color.c7_1)
                    })

            } else {
                // Only "over" and "updating" build a state text; any other status clears the
                // text so a recycled holder shows nothing from an earlier drama.
                if (episode.updateStatus == "over") {
                    // The text is built as label + bar + label + space + totalSize + space +
                    // label; with a totalSize of 30 it reads "A｜B 30 C", and only the bar is
                    // colored.
                    val b = ResourceUtils.getString(2131887636) +
                            SEPARATOR +
                            ResourceUtils.getString(2131887631) +
                            " " +
                            episode.totalSize +
                            " " +
                            ResourceUtils.getString(2131887627)
                    leftWrapper.ellatiaState.text = SpannableStringHelper.highlightText(
                        SEPARATOR,
                        b,
                        if (DarkModeChecker.isDarkMode(itemContext.context)) {
                            ResourceUtils.getColor(R.color.c7_1_dark)
                        } else {
                            ResourceUtils.getColor(R.color.c7_1)
                        }
                    )
                } else if (episode.updateStatus == "updating") {
                    // Same layout as the "over" branch, with different leading labels.
                    val b = ResourceUtils.getString(2131887637) +
                            SEPARATOR +
                            ResourceUtils.getString(2131887632) +
                            " " +
                            episode.totalSize +
                            " " +
                            ResourceUtils.getString(2131887627)
                    leftWrapper.ellatiaState.setText(
                        SpannableStringHelper.highlightText(
                            SEPARATOR,
                            b,
                            if (DarkModeChecker.isDarkMode(itemContext.context)) {
                                ResourceUtils.getColor(R.color.c7_1_dark)
                            } else {
                                ResourceUtils.getColor(R.color.c7_1)
                            }
                        )
                    )
                } else {
                    leftWrapper.ellatiaState.text = ""
                }
            }
        }

        // Joins at most the first two categories and highlights the separator.
        private fun buildCategoryText(list: List<String>, driverColor: Int): CharSequence {
            val sb = StringBuilder()
            // Worked cases: ["a","b","c"] appends "a", then a bar because 0 < 2, then "b", then
            // breaks at i = 1, giving "a｜b"; ["a"] gives "a" with no bar; an empty list gives "".
            for (i in list.indices) {
                sb.append(list[i])
                if (i < 1) {
                    if (i < list.size - 1) {
                        sb.append("｜")
                    }
                } else {
                    break
                }
            }
            return SpannableStringHelper.highlightText("｜", sb.toString(), driverColor)
        }

        private fun openDrama(entity: UnifiedTellaToEntity, position: Int) {
            checkNotNullContext(binding.root.context)
            // A TellaToListAdapter supplies the index by looking up the drama id; any other
            // adapter falls back to the entity's current episode index.
            val currentIndex = if (adapter is TellaToListAdapter) {
                (adapter as TellaToListAdapter).findPlayIndexByDramaId(entity.drama.id)
            } else {
                entity.drama.currentEpisode.index
            }
            // The position sent here comes from layoutPosition at the moment of the call.
            TellaToManager.openTellaToDetail(
                drama = entity.drama,
                index = currentIndex,
                sposition = layoutPosition.toString(),
                sModuleType = "short_drama_three_column_waterfall_flow"
            )
            // Uses the same "categoryID" value with the same fallback of 0 as bindDetails.
            TellaToStatReporter.reportDramaClick(
                entity.drama,
                "short_drama_three_column_waterfall_flow",
                position,
                "video_card",
                deepUrl = itemContext.getDeepUrl(),
                itemContext.getExtra("categoryID") as? Int ?: 0
            )
        }

        fun bindEntity(entity: UnifiedTellaToEntity) {
            bindDetails(entity)
            // The entity is captured when the view is bound, but layoutPosition is read only at
            // click time, so the reported position follows later moves in the list.
            binding.ellatiaContainer.setOnClickListener {
                openDrama(entity, layoutPosition)
            }
            // The scale touch listener is attached again on every bind, together with the click
            // listener.
            StViewScaleUtils.attachSharedScaleTouchListener(
                binding.ellatiaContainer,
                binding.ellatiaImage,
                binding.ellatiaTitle,
                binding.ellatiaState,
                binding.ellatiaContainer
            )
        }

        fun getSquareBinding(): TellaToHomeListSquareItemBinding = binding

        fun onViewRecycled() {
            // Clears the cover image when the holder is recycled; the next bind sets the
            // placeholder and loads the new cover.
            ImageManager.clearView(binding.ellatiaImage)
        }
    }
}
