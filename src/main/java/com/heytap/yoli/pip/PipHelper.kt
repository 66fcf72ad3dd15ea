package com.heytap.yoli.pip

import android.app.Activity
import android.app.AppOpsManager
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Process
import android.util.Rational
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.log4.YoliLog
import app.pip2.PipActionListener
import app.pip2.PipModeListener
import app.pip2.PipRemoteAction
import app.pip2.PipRequestListener
import com.heytap.yoli.commoninterface.pip.IPipHelper

/**
 * The picture-in-picture helper of one activity: builds the window's parameters and remote
 * actions, enters the mode, hands the mode changes to its listeners and the tapped remote actions
 * (a broadcast carrying the action's control type) to the click listener. It observes the
 * activity's lifecycle and tells its host when the activity is destroyed.
 */
class PipHelper(private val activity: Activity, private val host: PipHost) : IPipHelper {

    private companion object {
        const val TAG = "PipHelper"
        const val ACTION_PIP_MODE_CONTROL = "ACTION_PIP_MODE_CONTROL"
        const val PIP_CONTROL_TYPE = "PIP_CONTROL_TYPE"
    }

    private val modeListeners = ArrayList<PipModeListener>()
    private var requestListener: PipRequestListener? = null
    private var actionListener: PipActionListener? = null
    private var inPipMode = false
    private var receiverRegistered = false

    private val actionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action != ACTION_PIP_MODE_CONTROL) {
                return
            }
            actionListener?.onPipActionClick(intent.getIntExtra(PIP_CONTROL_TYPE, 0))
        }
    }

    init {
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    override fun isInPipMode(): Boolean {
        return inPipMode || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInPictureInPictureMode)
    }

    override fun addPipCallback(callback: PipModeListener) {
        if (!modeListeners.contains(callback)) {
            modeListeners.add(callback)
        }
    }

    override fun removePipCallback(callback: PipModeListener) {
        modeListeners.remove(callback)
    }

    override fun isPipAvailable(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
    }

    override fun setStateListener(listener: PipRequestListener?) {
        requestListener = listener
    }

    override fun setPipClickListener(listener: PipActionListener?) {
        actionListener = listener
    }

    override fun isPipEnabled(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false
        }
        val appOps = activity.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager ?: return false
        return appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), activity.packageName
        ) == AppOpsManager.MODE_ALLOWED
    }

    /** Hands the parameters to the activity (the window's next entry or its current look). */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun canEnterPipWith(params: PictureInPictureParams): Boolean {
        if (!isPipAvailable() || activity.isFinishing || activity.isDestroyed) {
            return false
        }
        activity.setPictureInPictureParams(params)
        return true
    }

    override fun shouldEnterPip(params: PictureInPictureParams): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !isPipEnabled()) {
            return false
        }
        return enterPipMode(params, true)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun enterPipMode(params: PictureInPictureParams, animate: Boolean): Boolean {
        if (!isPipAvailable() || isInPipMode()) {
            return false
        }
        return runCatching { activity.enterPictureInPictureMode(params) }
            .onFailure { YoliLog.error(TAG, "enterPictureInPictureMode failed", it) }
            .getOrDefault(false)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        inPipMode = isInPictureInPictureMode
        if (isInPictureInPictureMode) registerActionReceiver() else unregisterActionReceiver()
        ArrayList(modeListeners).forEach { it.onPipModeChanged(isInPictureInPictureMode) }
    }

    override fun onPictureInPictureRequested() {
        requestListener?.onPictureInPictureRequested()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun buildPipParams(width: Int, height: Int, actions: List<PipRemoteAction>): PictureInPictureParams? {
        if (width <= 0 || height <= 0) {
            return null
        }
        return PictureInPictureParams.Builder()
            .setAspectRatio(Rational(width, height))
            .setActions(actions.map { toRemoteAction(it) })
            .build()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun buildPipParamsForView(view: View, width: Int, height: Int, actions: List<PipRemoteAction>): PictureInPictureParams? {
        if (width <= 0 || height <= 0) {
            return null
        }
        val hint = Rect()
        view.getGlobalVisibleRect(hint)
        return PictureInPictureParams.Builder()
            .setAspectRatio(Rational(width, height))
            .setSourceRectHint(hint)
            .setActions(actions.map { toRemoteAction(it) })
            .build()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun toRemoteAction(action: PipRemoteAction): RemoteAction {
        val intent = Intent(ACTION_PIP_MODE_CONTROL).setPackage(activity.packageName)
            .putExtra(PIP_CONTROL_TYPE, action.controlType)
        val pending = PendingIntent.getBroadcast(
            activity, action.controlType, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val title = activity.getString(action.titleResId)
        return RemoteAction(Icon.createWithResource(activity, action.iconResId), title, title, pending)
    }

    private fun registerActionReceiver() {
        if (!receiverRegistered) {
            ContextCompat.registerReceiver(
                activity, actionReceiver, IntentFilter(ACTION_PIP_MODE_CONTROL), ContextCompat.RECEIVER_NOT_EXPORTED
            )
            receiverRegistered = true
        }
    }

    private fun unregisterActionReceiver() {
        if (receiverRegistered) {
            runCatching { activity.unregisterReceiver(actionReceiver) }
            receiverRegistered = false
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        unregisterActionReceiver()
        modeListeners.clear()
        owner.lifecycle.removeObserver(this)
        host.onPipActivityDestroyed(activity)
    }
}
