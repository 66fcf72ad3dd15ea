/*
 * Shows a profile header: name with an optional source icon, avatar, description, formatted play
 * and fan counts, and a follow button. setData fills every part, writing through the textValue and
 * visibleValue delegates bound to the binding's views, then calls updateFollowStatus.
 * updateFollowStatus can also be called on its own to restyle the button after a follow change.
 * Clicks reach the caller's action only through setFollowClickListener, which ignores taps when
 * ClickUtils reports them as too fast.
 */
package com.heytap.yoli.plugin.detailfeed.userprofile.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.heytap.common.utils.getPx
import com.heytap.mid_kit.common.utils.MediaSource
import com.heytap.yoli.commoninterface.userprofile.viewmodel.bean.UserProfileMediaData
import com.heytap.yoli.component.utils.ClickUtils
import com.heytap.yoli.component.utils.NumberFormatUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedUserprofileHeaderViewBinding
import kotlin.jvm.JvmOverloads

/**
 * 头像昵称view
 */
class UserProfileHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The layout is inflated with this view as parent, so the bound views become its own children.
     */
    private val binding: YoliVideodetailfeedUserprofileHeaderViewBinding =
        YoliVideodetailfeedUserprofileHeaderViewBinding.inflate(LayoutInflater.from(context), this)

    private var usernameValue by textValue(binding.tvUsername)
    private var descValue by textValue(binding.tvDesc)
    private var descVisible by visibleValue(binding.tvDesc)
    private var playCountValue by textValue(binding.tvViewNumber)
    private var fansCountValue by textValue(binding.tvFansNumber)
    private var followVisible by visibleValue(binding.btnFollow)

    fun setData(data: UserProfileMediaData, showFollowButton: Boolean) {
        usernameValue =
            getSpannableTitle(data.name, data.source, data.hiddenContentSource)
        // The view's tag, keyed by its own id, holds the last loaded profile id, so calling
        // setData again for the same profile does not reset the image.
        if (data.id != binding.dvAvatar.getTag(binding.dvAvatar.id)) {
            binding.dvAvatar.setImageUrl(data.url)
            binding.dvAvatar.setTag(binding.dvAvatar.id, data.id)
        }
        descVisible = !data.desc.isNullOrEmpty()
        // The text is formatted even when the description is hidden.
        descValue = context.getString(R.string.yoli_videodetailfeed_desc, data.desc)
        playCountValue = NumberFormatUtils.formatWanCount(context, data.playCount)
        fansCountValue = NumberFormatUtils.formatWanCount(context, data.fansCount)
        // Visible only when both the caller and the data allow it; updateFollowStatus below only
        // restyles the button and keeps this visibility.
        followVisible = showFollowButton && data.isShowFollowButton
        updateFollowStatus(data.isFollowed)
    }

    fun updateFollowStatus(isFollowed: Boolean) {
        val textColor = ResourceUtils.getColor(if (isFollowed) R.color.white_30a else R.color.color_FF34414B)
        binding.btnFollow.compoundDrawablePadding = 4.getPx()
        // When not followed the button shows the add-user icon tinted with one color; when
        // followed it shows no icon and uses another tint.
        if (!isFollowed) {
            binding.btnFollow.drawableColor = ResourceUtils.getColor(R.color.color_FFFA3550)
            binding.btnFollow.setCompoundDrawablesWithIntrinsicBounds(
                ResourcesCompat.getDrawable(context.resources, R.drawable.ic_add_user_12dp, null),
                null, null, null
            )
        } else {
            binding.btnFollow.drawableColor = ResourceUtils.getColor(R.color.whiteTransparent9)
            binding.btnFollow.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null, null, null
            )
        }
        binding.btnFollow.apply {
            setText(if (isFollowed) R.string.had_follow else R.string.follow)
            setTextColor(textColor)
        }
    }

    /**
     * Each call replaces the previous listener.
     */
    fun setFollowClickListener(action: () -> Unit) {
        binding.btnFollow.setOnClickListener {
            if (!ClickUtils.isClickTooFast()) {
                action()
            }
        }
    }

    /**
     * Returns the plain name when the source is empty, has no local icon resource (id <= 0), is
     * hidden, or its drawable fails to load.
     */
    private fun getSpannableTitle(
        name: CharSequence,
        source: String?,
        hiddenContentSource: Boolean
    ): CharSequence {
        if (TextUtils.isEmpty(source)) {
            return name
        }
        val iconid = MediaSource.getLocalPubIndResId(source)
        if (iconid <= 0 || hiddenContentSource) {
            return name
        }
        val icon = ContextCompat.getDrawable(context, iconid) ?: return name
        // Five spaces are appended, and the icon replaces the fourth one. For example, "Ann"
        // becomes 8 chars and the span covers index 6 to 7, leaving one space after the icon.
        val spannableStringBuilder = SpannableString("$name     ")
        // ImageSpan sizes and draws the drawable from its bounds, so intrinsic bounds must be set
        // before the span is used.
        icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
        spannableStringBuilder.setSpan(
            CustomImageSpan(icon), spannableStringBuilder.length - 2,
            spannableStringBuilder.length - 1, 1
        )
        return spannableStringBuilder
    }

    class CustomImageSpan(drawable: Drawable) : ImageSpan(drawable) {

        override fun draw(
            canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int,
            bottom: Int, paint: Paint
        ) {
            val drawable = drawable
            val fmPaint = paint.fontMetricsInt
            // y is the baseline and ascent is negative, so this sum is twice the text's vertical
            // midpoint. For example, y=40, ascent=-30 and descent=8 give 58, a midpoint of 29; a
            // 20px-high icon is moved to 19 and fills 19 to 39.
            val yHeight = fmPaint.descent + y + y + fmPaint.ascent
            val translateY = yHeight / 2 - drawable.bounds.bottom / 2
            // Saving and restoring keeps the translation from shifting whatever the canvas draws
            // after the icon.
            canvas.save()
            // translate to draw the CustomImageSpan in the center
            canvas.translate(x, translateY.toFloat())
            drawable.draw(canvas)
            canvas.restore()
        }
    }
}
