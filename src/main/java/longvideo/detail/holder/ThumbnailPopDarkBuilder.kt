/*
 * Creates the holder for the dark variety-show dialog thumbnail cell by inflating its dark layout
 * and passing it, with the list adapter, to ThumbnailPopDarkViewHolder, with no parent passed.
 */
package longvideo.detail.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.heytap.longvideo.detail.databinding.FilmDetailListItemVarietyShowDialogDarkBinding
import com.heytap.longvideo.detail.ui.adapter.holders.positivechild.ThumbnailPopDarkViewHolder
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveListAdapter
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveViewItem

class ThumbnailPopDarkBuilder : BasePositiveViewItem() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        itemType: Int
    ): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false so RecyclerView can attach it later, while parent still
        // shapes the layout params.
        val itemBinding = FilmDetailListItemVarietyShowDialogDarkBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Expects adapter to be a BasePositiveListAdapter already set by PositiveHolderFactory;
        // any other type makes this cast throw.
        return ThumbnailPopDarkViewHolder(itemBinding, adapter as BasePositiveListAdapter<EpisodeBean.EpisodesBean>)
    }
}
