/*
 * Binds a big-picture ad shown as an item in the comment list and handles its feedback button.
 * bindItem turns the comment's lvAdInfo into image and stat info, binds them to the ad view,
 * registers the holder as the view's listener and applies theme or default colours.
 * onFeedbackClick later reads those stored fields and, after a login check, shows the no-interest
 * dialog. Confirming deletion there posts an event_delete_comment_ad event on UnifiedLiveDataBus,
 * keyed by the handler's bus key and carrying the comment.
 */
package com.heytap.longvideo.detail.comment.impl

import com.heytap.longvideo.detail.R

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import ad.comment.CommentAdConverter
import app.delete.DeleteCallback
import app.event4.EventData
import utils.Base64Utils as CommentActionHandler
import com.garberex.appcompat.utils.COUIDisplayUtil
import com.heytap.common.ad.api.IYoliAdViewListener
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.bean.YoliImageAdInfo
import com.heytap.common.ad.widget.YoliHeytapAdView
import com.heytap.unified.comment.android.ui.AbstractUnifiedItemHolder
import com.heytap.unified.comment.base.common.CommentBean
import com.heytap.unified.comment.base.common.FlatCommentBean
import com.heytap.unified.comment.base.common.SourceCommentData
import com.heytap.unifiedstatistic.UnifiedLiveDataBus
import com.heytap.yoli.common.comment.view.YoliCommentBigPicAdView
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.share.model.DeleteInfo
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.videoshare.NoInterestDialogHelper
import app.service.ServiceRouter
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService

/**
 * Holder state is rewritten on each successful bindItem; actionHandler, metadata and theme may all
 * be null, and a null actionHandler makes feedback clicks do nothing.
 */
class FilmCommentAdItemHolder(
    val actionHandler: CommentActionHandler?,
    val itemView: View,
    private val metadata: EpisodeBean.MetadataBean?,
    private val theme: DesignThemeRes?,
) : AbstractUnifiedItemHolder<FlatCommentBean<CommentBean>>(itemView), IYoliAdViewListener {

    private var commentBean: CommentBean? = null

    /**
     * Null whenever the bound comment has no lvAdInfo; onFeedbackClick returns early while this or
     * adStatInfo is null.
     */
    private var adImageInfo: YoliImageAdInfo? = null

    private var adStatInfo: YoliAdStatInfo? = null

    override fun bindItem(position: Int, data: FlatCommentBean<CommentBean>?) {
        // Items whose view is not the big-picture ad view are left unbound, and the fields keep
        // whatever the previous bind stored.
        if (itemView !is YoliCommentBigPicAdView<*>) return

        commentBean = data?.value
        // Cleared before rebinding so that a recycled holder whose new comment has no ad info does
        // not keep the previous ad for feedback clicks.
        adImageInfo = null
        adStatInfo = null
        commentBean?.lvAdInfo?.let { vo ->
            adImageInfo = CommentAdConverter.buildImageAdInfo(vo)
            // Stat info takes bindingAdapterPosition, the holder's current adapter position, plus
            // the episode metadata, which may be null.
            adStatInfo = CommentAdConverter
                .buildStatInfo(vo, bindingAdapterPosition, metadata)
            // The cast to the YoliImageAdInfo type argument is unchecked; only the star-projected
            // view type was checked on entry.
            @Suppress("UNCHECKED_CAST")
            (itemView as YoliCommentBigPicAdView<YoliImageAdInfo>).bindView(adImageInfo!!, adStatInfo!!, null)
        }

        (itemView as? YoliHeytapAdView<*>)?.adViewListener = this

        // Without a theme, only the advertiser label's stroke is recoloured, to CS500; text
        // colours keep their layout values.
        if (theme == null) {
            applyStrokeColor(
                itemView.findViewById<TextView>(R.id.ad_advertiser),
                ResourceUtils.getColor(R.color.CS500)
            )
        }
        // With a theme, the title, button and advertiser text use color2 and the content uses
        // color1. The feedback icon switches to the light close drawable, and the advertiser
        // stroke also uses color2; views not found are skipped.
        theme?.let { themeRes ->
            itemView.findViewById<TextView>(R.id.ad_title)?.setTextColor(themeRes.color2)
            itemView.findViewById<TextView>(R.id.ad_content)?.setTextColor(themeRes.color1)
            itemView.findViewById<TextView>(R.id.ad_button)?.setTextColor(themeRes.color2)
            itemView.findViewById<ImageView>(R.id.ya_feedback)
                ?.setImageResource(R.drawable.ic_comment_ad_close_light)
            itemView.findViewById<TextView>(R.id.ad_advertiser)?.setTextColor(themeRes.color2)
            applyStrokeColor(itemView.findViewById<TextView>(R.id.ad_advertiser), themeRes.color2)
        }
    }

    /**
     * Only a GradientDrawable background is changed: its stroke becomes 1 dp wide in the given
     * colour, while a null view or any other background is left untouched.
     */
    private fun applyStrokeColor(view: TextView?, color: Int) {
        (view?.background as? GradientDrawable)?.let { drawable ->
            drawable.setStroke(COUIDisplayUtil.dpToPx(1), color)
            view.background = drawable
        }
    }

    override fun onFeedbackClick(v: View?) {
        // Fields are copied into locals so they are null-checked once, and the dialog callback
        // uses the values from click time even if the holder is rebound meanwhile.
        val adImageInfo0 = adImageInfo
        val adStatInfo0 = adStatInfo
        val commentBean0 = commentBean
        val actionHandler0 = actionHandler
        if (adImageInfo0 == null || adStatInfo0 == null || commentBean0 == null || actionHandler0 == null) {
            return
        }
        // The cast throws if the item view's context is not a FragmentActivity.
        val activity = itemView.context as FragmentActivity
        // When the login service's canLaunchLogin returns true for this activity, no dialog is
        // shown.
        if (ServiceRouter.getService(IUniformLoginService::class.java).canLaunchLogin(activity)) return
        NoInterestDialogHelper.showNoInterestDialog(
            activity = activity,
            info = null,
            feedsInfo = null,
            sourcePageInfo = null,
            adLocation = adStatInfo0.adLocation,
            adInfo = adImageInfo0,
            adStatInfo = adStatInfo0,
            listener = object : DeleteCallback {
                override fun onDelete(deleteInfo: DeleteInfo) {
                    // An empty bus key ends onDelete without posting, since the event channel is
                    // keyed by it.
                    val userId = actionHandler0.getPrivateBusKey(activity).ifEmpty { return }
                    // Observers of event_delete_comment_ad for this key receive the comment
                    // wrapped in SourceCommentData under key_source_comment.
                    UnifiedLiveDataBus.getInstance().with(userId, "event_delete_comment_ad")
                        .postValue(EventData.obtain().apply {
                            put(
                                "key_source_comment", SourceCommentData(
                                    commentBean0, "", "", null, false, false, null, false
                                )
                            )
                        })
                }
            },
        )?.let { dialog -> actionHandler0.setCommentDialog(itemView.context as FragmentActivity, dialog) }
    }

    /**
     * Resolves a colour resource against the item view's context.
     */
    @ColorInt
    private fun resolveColor(@ColorRes color: Int): Int {
        return ContextCompat.getColor(itemView.context, color)
    }

}
