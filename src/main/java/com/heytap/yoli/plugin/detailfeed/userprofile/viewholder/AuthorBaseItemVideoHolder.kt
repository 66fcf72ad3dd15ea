/*
 * Base holder for author page list items. bind loads the cover, decides the playing label from the
 * publisher id and the article id, and stores the model on the view. Subclasses override
 * isShowPlayingLabel to consult recorded history, and may replace the cover view.
 */
package com.heytap.yoli.plugin.detailfeed.userprofile.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.heytap.video.unified.biz.utils.getPublisherInfo2
import com.heytap.common.image.widget.DrawableView
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.plugin.detailfeed.R

open class AuthorBaseItemVideoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Subclasses may override this with another image view; when it is null the image load is
     * skipped.
     */
    open val cover: DrawableView? = itemView.findViewById(R.id.image_view)
    /**
     * Every layout using this holder must contain this view; a null lookup fails the non-null
     * property during construction.
     */
    private val playingLabel: View = itemView.findViewById(R.id.playing_label_parent_layout)

    open fun bind(itemModel: DrareVanContentEntity) {
        cover?.setImageUrl(itemModel.getCanPreloadImageUrl())
        // The label stays hidden unless the publisher has an id and the label should show.
        playingLabel.visibility = View.GONE
        itemModel.getPublisherInfo2()?.id?.let {
            playingLabel.visibility = if (isShowPlayingLabel(it, itemModel.articleId)) View.VISIBLE else View.GONE
        }
        // Stored under feeds_item_model_tag, replacing the previous item's model when the holder
        // is reused.
        itemView.setTag(R.id.feeds_item_model_tag, itemModel)
    }

    open fun isShowPlayingLabel(userId: String, videoId: String): Boolean {
        return false
    }

    open fun onViewRecycled() {
    }

}
