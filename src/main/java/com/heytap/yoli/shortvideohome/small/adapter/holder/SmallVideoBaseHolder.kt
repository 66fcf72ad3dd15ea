/*
 * Base for small-video card holders, whose subclasses show one content entity for a given adapter
 * position.
 */
package com.heytap.yoli.shortvideohome.small.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.heytap.video.unified.biz.entity.DrareVanContentEntity

abstract class SmallVideoBaseHolder<T : DrareVanContentEntity>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    public abstract fun bindData(model: T, position: Int)
}
