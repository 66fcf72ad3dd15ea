/*
 * Lists gallery folders. Each row shows the folder name, its image count and a preview of the
 * folder's first image, loaded through the shared image loader. A tap on a row passes that folder
 * to the registered listener. Data comes in through setData.
 */
package com.heytap.unified.comment.interaction.view.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.folder.Folder
import com.heytap.unified.comment.base.common.interface_impl.UnifiedImplementsFactory

/**
 * @description gallery目录列表适配器
 */
class UnifiedPicFolderAdapter : RecyclerView.Adapter<UnifiedPicFolderAdapter.ViewHolder>() {
    /**
     * When this is null, getItemCount reports zero rows.
     */
    private var folders: ArrayList<Folder>? = null
    private var folderSelectListener: FolderSelectListener? = null

    /**
     * A folder with no images shows a count of zero and an empty preview.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows with a null entry are left with whatever the recycled holder showed before.
        val folder = folders?.get(position)
        if (null != folder) {
            holder.nameView?.text = folder.name
            val images = folder.images
            if (!images.isNullOrEmpty()) {
                holder.countView?.text = holder.countView?.context?.getString(R.string.k_album_image_count, images!!.size)
                // Only the first image's uri is loaded as the preview, for example image 0 of a
                // folder of 12, whose count shows 12.
                holder.imageView?.let { imageView ->
                    UnifiedImplementsFactory.getImageLoader().loadImage(images!![0].uri.toString(), imageView, null)
                }
            } else {
                holder.countView?.text = holder.countView?.context?.getString(R.string.k_album_image_count, 0)
                // The preview has to be cleared because holders are recycled and could still show
                // another folder's image.
                holder.imageView?.setImageDrawable(null)
            }

            // The listener is read when the tap happens, so a listener registered after binding
            // still receives it.
            holder.itemView.setOnClickListener { folderSelectListener?.onFolderSelected(folder) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.k_list_item_folder, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return folders?.size ?: 0
    }

    /**
     * Keeps the caller's list rather than a copy and does not notify the adapter; the caller must
     * call notifyDataSetChanged or set the data before attaching the adapter.
     */
    fun setData(folders: ArrayList<Folder>) {
        this.folders = folders
    }

    fun setOnFolderSelectListener(onFolderSelectListener: FolderSelectListener) {
        folderSelectListener = onFolderSelectListener
    }

    interface FolderSelectListener {
        fun onFolderSelected(folder: Folder)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView? = null
        var nameView: TextView? = null
        var countView: TextView? = null

        /**
         * Ids that are not found in the inflated row leave the field null, and binding then skips
         * it.
         */
        init {
            imageView = view.findViewById(R.id.img_preview)
            nameView = view.findViewById(R.id.tv_album_name)
            countView = view.findViewById(R.id.tv_image_count)
        }
    }
}
