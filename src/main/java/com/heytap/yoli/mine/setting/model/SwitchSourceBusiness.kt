/*
 * Asks the server to switch the account's source. On success it saves the new source locally and
 * opens the system settings page for this app. requestSwitch sends the constructor's source with
 * the login uid, runs on the network executor and delivers to handleResult or showErrorToast on
 * the main thread.
 */
package com.heytap.yoli.mine.setting.model

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.AppContextHolder
import app.pref.PrefsHelper
import app.service.ServiceRouter
import com.heytap.common.utils.toast.ToastEx
import com.heytap.login.yoli.YoliEnvironment
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.mine.setting.webservice.SwitchSourceService
import com.heytap.yoli.mine.ui.switchsource.PbSwitchSourceResult
import com.heytap.yoli.plugin.mine.R
import io.reactivex.schedulers.Schedulers

class SwitchSourceBusiness(private val source: String) {
    private val service: SwitchSourceService by lazy {
        YoliEnvironment.getIvideoPbService().service(SwitchSourceService::class.java)
    }

    private fun showErrorToast(es: Throwable) {
        // Falls back to getAppContext() when the appContext property is null. The throwable is
        // unused, so every stream error shows the same toast.
        val context = AppContextHolder.getInstance().appContext ?: AppContextHolder.getInstance().getAppContext()
        ToastEx.makeText(
            context,
            R.string.common_switch_source_fail
        ).show()
    }

    private fun handleResult(result: BaseResult<PbSwitchSourceResult.SwitchSourceResult>) {
        // Success needs both the first part's isSuccessful and the payload's result flag; if
        // either is false, the failure toast is shown.
        if (result.first.isSuccessful && result.second.result) {
            PrefsHelper.saveKeySource(source)
            // This path has no fallback, so with a null appContext the source is saved but no
            // settings page opens.
            val context = AppContextHolder.getInstance().appContext
            context?.let {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", it.packageName, null)
                intent.data = uri
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from an
                // application context rather than from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it.startActivity(intent)
            }
        } else {
            val context = AppContextHolder.getInstance().appContext ?: AppContextHolder.getInstance().getAppContext()
            ToastEx.makeText(
                context,
                R.string.common_switch_source_fail
            ).show()
        }
    }

    fun requestSwitch() {
        // A null uid is sent as an empty username.
        service.switchSource(mutableMapOf("source" to source, "username" to (ServiceRouter.getService(IUniformLoginService::class.java).getUid() ?: "")))
            .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
            .observeOn(Schedulers.from(AppExecutors.mainThread()))
            .subscribe(::handleResult, ::showErrorToast)
    }
}
