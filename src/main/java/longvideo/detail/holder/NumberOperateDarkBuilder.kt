/*
 * Creates the holder for the dark number cell with operate content by inflating the dark
 * number-operate layout and passing it, the parent and the list adapter to
 * NumberOperateDarkViewHolder.
 */
package longvideo.detail.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.heytap.longvideo.detail.databinding.FilmDetailListItemPositiveNumberOperateDarkBinding
import com.heytap.longvideo.detail.ui.adapter.holders.positivechild.NumberOperateDarkViewHolder
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveListAdapter
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveViewItem

class NumberOperateDarkBuilder : BasePositiveViewItem() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        itemType: Int
    ): RecyclerView.ViewHolder {
        // Not attached on inflate, because RecyclerView places the returned holder's view into
        // parent itself.
        val itemBinding = FilmDetailListItemPositiveNumberOperateDarkBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Adapter must already be a BasePositiveListAdapter of episode items, as
        // PositiveHolderFactory arranges, or this cast throws at holder creation.
        return NumberOperateDarkViewHolder(parent, itemBinding, adapter as BasePositiveListAdapter<EpisodeBean.EpisodesBean>)
    }
}
