/*
 * Shows a bottom-style alert dialog with a local video's name, added time, duration, size and
 * path. The companion's show builds this view, wraps it in a dialog through the helper, wires the
 * confirm button to close that dialog and shows it. The last dialog built is kept in a shared
 * field so that dismiss can close it from elsewhere. Construction inflates the layout and fills
 * the fields at once.
 */
package com.oplus.video.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.heytap.yoli.component.utils.DialogHelper
import com.heytap.yoli.component.utils.FileSizeUtils as SizeUtils
import com.oplus.localvideo.bean.LocalVideoInfoBean
import com.oplus.sysvideoplayer.databinding.CalneTroDetailsFragmentBinding
import com.support.appcompat.R
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("ViewConstructor")
class CalneTroDetailsDialogView constructor(context: Context, private val videoInfo: LocalVideoInfoBean?) :
    FrameLayout(context) {
    companion object {
        /**
         * Shared by every instance. Each show call replaces it, so dismiss only reaches the most
         * recently built dialog.
         */
        private var dialog: AlertDialog? = null
        fun show(context: Context, videoInfo: LocalVideoInfoBean): AlertDialog? {
            val detailsDialog = CalneTroDetailsDialogView(context, videoInfo)
            dialog = DialogHelper.Params().apply {
                setTheme(R.style.COUIAlertDialog_Bottom)
                setCustomView(detailsDialog)
            }.build().createAlertDialog(context)
            if (dialog != null) {
                // The button listener is attached only after the dialog exists, because the button
                // closes that dialog.
                detailsDialog.setTextClickListener(dialog);
                dialog?.show()
            }
            return dialog
        }

        fun dismiss() {
            if (dialog != null && dialog?.isShowing()!!) {
                dialog?.dismiss();
            }
        }

        private fun dismissDialog(dialog: AlertDialog?, view: View) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Inflated without a parent on first access, which happens in init; the root is then added to
     * this frame.
     */
    private val mBinding: CalneTroDetailsFragmentBinding by lazy {
        CalneTroDetailsFragmentBinding.inflate(
            LayoutInflater.from(context)
        )
    }

    init {
        addView(mBinding.root);
        bindVideoInfo();
    }

    /**
     * Takes milliseconds and drops any remainder under a second. Minutes are not wrapped into
     * hours, so 3725000 becomes "62:05".
     */
    private fun formatDuration(duration: Int): String {
        val s = duration / 1000;
        val min = s / 60;
        val second = s % 60;
        return String.format("%02d:%02d", min, second);
    }

    @SuppressLint("SimpleDateFormat")
    fun bindVideoInfo() {
        // With a null bean the fields keep the layout's own text.
        videoInfo?.let { it ->
            val duration = formatDuration(it.duration);
            // dateAdded is read as milliseconds since the epoch and formatted in the device's
            // default time zone.
            val dateAdded = SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(Date(it.dateAdded));

            mBinding.msgName.text = it.displayName;
            mBinding.msgTime.text = dateAdded;
            mBinding.msgDuration.text = duration;
            mBinding.msgSize.text = (SizeUtils.formatSize(it.size));
            mBinding.msgPath.text = (it.localPath);

        }
    }

    fun setTextClickListener(dialog: AlertDialog?) {
        mBinding.btnKnow.setOnClickListener { it ->
            Companion.dismissDialog(dialog, it)
        }
    }
}
