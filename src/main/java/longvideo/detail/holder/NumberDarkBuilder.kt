/*
 * Creates the holder for the dark episode-number cell by inflating the dark number layout and
 * passing it, the parent view group and the list adapter to NumberDarkViewHolder.
 */
package longvideo.detail.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.heytap.longvideo.detail.databinding.FilmDetailListItemPositiveNumberDarkBinding
import com.heytap.longvideo.detail.ui.adapter.holders.positivechild.NumberDarkViewHolder
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveListAdapter
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveViewItem

class NumberDarkBuilder : BasePositiveViewItem() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        itemType: Int
    ): RecyclerView.ViewHolder {
        // Inflated unattached, since RecyclerView adds the view to parent on its own; parent only
        // supplies layout params.
        val itemBinding = FilmDetailListItemPositiveNumberDarkBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Unlike NumberBuilder, this also hands the parent to the holder; the cast throws unless
        // adapter is a BasePositiveListAdapter.
        return NumberDarkViewHolder(parent, itemBinding, adapter as BasePositiveListAdapter<EpisodeBean.EpisodesBean>)
    }
}
