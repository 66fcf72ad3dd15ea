/*
 * Creates the holder for the light number cell with operate content by inflating the
 * number-operate layout and wrapping it, with the list adapter, in NumberOperateViewHolder.
 */
package longvideo.detail.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.heytap.longvideo.detail.databinding.FilmDetailListItemPositiveNumberOperateBinding
import com.heytap.longvideo.detail.ui.adapter.holders.positivechild.NumberOperateViewHolder
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveListAdapter
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveViewItem

class NumberOperateBuilder : BasePositiveViewItem() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        itemType: Int
    ): RecyclerView.ViewHolder {
        // The same number-operate binding is also inflated by NumberPopOperateBuilder, so layout
        // changes affect both cells.
        val itemBinding = FilmDetailListItemPositiveNumberOperateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // No parent is passed here; adapter must be a BasePositiveListAdapter set before this
        // call, otherwise the cast fails.
        return NumberOperateViewHolder(itemBinding, adapter as BasePositiveListAdapter<EpisodeBean.EpisodesBean>)
    }
}
