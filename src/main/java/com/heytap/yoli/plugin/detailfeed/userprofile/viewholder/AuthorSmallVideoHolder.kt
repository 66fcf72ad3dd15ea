/*
 * Binds a small video tile. The base bind handles the cover and the playing label, then video
 * articles also get a formatted view count. A shrink-on-touch listener is attached once, when the
 * holder is created.
 */
package com.heytap.yoli.plugin.detailfeed.userprofile.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.component.utils.NumberFormatUtils
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.userprofile.utils.UserProfileVideoHistory

class AuthorSmallVideoHolder(itemView: View) : AuthorBaseItemVideoHolder(itemView) {

    private val playView: AppCompatTextView

    init {
        itemView.setOnTouchListener(StViewScaleUtils.getNarrowTouchListener())
        playView = itemView.findViewById(R.id.tv_feed_video_view_count)
    }

    override fun bind(itemModel: DrareVanContentEntity) {
        super.bind(itemModel)
        if (itemModel !is UnifiedVideoArticleEntity) {
            return
        }
        // Models that are not video articles return before this, so only video articles get a view
        // count.
        playView.text = itemView.context
            .getString(
                R.string.view_num_with_unit,
                NumberFormatUtils.formatWanCount(itemView.context, itemModel.videoArticle.viewCnt.toLong())
            )
    }

    /**
     * Uses the short-video slot, while AuthorShortVideoHolder uses the other slot, so each kind of
     * row marks its own last-played video per publisher.
     */
    override fun isShowPlayingLabel(userId: String, videoId: String): Boolean {
        return UserProfileVideoHistory.getVideoId(userId, true) == videoId
    }

}
