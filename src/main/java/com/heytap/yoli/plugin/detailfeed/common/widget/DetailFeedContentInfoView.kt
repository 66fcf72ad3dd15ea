/*
 * Shows a detail-feed item's title and publisher line, plus a card area under them that holds
 * either a film card or an image ad. bindData runs bindContentInfo and then bindMultiCard, and
 * both branch on whether the entity is a UnifiedLongVideoEntity. The film card and the ad view are
 * each created once in init and moved in and out of multiContainer on every bind. setCommonInfo
 * stores the position and page info that the film card reads, so it should run before bindData.
 * bindMultiCard also resizes this whole view through its layoutParams.
 */
package com.heytap.yoli.plugin.detailfeed.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.heytap.common.ad.bean.YoliImageAdInfo
import com.heytap.common.ad.manager.YoliAdManager
import com.heytap.common.ad.widget.YoliImageAdView
import com.heytap.mid_kit.common.network.operator.VideoArticleInfoOperator
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.plugin.detailfeed.common.utils.getFilmSourceName
import com.heytap.yoli.plugin.detailfeed.widget.ExpandableTextView
import app.feed.entity.castTo
import com.heytap.video.unified.biz.utils.asVideoArticle
import com.heytap.video.unified.biz.utils.getPublisherInfo2
import app.log4.YoliLog

class DetailFeedContentInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val TAG = "DetailFeedContentInfoView"
    /**
     * Stays -1 until setCommonInfo is called. This value, not the pos argument of bindData, is
     * what the film card receives.
     */
    private var position : Int = -1
    private var sourcePageInfo: SourcePageInfo? = null
    private val publisherNameView: AppCompatTextView
    private val videoTitleView: ExpandableTextView
    private val multiContainer: FrameLayout
    val drawAdView : YoliImageAdView<YoliImageAdInfo>
        get() = mDrawAdView
    private var mDrawAdView : YoliImageAdView<YoliImageAdInfo>
    /**
     * A single instance is reused across binds; bindMultiCard detaches it with removeAllViews
     * before adding it again, so it never has two parents.
     */
    private var filmCardView: DetailFeedFilmCardView? = null

    init {
        inflate(context, R.layout.detail_feed_content_info_layout, this)

        publisherNameView = findViewById(R.id.tv_publisher_name)
        videoTitleView = findViewById(R.id.tv_video_title)
        multiContainer = findViewById(R.id.draw_multi_container)

        // The ad view is created once and reused for every non-long-video bind. The cast to the
        // ImageAdInfo type is unchecked.
        mDrawAdView = YoliAdManager.get().createAdView(context, YoliImageAdView::class.java, 6) as YoliImageAdView<YoliImageAdInfo>
        filmCardView = DetailFeedFilmCardView(context)
    }


    private fun bindContentInfo(itemData: DrareVanContentEntity) {
        if (itemData is UnifiedLongVideoEntity) {
            // If castTo or longVideo yields null, nothing in this branch runs and the title and
            // publisher text from the previous bind remain.
            itemData.castTo(UnifiedLongVideoEntity::class.java)?.longVideo?.let {
                val longVideo = itemData as UnifiedLongVideoEntity
                // 设置视频标题
                if (it.isUgcType) {
                    videoTitleView.setText(it.title)
                } else {
                    videoTitleView.setText(it.videoTitle)
                }
                videoTitleView.setClickListener(null)
                videoTitleView.visibility = VISIBLE

                // UGC videos show recommendInfo. Other videos show "@" followed by the film source
                // name, or an empty string when the source is empty.
                publisherNameView.text = if (it.isUgcType) {
                    it.recommendInfo
                } else {
                    if (!TextUtils.isEmpty(it.videos.source)) "@${getFilmSourceName(it.videos.source)}" else ""
                }
                YoliLog.debug(
                    TAG, "videoTitleView: %s, publisherNameView: %s",
                    it.videoTitle,
                    it.videos.source
                )
            }
        } else {
            videoTitleView.setText(itemData.title)
            // Only this branch hides the title when it is empty; the long-video branch always
            // shows it.
            videoTitleView.visibility = if (itemData.title.isNullOrEmpty()) GONE else VISIBLE
            val publisherInfo = itemData.getPublisherInfo2()
            // A publisher named Foo gives "@Foo"; a missing publisher, or a name without text,
            // clears the line.
            publisherNameView.text =
                if (publisherInfo != null && publisherInfo.name.hasText()) "@${publisherInfo.name}" else ""
            YoliLog.debug(
                TAG, "videoTitleView: %s, publisherNameView: %s",
                itemData.title,
                publisherInfo?.name
            )
        }
    }

    private fun bindMultiCard(itemData: DrareVanContentEntity, pos: Int) {
        // Cleared first so that the film card and the ad view never stack up in a reused view.
        multiContainer.removeAllViews()
        if (itemData is UnifiedLongVideoEntity) {
            // 播单封面
            if (itemData.longVideo.isUgcType) {
                multiContainer.visibility = GONE
                return
            }
            multiContainer.visibility = VISIBLE
            multiContainer.addView(filmCardView)
            // Passes the stored position from setCommonInfo, not pos.
            filmCardView?.bindView(itemData, position, sourcePageInfo)
            // 播单封面区域整体完整展示
            multiContainer.visibility = VISIBLE
            // Film cards get the wider expanded width; the ad branch below sets the narrower ad
            // width.
            updateWidth(resources.getDimensionPixelSize(R.dimen.yoli_detail_feed_original_sum_expand_layout_width))
        }else{
            updateWidth(resources.getDimensionPixelSize(R.dimen.detail_feed_ad_info_layout_width))
            multiContainer.addView(mDrawAdView)
            itemData.asVideoArticle()?.yoliBaseAdInfo?.let {
                val statInfo =
                    VideoArticleInfoOperator.covertStatInfo(
                        itemData,
                        itemData.fromId,
                        "bigPicture",
                        "0",
                        "drawCard",
                        pos,
                        true
                    )
                mDrawAdView.bindView(
                    it as YoliImageAdInfo,
                    statInfo,
                    null
                )
            }
            multiContainer.visibility = if(itemData.asVideoArticle()?.yoliBaseAdInfo != null) VISIBLE else GONE
        }
    }

    private fun updateWidth(width:Int) {
        // Assumes layoutParams is already set, for example by a parent. Reassigning the property
        // makes the width change take effect.
        val clp = layoutParams
        clp.width = width
        layoutParams = clp
    }

    @SuppressLint("SetTextI18n")
    fun bindData(itemData: DrareVanContentEntity?, pos: Int) {
        itemData?.let {
            bindContentInfo(it)
            bindMultiCard(it, pos)
        }
    }

    /**
     * 设置公共信息
     */
    fun setCommonInfo(pos: Int, sourcePageInfo: SourcePageInfo?) {
        // These values are only read later, by bindMultiCard, when it binds the film card.
        position = pos
        this.sourcePageInfo = sourcePageInfo
    }

    /**
     * Passing null removes the click handler from the publisher name.
     */
    fun setOnPublisherNameClick(listener: View.OnClickListener?) {
        publisherNameView.setOnClickListener(listener)
    }

    fun getFilmCardView(): DetailFeedFilmCardView? {
        return filmCardView
    }

}
