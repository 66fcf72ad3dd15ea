package com.heytap.longvideo.activity.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.log4.YoliLog
import com.heytap.longvideo.protocols.activity.IActivityService
import com.heytap.longvideo.yolicampaign.databinding.FilmShortcutPinNoticeViewBinding
import com.heytap.yoli.commoninterface.dialogconfig.bean.ShortCutNoticeViewConfig
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.shortcut.utils.YoliShortcutUtil

/**
 * The notice that offers to pin a desktop shortcut (a [ShortCutNoticeViewConfig]): its icon
 * (when the config shows one), title and text, an add button and a close button, laid over the
 * fragment's view that the launch parameters name. The add button asks the launcher to pin a
 * shortcut that opens the config's link, then closes the notice.
 */
class ShortCutPinNoticeView(
    val mContext: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(mContext, attrs, defStyleAttr) {

    interface Listener {
        fun onShow(config: ShortCutNoticeViewConfig)
        fun onDismiss(reason: String, config: ShortCutNoticeViewConfig)
        fun onPinRequested(config: ShortCutNoticeViewConfig)
    }

    var listener: Listener? = null

    private val binding = FilmShortcutPinNoticeViewBinding.inflate(LayoutInflater.from(mContext), this, true)
    private var config: ShortCutNoticeViewConfig? = null
    private var parentContainer: ViewGroup? = null

    init {
        binding.ivClose.setOnClickListener { closeDialog("close") }
        binding.btnAdd.setOnClickListener { requestPin() }
    }

    /** Binds [config] and lays the notice over the launching fragment's view; false when there is none. */
    fun show2(launchParams: IActivityService.ActivityLaunchParams, config: ShortCutNoticeViewConfig): Boolean {
        val container = launchParams.fragment?.view as? ViewGroup ?: return false
        this.config = config
        binding.mainTitle.text = config.title
        binding.subTitle.text = config.copyWriting
        if (config.showIcon == 1 && config.icon.hasText()) {
            binding.noticePic.visibility = View.VISIBLE
            binding.noticePic.setImageUrl(config.icon)
        } else {
            binding.noticePic.visibility = View.GONE
        }
        parentContainer = container
        container.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        listener?.onShow(config)
        return true
    }

    fun isAttached(): Boolean = parentContainer != null && isAttachedToWindow

    /** Takes the notice away; [reason] says why (close, add, full_screen). */
    fun closeDialog(reason: String) {
        val container = parentContainer ?: return
        parentContainer = null
        container.removeView(this)
        config?.let { listener?.onDismiss(reason, it) }
    }

    private fun requestPin() {
        val config = config ?: return
        listener?.onPinRequested(config)
        val link = config.linkValue
        if (link.hasText()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(mContext.packageName)
            YoliShortcutUtil.addShortcutSimple(mContext, config.id.toString(), config.title, config.icon, null, intent)
        } else {
            YoliLog.info(TAG, "requestPin: the config has no link, id=${config.id}")
        }
        closeDialog("add")
    }

    companion object {
        private const val TAG = "ShortCutPinNoticeView"
    }
}
