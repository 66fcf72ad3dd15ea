/*
 * Finds an injection script for a web page URL and hands its text to a callback. It loads a JSON
 * config stored under a fixed key and tests each entry's regex patterns against the URL. The first
 * match decides the source of the script. An entry with a key is resolved through
 * UnifiedStaticFileManager. Otherwise the script comes from a file cached under the app's files
 * folder or is downloaded from the entry's URL. A preferences record maps each script key to the
 * URL its cached file came from, and the file is reused only while that URL is unchanged.
 */
package com.heytap.config.core

import com.google.gson.reflect.TypeToken
import com.heytap.common.json.JsonUnified
import com.heytap.config.serverconfig.UnifiedStaticFileManager
import com.heytap.config.serverconfig.bean.AdBlockBean
import com.heytap.config.serverconfig.net.NetRequest
import com.heytap.config.utils.TellaToLogger
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.sp.SpManager
import java.io.File
import java.util.regex.Pattern
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.callback2.ParamMatcher
import app.AppContextHolder
import app.util8.FileUtils2

class AdBlockHelper {

    /**
     * Builds the cache path for a script key, creating the "staticFiles" folder if needed, so key
     * "a" maps to staticFiles/static-js-a.dat. It returns null only when the folder is absent and
     * cannot be created. The file itself is not checked for existence.
     */
    private fun getStaticJsFile(scriptKey: String): File? {
        val staticDataDir = File(AppContextHolder.getInstance().getContext().getFilesDir(), "staticFiles")
        if (!staticDataDir.exists() && !staticDataDir.mkdirs()) {
            return null
        }
        val file = File(staticDataDir, "static-js-$scriptKey.dat")
        return file
    }

    /**
     * Picks the script source for a matched entry. If the key has text, the static-file data is
     * passed straight to the callback. Otherwise the cached file is read when the recorded URL
     * equals scriptURL, and the script is downloaded when it does not. With no usable key and a
     * null scriptURL, the callback is never called.
     */
    private fun handleAdBlock(key: String?, adBlock: AdBlockBean.AdBlock, callback: (String?) -> Unit) {
        if (key.hasText()) {
            UnifiedStaticFileManager.getInstanceLazy().loadLocalData(key ?: return, object : ParamMatcher {
                override fun matches(key: String, filePath: String?, data: String?): Boolean {
                    TellaToLogger.debugLazy(TAG) {
                        "handleAdBlock, onFileDataFetch result = $data"
                    }
                    callback(data)
                    return true
                }
            })
        } else {
            val scriptUrl = adBlock.scriptURL
            if (scriptUrl != null) {
                if (isScriptUrlCached(adBlock.key, scriptUrl)) {
                    loadLocalJsFile(adBlock.key, callback)
                } else {
                    downloadJS(adBlock.key, scriptUrl, callback)
                }
            }
        }
    }

    // The stored value is the URL the cached script for this key was downloaded from.
    private fun isScriptUrlCached(scriptKey: String?, scriptUrl: String): Boolean {
        // A null key never counts as cached, so no file lookup happens without a key.
        if (scriptKey == null) {
            return false
        }
        return SpManager.getString(SP_NAME, scriptKey, "") == scriptUrl
    }

