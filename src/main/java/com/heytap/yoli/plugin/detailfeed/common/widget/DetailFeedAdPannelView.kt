/*
 * Inflates a panel layout and wires its six clickable views to the four callbacks of
 * IPannelClickListener. Each view forwards its click to whatever listener is set when the click
 * happens, so setClickListener can be called after construction. bind only updates the avatar, and
 * only for app ads, using the ad logo URL or a default drawable.
 */
package com.heytap.yoli.plugin.detailfeed.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.heytap.common.image.widget.DrawableView
import com.heytap.video.unified.biz.entity.AdUtils
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity

class DetailFeedAdPannelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    interface IPannelClickListener {
        fun onAvatorClick()
        fun onLikeClick()
        fun onCommentClick()
        fun onMoreClick()
    }

    /**
     * Read with a safe call at click time, so clicks before setClickListener is called are
     * silently ignored.
     */
    private var mClickListener: IPannelClickListener? = null

    private var mAvatorView: DrawableView
    private var mLikeView: AppCompatImageView
    private var mCommentView: AppCompatImageView
    private var mMoreView: AppCompatImageView
    private var mLikeTextView: AppCompatTextView
    private var mCommentTextView: AppCompatTextView

    init { LayoutInflater.from(context).inflate(R.layout.detail_feed_ad_pannel_layout, this, true)

        mAvatorView = findViewById(R.id.iv_avator)
        mLikeView = findViewById(R.id.iv_like)
        mCommentView = findViewById(R.id.iv_comment)
        mMoreView = findViewById(R.id.iv_more)
        mLikeTextView = findViewById(R.id.tv_like)
        mCommentTextView = findViewById(R.id.tv_comment)
        mAvatorView.setOnClickListener { mClickListener?.onAvatorClick() }
        mLikeView.setOnClickListener { mClickListener?.onLikeClick() }
        // The like icon and its count text both go to onLikeClick; the comment icon and text
        // likewise both go to onCommentClick.
        mLikeTextView.setOnClickListener { mClickListener?.onLikeClick() }
        mCommentTextView.setOnClickListener { mClickListener?.onCommentClick() }
        mCommentView.setOnClickListener { mClickListener?.onCommentClick() }
        mMoreView.setOnClickListener { mClickListener?.onMoreClick() }
    }

    fun bind(entity: UnifiedMixAdEntity?) {
        // A null entity or a non-app ad leaves the avatar unchanged, so a reused panel keeps the
        // image from its previous bind.
        entity?.takeIf { AdUtils.isAppAd(it) }
            ?.apply {
                val url = mixAd.adLogo?.url
                // A null or empty logo URL falls back to the bundled default drawable instead of
                // loading an empty address.
                if (url.isNullOrEmpty()) mAvatorView.setImageResource(R.drawable.yoli_plugin_detailfeed_default_avator) else mAvatorView.setImageUrl(url)
            }
    }

    fun setClickListener(listener: IPannelClickListener) {
        mClickListener = listener
    }
}
