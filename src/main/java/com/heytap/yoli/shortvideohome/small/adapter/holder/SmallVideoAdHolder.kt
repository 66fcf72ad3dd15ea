/*
 * Binds a mixed ad entity into a small-video feed card: a cover URL, a title, a formatted view
 * count and, depending on ad config, a close button. It also registers an exposure callback.
 * bindData must run before any exposure report, because it stores the content and position that
 * bindAdStat and onExposeStatReport read. When ExposeStatView fires, the entity is marked as
 * exposed and an exposure event is sent under "verticalFeed". The owner sets the close-button
 * action separately.
 */
package com.heytap.yoli.shortvideohome.small.adapter.holder

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.log.utils.AdStatCountObject
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.ad.stat.YoliAdStatReporter
import com.heytap.common.ad.widget.ExposeStatView
import com.heytap.common.ad.widget.ExposeStatViewProxy
import com.heytap.common.image.widget.DrawableView
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity
import com.heytap.yoli.component.utils.NumberFormatUtils
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.shortvideohome.R
import ad.config.SmallVideoAdConfigManager
import app.norrelia.AdEntityConverter
import app.feed.entity.castTo
import app.log4.YoliLog

 class SmallVideoAdHolder(itemView: View) : SmallVideoBaseHolder<DrareVanContentEntity>(itemView),
        ExposeStatViewProxy.ExposeStatCallback {

    companion object {
        const val TAG = "SmallVideoAdHolder"
    }

    init {
        // Runs once per holder, so rebinding does not register the listener again.
        itemView.setOnTouchListener(StViewScaleUtils.getNarrowTouchListener())
    }

    private val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_feed_video_title)
    private val coverView: DrawableView = itemView.findViewById(R.id.dv_feed_video_cover)
    private val viewCountView: AppCompatTextView = itemView.findViewById(R.id.tv_feed_video_view_count)
    private val closeView: AppCompatImageView = itemView.findViewById(R.id.iv_ad_close)
    private val exposeView: ExposeStatView = itemView.findViewById(R.id.ad_expose)

    private lateinit var mInfo: DrareVanContentEntity
    private var itemPosition: Int = 0

    /**
     * Returns the ad title or, when that is empty, a string-array entry chosen by
     * bindingAdapterPosition modulo the array size; for example, position 7 with 3 entries gives
     * index 1. If the array is empty, the empty title is returned.
     */
    private fun resolveTitle(mixAdEntity: UnifiedMixAdEntity): CharSequence? {
        var title = mixAdEntity.getTitle()
        if (TextUtils.isEmpty(title)) {
            // fallback titles, cycled by adapter position
            val defaultTitles = itemView.getResources().getStringArray(2130903070)
            if (defaultTitles.isNotEmpty()) {
                title = defaultTitles[bindingAdapterPosition % defaultTitles.size]
            }
        }
        return title
    }

    override fun bindData(content: DrareVanContentEntity, position: Int) {
        YoliLog.debug(TAG, "url=${content.getCanPreloadImageUrl()},title=${content.getTitle()}")
        // Content that is not a mix ad ends the bind here, and the views, mInfo and exposure
        // callback keep their previous values.
        val mixAd = content.castTo(UnifiedMixAdEntity::class.java) ?: return
        // Uses imageUrl0 only when the preloadable URL is null or empty.
        val imagePath = if (TextUtils.isEmpty(mixAd.getCanPreloadImageUrl())) {
            mixAd.imageUrl0
        } else {
            mixAd.getCanPreloadImageUrl()
        }

        itemView.setTag(R.id.finder_video_data, content)
        coverView.setImageUrl(imagePath)
        titleView.setText(resolveTitle(mixAd))
        viewCountView.setText(itemView.getResources().getString(
                R.string.small_video_ad_view_count, NumberFormatUtils.formatWanCount(itemView.getContext(),
                mixAd.mixAd.viewCnt)))
        closeView.setVisibility(if (!(SmallVideoAdConfigManager.getInstance().isAdCardEnabled())) View.GONE else
            View.VISIBLE)
        // Stored after the views are set, because bindAdStat, which runs next, reads both fields.
        mInfo = content
        itemPosition = position
        bindAdStat()
    }

    private fun bindAdStat() {
        val adStatInfo = YoliAdStatInfo()
        adStatInfo.module = 0
        adStatInfo.adLocation = "verticalFeed"
        adStatInfo.itemPosition = itemPosition
        adStatInfo.adType = AdStatUtil.toAdType(mInfo.styleType)
        adStatInfo.channelId = mInfo.fromId ?: ""
        adStatInfo.genDefaultStatId(mInfo.getId())
        exposeView.setExposeCallback(adStatInfo, this)
    }

    override fun onExposeStatReport() {
        mInfo.reportInfo.exposedInList = true
        val adEntity = AdEntityConverter.toAdEntity(mInfo, itemPosition, false,
                "", "", AdStatCountObject.getAdClickCounter().increment())
        YoliAdStatReporter.reportExposeEvent(adEntity, "verticalFeed",
                0, itemView, null, null)
    }

    public fun setAdCloseClickListener(listener: View.OnClickListener) {
        closeView.setOnClickListener(listener)
    }
}
