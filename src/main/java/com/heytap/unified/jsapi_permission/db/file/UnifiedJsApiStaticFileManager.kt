/*
 * Keeps a signed static configuration file on local storage and hands its text to
 * PermissionManager. start() first loads the copy whose sign is saved in shared preferences, after
 * checking its MD5 on a worker thread, and then asks the server for the file list. handleFileList
 * picks the entry with the domain-list key and either reuses the local copy or downloads a new one
 * on the io scheduler. A download is hashed against its sign, written to disk, and only then
 * recorded as the saved sign, with the previous file deleted. fileReady marks that a verified copy
 * exists, and downloading keeps downloads from overlapping.
 */
package com.heytap.unified.jsapi_permission.db.file

import android.annotation.SuppressLint
import androidx.annotation.WorkerThread
import app.AppContextHolder
import app.api2.ApiUrlBuilder
import app.api2.HttpGetClient
import app.file.FileUtil2
import app.file.SignUtil
import app.file.ThreadUtils
import logging.AppLog
import com.google.gson.reflect.TypeToken
import com.heytap.common.json.JsonUnified
import com.heytap.unified.jsapi_framework.core.BridgeContextHolder
import com.heytap.unified.jsapi_permission.bean.NetWorkResponse2
import com.heytap.unified.jsapi_permission.bean.StaticFileListResult
import com.heytap.unified.jsapi_permission.bean.StaticFileResult
import com.heytap.yoli.component.sp.SpManager
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers
import jsapi.auth.PermissionManager
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

object UnifiedJsApiStaticFileManager {

    private const val TAG = "UnifiedJsApiStaticFileM"

    private const val DOMAIN_LIST_KEY = "three_interface_controller_domain_list_new"
    /**
     * Preference key for the sign of the current file; the sign also names the file on disk.
     */
    private const val SIGN_KEY = "sign"

    private val staticDir by lazy {
        File(AppContextHolder.getInstance().app.filesDir, "static")
    }
    /**
     * Including initCode gives each init code its own saved sign.
     */
    private val spFileName by lazy {
        "static_h5_${BridgeContextHolder.initCode}"
    }
    /**
     * Set when a download starts and cleared in doFinally, so calls made during a download return
     * early.
     */
    private val downloading = AtomicBoolean(false)

    /**
     * Set to true once a file matching its sign is on disk; nothing in this object sets it back to
     * false.
     */
    var fileReady = AtomicBoolean(false)

    /**
     * Does nothing when no sign was saved or the static directory cannot be created.
     */
    private fun loadLocalFile() {
        val sign = getSavedSign()
        if (sign == null) {
            AppLog.info(TAG, "sign is null")
            return
        }

        val file = getStaticFile(sign)
        if (file == null) {
            AppLog.info(TAG, "file is null")
            return
        }
        // Hashing reads the whole file, so verification runs off the calling thread.
        ThreadUtils.postToWorkThread {
            verifyAndLoadFile(file, sign)
        }
    }

    private fun verifyAndLoadFile(file: File, sign: String) {
        // On a mismatch nothing is loaded and fileReady keeps its value.
        if (isFileValid(file, sign)) {
            fileReady.set(true)
            loadFile(file, PermissionManager)
        } else {
            AppLog.info(TAG, "$file is invalid file,${file.exists()},${file.length()}")
        }
    }

    private fun fetchListAsync() {
        ThreadUtils.postToWorkThread {
            fetchStaticFileList()
        }
    }

