/*
 * Builds the list item that shows only a loading animation, vertically centred in its parent.
 * onCreateViewHolder inflates the load-more layout and passes the binding, the owning adapter and
 * the parent into ViewHolder. Each bind does three things: it queues a one-shot pre-draw callback
 * that sets the top margin from the parent height, it picks the black or white animation asset,
 * and it starts playback if nothing is running.
 */
package com.heytap.longvideo.detail.ui.adapter.holders.positivechild

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import com.heytap.common.utils.setMarginTop
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.FilmDetailListItemPositiveLoadMoreOperateBinding
import com.heytap.longvideo.detail.ui.adapter.PositiveAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.component.utils.checkDarkMode
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveListAdapter
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveViewHolder
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.PositiveAdapterItem

class LoadMoreHolderBuilder :
    PositiveAdapterItem() {

    /**
     * The adapter must be a BasePositiveListAdapter, or the cast throws. Because of type erasure,
     * only the raw class is checked, not the EpisodesBean argument.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            FilmDetailListItemPositiveLoadMoreOperateBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        // The parent is kept so its measured height can be read later, when the centring margin is
        // computed.
        val holder = ViewHolder(
            binding,
            adapter as BasePositiveListAdapter<EpisodeBean.EpisodesBean>,
            parent
        )
        return holder
    }

    /**
     * 加载更多 holder，只展示 loading 动画
     */
    class ViewHolder(
        private val binding: FilmDetailListItemPositiveLoadMoreOperateBinding,
        private val mAdapter: BasePositiveListAdapter<EpisodeBean.EpisodesBean>,
        private val parent: ViewGroup
    ) : BasePositiveViewHolder(binding.root, mAdapter) {

        init {
            setPending(true)
        }

        /**
         * The bean and position are ignored, so every bind looks the same whatever the data.
         */
        override fun onBindViewHolder(bean: EpisodeBean.EpisodesBean?, position: Int) {
            // 设置上边距，使加载动画在父布局中垂直居中
            OneShotPreDrawListener.add(binding.loading) { applyCenteredMargin(this) }

            // Both flags are passed as false, so the choice of asset rests entirely on how
            // checkDarkMode treats those values.
            updateAnimation(isDarkModeState = false, isDarkModeEnable = false)
            with(binding.loading) {
                visibility = View.VISIBLE
                // The guard stops a rebind from restarting an animation that is already running.
                if (!isAnimating) {
                    playAnimation()
                    resumeAnimation()
                }
            }
        }

        override fun playEpisode(entity: EpisodeBean.EpisodesBean) {
        }

        /**
         * The top margin is half of (parent height minus the adapter's item spacing), using
         * integer division. For example, height 601 and spacing 40 give 561 / 2 = 280. The adapter
         * must be a PositiveAdapter or the cast throws, and the margin is written to this holder's
         * own root.
         */
        private fun applyCenteredMargin(holder: ViewHolder) {
            val space =
                (holder.parent.height - (holder.mAdapter as PositiveAdapter).itemSpacing) / 2
            binding.root.setMarginTop(space)
        }

        /**
         * In dark mode the white loading asset is used, otherwise the black one.
         */
        private fun updateAnimation(isDarkModeState: Boolean, isDarkModeEnable: Boolean) {
            with(binding.loading) {
                if (this.context.checkDarkMode(isDarkModeState, isDarkModeEnable)) {
                    setAnimation(R.raw.ic_loading_white)
                } else {
                    setAnimation(R.raw.ic_loading_black)
                }
            }
        }
    }
}
