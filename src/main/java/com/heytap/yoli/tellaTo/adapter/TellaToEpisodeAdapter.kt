/*
 * Backs a grid of episode cells. The given list is copied and padded with FAKE entries up to 30,
 * and each cell is drawn by its playback status: playing, locked, unlocked or an invisible
 * placeholder. Clicks are forwarded by adapter position to an optional EpisodeClickListener. A
 * six-column grid is assumed only to drop the bottom margin on the trailing partial row.
 * setEpisodes replaces the data without notifying the adapter, so an attached list must be
 * refreshed by the caller.
 */
package com.heytap.yoli.tellaTo.adapter

import com.heytap.yoli.tellaTo.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ellatia.EpisodeInfo
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.ellatia.data.EpisodeStatus
import com.heytap.yoli.tellaTo.fragment.TellaToEpisodePanelFragment

/**
 * 短剧选集面板
 *
 */
class TellaToEpisodeAdapter(
    dataList: List<EpisodeInfo>
) : RecyclerView.Adapter<TellaToEpisodeAdapter.ViewHolder>() {

    /**
     * Owned copy of the data; after setEpisodes it is at least 30 long, and longer when more than
     * 30 episodes are given.
     */
    private var episodes: MutableList<EpisodeInfo> = mutableListOf()
    var listener: EpisodeClickListener? = null

    init {
        setEpisodes(dataList)
    }


    // Pads the list with invisible placeholder items up to 30 entries
    private fun padWithFakeEpisodes() {
        // repeat with a zero or negative count runs no times, so lists of 30 or more stay as they
        // are; 12 real episodes get 18 FAKE fillers.
        repeat(30 - episodes.size) {
            episodes.add(EpisodeInfo("", -1, EpisodeStatus.FAKE))
        }
    }

    private fun updateItemMargin(holder: ViewHolder, position: Int) {
        // Start of the trailing partial row in a six-wide grid: with 32 items it is 32 - 2 = 30,
        // so positions 30 and 31 lose the bottom margin; with exactly 30 items it is 30, which no
        // position reaches, so every cell keeps its margin.
        val lastCompleteRowStartPosition =
            itemCount - itemCount % 6
        val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams

        if (position >= lastCompleteRowStartPosition) {
            layoutParams.bottomMargin = 0
        } else {
            layoutParams.bottomMargin = TellaToEpisodePanelFragment.Companion.getItemBottomMargin()
        }
        // Assigning the params back makes the view apply the changed margin.
        holder.itemView.layoutParams = layoutParams
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val episode = episodes[position]
        holder.episodeNumber.text = episode.episodeIndex.toString()
        // The click reports the position captured at bind time.
        holder.itemView.setOnClickListener {
            onItemClick(position, it)
        }
        // Reset first because a recycled holder may have been made INVISIBLE by an earlier FAKE
        // bind.
        holder.itemView.visibility = View.VISIBLE
        holder.frameLayout.background =
            ResourceUtils.getDrawableById(2131233541)
        // Badges are set both ways in each branch because holders are reused across statuses; the
        // FAKE branch only hides the whole cell and leaves its text and badges as they were.
        when (episode.playbackStatus) {
            EpisodeStatus.PLAYING -> {
                holder.episodeNumber.setTextColor(
                    ResourceUtils.getColor(
                        2131102571
                    )
                )
                // Visibility is written only when it differs from the wanted state.
                holder.lockedStatus.isGone.let {
                    if (!it) {
                        holder.lockedStatus.visibility = View.GONE
                    }
                }
                holder.playingStatus.isVisible.let {
                    if (!it) {
                        holder.playingStatus.visibility = View.VISIBLE
                    }
                }
            }

            EpisodeStatus.LOCKED -> {
                holder.episodeNumber.setTextColor(
                    ResourceUtils.getColor(
                        2131102646
                    )
                )
                holder.lockedStatus.isVisible.let {
                    if (!it) {
                        holder.lockedStatus.visibility = View.VISIBLE
                    }
                }
                holder.playingStatus.isGone.let {
                    if (!it) {
                        holder.playingStatus.visibility = View.GONE
                    }
                }
            }

            EpisodeStatus.FAKE -> {
                // INVISIBLE keeps the cell's space in the grid, unlike GONE, so placeholders hold
                // the grid shape.
                holder.itemView.visibility = View.INVISIBLE
            }

            EpisodeStatus.UNLOCKED -> {
                holder.episodeNumber.setTextColor(
                    ResourceUtils.getColor(
                        2131102646
                    )
                )
                holder.lockedStatus.isGone.let {
                    if (!it) {
                        holder.lockedStatus.visibility = View.GONE
                    }
                }
                holder.playingStatus.isGone.let {
                    if (!it) {
                        holder.playingStatus.visibility = View.GONE
                    }
                }
            }
        }
        updateItemMargin(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(2131559557, parent, false)
        return ViewHolder(view)
    }

    fun setEpisodes(dataList: List<EpisodeInfo>) {
        episodes = dataList.toMutableList()
        padWithFakeEpisodes()
    }

    /**
     * With no listener set the click goes nowhere; only the position is passed on.
     */
    private fun onItemClick(position: Int, view: View) {
        listener?.onEpisodeClick(position)
    }

    override fun getItemCount(): Int = episodes.size

    /**
     * Looks up the cell's child views once per holder so binds reuse them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var episodeNumber: TextView = itemView.findViewById(R.id.short_drama_episode_number)
        var lockedStatus: ImageView = itemView.findViewById(R.id.short_drama_episode_locked_status)
        var frameLayout: ConstraintLayout = itemView.findViewById(R.id.round_frame_layout)
        var playingStatus: ImageView = itemView.findViewById(R.id.short_drama_playing_tatus)
    }

    interface EpisodeClickListener {
        fun onEpisodeClick(position: Int)
    }
}
