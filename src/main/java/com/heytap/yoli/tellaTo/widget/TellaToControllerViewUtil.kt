package com.heytap.yoli.tellaTo.widget

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.TextView
import androidx.core.content.ContextCompat
import adapteritem.ItemContext
import com.heytap.config.business.TellaToConfigManager
import com.heytap.config.utils.TellaToLogger
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.video.pb.pojo.common.TellaToTagConfig
import com.heytap.yoli.component.utils.ColorUtil
import com.heytap.yoli.component.utils.dpToPx
import com.heytap.yoli.tellaTo.statistics.TellaToReporter
import com.heytap.yoli.tellaTo.utils.TellaToManager

object TellaToControllerViewUtil {
    const val TAG = "TellaToControllerViewUtil"
    /**
     * Tags longer than this keep their first 15 characters plus "...", so a 20-character tag is
     * shown as 18 characters.
     */
    const val MAX_TAG_LENGTH = 15
    const val ANIMATION_DURATION_MS = 500L

    fun bindCopyrightTag(
        itemContext: ItemContext,
        targetView: TextView,
        tellaToInfo: TellaToInfo,
        statReportDelegate: TellaToReporter?
    ) {
        // Both branches set visibility and the click listener, so a reused view does not keep a
        // listener from an earlier binding when the tag is hidden.
        if (tellaToInfo.isShowCopyrightTag()) {
            val model = tellaToInfo.firstCopyrightTag
            TellaToLogger.debugLazy(TAG) {
                "show copyright tag: $model"
            }
            targetView.visibility = View.VISIBLE
            val backgroundDrawable = GradientDrawable()
            backgroundDrawable.cornerRadius = targetView.dpToPx(6f)
            val defaultStrokeColor = ContextCompat.getColor(itemContext.context, 2131101377)
            // model can be null, so the background and text colours fall back to colour resources
            // through parseColorOrDefault.
            backgroundDrawable.setColor(ColorUtil.parseColorOrDefault(model?.bgColor, defaultStrokeColor))
            targetView.background = backgroundDrawable
            // Long tag text is truncated; the default label is used as is.
            val text = model?.tag?.let {
                if (it.length > MAX_TAG_LENGTH) "${it.substring(0, MAX_TAG_LENGTH)}..." else it
            } ?: targetView.resources.getString(2131887609)
            targetView.text = text
            val defaultColor = ContextCompat.getColor(itemContext.context, 2131101378)
            targetView.setTextColor(ColorUtil.parseColorOrDefault(model?.textColor, defaultColor))
            targetView.setOnClickListener {
                onTagClick(model, itemContext, tellaToInfo, statReportDelegate, it)
            }
        } else {
            targetView.visibility = View.GONE
            targetView.setOnClickListener(null)
        }
    }

    fun bindQualification(view: TextView?, tellaToInfo: TellaToInfo) {
        if (view == null) {
            return
        }
        val qualificationShowtime = TellaToConfigManager.getQualificationShowtime()
        // A showtime of zero or less hides the label even when needShowICP() is true, and
        // postAfterIcpDelay then posts nothing.
        if (!tellaToInfo.needShowICP() || qualificationShowtime <= 0) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.text = tellaToInfo.qualification
            val background = GradientDrawable()
            background.cornerRadius = view.dpToPx(2f)
            background.setColor(ContextCompat.getColor(view.context, 2131101872))
            view.background = background
        }
    }

    fun postAfterIcpDelay(targetView: TextView, tellaToInfo: TellaToInfo, runnable: Runnable) {
        val qualificationShowtime = TellaToConfigManager.getQualificationShowtime()
        if (tellaToInfo.needShowICP() && qualificationShowtime > 0) {
            // The showtime is treated as milliseconds; a value of 3000 runs the runnable about 3
            // seconds later on the view's message queue.
            targetView.postDelayed(runnable, qualificationShowtime.toLong())
        }
    }

    // Fades the target view out and keeps it hidden afterwards.
    class FadeOutRunnable(private val target: View) : Runnable {
        override fun run() {
            val endToStartAnima = AlphaAnimation(1.0f, 0.0f)
            // fillAfter keeps alpha at 0 after the 500 ms animation, but visibility is left
            // unchanged, so the view still takes its layout space.
            endToStartAnima.fillAfter = true
            endToStartAnima.duration = ANIMATION_DURATION_MS
            target.startAnimation(endToStartAnima)
        }
    }

    private fun onTagClick(
        tag: TellaToTagConfig?,
        itemContext: ItemContext,
        info: TellaToInfo,
        statReportDelegate: TellaToReporter?,
        view: View?
    ) {
        // Only a tag with a non-empty jumpUrl opens the page and reports "click_tag". Clicks on a
        // null tag, which shows the default label, do nothing.
        if (tag != null && tag.jumpUrl?.isNotEmpty() == true) {
            TellaToManager.openH5Page(itemContext.context, info, tag.jumpUrl ?: "")
            statReportDelegate?.reportContentClick("click_tag")
        }
    }
}