    private fun fetchStaticFileList() {
        val initCode = BridgeContextHolder.initCode
        val appId = BridgeContextHolder.browserType
        if (appId == null) {
            AppLog.error(TAG, "appId is null")
            return
        }

        // The list URL depends on initCode, while appId is sent as a query parameter.
        val tsUrl = ApiUrlBuilder.getStaticFileListUrl(initCode)
        val params: MutableMap<String, Any> = HashMap()
        params["appId"] = appId
        params["f"] = "json"

        HttpGetClient.getAsync(tsUrl, params, object : Callback {
            override fun onResponse(call: Call, httpResponse: Response) {
                try {
                    val data = httpResponse.body()?.string()

                    val netWorkResponse: NetWorkResponse2<StaticFileListResult>? =
                        JsonUnified.fromJson<NetWorkResponse2<StaticFileListResult>?>(
                            data, object : TypeToken<NetWorkResponse2<StaticFileListResult>>() {}.type)

                    AppLog.info(
                        TAG,
                        "[download file]getStaticFileList code: ${netWorkResponse?.ret}, size: ${netWorkResponse?.result?.files?.size}"
                    )
                    val fileList = netWorkResponse?.result?.files
                    // A failed parse or an empty list leaves any local copy from loadLocalFile in
                    // use.
                    if (fileList.isNullOrEmpty()) {
                        AppLog.info(TAG, "[download file]fileList is empty")
                    } else {
                        handleFileList(fileList)
                    }
                } catch (e: Exception) {
                    AppLog.error(TAG, "[download file]parse data error: [${e.message}]")
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                AppLog.info(TAG, "[download file]getStaticFileList failed: [${e.message}]")
            }
        })
    }

    /**
     * Only the first entry with DOMAIN_LIST_KEY is used, and later duplicates are ignored. This
     * hashes the local file on the caller's thread.
     */
    fun handleFileList(fileList: List<StaticFileResult>) {
        val targetFile =
            fileList.firstOrNull { it.key == DOMAIN_LIST_KEY }

        if (targetFile == null) {
            AppLog.error(TAG, "not found three_interface_controller_domain_list_new")
            return
        }

        val key = targetFile.key
        val url = targetFile.url
        val sign = targetFile.sign

        // A null file from getStaticFile makes isFileValid false, so the code downloads instead.
        if (sign == getSavedSign() && isFileValid(getStaticFile(sign), sign)) {
            fileReady.set(true)
            AppLog.info(TAG, "[download file]local file is valid, skip download.")
            return
        }

        AppLog.info(TAG, "[download file]download file [$key-$sign]")
        downloadStaticFile(url, sign)
    }

    /**
     * The old file is deleted only when its sign differs. For example, saved "a" and new "b"
     * deletes static-a.dat and saves "b". Re-saving "a" keeps the file that was just written to
     * the same path.
     */
    private fun replaceSign(sign: String) {
        val oldSign = getSavedSign()
        oldSign?.takeIf { it != sign }?.let {
            FileUtil2.deleteFile(getStaticFile(it))
        }
        saveSign(sign)
    }

    @SuppressLint("CheckResult")
    private fun downloadStaticFile(url: String, sign: String) {
        // A request made while a download is active is dropped rather than queued.
        if (downloading.get()) {
            AppLog.info(TAG, "$sign is downloading, skip.")
            return
        }
        downloading.set(true)
        // downloadContent runs on an io thread, and doFinally clears the flag on both success and
        // error so a later list response can retry.
        Single.create<String> { e: SingleEmitter<String> ->
            downloadContent(url, sign, e)
        }
            .subscribeOn(Schedulers.io())
            .doFinally {
                clearDownloading()
            }
            .subscribe({ content: String ->
                val file = getStaticFile(sign)
                // A null file means the directory could not be created, and the content is then
                // discarded.
                if (file != null) {
                    try {
                        // The sign is replaced only after the write succeeds, so a failed write
                        // keeps the previous sign and file as the local copy.
                        if (FileUtil2.writeText(file, content)) {
                            AppLog.info(TAG, "[download file]writeText succeed")
                            replaceSign(sign)
                            fileReady.set(true)
                            loadFile(file, PermissionManager)
                        } else {
                            AppLog.error(TAG, "[download file]writeText failed")
                        }
                    } catch (e: Exception) {
                        AppLog.errorThrown(TAG, e, "[download file]writeText error")
                    }
                }
            }) { throwable: Throwable? ->
                AppLog.errorThrown(
                    TAG,
                    throwable,
                    "downloadStaticFile error"
                )
            }
    }

    private fun downloadContent(
        url: String,
        sign: String,
        emitter: SingleEmitter<String>,
    ) {
        // This is a blocking GET that reads the whole body into memory. The MD5 of the raw bytes
        // must equal sign exactly.
        val content = HttpGetClient[url, null].body()?.bytes()
        if (content != null && SignUtil.md5(content) == sign) {
            // Kotlin's String(ByteArray) decodes as UTF-8.
            emitter.onSuccess(String(content))
        } else {
            // An empty body or a hash mismatch goes to the subscriber's error handler, which only
            // logs it.
            emitter.onError(Throwable("[download file]file check sign failed"))
        }
    }

    private fun clearDownloading() {
        downloading.set(false)
    }

    private fun getSavedSign(): String? {
        return SpManager.getString3(spFileName, SIGN_KEY, null)
    }

    private fun saveSign(sign: String) {
        SpManager.putString(spFileName, SIGN_KEY, sign)
    }

    /**
     * For sign "abc" the path is filesDir/static/static-abc.dat. The result is null only when the
     * directory is missing and mkdirs fails.
     */
    private fun getStaticFile(sign: String): File? {
        if (!staticDir.exists()) {
            val result = staticDir.mkdirs()
            if (!result) {
                return null
            }
        }
        val fileName = String.format(Locale.US, "static-%s.dat", sign)
        return File(staticDir, fileName)
    }

    @WorkerThread
    private fun isFileValid(file: File?, sign: String): Boolean {
        if (file == null) {
            return false
        }
        // The sign is compared as an exact string, so it must match SignUtil.md5's output format,
        // including case.
        return file.exists() && file.length() > 0 && SignUtil.md5(file.readBytes()) == sign
    }

    /**
     * On the main thread this re-posts itself to a worker through loadFileAsync and returns. The
     * second pass is off the main thread and reads the file. The callback's Boolean result is
     * ignored.
     */
    private fun loadFile(file: File, callback: FileContentCallback) {
        if (ThreadUtils.isMainThread()) {
            ThreadUtils.postToWorkThread {
                loadFileAsync(file, callback)
            }
            return
        }

        if (file.exists() && file.length() > 0) {
            try {
                val content = readFileText(file)
                callback.onContent(content)
                AppLog.debug(TAG, "[load file]load file ${file.path}:\n$content")
            } catch (e: Exception) {
                AppLog.error(TAG, "loadLocalData error ${e.message}")
            }
        } else {
            AppLog.info(TAG, "${file.path} is invalid file")
        }
    }

    private fun loadFileAsync(file: File, callback: FileContentCallback) {
        loadFile(file, callback)
    }

    //读取本地文件，返回字符串
    @Throws(IOException::class)
    private fun readFileText(file: File): String {
        // The file is read in 1024-char chunks with the platform default charset, and a missing
        // file yields an empty string.
        if (file.exists()) {
            val inputStream = FileInputStream(file)
            val reader = InputStreamReader(inputStream)
            try {
                val chars = CharArray(1024)
                var len: Int
                val result = StringBuilder()
                while (reader.read(chars).also { len = it } != -1) {
                    result.append(chars, 0, len)
                }
                return result.toString()
            } finally {
                inputStream.close()
                reader.close()
            }
        }
        return ""
    }

    /**
     * Both steps post work to a worker thread, so the cached load and the list fetch may finish in
     * either order.
     */
    fun start() {
        loadLocalFile()
        fetchListAsync()
    }

    /**
     * PermissionManager is passed as the implementation and receives the full file text.
     */
    interface FileContentCallback {
        fun onContent(content: String): Boolean
    }
}
