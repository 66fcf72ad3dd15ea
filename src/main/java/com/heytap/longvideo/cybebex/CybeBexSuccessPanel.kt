/*
 * Shows a panel once a VIP task has completed, using the task entity, VIP type and day count
 * supplied in the constructor. initView hides the toolbar and drag handle that come with the base
 * panel. It then inflates its own layout into contentView and calls bindView, which fills in the
 * title, the cover image, the body text and the close actions. The toolbar close button and the
 * confirm button both dismiss the panel. A configuration change also dismisses it instead of
 * rebuilding it.
 */
package com.heytap.longvideo.cybebex

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.heytap.common.utils.ConvertUtils
import com.heytap.longvideo.cybebex.utils.getVipTitle
import com.heytap.longvideo.yolicampaign.R
import com.heytap.longvideo.yolicampaign.databinding.FilmCybebexSuccessBinding
import com.heytap.yoli.component.view.panel.CustomPanelFragment
import app.task4.TaskDialogEntity

/** 任务成功弹框 **/
class CybeBexSuccessPanel(
    private var mTaskDialogEntity: TaskDialogEntity,
    private var mVipTpe: String?,
    private var mVipDays: Int?,
) : CustomPanelFragment() {

    private var mFilmCybeBexSuccessBinding: FilmCybebexSuccessBinding? = null

    private fun bindView() {
        mFilmCybeBexSuccessBinding?.vipToolbar?.apply {
            // The title string is formatted with the number of days and the display name that
            // getVipTitle returns for mVipTpe.
            val title = getString(
                R.string.vip_expired_task_finish_title,
                mVipDays,
                getVipTitle(mVipTpe)
            )
            setToolbarTitle(title)
            setToolbarCloseListener {
                dismissPanel()
            }
        }
        // The placeholder is chosen from the entity's own vipType, not from mVipTpe. Unknown types
        // fall back to the video placeholder.
        val defaultRes = when (mTaskDialogEntity.vipType) {
            "video_vip" -> com.heytap.longvideo.yolicampaign.R.drawable.ic_default_video_film_temp
            "mongo_video_vip" -> com.heytap.longvideo.yolicampaign.R.drawable.ic_default_mongo_film_temp
            else -> com.heytap.longvideo.yolicampaign.R.drawable.ic_default_video_film_temp
        }
        // The cover is drawn with corners rounded to 16dp, converted to pixels. The !! accesses
        // depend on initView having inflated the binding first.
        Glide.with(this)
            .load(mTaskDialogEntity.coverUrl)
            .placeholder(defaultRes)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(ConvertUtils.dp2px(16f))
                )
            )
            .into(mFilmCybeBexSuccessBinding!!.vipImg)
        // 设置任务完成的文案
        mFilmCybeBexSuccessBinding!!.content.setText(getString(R.string.vip_expired_task_finish_s2))
        mFilmCybeBexSuccessBinding!!.confirm.setOnClickListener {
            dismissPanel()
        }
    }

    override fun initView(view: View?) {
        super.initView(view)
        toolbar.visibility = View.GONE
        dragView.visibility = View.GONE
        // Inflation happens only while the fragment is attached to an activity. Otherwise the
        // binding stays null, and so does the root passed to addView.
        activity?.let { context ->
            mFilmCybeBexSuccessBinding =
                FilmCybebexSuccessBinding.inflate(LayoutInflater.from(context), null, false)
        }
        (contentView as? ViewGroup)?.addView(mFilmCybeBexSuccessBinding?.root)
        bindView()
    }

    /**
     * Any configuration change, such as rotation or a night mode switch, closes the panel.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dismissPanel()
    }
}
