/*
 * Shows one image per URL in a RecyclerView: each row is inflated from search_source_item, and its
 * DrawableView gets the URL at the same position. The URL list is fixed at construction, so the
 * item count is always its size.
 */
package com.heytap.yoli.plugin.searchvideo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.heytap.common.image.widget.DrawableView
import com.heytap.yoli.plugin.searchvideo.R

/**
 * @description: 来源多图片
 **/
class SourceAdapter(val urls: List<String>): RecyclerView.Adapter<SourceAdapter.SourceViewHolder>() {

    class SourceViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        /**
         * The view is looked up on first use, during the first bind, and kept for later binds of
         * the same holder.
         */
        val drawableSource: DrawableView by lazy {
            itemView.findViewById(R.id.drawable_source)
        }
    }

    override fun onBindViewHolder(holder: SourceViewHolder, position: Int) {
        holder.drawableSource.setImageUrl(urls[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SourceViewHolder {
        // Inflated with attachToRoot false so that the RecyclerView attaches the row itself.
        val it = R.layout.search_source_item
        val source = SourceViewHolder(
            LayoutInflater.from(parent.context).inflate(
                it, parent, false
            )
        )
        return source
    }

    override fun getItemCount(): Int {
        return urls.size
    }


}
