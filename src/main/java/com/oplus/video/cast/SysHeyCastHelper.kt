/*
 * Casts local videos through a CastClientManager, and reports connection and playback events to
 * one CastListener. attach registers a connect listener and opens the service; its open callback
 * then runs startCastFlow. That flow either asks for privacy consent and permissions, coming back
 * through the permission listener, or opens the device list activity and starts a Wi-Fi device
 * search. The search posts deduplicated devices on a LiveDataBus event. A device connect swaps the
 * pending device into connectedDevice, registers a playback listener and stops the search.
 * onDestroy disconnects and unregisters everything.
 */
package com.oplus.video.cast

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.annotation.RequiresApi
import app.AppContextHolder
import app.cast2.CastClientManager
import app.cast2.ChannelStateListener
import app.cast2.DeviceSearchListener
import app.cast2.PlayerListener2
import app.cast2.PrivacyListener
import app.cast2.TalkbackListener
import app.cast4.CastErrorCodes
import app.cast4.CastSessionInfo
import app.cast4.MediaInfo2
import logging.VideoLog
import com.heytap.browser.tools.util.NetworkUtils
import com.heytap.common.livedatabus.LiveDataBus
import com.oplus.video.utils.PreferenceStore
import com.oplus.video.utils.VideoUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

/**
 * Every event forwarded by the inner listeners goes to mCastListener.
 */
