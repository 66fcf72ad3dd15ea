/*
 * Shows a preference screen for uploading xlog files, with fixed summaries for the log directory
 * and app version and live summaries fed by UploadXLogViewModel flows. The view model is shared at
 * activity scope and fetched in onCreate, before the observers start and before initInfoData runs.
 * Tapping the date preference opens a multi-choice dialog whose toggles go to the view model, and
 * its ensure button calls confirmSelected. At most one dialog is held in alertDialog; it is
 * cleared on dismiss and closed in onDestroy.
 */
package com.heytap.yoli.log.ui

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import com.garberex.appcompat.preference.COUIJumpPreference
import com.garberex.appcompat.preference.COUIPreference
import com.garberex.appcompat.preference.COUIPreferenceFragment
import com.heytap.browser.tools.util.AppUtils
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.yoli.component.utils.DialogHelper
import com.heytap.yoli.log.viewmodel.UploadXLogViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.common3.StoragePaths
import com.heytap.yoli.log.R

class UploadUserXlogFragment : COUIPreferenceFragment() {

    companion object {
        private const val TAG = "UploadUserXlogFragment"
    }

    /**
     * Looked up by key from the inflated XML on first use; a missing key gives null, which is why
     * every use is a safe call.
     */
    private val datePreference by lazy {
        findPreference<COUIJumpPreference>(getString(R.string.upload_xlog_time_pre_key))
    }

    private val filePathPreference by lazy {
        findPreference<COUIPreference>(getString(R.string.upload_xlog_file_path_pre_key))
    }

    private val deviceIdPreference by lazy {
        findPreference<COUIPreference>(getString(R.string.upload_xlog_device_info_pre_key))
    }

    private val versionNamePreference by lazy {
        findPreference<COUIPreference>(getString(R.string.upload_xlog_version_name_key))
    }

    private lateinit var viewModel: UploadXLogViewModel
    private var alertDialog: AlertDialog? = null

    private fun initViewAndObserveStatusChange() {
        filePathPreference?.summary = StoragePaths.xlogDirPath
        versionNamePreference?.summary = AppUtils.getVersionName(context)

        // collectLatest in lifecycleScope keeps the summary in step with each new value until the
        // fragment is destroyed.
        lifecycleScope.launch {
            viewModel.infoText.collectLatest { showText ->
                datePreference?.summary = showText
            }
        }

        lifecycleScope.launch {
            viewModel.deviceInfoFlow.collectLatest { showText ->
                deviceIdPreference?.summary = showText
            }
        }
    }

    /**
     * 显示上传日志的Dialog
     */
    private fun showUploadDialog() {
        val dialog = alertDialog
        // Repeated taps while the dialog is open return here, so no second dialog is stacked.
        if (dialog?.isShowing == true) {
            return
        }
        // The pair holds day labels in first and a flag per day in second.
        val daysArray = viewModel.xLogUpdateDateList.first.toTypedArray()
        val daysBooleanArray = viewModel.xLogUpdateDateList.second.toBooleanArray()
        val currentItems = viewModel.getDaySelections().toBooleanArray()
        // True when no flag is false: [true, true] gives true and shows the toast, [true, false]
        // gives false and opens the dialog, and an empty list also gives true.
        val noAnySelected = daysBooleanArray.find { !it } == null
        if (noAnySelected) {
            ToastUtils.showToast(context, R.string.upload_xlog_finish_toast, true)
            return
        }

        // 显示系统dialog
        val dialogParam = DialogHelper.Params().apply {
            setCanceledOnTouchOutside(true)
            setTheme(com.support.appcompat.R.style.COUIAlertDialog_BottomAssignment)
            setTitleRes(R.string.can_upload_select_title)
            setCanceledOnTouchOutside(false)
            // Each toggle passes the item index and new state on to the view model.
            setMultiChoiceItems(daysArray, daysBooleanArray, currentItems) { which, isChecked ->
                onUploadSelectionChanged(which, isChecked)
            }
            setNeutralButtonRes(R.string.xlog_dialog_button_ensure) { dialog, _ ->
                viewModel.confirmSelected()
                dialog.dismiss()
            }
            setNegativeButtonRes(R.string.alert_cancel_close) { dialog, _ ->
                dialog.dismiss()
            }

            // dialog消失时将引用置为 null
            setOnDismissListener { alertDialog = null }
        }
        // Stored before show so the isShowing check and onDestroy can reach it.
        alertDialog = dialogParam.build().createAlertDialog(context)
        alertDialog?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity scope means other fragments in the same activity share this instance.
        viewModel = ViewModelProvider(requireActivity())
            .get(UploadXLogViewModel::class.java)
        initViewAndObserveStatusChange()
        bindDatePreferenceClick()
        viewModel.initInfoData(requireActivity())
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        super.onCreatePreferences(savedInstanceState, rootKey)
        addPreferencesFromResource(R.xml.upload_xlog_pre)
    }

    override fun onDestroy() {
        super.onDestroy()
        alertDialog?.run {
            if (isShowing) dismiss()
        }
    }

    private fun bindDatePreferenceClick() {
        datePreference?.setOnPreferenceClickListener { onDatePreferenceClick(it) }
    }

    private fun onDatePreferenceClick(preference: Preference): Boolean {
        showUploadDialog()
        // Returning true marks the click as handled.
        return true
    }

    private fun onUploadSelectionChanged(which: Int, isChecked: Boolean) {
        // The view model takes the checked state first and the index second.
        viewModel.setDaySelected(isChecked, which)
    }


}
