/*
 * Shows a statement screen whose text embeds two tappable links, one to the user agreement and one
 * to the privacy policy. Each link is a ColorClickableSpan built from a string resource. Its text
 * is passed into the statement format string, and the spans are then applied to the formatted
 * text. A tap opens VideoGuideProActivity with the matching key. The statement string resource
 * itself is chosen by BuildFlags.isPresetInner.
 */
package com.heytap.yoli.videoguide

import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import app.common3.BuildFlags
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.SpannableStringHelper
import com.heytap.yoli.component.utils.SpannableStringHelper.ColorClickableSpan
import com.heytap.yoli.component.utils.StatusBarUtils
import com.heytap.yoli.component.utils.StringFormatUtils
import systembar.SystemBarHelper
import com.heytap.yoli.R

@Route(path = "/yoli/videoguide")
class VideoGuideStatementActivity : AppCompatActivity() {
    /**
     * The span's click lambda opens the agreement screen from this activity.
     */
    private fun createUserAgreementItem(activity: Activity): ColorClickableSpan {
        val text = ResourceUtils.getString(R.string.vg_user_agreement)
        return ColorClickableSpan(
            text
        ) { openUserAgreement(this) }
    }

    private fun createPrivacyItem(activity: Activity): ColorClickableSpan {
        val text = ResourceUtils.getString(R.string.vg_privacy)
        return ColorClickableSpan(
            text
        ) { openPrivacyPolicy(this) }
    }

    private fun openUserAgreement(activity: VideoGuideStatementActivity) {
        VideoGuideProActivity.start(activity, VideoGuideProActivity.USER_PRO)
    }

    private fun openPrivacyPolicy(activity: VideoGuideStatementActivity) {
        VideoGuideProActivity.start(activity, VideoGuideProActivity.PRIVACY_PRO)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vg_statement)
        SystemBarHelper.applyTransparentSystemBar(this)
        StatusBarUtils.setupToolbar(this, findViewById<ViewGroup>(androidx.transition.R.id.content), R.string.vg_statement)
        val content = if (BuildFlags.isPresetInner) {
            R.string.vg_statement_content_preset
        } else {
            R.string.vg_statement_content_market
        }
        val userAgreementItem = createUserAgreementItem(this)
        val privacyItem = createPrivacyItem(this)
        // The two link texts fill the content string's placeholders before the spans are attached.
        val txt = StringFormatUtils.formatString(
            this@VideoGuideStatementActivity,
            content,
            userAgreementItem.text,
            privacyItem.text
        )
        // The view is nullable, so a layout without this id leaves the text unset instead of
        // crashing.
        val contentView: TextView? = findViewById<AppCompatTextView>(R.id.tv_vg_statement_content)
        contentView?.run {
            // LinkMovementMethod is needed for the clickable spans to receive taps; without it the
            // links would show but do nothing.
            movementMethod = LinkMovementMethod.getInstance()
            text =
                SpannableStringHelper.createSpannable(txt, arrayListOf(userAgreementItem, privacyItem))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up navigation finishes the activity, and false is returned for every item.
            android.R.id.home -> finish()
        }
        return false
    }
}
