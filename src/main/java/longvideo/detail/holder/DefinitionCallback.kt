package longvideo.detail.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.heytap.longvideo.detail.databinding.FilmDetailListItemVarietyThumbnailBinding
import com.heytap.longvideo.detail.ui.adapter.holders.positivechild.ThumbnailViewHolder
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveListAdapter
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveViewItem

/**
 * Mapped to item type 3, the thumbnail cell of a horizontal episode row (trailers, variety shows).
 */
class DefinitionCallback : BasePositiveViewItem() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        itemType: Int
    ): RecyclerView.ViewHolder {
        val itemBinding = FilmDetailListItemVarietyThumbnailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The factory sets an adapter of episodes before any holder is created.
        return ThumbnailViewHolder(itemBinding, adapter as BasePositiveListAdapter<EpisodeBean.EpisodesBean>)
    }
}