internal class SysHeyCastHelper(
    val mCastListener: CastListener
) : BaseCastPlayer() {

    companion object {
        private const val TAG = "SysHeyCastHelper"
        /**
         * The package that is granted read access to the video URI before casting.
         */
        private const val CAST_PACKAGE_NAME = "com.oplus.cast"
        /**
         * This same code is used to start and to finish the device list activity, so the two must
         * match.
         */
        private const val REQUEST_CODE_DEVICE_LIST = 1
        private const val RECONNECT_INTERVAL_MS = 3_000L
        /**
         * The value currentProgress treats as "no progress from the controller".
         */
        private const val INVALID_POSITION = -1L
        /**
         * playLocalVideo reads these columns by index (0, 1, 2), so their order must not change.
         */
        private val PROJECTION = arrayOf(
            MediaStore.Video.VideoColumns.DATA,
            MediaStore.Video.Media.TITLE,
            MediaStore.Video.Media.MIME_TYPE
        )
    }

    /**
     * Built once with the application context; every listener below is registered on this one
     * instance.
     */
    private val castController = CastClientManager(AppContextHolder.getInstance().context)
    /**
     * Used to open and finish the device list activity; after onDestroy it is null, so those calls
     * do nothing.
     */
    private var hostActivity: Activity? = null
    private var serviceListener: HeyCastService? = null
    /**
     * Reconnect ticks from connectCastDevice; disposed on a successful connect, on a new connect
     * attempt, and on release.
     */
    private var connectDisposable: Disposable? = null
    /**
     * Set just before connectDevice, so that onDeviceUpdated can promote it to connectedDevice.
     */
    private var connectingDevice: CastDeviceHolder? = null
    private var connectedDevice: CastDeviceHolder? = null
    private var permissionListener: SysPermissionListener? = null
    private var deviceConnectListener: SysDeviceConnectListener? = null
    private var controlListener: SysDeviceControlListener? = null
    private var searchListener: SysDeviceSearchListener? = null
    /**
     * Devices found by the current search, kept unique by CastDeviceHolder equality; cleared when
     * the search stops.
     */
    private val searchedDevices = mutableListOf<CastDeviceHolder>()
    /**
     * Fallback progress for currentProgress: seeded by playLocalVideo and overwritten by every
     * position update.
     */
    private var position: Long = 0L
    /**
     * Media length in whole seconds, rounded up by loadMediaDuration; it keeps its old value when
     * no duration metadata is found.
     */
    private var mediaDuration: Long = 0L

    /**
     * Registered only while startCastFlow lacks permission. Full consent or pending items rerun
     * startCastFlow, and every other callback only logs.
     */
    inner class SysPermissionListener : PrivacyListener {

        override fun onPrivacyDisallowed() {
            VideoLog.debug(TAG, "HeyCast privacy is disallowed.")
        }

        override fun onPrivacyAllowed() {
            VideoLog.debug(TAG, "HeyCast privacy has been allowed.")
            startCastFlow()
        }

        override fun onPendingItems(items: ArrayList<String>?) {
            VideoLog.debug(TAG, "partial permissions allowed.")
            startCastFlow()
        }

        override fun onPrivacyCanceled() {
            VideoLog.debug(TAG, "privacy canceled.")
        }

        override fun onAllowedItems(items: ArrayList<String>?) {
            VideoLog.debug(TAG, "partial permissions canceled.")
        }

        override fun onCanceledItems(items: ArrayList<String>?) {
            VideoLog.debug(TAG, "partial permissions disallowed.")
        }

        override fun onDisallowedItems(items: ArrayList<String>?) {
            VideoLog.debug(TAG, "partial permissions gotoGuard.")
        }

    }

    /**
     * Delegate for the controller's channel; opening the channel starts the cast flow.
     */
    inner class HeyCastService : ChannelStateListener {

        override fun onOpen() {
            VideoLog.debug(TAG, "HeyCast service is opened.")
            startCastFlow()
        }

        override fun onClose() {
            VideoLog.debug(TAG, "HeyCast service is closed")
        }
    }

    /**
     * Connection state listener: onDeviceAdded is handled as a disconnect and onDeviceUpdated as a
     * connect.
     */
    inner class SysDeviceConnectListener : TalkbackListener {

        override fun onDeviceAdded(sessionInfo: CastSessionInfo?) {
            VideoLog.debug(TAG, "SysDeviceConnectListener onDisconnect, deviceName:${sessionInfo?.ipAddress}.")
            if (isConnected) {
                VideoLog.error(TAG, "SysDeviceConnectListener onDisconnect, hasDeviceConnected:$isConnected.")
            }
            // A positive play state is only logged here; playback is not stopped.
            val playState = castController.playState.takeIf { it > 0 }
            if (playState != null) {
                VideoLog.error(TAG, "SysDeviceConnectListener onDisconnect, playState :$playState.")
            }
            val callbackCastDevice = sessionInfo?.let { CastDeviceHolder(it) }
            if (connectedDevice != callbackCastDevice) {
                VideoLog.error(
                    TAG,
                    "onDisconnect mConnectedCastDevice:${connectedDevice?.key}, callbackCastDevice${callbackCastDevice?.key}."
                )
            }
            // The playback listener is dropped, so no playback events arrive until the next
            // connect registers a new one.
            controlListener?.run {
                castController.unregisterControlListener(this)
                controlListener = null
            }
            connectedDevice = null
            mCastListener.onDeviceDisconnected(sessionInfo)
        }

        override fun onDeviceUpdated(sessionInfo: CastSessionInfo?) {
            VideoLog.debug(TAG, "SysDeviceConnectListener onConnect, deviceName:${sessionInfo?.ipAddress}.")
            // A connect ends the pending reconnect ticks, the search and the device list screen
            // before the state is updated.
            connectDisposable?.dispose()
            connectDisposable = null
            stopSearchDevice()
            hostActivity?.finishActivity(REQUEST_CODE_DEVICE_LIST)
            if (controlListener == null) {
                controlListener = SysDeviceControlListener().also {
                    castController.registerControlListener(it)
                }
            }
            val callbackCastDevice = sessionInfo?.let { CastDeviceHolder(it) }
            // The stored pending device is taken as connected, not the one in the callback; a
            // mismatch between the two is only logged.
            connectedDevice = connectingDevice
            connectedDevice?.run {
                isConnected = true
                // The key is saved under the recently used device preference.
                PreferenceStore.putString("pref_recently_used_cast_device", key)
            }
            if (connectedDevice != callbackCastDevice) {
                VideoLog.error(
                    TAG,
                    "onConnect mConnectedCastDevice:${connectedDevice?.key}, callbackCastDevice${callbackCastDevice?.key}."
                )
            }
            mCastListener.onDeviceConnected(sessionInfo)
        }

        override fun addPermissionObserver(error: CastErrorCodes?) {
            VideoLog.error(TAG, "SysDeviceConnectListener onError, errorCode=$error.")
        }

        override fun onDeviceRemoved(sessionInfo: CastSessionInfo?) {
            VideoLog.debug(TAG, "SysDeviceConnectListener alterDeviceInfo.")
        }

        override fun onTalkbackStatus(status: Int) {
            VideoLog.debug(TAG, "SysDeviceConnectListener onTalkbackStatus.")
        }
    }

    /**
     * Playback events from the remote device; registered only while a device is connected.
     */
    inner class SysDeviceControlListener : PlayerListener2 {

        override fun onMediaInfo(error: CastErrorCodes?) {
            VideoLog.error(TAG, "SysDeviceControlListener onError, errorCode:${error?.errorCode}.")
            // A null error is passed on as code 0.
            mCastListener.onError(error?.errorCode?:0)
        }

        override fun onCompletion() {
            VideoLog.debug(TAG, "SysDeviceControlListener onCompletion.")
            // close=false makes disconnectCastDevice log an unexpected disconnect before it
            // disconnects.
            disconnectCastDevice(false)
            mCastListener.onCompletion()
        }

        override fun onPlayError(info: String?) {
            VideoLog.debug(TAG, "SysDeviceControlListener onInfo, info:$info.")
        }

        override fun onPause() {
            VideoLog.debug(TAG, "SysDeviceControlListener onPause.")
            mCastListener.onPause()
        }

        override fun onSeekComplete(currentPosition: Int) {
            VideoLog.debug(TAG, "SysDeviceControlListener onSeekComplete, percent:$currentPosition.")
        }

        override fun onStart() {
            VideoLog.debug(TAG, "SysDeviceControlListener onStart.")
            mCastListener.onStart()
        }

        override fun onStop() {
            VideoLog.debug(TAG, "SysDeviceControlListener onStop.")
        }

        override fun onPositionUpdate(duration: Long, position: Long) {
            VideoLog.debug(TAG, "SysDeviceControlListener onPositionUpdate\uff0cduration:$duration, position:$position.")
            // Caches the reported position so that currentProgress can fall back to it.
            this@SysHeyCastHelper.position = position
            mCastListener.onPositionUpdate(duration, position)
        }

        override fun onLoading() {
            VideoLog.debug(TAG, "SysDeviceControlListener onLoading.")
        }

        override fun onPlayMediaTypeChange(mediaType: Int) {
            VideoLog.debug(TAG, "SysDeviceControlListener onPlayMediaTypeChange, mediaType:$mediaType.")
        }
    }

    /**
     * Merges each search result into searchedDevices and posts the list only when it changed.
     */
    inner class SysDeviceSearchListener : DeviceSearchListener {

        override fun onDeviceSearched(errorCode: Int, sessionInfo: MutableList<CastSessionInfo>?) {
            VideoLog.debug(TAG, "SysDeviceSearchListener onDeviceSearched, resultCode:$errorCode.")
            sessionInfo?.let {
                // Sessions without a device name are skipped.
                val data = it.filter { session -> session.deviceName != null }
                var dataChanged = false
                data.forEach { session ->
                    val device = CastDeviceHolder(session)
                    // A device is marked connected only if it equals connectedDevice and that
                    // device is flagged connected.
                    device.isConnected = device == connectedDevice && connectedDevice?.isConnected == true
                    // Relies on CastDeviceHolder equality, so the same device found again is not
                    // added twice.
                    val index = searchedDevices.indexOf(device)
                    if (index < 0) {
                        searchedDevices.add(device)
                        dataChanged = true
                        return@forEach
                    }
                    // A "lelink" entry replaces an already listed entry of another kind.
                    if (session.mediaUrl == "lelink" && searchedDevices[index].device?.mediaUrl != "lelink") {
                        searchedDevices[index] = device
                        dataChanged = true
                    }
                }
                if (dataChanged) {
                    VideoLog.debug(TAG,"SysDeviceSearchListener onDeviceSearched dataChanged.")
                    // The same mutable list object is posted, so later adds and clears show in
                    // what observers hold.
                    LiveDataBus.get().with("sys_event_search_devices").postValue(searchedDevices)
                }
            }
        }
    }

    /**
     * The activity is stored before the listeners are set up, because the flow that follows may
     * open the device list from it.
     */
    override fun attach(activity: ComponentActivity, castSystem: Int) {
        this.hostActivity = activity
        setUpCastListeners()
    }

    override fun onDestroy() {
        this.hostActivity = null
        releaseResources()
    }

    @RequiresApi(26)
    override fun playLocalVideo(uri: Uri, mseconds: Int): Boolean {
        // Example: mseconds 5 seeds position with 5000 until the controller reports progress.
        position = mseconds.times(1000).toLong()
        try {
            // Returns true only when the query gives rows; a null cursor, an empty cursor or any
            // exception gives false.
            AppContextHolder.getInstance().context.contentResolver.query(uri, PROJECTION, null, null)?.use { cursor ->
            cursor.takeIf { VideoUtils.hasRows(it) }?.run {
                // Read access to the URI is granted to the cast package before playback is asked
                // for.
                AppContextHolder.getInstance().context.grantUriPermission(CAST_PACKAGE_NAME, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                VideoLog.debug(TAG, "playLocalVideo uri:$mediaDuration, position:$mseconds")
                // Only the first row is used; if it cannot be reached, true is still returned
                // without starting playback.
                if (moveToNext()) {
                    val mediaInfo = MediaInfo2().apply {
                        sourceUrl = "video"
                        mediaType = 3
                        thumbPath = getString(1)
                        title = getString(2)
                        album = VideoUtils.getFileExtension(getString(0))
                        this.uri = uri
                        rotation = mseconds
                    }
                    // The duration is read before playback starts, so that the duration getter
                    // already holds it.
                    loadMediaDuration(mediaInfo)
                    castController.startPlayMedia(mediaInfo)
                }
                // Reached only when the query gave rows.
                close()
                return true
            }
            }
        } catch (e: Throwable) {
            VideoLog.warn(TAG, "is playLocalVideo query exception $e")
        }
        return false
    }

    override val currentProgress: Long
        get() = castController.currentProgress.let { if (it == INVALID_POSITION) position else it }

    override val duration: Long
        get() = this.mediaDuration

    override fun pause() {
        castController.pause()
    }

    override fun resume() {
        castController.resume()
    }

    override fun stop() {
        castController.stop()
    }

    override fun seekTo(msec: Int) {
        castController.seekTo(msec)
    }

    override fun setVolume(volume: Int) {
        castController.setVolume(volume)
    }

    // Play state 6 means the remote device is playing.
    override val isPlaying: Boolean
        get() = castController.playState == 6

    /**
     * Asks the controller each time rather than using connectedDevice.
     */
    override val isConnected: Boolean
        get() = castController.hasDeviceConnected()

    /**
     * Stops any non-idle playback, then disconnects connectedDevice and returns the controller's
     * result. It returns false when no device is known as connected.
     */
    fun disconnectCastDevice(close: Boolean): Boolean {
        if (castController.playState != 0) {
            VideoLog.debug(TAG, "disconnectCastDevice stop result:${castController.stop()}")
        }
        connectedDevice?.device?.let {
            if (!close) {
                VideoLog.error(TAG, "The cast is disconnected unexpectedly.")
            }
            return castController.disconnectDevice(it).also {
                result -> VideoLog.debug(TAG, "disconnectCastDevice disConnect result:$result")
            }
        }
        return false
    }

    @SuppressLint("CheckResult")
    fun connectCastDevice(castDevice: CastDevice?): Int {
        VideoLog.debug(TAG, "startConnectCastDevice castDevice = $castDevice")
        // Any current connection is closed first, so only one device is connected at a time.
        if (isConnected) {
            disconnectCastDevice(true)
        }
        (castDevice as? CastDeviceHolder)?.device?.let { device ->
            // Retry the connection a few times while no device reports connected.
            connectDisposable?.dispose()
            // Ticks three times, at 3, 6 and 9 seconds. Each tick does nothing once a device is
            // connected, and otherwise calls connectDevice again.
            connectDisposable = Observable.intervalRange(
                0, 3,
                RECONNECT_INTERVAL_MS,
                RECONNECT_INTERVAL_MS,
                TimeUnit.MILLISECONDS
            ).subscribe {
                if (isConnected) {
                    return@subscribe
                }
                VideoLog.error(TAG, "Failed to connect the cast device, try to reconnect.")
                val result = castController.connectDevice(device)
                VideoLog.debug(TAG, "startConnectCastDevice reconnect result:$result")
            }
            // connectedDevice is cleared until onDeviceUpdated promotes connectingDevice.
            connectedDevice = null
            connectingDevice = castDevice as CastDeviceHolder
            return castController.connectDevice(device).also { result ->
                VideoLog.debug(TAG, "startConnectCastDevice result:$result")
            }
        }
        // Returned when castDevice is not a CastDeviceHolder or has no device, and no connection
        // is tried.
        return Int.MIN_VALUE
    }

    /**
     * The connect listener is registered only once. The first call opens the service and waits for
     * onOpen; later calls start the flow at once.
     */
    private fun setUpCastListeners() {
        if (deviceConnectListener == null) {
            deviceConnectListener = SysDeviceConnectListener().also {
                castController.registerConnectStateListener(it)
            }
        }
        if (this.serviceListener == null) {
            this.serviceListener = HeyCastService().also {
                this.castController.registerDelegate(it)
                this.castController.open()
            }
        } else {
            startCastFlow()
        }
    }

    @Throws(IOException::class)
    private fun loadMediaDuration(mediaInfo: MediaInfo2) {
        // Only video media (type 3) has its duration read, in whole seconds.
        if (mediaInfo.mediaType == 3) {
            val metadataRetriever = MediaMetadataRetriever()
            try {
                metadataRetriever.setDataSource(AppContextHolder.getInstance().context, mediaInfo.uri)
                metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.let {
                    // Example: a duration of 61500 ms becomes 62 seconds.
                    mediaDuration = ceil(it.toDouble() / 1000).toLong()
                    VideoLog.debug(TAG,"get duration:$mediaDuration")
                }
            } finally {
                metadataRetriever.release()
            }
        }
    }

    /**
     * Searches only on Wi-Fi, and only if no search is running, so repeated calls do not register
     * a second listener.
     */
    fun startSearchDevice() {
        val isWifiAvailable = NetworkUtils.isWifiAvailable(AppContextHolder.getInstance().context)
        VideoLog.debug(TAG, "startSearchDevice isWifiAvailable = $isWifiAvailable")
        if (isWifiAvailable && searchListener == null){
            searchListener = SysDeviceSearchListener().also {
                castController.registerDeviceSearchListener(it)
                castController.startSearch(1)
            }
        }
    }

    /**
     * Does nothing if no search is running; otherwise it stops the search, unregisters the
     * listener and empties the device list.
     */
    fun stopSearchDevice() {
        searchListener?.let {
            castController.stopSearch()
            castController.unregisterDeviceSearchListener(it)
            searchListener = null
            searchedDevices.clear()
        }
    }

    private fun startCastFlow() {
        // With permission, the permission listener is removed and the device list and search
        // start. Without it, the listener is kept so that a later grant reruns this method.
        if (castController.checkHasPermission()) {
            permissionListener?.run {
                castController.unregisterPrivacyAndPermissionListener(this)
                permissionListener = null
            }
            castController.initSdk(60 * 4)
            startDeviceListActivity()
            startSearchDevice()
        } else {
            if (permissionListener == null) {
                permissionListener = SysPermissionListener().also {
                    castController.registerPrivacyAndPermissionListener2(it)
                }
            }
            requestPermissionsIfNeeded()
        }
    }

    private fun requestPermissionsIfNeeded() {
        // Privacy consent is asked for first; permissions are asked for only after consent exists.
        if (castController.checkHasAgreePrivacy()) {
            requestPermissions()
        } else {
            castController.checkShowPrivacy()
        }
    }

    private fun requestPermissions() {
        // With these partial permissions, the same start steps as startCastFlow run; otherwise the
        // controller is asked to show the request.
        val index = ArrayList<String>().apply {
            add(Manifest.permission.RECORD_AUDIO)
            add(Manifest.permission.ACCESS_FINE_LOCATION)
            add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            add(Manifest.permission.READ_EXTERNAL_STORAGE)
            add(Manifest.permission.READ_MEDIA_VIDEO)
        }
        if (castController.checkHasPartialPermissions(index)) {
            castController.initSdk(60 * 4)
            startDeviceListActivity()
            startSearchDevice()
        } else {
            castController.checkShowPartialPermissions(index)
        }
    }

    /**
     * Disconnects and stops the search first, then unregisters the playback, permission and
     * connect listeners. It closes the controller before removing its delegate, and finally drops
     * any reconnect ticks.
     */
    private fun releaseResources() {
        if (isConnected) {
            disconnectCastDevice(true)
        }
        stopSearchDevice()
        controlListener?.run {
            castController.unregisterControlListener(this)
            controlListener = null
        }
        permissionListener?.run {
            castController.unregisterPrivacyAndPermissionListener(this)
            permissionListener = null
        }
        deviceConnectListener?.run {
            castController.unregisterConnectStateListener(this)
            deviceConnectListener = null
        }
        serviceListener?.run {
            castController.close()
            castController.unregisterDelegate(this)
            serviceListener = null
        }
        connectDisposable?.run {
            dispose()
            connectDisposable = null
        }
    }

    private fun startDeviceListActivity() {
        // Started for a result with REQUEST_CODE_DEVICE_LIST, so that onDeviceUpdated can close it
        // with finishActivity.
        hostActivity?.apply {
            startActivityForResult(
                Intent(this, HeyCastDeviceListActivity::class.java),
                REQUEST_CODE_DEVICE_LIST
            )
        }
    }
}
