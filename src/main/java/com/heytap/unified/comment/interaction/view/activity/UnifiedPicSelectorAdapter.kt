/*
 * Binds a list of Image entries into grid cells, loading each thumbnail from its uri string
 * through the shared image loader and showing a gif badge only for gifs. A click on a cell records
 * that image as selectedImage and opens the detail screen for a result with PIC_REQUEST_CODE. The
 * hosting activity reads selectedImage when that result comes back.
 */
package com.heytap.unified.comment.interaction.view.activity

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.heytap.unified.comment.android.ui.UnifiedPicDetailActivity
import com.heytap.unified.comment.base.common.interface_impl.UnifiedImplementsFactory
import com.heytap.unified.comment.interaction.R
import com.heytap.unified.comment.interaction.entry.Image

class UnifiedPicSelectorAdapter(var activity: Activity) : RecyclerView.Adapter<UnifiedPicSelectorAdapter.ViewHolder>() {

    /**
     * While this is null the grid shows zero items.
     */
    private var images: ArrayList<Image>? = null
    var selectedImage: Image? = null
        private set

    /**
     * Replaces the whole list and redraws every cell; the list reference is kept as given.
     */
    fun setImages(data: ArrayList<Image>) {
        images = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mInflater = LayoutInflater.from(parent.context)
        val itemView = mInflater.inflate(
            R.layout.unified_pic_select_grid_image,
            parent, false
        )
        return ViewHolder(itemView)
    }

    private fun getImage(position: Int): Image? {
        return images?.get(position)
    }

    private fun getImageCount(): Int {
        return images?.size ?: 0
    }

    override fun getItemCount(): Int {
        return getImageCount()
    }

    override fun onBindViewHolder(holder: ViewHolder, posts: Int) {
        val image = getImage(posts)
        if (image == null) {
            return
        }
        var targetView = holder.imageView
        if (targetView != null) {
            UnifiedImplementsFactory.getImageLoader().loadImage(image.uri.toString(), targetView)
        }
        targetView = holder.gifView
        targetView?.visibility = if (image.isGif) View.VISIBLE else View.GONE

        // selectedImage is set before the detail screen opens, so the last cell clicked is the one
        // the activity returns.
        holder.itemView.setOnClickListener {
            selectedImage = image
            UnifiedPicDetailActivity.startForResult(activity, holder.itemView, image.uri.toString(), UnifiedPicSelectActivity.PIC_REQUEST_CODE)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView? = view.findViewById<ImageView>(R.id.iv_image)
        var gifView: ImageView? = view.findViewById<ImageView>(R.id.iv_gif)
    }

}
