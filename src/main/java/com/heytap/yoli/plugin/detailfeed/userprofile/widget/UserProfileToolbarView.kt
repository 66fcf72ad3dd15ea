package com.heytap.yoli.plugin.detailfeed.userprofile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.heytap.yoli.component.utils.ClickThrottle
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedUserprofileToolbarViewBinding

/**
 * The bar over the user profile page: a back button and the user's name, which fades in as the
 * header scrolls away (see [setTitleAlpha]).
 */
class UserProfileToolbarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = YoliVideodetailfeedUserprofileToolbarViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun setTitle(title: CharSequence?) {
        binding.tvTitle.text = title
    }

    /** 0 hides the title, 1 shows it fully; values outside are clamped. */
    fun setTitleAlpha(alpha: Float) {
        val value = alpha.coerceIn(0f, 1f)
        binding.tvTitle.alpha = value
        binding.tvTitle.visibility = if (value > 0f) View.VISIBLE else View.INVISIBLE
    }

    /** Clicks on the back button that come too fast after the previous one are ignored. */
    fun onBackAction(action: (View) -> Unit) {
        binding.ibBack.setOnClickListener {
            if (!ClickThrottle.isClickTooFast()) {
                action(it)
            }
        }
    }
}
