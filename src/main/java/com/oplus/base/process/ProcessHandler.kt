/*
 * Receives requests delivered either as an Intent or as a Meta map plus a string, decodes them
 * into Request objects and routes them to the subclass hooks; it can also send requests back to
 * the client through a RemoteCaller. Event 1 carries one request or a JSON array of them, possibly
 * stored in a file that must lie inside the process cache directory. Event 2 asks the handler to
 * check the caller, which may kill the current process. init has to run before callClient can
 * reach the client, because it stores the callback, clientId and hasService; until then callClient
 * returns null.
 */
package com.oplus.base.process

import android.content.Intent
import android.os.Process
import com.oplus.base.global.AppContext2
import com.oplus.base.global.GlobalHandler
import com.oplus.base.global.Logger2
import com.oplus.base.utils.fromJson2
import com.oplus.base.utils.fromJsonArray
import com.oplus.base.utils.toJson2
import java.io.File
import java.io.IOException

abstract class ProcessHandler constructor(
    val context: AppContext2,
) {

    private var clientId: String? = null
    /**
     * Passed to ProcessFiles.isMaxContentSize to decide whether an outgoing payload goes through a
     * file; it stays true until init replaces it.
     */
    private var hasService: Boolean = true
    private var callback: RemoteCaller? = null
    /**
     * Receives the client id, or an empty string if init never ran; any result other than true
     * makes verifyCaller kill this process when checks are enabled.
     */
    private var watcher: ((String) -> Boolean)? = null
    /**
     * Starts as the subclass name; init appends the client id, so a subclass MyHandler with client
     * "abc" logs as "MyHandler_abc".
     */
    private var tag: String = this.javaClass.simpleName

    abstract fun onPrepare()

    open fun onInit(config: String?): String? = null

    open fun isCheckEnabled(): Boolean = false

    abstract fun handleSingle(request: Request)

    abstract fun handleBatch(requests: List<Request>)

    abstract fun handleBlock(request: Request): String?

    fun prepare() {
        this.onPrepare()
    }

    /**
     * Calls onPrepare again on every check. A caller in this same process always passes.
     * Otherwise, and only when isCheckEnabled is true, a missing watcher (null result) or a
     * watcher returning false kills the process.
     */
    private fun verifyCaller(callerPid: Int) {
        this.prepare()
        if (callerPid != Process.myPid()) {
            if (this.isCheckEnabled()) {
                if (this.watcher?.invoke(this.clientId ?: "") != true) {
                    this.killSelf()
                }
            }
        }
    }

    private fun handleIntent(intent: Intent, onList: (List<Request>) -> String?): String? {
        Logger2.debug(this.tag) { "handleRequest: ${intent.extras}" }
        // A missing or unknown event becomes 0 and falls into the else branch, which only logs a
        // warning.
        val event = intent.getIntExtra(ExtraConst.eventKey, 0)
        return when (event) {
            1 -> {
                val isBatch = intent.getBooleanExtra(ExtraConst.isBatchKey, false)
                val isFile = intent.getBooleanExtra(ExtraConst.isFileKey, false)
                val text = intent.getStringExtra(ExtraConst.requestKey)
                val requests = this.parseRequests(isBatch, isFile, text)
                if (requests != null) {
                    onList(requests)
                } else {
                    null
                }
            }
            2 -> {
                // A missing pid extra gives 0, which does not equal this process's pid, so the
                // watcher check applies.
                this.verifyCaller(intent.getIntExtra(ExtraConst.pidKey, 0))
                null
            }
            else -> {
                Logger2.warn(this.tag) { "Not support event: $event" }
                null
            }
        }
    }

    private fun handleMeta(meta: Meta, request: String?, onList: (List<Request>) -> String?): String? {
        Logger2.debug(this.tag) { "handleRequest: $meta, $request" }
        // Numeric extras may come back from JSON as any Number, so the event and the pid are
        // widened and truncated; either falls back to 0 for any other type.
        val event = (meta[ExtraConst.eventKey] as? Number)?.toInt() ?: 0
        // A missing or non-Boolean flag counts as false, so the request is read as a single inline
        // JSON object.
        val isBatch = meta[ExtraConst.isBatchKey] as? Boolean ?: false
        val isFile = meta[ExtraConst.isFileKey] as? Boolean ?: false
        val callerPid = (meta[ExtraConst.pidKey] as? Number)?.toInt() ?: 0
        return when (event) {
            1 -> {
                val requests = this.parseRequests(isBatch, isFile, request)
                if (requests != null) {
                    onList(requests)
                } else {
                    null
                }
            }
            2 -> {
                this.verifyCaller(callerPid)
                null
            }
            else -> {
                Logger2.warn(this.tag) { "Not support event: $event" }
                null
            }
        }
    }

    /**
     * Parses a single request or a batch; when [isFile] is set, [request] is a file to read it from.
     */
    private fun parseRequests(isBatch: Boolean, isFile: Boolean, request: String?): List<Request>? {
        // With no request text, nothing is dispatched and onList is never invoked.
        if (request == null) {
            return null
        }
        // Paths are compared in canonical form, so a path like "<cache>/../other" resolves outside
        // the directory and is rejected.
        if (isFile && !this.isInCacheDir(request)) {
            Logger2.warn(this.tag) { "Request file outside cache dir: $request" }
            return null
        }
        // A failed file read yields null, so the request is dropped the same way as missing text.
        val text = (if (isFile) readFromFile(request) else request) ?: return null
        return if (isBatch) {
            text.fromJsonArray(Request::class.java)
        } else {
            // A single request is wrapped in a one-element list so both shapes reach onList alike;
            // a parse failure yields null.
            text.fromJson2(Request::class.java)?.let { listOf(it) }
        }
    }

    private fun isInCacheDir(path: String): Boolean {
        return try {
            val base = ProcessFiles.getCacheDir2(this.context.appContext).canonicalPath
            // The appended separator keeps a sibling such as ".../cache2/x" from matching the base
            // ".../cache"; the base directory itself also fails the check. A canonicalisation
            // error counts as outside.
            File(path).canonicalPath.startsWith(base + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Can't call this method on ui thread!!!
     */
    fun callClient(action: String, headers: String?, params: String?): String? {
        // Returns null instead of throwing. It also returns null when serialisation fails, the
        // file write fails, no callback is set, or the call throws.
        if (GlobalHandler.isOnMainThread()) {
            Logger2.error(this.tag) { "Can't callClient on ui thread" }
            return null
        }
        Logger2.debug(this.tag) { "callClient: action=$action, headers=$headers, params=$params" }
        val request = Request(action, headers, params)
        val text = request.toJson2() ?: return null
        return try {
            // Oversized payloads are written to a cache file and only its path is sent, with
            // isFile set in the Meta; this is the same shape parseRequests accepts for file
            // requests.
            if (ProcessFiles.isMaxContentSize(this.hasService, text)) {
                val file = ProcessFiles.getCachePath(this.context.appContext)
                if (writeToFile(file, text)) {
                    this.callback?.call(
                        Meta().also { it[ExtraConst.isFileKey] = true }.toJson2(),
                        file,
                    )
                } else {
                    null
                }
            } else {
                // Small payloads go inline with no Meta.
                this.callback?.call(null, text)
            }
        } catch (e: Throwable) {
            Logger2.error(this.tag, { "callClient" }, e)
            null
        }
    }

    /**
     * The tag is set first so the following log line already carries the client id. onInit's
     * result is returned unchanged.
     */
    fun init(clientId: String, config: String?, hasService: Boolean, callback: RemoteCaller?): String? {
        this.tag = "${this.javaClass.simpleName}_${clientId}"
        Logger2.debug(this.tag) { "init: clientId=$clientId, config=$config" }
        this.clientId = clientId
        this.hasService = hasService
        this.callback = callback
        return this.onInit(config)
    }

    fun killSelf() {
        Logger2.debug(this.tag) { "killSelf" }
        Process.killProcess(Process.myPid())
    }

    /**
     * Results are discarded. An empty list reaches neither handleSingle nor handleBatch.
     */
    fun dispatchIntent(intent: Intent) {
        this.handleIntent(intent) {
            if (it.size == 1) {
                this.handleSingle(it.first())
            } else if (it.size > 1) {
                this.handleBatch(it)
            }
            null
        }
    }

    fun dispatchMeta(meta: Meta, request: String?) {
        this.handleMeta(meta, request) {
            if (it.size == 1) {
                this.handleSingle(it.first())
            } else if (it.size > 1) {
                this.handleBatch(it)
            }
            null
        }
    }

    /**
     * Only the first parsed request reaches handleBlock, so extra batch entries are ignored. Event
     * 2, unknown events and parse failures return null.
     */
    fun callBlock(meta: Meta, request: String?): String? {
        return this.handleMeta(meta, request) {
            it.firstOrNull()?.let(this::handleBlock)
        }
    }

    fun setTag(tag: String) {
        this.tag = tag
    }

    fun getTag(): String {
        return this.tag
    }

    /**
     * Without a watcher, enabled checks kill the process for any caller from another process.
     */
    fun setWatcher(watcher: (String) -> Boolean) {
        this.watcher = watcher
    }
}
