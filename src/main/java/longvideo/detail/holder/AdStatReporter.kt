package longvideo.detail.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.heytap.longvideo.detail.databinding.FilmDetailListItemVarietyShowDialogBinding
import com.heytap.longvideo.detail.ui.adapter.holders.positivechild.ThumbnailPopViewHolder
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveListAdapter
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveViewItem

/**
 * Mapped to item type 4, the thumbnail cell of the vertical episode list in the episode panel.
 */
class AdStatReporter : BasePositiveViewItem() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        itemType: Int
    ): RecyclerView.ViewHolder {
        val itemBinding = FilmDetailListItemVarietyShowDialogBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The factory sets an adapter of episodes before any holder is created.
        return ThumbnailPopViewHolder(itemBinding, adapter as BasePositiveListAdapter<EpisodeBean.EpisodesBean>)
    }
}
