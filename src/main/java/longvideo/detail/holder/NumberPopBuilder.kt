/*
 * Creates the holder for the number cell shown in the pop-up list: it reuses the light number
 * layout but wraps it in NumberPopViewHolder with the parent and list adapter.
 */
package longvideo.detail.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.heytap.longvideo.detail.databinding.FilmDetailListItemPositiveNumberBinding
import com.heytap.longvideo.detail.ui.adapter.holders.positivechild.NumberPopViewHolder
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveListAdapter
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveViewItem

class NumberPopBuilder : BasePositiveViewItem() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        itemType: Int
    ): RecyclerView.ViewHolder {
        // This is the same binding NumberBuilder inflates; only the holder class differs between
        // the two.
        val itemBinding = FilmDetailListItemPositiveNumberBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The parent goes to the holder too; the cast throws unless adapter is a
        // BasePositiveListAdapter.
        return NumberPopViewHolder(parent, itemBinding, adapter as BasePositiveListAdapter<EpisodeBean.EpisodesBean>)
    }
}
