/*
 * Binds a short video row in the author list. The base bind sets the cover and playing label
 * first. Then, for video articles only, this fills in duration, title, relative publish date and
 * view count. The cover is the thumbnail of a HorizontalViewLarge. The playing label compares the
 * article id with the non-short slot of UserProfileVideoHistory.
 */
package com.heytap.yoli.plugin.detailfeed.userprofile.viewholder

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.heytap.video.unified.biz.utils.getVideoLength
import com.garberex.appcompat.textview.COUITextView
import com.heytap.common.image.widget.DrawableView
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.component.utils.NumberFormatUtils
import com.heytap.yoli.component.view.horizontal_card.HorizontalViewLarge
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.userprofile.utils.UserProfileVideoHistory
import java.util.Date

class AuthorShortVideoHolder(itemView: View) : AuthorBaseItemVideoHolder(itemView) {

    /**
     * Because cover is overridden, the base bind loads the image into this thumbnail view.
     */
    override val cover: DrawableView? = itemView.findViewById<HorizontalViewLarge>(R.id.horizontal_view).getThumbnailImageView()
    private val timeView: TextView? = itemView.findViewById<HorizontalViewLarge>(R.id.horizontal_view).getVideoDescribeView()
    private val titleView: AppCompatTextView = itemView.findViewById(R.id.title)
    private val dateView: AppCompatTextView = itemView.findViewById(R.id.tv_date)


    override fun bind(itemModel: DrareVanContentEntity) {
        super.bind(itemModel)
        // Models that are not video articles get only the base binding.
        if (itemModel !is UnifiedVideoArticleEntity) {
            return
        }

        timeView?.text = NumberFormatUtils.formatDuration(itemModel.getVideoLength())
        titleView.text = itemModel.title
        // publishTime is multiplied by 1000L, treating it as seconds, and the arithmetic is done
        // in Long; for example 90 becomes 90000 milliseconds.
        val date = NumberFormatUtils.formatRelativeTime(itemView.context, Date(itemModel.videoArticle.publishTime * 1000L))
        // viewCnt is widened to Long, formatted by formatWanCount, then inserted into the
        // view_num_with_unit string.
        val viewCount = itemView.context.getString(R.string.view_num_with_unit, NumberFormatUtils.formatWanCount(itemView.context, itemModel.videoArticle.viewCnt.toLong()))
        dateView.text = date
        itemView.findViewById<COUITextView>(R.id.tv_views).text = viewCount

    }

    /**
     * True when the article id equals the last non-short video recorded for this publisher; an
     * unknown publisher yields "" and so no match.
     */
    override fun isShowPlayingLabel(userId: String, videoId: String): Boolean {
        return UserProfileVideoHistory.getVideoId(userId, false) == videoId
    }
}
