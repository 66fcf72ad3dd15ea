/*
 * Splits a list of GIF image addresses into grid pages, each covering up to pageSize entries
 * starting at pageIndex * pageSize, with no extra cell. getView inflates a cell holding a progress
 * view and an image, then asks the shared image loader to load getItem's address into it. The
 * progress view is hidden on success and stays visible when loading fails.
 */
package com.heytap.unified.comment.interaction.view.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.heytap.unified.comment.base.common.imageloader.IImageLoader
import com.heytap.unified.comment.base.common.interface_impl.UnifiedImplementsFactory
import com.support.appcompat.R

/**
 * 表情适配器
 */
internal class GifPageAdapter(
        private val context: Context,
        private val gifList: ArrayList<String>,
        private val pageIndex: Int,
        private val pageSize: Int
) : BaseAdapter() {

    override fun getItemId(position: Int): Long {
        return (pageIndex * pageSize + position).toLong()
    }

    override fun getCount(): Int {
        // For example, with pageSize 8 and 20 GIFs, pages 0 and 1 show 8 each and page 2 shows
        // 20-16 = 4.
        return if (gifList.size > (pageIndex + 1) * pageSize) {
            pageSize
        } else {
            gifList.size - pageIndex * pageSize
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new cell is inflated on every call, so each one starts with its progress view shown.
        val layoutView = View.inflate(context, R.layout.uc_gif_item_layout, null)

        val progressBar: View? = layoutView.findViewById(R.id.progress)

        val gifView = layoutView.findViewById<ImageView>(R.id.gif)
        gifView?.let {
            UnifiedImplementsFactory.imageLoader.loadImage(getItem(position), it, null, object : IImageLoader.OnLoadListener {
                override fun onLoadFailed() {
                }

                override fun onLoadSuccess() {
                    progressBar?.visibility = View.GONE
                }
            })
        }


        return layoutView
    }

    override fun getItem(position: Int): String {
        // position is relative to the page, so the page's start offset is added to it.
        return gifList[position + pageIndex * pageSize]
    }
}
