/*
 * Keeps a local cache of downloadable static files in sync with a server-provided file list. The
 * list is fetched on a timer (onStart), on a version bump (onFastRefresh) or on demand
 * (requestUpdate), and each result arrives in onSuccess or onError. parseData compares each listed
 * file's signature with the stored one and queues downloads on the PollingHelper executor, and
 * finishDownload later stores the bytes and the signature. The pendingKeys and callbacks maps are
 * shared with those background tasks, so every access to them goes through a synchronized block.
 */
package app.staticfile

import android.content.Context
import android.text.TextUtils
import app.callback2.ParamMatcher
import logging.AppLog
import app.util8.FileUtils2
import app.util8.NetworkChecker
import com.heytap.config.polling.PollingHelper
import com.heytap.config.serverconfig.net.NetRequest
import com.heytap.config.serverconfig.proto.PbParseFactoryHolder
import com.heytap.config.serverconfig.proto.StaticFileInfo
import java.io.File
import java.io.IOException

class StaticFileTask(
    context: Context
) : BaseTask(context), FastRefreshCallback {
    /**
     * Download results are written under filesDir/staticFiles, one "static-<key>.dat" file per
     * key.
     */
    private val appContext = context
    private val staticDir =
        File(context.filesDir, STATIC_FILES_DIR)
    /**
     * Entries are keyName followed by fileUrl, so the same key with a new URL counts as a separate
     * download.
     */
    private val pendingKeys = ArrayList<String>()
    private val callbacks: HashMap<String, ParamMatcher> = HashMap()
    private var registeredOnly: Boolean = false
    private var pollingTime: Long? = null

    /**
     * An explicit pollingTime overrides the stored gap and is returned without clamping. Otherwise
     * the stored value is clamped to 5 minutes–1 day; for example the "0" written by resetKey
     * becomes 300000 ms.
     */
    private fun getListRequestGap(): Long {
        pollingTime?.let {
            AppLog.debug(TAG, "getListReqGap, pollingTime : $it")
            return it
        }
        val reqGapStr = getConfigStorage()?.getString(REQUEST_GAP_KEY, DEFAULT_REQUEST_GAP.toString())
        var reqGap: Long = 0L
        try {
            reqGapStr?.toLong()?.let { reqGap = it }
        } catch (e: Exception) {
            AppLog.error(TAG, "getListReqGap, reqGapStr[$reqGapStr] error: ${e.message}")
        }
        if (reqGap < MIN_REQUEST_GAP) {
            reqGap = MIN_REQUEST_GAP
        } else if (reqGap > MAX_REQUEST_GAP) {
            reqGap = MAX_REQUEST_GAP
        }
        AppLog.debug(TAG, "getListReqGap, request gap = $reqGap")
        return reqGap
    }

    /**
     * With manual false this is a fresh server list: keys that were in the cached list but are
     * missing from the new one get their files deleted. With manual true the list is the cached
     * copy being replayed, so nothing is deleted. Returns false only for empty input.
     */
    private fun parseData(data: ByteArray, manual: Boolean): Boolean {
        if (data.isEmpty()) {
            return false
        }
        val parser = PbParseFactoryHolder.getInstanceLazy().pbParseFactory.staticFileParser
        val oldFiles = ArrayList<String>()
        if (manual.not()) {
            // This reads the previous list from disk, and it works only because onSuccess
            // overwrites that file after this method returns.
            val oldStaticFileList = getStaticFile(FILE_LIST_KEY)
            if (oldStaticFileList != null && oldStaticFileList.exists()) {
                val oldData = FileUtils2.instance.readBytes(oldStaticFileList)
                if (oldData != null) {
                    val oldList = parser.parseFrom(oldData)
                    AppLog.debug(TAG, "parseData, old fileList size = ${oldList.size}")
                    oldList.forEach { staticFile ->
                        oldFiles.add(staticFile.keyName)
                    }
                } else {
                    AppLog.error(TAG, "parseData failed, old fileList size = 0")
                }
            }
        }
        val newList = parser.parseFrom(data)
        for (staticFile in newList) {
            if (manual.not()) {
                // 仍在新列表中的文件不做删除
                oldFiles.remove(staticFile.keyName)
            }
            if (registeredOnly) {
                val registered = synchronized(callbacks) { callbacks[staticFile.keyName] != null }
                    if (!registered) {
                        // 控制下载内容，只下载注册过的内容
                        if (manual.not()) {
                            AppLog.debug(
                                TAG,
                                "key[${staticFile.keyName}] not register, don't download"
                            )
                        }
                        continue
                    }
            }
            // Signatures are compared case-insensitively; a file whose signature matches is still
            // downloaded again if its local file is gone.
            val localSign = getSign(staticFile.keyName).lowercase()
            val serverSign = staticFile.signature.lowercase()
            if (hasLocalFile(staticFile.keyName) && TextUtils.equals(localSign, serverSign)) {
                // 签名没有变化
                continue
            }
            AppLog.debug(
                TAG,
                "parseData, need download key: ${staticFile.keyName}, url : ${staticFile.fileUrl}"
            )
            val fileName = "${staticFile.keyName}${staticFile.fileUrl}"
            var isNeed = false
            // The check and the add happen inside one lock so a key/URL pair can only be queued
            // once. The controller domain key is never downloaded here.
            synchronized(pendingKeys) {
                if ((pendingKeys.contains(fileName).not())
                    && (staticFile.keyName != CONTROLLER_DOMAIN_KEY)
                ) {
                    pendingKeys.add(fileName)
                    isNeed = true
                }
            }
            if (isNeed) {
                enqueueDownload(staticFile)
            }
        }
        if (manual.not()) {
            for (fileName in oldFiles) {
                val oldFile = getStaticFile(fileName)
                if (oldFile != null && oldFile.exists()) {
                    AppLog.debug(TAG, "delete unUsed file from key($fileName)")
                    oldFile.delete()
                }
            }
            oldFiles.clear()
        }
        return true
    }

    fun requestUpdate() {
        AppLog.info(TAG, "updateStaticFile")
        NetRequest.getInstanceLazy().requestStaticFileList(this);
    }


    //主动定时的逻辑
    override fun onStart() {
        AppLog.debug(TAG, "onPollTime")
        if (!NetworkChecker.instance.isConnected(appContext)) {
            AppLog.debug(TAG, "onPollTime, network is unAvailable, return")
            return
        }
        val lastReqTimeStr = getConfigStorage()?.getString(LAST_REQUEST_TIME_KEY, "0")
        var lastRequestTime: Long = 0L;
        lastReqTimeStr?.let {
            try {
                lastRequestTime = lastReqTimeStr.toLong()
            } catch (e: Exception) {
                AppLog.error(TAG, "onPollTime, lastRequestTime[$lastReqTimeStr] error: ${e.message}")
            }
        }

        // A missing or unparsable stored time counts as 0, which makes the elapsed time huge and
        // forces a request.
        val requestTimeGap = System.currentTimeMillis() - lastRequestTime

        AppLog.debug(TAG, "onPollTime, during time : $requestTimeGap")
        // If the gap has not passed, the cached list is replayed with manual true. That retries
        // files that are missing or have a changed signature without deleting anything.
        if (System.currentTimeMillis() - lastRequestTime > getListRequestGap()) {
            NetRequest.getInstanceLazy().requestStaticFileList(this)
        } else {
            val oldStaticFileList = getStaticFile(FILE_LIST_KEY)
            if (oldStaticFileList != null && oldStaticFileList.exists()) {
                val oldData = FileUtils2.instance.readBytes(oldStaticFileList)
                oldData?.let {
                    parseData(oldData, true)
                }
            }
        }
    }

    /**
     * The first call only stores curVersion, because lastVersion is 0 and fails the 1..<cur test.
     * After that, a request is made only when the version grows. For example, a stored 3 with a
     * current 5 triggers a request, while 5 with 5, or a current 0, does not.
     */
    override fun onFastRefresh(curVersion: Long) {
        var lastVersion: Long = 0L;
        try {
            lastVersion = getConfigStorage()?.getString(LAST_VERSION_KEY, "0")?.toLong()?:0
        } catch (e: Exception) {
            AppLog.error(TAG, "onFastRefresh, lastVersion error: ${e.message}")
        }
        AppLog.debug(TAG, "onFastRefresh, lastVersion = $lastVersion, curVersion = $curVersion")
        if (curVersion > 0) {
            getConfigStorage()?.putString(LAST_VERSION_KEY, curVersion.toString())
        }
        if (lastVersion in 1..<curVersion) {
            NetRequest.getInstanceLazy().requestStaticFileList(this)
        }
    }

    /**
     * The time and the server gap are stored before parsing, so even an empty body restarts the
     * poll interval. The list file is rewritten only when parseData returns true.
     */
    override fun onSuccess(data: ByteArray, signature: String?, requestGap: Long) {
        getConfigStorage()?.putString(LAST_REQUEST_TIME_KEY, System.currentTimeMillis().toString())
        getConfigStorage()?.putString(REQUEST_GAP_KEY, requestGap.toString())

        if (parseData(data, false).not()) return;
        val fileList = getStaticFile(FILE_LIST_KEY)
        fileList?.let {
            FileUtils2.instance.writeBytes(fileList, data)
        }
    }

    override fun onError(code: Int, errMsg: String) {
        // A 304 counts as a successful check, so the poll timer restarts. Other codes leave the
        // timer alone, and the next onStart tries again.
        if (code == 304) {
            getConfigStorage()?.putString(
                LAST_REQUEST_TIME_KEY,
                System.currentTimeMillis().toString()
            )
        }
        reportStatistics("static_file_list_request", code, errMsg);
    }

    /**
     * Every key named in the cached list is reset, and then the list itself. Each resetKey also
     * clears the stored time and gap, so the next onStart requests a fresh list.
     */
    fun clearStaticFiles() {
        val oldStaticFileList = getStaticFile(FILE_LIST_KEY)
        if (oldStaticFileList != null && oldStaticFileList.exists()) {
            val oldData = FileUtils2.instance.readBytes(oldStaticFileList)
            if (oldData != null && oldData.isNotEmpty()) {
                val parser = PbParseFactoryHolder.getInstanceLazy().pbParseFactory.staticFileParser
                val oldStaticFileInfos = parser.parseFrom(oldData)
                for (staticFile in oldStaticFileInfos) {
                    resetKey(staticFile.keyName)
                }
            }
            resetKey(FILE_LIST_KEY)
        }
    }

    /**
     * Returns null if the directory can't be created or the key would leave staticDir. For
     * example, a key "a/b" resolves to staticFiles/static-a/b.dat, whose canonical parent is not
     * staticDir.
     */
    fun getStaticFile(key: String): File? {
        if (!staticDir.exists()) {
            if (!staticDir.mkdirs()) {
                return null
            }
        }
        val fileName = "static-$key.dat"
        val file = File(staticDir, fileName)
        return try {
            if (file.canonicalFile.parentFile == staticDir.canonicalFile) {
                file
            } else {
                AppLog.error(TAG, "getStaticFile, invalid key: $key")
                null
            }
        } catch (e: IOException) {
            AppLog.error(TAG, "getStaticFile, key[$key] error: ${e.message}")
            null
        }
    }

    /**
     * The first callback registered for a key wins, and later registrations for it are ignored.
     * With registeredOnly set, only keys found here are downloaded.
     */
    fun registerCallback(key: String, callback: ParamMatcher) {
        synchronized(callbacks) {
            if (!callbacks.containsKey(key)) {
                callbacks.put(key, callback)
            }
        }
    }

    /**
     * Zeroing the last request time makes the next onStart see the gap as expired, and the gap "0"
     * is raised to the 5-minute minimum. Clearing the signature means parseData downloads the key
     * again.
     */
    fun resetKey(key: String) {
        getConfigStorage()?.putString(LAST_REQUEST_TIME_KEY, "0")
        getConfigStorage()?.putString(REQUEST_GAP_KEY, "0")
        saveSign(key, "")
        getStaticFile(key)?.delete()
    }


    /**
     * No lower or upper bound is applied to this value.
     */
    fun setPollingTime(time: Long) {
        AppLog.debug(TAG, "setPollingTime, time : $time")
        pollingTime = time;
    }



    /**
     * The work runs on the PollingHelper executor and captures this task as the receiver for the
     * companion helpers.
     */
    private fun enqueueDownload(staticFile: StaticFileInfo) {
        PollingHelper.getInstanceLazy().execute {
            downloadFile(staticFile, this)
        }
    }

    private fun saveSign(key: String, sign: String) {
        getConfigStorage()?.putString(SIGN_KEY_PREFIX + key, sign)
    }

    fun getSign(key: String): String {
        return getConfigStorage()?.getString(SIGN_KEY_PREFIX + key, "") ?: ""
    }

    fun hasLocalFile(key: String): Boolean {
        return getStaticFile(key)?.exists() ?: false
    }

    /**
     * When true, parseData skips every key that has no callback in callbacks.
     */
    fun setRegisteredOnly(registeredOnly: Boolean) {
        this.registeredOnly = registeredOnly
    }


    companion object {
        private const val TAG = "StaticFileTask"
        const val STATIC_FILES_DIR = "staticFiles"
        private const val LAST_VERSION_KEY = "staticFiles_fast_refresh_last_version"
        private const val FILE_LIST_KEY = "fileList"
        private const val SIGN_KEY_PREFIX = "static_file_last_sign_"
        private val DEFAULT_REQUEST_GAP: Long =
            produceMillis(0, 15)
        private val MIN_REQUEST_GAP: Long =
            produceMillis(0, 5)
        private val MAX_REQUEST_GAP: Long =
            produceMillis(1, 0)
        // 记录静态文件请求的时间
        private const val LAST_REQUEST_TIME_KEY = "static_file_list_last_req_time"
        // 记录静态文件之间请求的间隔（服务器返回的gap）
        private const val REQUEST_GAP_KEY = "static_file_list_request_gap"

        private const val CONTROLLER_DOMAIN_KEY = "three_interface_controller_domain_list_new"

        /**
         * Converts days plus minutes to milliseconds using Long arithmetic. For example, (0, 15)
         * is 15·60·1000 = 900000 and (1, 0) is 86400000.
         */
        private fun produceMillis(day: Int, minute: Int): Long {
            return (day * 24L * 3600 + minute * 60 * 1L) * 1000
        }

        /**
         * This runs on the executor thread. The callback is looked up under the lock but called
         * outside it, and gets the body decoded with Kotlin's default UTF-8, or null when the
         * download fails. Storing the file and clearing pendingKeys are then handed to
         * runCallback.
         */
        private fun downloadFile(staticFile: StaticFileInfo, receiver: StaticFileTask) {
            val data: ByteArray? =
                NetRequest.getInstanceLazy().downloadFile(staticFile.fileUrl)
            val callback: ParamMatcher? = synchronized(receiver.callbacks) {
                receiver.callbacks[staticFile.keyName]
            }
            val content = if (data != null) String(data) else null
            callback?.matches(staticFile.keyName, staticFile.signature, content)
            PollingHelper.getInstanceLazy().runCallback(Runnable {
                finishDownload(data, receiver, staticFile)
            })
        }

        private fun finishDownload(
            data: ByteArray?,
            receiver: StaticFileTask,
            staticFile: StaticFileInfo
        ) {
            // The file and signature are saved only when bytes arrived, so a failed download
            // leaves the old signature and parseData will try again. If the file path is invalid,
            // the signature is still saved.
            if (data != null) {
                val file: File? = receiver.getStaticFile(staticFile.keyName)
                if(file != null) {
                    FileUtils2.instance.writeBytes(file, data)
                }
                receiver.saveSign(staticFile.keyName, staticFile.signature)
            }
            // The pending entry is always removed, even on failure, so a later parseData can queue
            // the same key and URL again.
            synchronized(receiver.pendingKeys) {
                val fileName = "${staticFile.keyName}${staticFile.fileUrl}"
                if (receiver.pendingKeys.contains(fileName)) {
                    receiver.pendingKeys.remove(fileName)
                }
            }
        }
    }
}