    /**
     * Reads the cached script on the IO dispatcher and delivers it on the main thread. A null or
     * empty key yields null at once.
     */
    private fun loadLocalJsFile(scriptKey: String?, callback: (String?) -> Unit) {
        if (scriptKey == null || scriptKey.isEmpty()) {
            callback(null)
            return
        }
        // Without this handler, a read failure would end the coroutine and the caller would never
        // get a callback. With it, the caller gets null instead.
        val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                TellaToLogger.logError(TAG, "loadLocalJsFile coroutine exception : ${exception.message}")
                callback(null)
            }
        }

        // A fresh scope is made for each call, so this work is tied to no lifecycle and cannot be
        // cancelled from here.
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            val staticDataFile = getStaticJsFile(scriptKey)
            val jsContent = FileUtils2.readText(staticDataFile)
            TellaToLogger.debugLazy(TAG) {
                "loadLocalJsFile, onFileDataFetch result = $jsContent"
            }
            withContext(Dispatchers.Main) {
                callback(jsContent)
            }
        }
    }

    /**
     * Any parse failure is logged and returns null, so loadScriptForUrl falls through to
     * callback(null).
     */
    private fun parseAdBlockBean(jsonString: String): AdBlockBean? {
        try {
            val type = object : TypeToken<AdBlockBean>() {}.type
            return JsonUnified.fromJson<AdBlockBean?>(jsonString,type)
        } catch (e: Throwable) {
            TellaToLogger.logError(TAG, "transformByteArrayToBean error:${e.message}")
            return null
        }
    }

    /**
     * Downloads on IO and passes the UTF-8 text to the callback on the main thread before any disk
     * write, so the caller does not wait for caching.
     */
    private fun downloadJS(scriptKey: String?, scriptUrl: String, callback: (String?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val downloadData = NetRequest.getInstanceLazy().downloadFile(scriptUrl)

                withContext(Dispatchers.Main) {
                    val jsContent = downloadData?.toString(Charsets.UTF_8)
                    TellaToLogger.debugLazy(TAG) {
                        "downloadJS, onFileDataFetch result = $jsContent"
                    }
                    callback(jsContent)
                }

                // Caching happens after the callback, so a write failure is only logged and causes
                // no second callback. The bytes are written before the preference, so a URL is
                // recorded only once its file is stored.
                try {
                    if (!scriptKey.isNullOrEmpty() && downloadData != null) {
                        val staticDataFile = getStaticJsFile(scriptKey)
                        if (staticDataFile == null){
                            return@launch
                        }
                        FileUtils2.writeBytes(staticDataFile, downloadData)
                        SpManager.putString(SP_NAME, scriptKey, scriptUrl)
                    }
                } catch (e: Exception) {
                    TellaToLogger.logError(TAG, "downloadJS,  ${e.message}")
                }
            } catch (e: Exception) {
                TellaToLogger.logError(TAG, "downloadJS,  ${e.message}")
                withContext(Dispatchers.Main) {
                    callback(null)
                }
            }
        }
    }

    /**
     * Entry point. It reports null when the config is missing or unparsable, or when no pattern
     * matches.
     */
    fun loadScriptForUrl(currentUrl: String, callback: (String?) -> Unit){
        UnifiedStaticFileManager.getInstanceLazy().loadLocalData(INJECT_SCRIPTS_KEY,object : ParamMatcher{
            override fun matches(key: String, filePath: String?, jsonString: String?): Boolean {
                if (jsonString == null){
                    callback(null)
                    return false
                }
                val bean = parseAdBlockBean(jsonString)
                bean?.scripts?.let { scriptsList ->
                    for (adBlock in scriptsList) {
                        adBlock.matches?.forEach { pattern ->
                            val regex = pattern
                            val matcher = Pattern.compile(regex).matcher(currentUrl)
                            if (matcher.find()) {
                                TellaToLogger.infoText(TAG, "getLocalADBlock: 匹配成功${adBlock.scriptURL}")
                                handleAdBlock(adBlock.key, adBlock, callback)
                                // The search stops at the first matching pattern of the first
                                // matching entry in list order, and later entries are never tried.
                                return true
                            }
                        }
                    }
                }
                callback(null)
                return true
            }
        })
    }

    companion object {
        const val TAG = "ADBlockHelper"
        /**
         * Preferences file holding the key-to-URL records that decide whether a cached script file
         * is still current.
         */
        private const val SP_NAME = "short_drama"
        // 注入脚本的map的key，用来存储静态文件的map数据
        const val INJECT_SCRIPTS_KEY = "xifan_webview_inject_scripts"
    }

}
