/*
 * Creates the holder for the pop-up number cell with operate content, reusing the number-operate
 * layout and wrapping it with the parent and list adapter in NumberPopOperateViewHolder.
 */
package longvideo.detail.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.heytap.longvideo.detail.databinding.FilmDetailListItemPositiveNumberOperateBinding
import com.heytap.longvideo.detail.ui.adapter.holders.positivechild.NumberPopOperateViewHolder
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveListAdapter
import com.heytap.yoli.longvideo.datalist.base.adapter.positive.BasePositiveViewItem

class NumberPopOperateBuilder : BasePositiveViewItem() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        itemType: Int
    ): RecyclerView.ViewHolder {
        // Shares this binding with NumberOperateBuilder, so edits to that layout show up in both
        // lists.
        val itemBinding = FilmDetailListItemPositiveNumberOperateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // adapter has to be a BasePositiveListAdapter by now, since setAdapter runs before this,
        // or the cast throws.
        return NumberPopOperateViewHolder(parent, itemBinding, adapter as BasePositiveListAdapter<EpisodeBean.EpisodesBean>)
    }
}
