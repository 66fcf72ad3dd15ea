/*
 * Creates the RecyclerView holder for the light episode-number cell by inflating the number item
 * layout and passing that binding, with the owning list adapter, to NumberViewHolder.
 */
package longvideo.detail.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.heytap.longvideo.detail.databinding.FilmDetailListItemPositiveNumberBinding
import com.heytap.longvideo.detail.ui.adapter.holders.positivechild.NumberViewHolder
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveListAdapter
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveViewItem

class NumberBuilder : BasePositiveViewItem() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        itemType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself; parent is still
        // passed so its layout params apply.
        val itemBinding = FilmDetailListItemPositiveNumberBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The adapter must already be a BasePositiveListAdapter, as PositiveHolderFactory sets it,
        // or this cast throws.
        return NumberViewHolder(itemBinding, adapter as BasePositiveListAdapter<EpisodeBean.EpisodesBean>)
    }
}
