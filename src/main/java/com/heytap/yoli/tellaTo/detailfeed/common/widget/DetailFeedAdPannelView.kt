/*
 * Inflates an ad panel with an avatar plus like, comment and "more" controls, and sends every tap
 * to one optional ClickListener. Each constructor calls initViews, so all lateinit views are set
 * before bind or any click can run. bind only changes the avatar, and only for app ads. It uses
 * the ad logo URL when one is present and a bundled default drawable otherwise.
 */
package com.heytap.yoli.tellaTo.detailfeed.common.widget

import com.heytap.yoli.tellaTo.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.heytap.common.image.widget.DrawableView
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity
import com.heytap.video.unified.biz.entity.isAppAd

class DetailFeedAdPannelView : ConstraintLayout {

    /**
     * Like and comment callbacks fire from both the icon and the text, so receivers get one call
     * per tap whichever part is hit.
     */
    interface ClickListener {
        fun onAvatorClick()
        fun onLikeClick()
        fun onCommentClick()
        fun onMoreClick()
    }

    private lateinit var avatarView: DrawableView

    private lateinit var likeIcon: AppCompatImageView

    private lateinit var commentIcon: AppCompatImageView

    private lateinit var moreIcon: AppCompatImageView

    private lateinit var likeText: AppCompatTextView

    private lateinit var commentText: AppCompatTextView

    /**
     * Null until setClickListener is called, and the safe calls below drop any tap made before
     * then.
     */
    private var clickListener: ClickListener? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    private fun initViews() {
        // With attachToRoot set to true, inflate returns this layout itself, so the findViewById
        // calls inside apply resolve its own children.
        LayoutInflater.from(context).inflate(R.layout.shd_view_detail_ad_pannel, this, true).apply {
            avatarView = findViewById(R.id.iv_avator)
            likeIcon = findViewById(R.id.iv_like)
            commentIcon = findViewById(R.id.iv_comment)
            moreIcon = findViewById(R.id.iv_more)
            likeText = findViewById(R.id.tv_like)
            commentText = findViewById(R.id.tv_comment)

            avatarView.setOnClickListener {
                clickListener?.onAvatorClick()
            }
            likeIcon.setOnClickListener {
                clickListener?.onLikeClick()
            }
            likeText.setOnClickListener {
                clickListener?.onLikeClick()
            }
            commentText.setOnClickListener {
                clickListener?.onCommentClick()
            }
            commentIcon.setOnClickListener {
                clickListener?.onCommentClick()
            }
            moreIcon.setOnClickListener {
                clickListener?.onMoreClick()
            }
        }
    }

    /**
     * A null ad or a non-app ad returns without touching the avatar, so a reused panel keeps
     * whatever image it showed before.
     */
    fun bind(adItemEntity: UnifiedMixAdEntity?) {
        if (adItemEntity != null && isAppAd(adItemEntity)) {
            val adLogo = adItemEntity.mixAd.adLogo
            val logoUrl = adLogo?.url

            // A null or empty URL falls back to the default logo instead of loading nothing.
            if (!logoUrl.isNullOrEmpty()) {
                avatarView.setImageUrl(logoUrl)
            } else {
                avatarView.setImageResource(R.drawable.short_drama_sdk_logo_default)
            }
        }
    }

    fun setClickListener(listener: ClickListener) {
        clickListener = listener
    }
}
