/*
 * Prepares the danmaku engine once per process: font assets are copied into a private fonts
 * directory, their paths feed a DanmakuConfig, and HeyDanmaku.init is called. The outcome lives in
 * a volatile status code shared by every caller. Only the synchronized initialize writes it;
 * initAsync and isReady read it without locking. initAsync answers at once when status is OK or
 * LOAD_FAILED, and otherwise runs initialize on a worker thread. The listener is always called on
 * the main thread.
 */
package app.danmu

import android.content.Context
import android.os.SystemClock
import app.log4.YoliLog
import com.heytap.heymedia.danmaku.DanmakuConfig
import com.heytap.heymedia.danmaku.DanmakuException
import com.heytap.heymedia.danmaku.HeyDanmaku
import com.heytap.struct.webservice.executor.AppExecutors
import java.io.File
import java.io.IOException

/**
 * 弹幕初始化器
 * 负责 HeyDanmaku 的初始化和字体文件拷贝
 */
object DanmakuInitializer {

    private const val LOG_TAG = "DanMuConfig"

    // 初始化状态
    private const val STATUS_UNINITIALIZED = -1
    private const val STATUS_OK = 0
    private const val STATUS_LOAD_FAILED = -2
    private const val STATUS_WRITE_FAILED = -3

    /**
     * Volatile so that initAsync and isReady, which read it without the lock on the caller's
     * thread, see what the worker thread wrote.
     */
    @Volatile
    private var status = STATUS_UNINITIALIZED

    @Volatile
    private var errorMessage: String? = null

    // 字体文件名列表
    private val fontFileNames = arrayOf("OPlusSans3-Medium.ttf")
    private const val fontDirName = "fonts"

    /**
     * 同步初始化 HeyDanmaku
     * @param context 上下文
     */
    @Synchronized
    private fun initialize(context: Context) {
        // Only OK and LOAD_FAILED are final here; UNINITIALIZED, WRITE_FAILED and any other engine
        // error code let a later call try again. Because the method is synchronized, a second
        // concurrent caller waits, then skips if the first one reached a final state.
        if (status != STATUS_LOAD_FAILED && status != STATUS_OK) {
            val timeStart = SystemClock.elapsedRealtime()
            val appContext = context.applicationContext

            // 拷贝字体文件
            val fontFilePathList = copyFontFiles(appContext)
            
            // With no usable font path the engine is never initialized; a single successfully
            // copied font is enough to proceed.
            if (fontFilePathList.isNotEmpty()) {
                // 构建 HeyDanmaku 配置
                val configBuilder = DanmakuConfig.Builder()
                    .setXlogFunc(YoliLog.getLogWriteFunctor())
                    .setClockSpeedLevels(0.25f, 0.3f, 0.45f, 0.55f, 0.75f)
                    .setFontScaleLevels(0.2f, 0.4f, 0.6f, 0.8f, 1f)
                    .setDisplayDensity(appContext.resources.displayMetrics.density)

                for (fontFilePath: String in fontFilePathList) {
                    configBuilder.addFontFilePath(fontFilePath)
                }

                // 初始化 HeyDanmaku
                try {
                    HeyDanmaku.init(appContext, configBuilder.build())
                    // Returning from init without an exception is not enough; isLoadSuccessful
                    // decides between OK and LOAD_FAILED.
                    status = if (HeyDanmaku.isLoadSuccessful()) STATUS_OK else STATUS_LOAD_FAILED
                } catch (e: DanmakuException) {
                    // status takes the engine's own error code, so it can hold values outside the
                    // constants above, and unless that code equals OK or LOAD_FAILED the next
                    // initAsync retries.
                    status = e.errorCode
                    errorMessage = e.message
                } catch (e: Exception) {
                    status = STATUS_LOAD_FAILED
                    errorMessage = e.message
                }
            } else {
                status = STATUS_WRITE_FAILED
                errorMessage = "write font files failed"
            }

            // Logged after every attempt; the cost uses elapsedRealtime, which is monotonic, so
            // wall-clock changes don't distort it.
            YoliLog.i(
                LOG_TAG,
                "init()：versionName=%s, code=%d, msg=%s, cost %d ms",
                HeyDanmaku.getVersionName(),
                status,
                errorMessage,
                SystemClock.elapsedRealtime() - timeStart
            )
        }
    }

    /**
     * 拷贝字体文件到应用私有目录
     * @return 字体文件的绝对路径列表
     */
    private fun copyFontFiles(context: Context): List<String> {
        val filePathList: MutableList<String> = ArrayList(0)
        // Fonts are stored under filesDir/fonts and copied from the asset with the same relative
        // path, e.g. fonts/OPlusSans3-Medium.ttf.
        val dir = File(context.filesDir, fontDirName)

        // If the directory is missing and cannot be created, the empty list is returned, and
        // initialize records WRITE_FAILED.
        if (!dir.exists() && !dir.mkdirs()) {
            YoliLog.w(LOG_TAG, "failed to create dir: %s", dir.absolutePath)
        } else {
            // 循环拷贝文件
            for (fileName: String in fontFileNames) {
                val fontFile = File(dir.absolutePath, fileName)

                // An existing file is reused without checking its size; a copy that fails deletes
                // its partly written file.
                if (fontFile.exists()) {
                    // 文件已经存在，直接添加至列表
                    filePathList.add(fontFile.absolutePath)
                } else {
                    // 使用输入流复制字体文件
                    try {
                        context.assets.open("$fontDirName/$fileName")
                            .buffered().use { `is` ->
                                fontFile.outputStream().buffered().use { os ->
                                    val temp = ByteArray(8 * 1024)
                                    var readLength: Int
                                    // read returns -1 at the end of the stream, which ends the
                                    // loop; each chunk written is at most 8 KB, and the path is
                                    // added only after the whole file is copied.
                                    while (`is`.read(temp).also { readLength = it } > 0) {
                                        os.write(temp, 0, readLength)
                                    }
                                    // 加入到字体文件列表
                                    filePathList.add(fontFile.absolutePath)
                                }
                            }
                    } catch (e: IOException) {
                        // A failed font does not stop the loop; its path is just left out of the
                        // returned list.
                        YoliLog.w(LOG_TAG, "failed to write font file[%s], %s", fileName, e.message)
                        fontFile.delete()
                    }
                }
            }
        }
        return filePathList
    }

    /**
     * 异步初始化回调
     */
    interface OnInitResultListener {
        /**
         * 初始化结果回调
         * @param code 0 表示成功，负数表示失败
         * @param msg 错误信息
         */
        fun onResult(code: Int, msg: String?) {}
    }

    /**
     * 异步初始化 HeyDanmaku
     * @param context 上下文
     * @param listener 结果回调（可为 null）
     */
    fun initAsync(context: Context, listener: OnInitResultListener?) {
        // These fast paths skip the worker thread once a final state exists, but still deliver the
        // result through notifyResult.
        if (status == STATUS_OK) {
            // 已初始化成功
            notifyResult(listener, STATUS_OK, null)
            return
        }
        if (status == STATUS_LOAD_FAILED) {
            // 已初始化失败
            notifyResult(listener, STATUS_LOAD_FAILED, errorMessage)
            return
        }

        // 其余状态下异步执行初始化任务
        AppExecutors.runOnWorkThread {
            // status and errorMessage are read after initialize returns, so the listener gets this
            // attempt's outcome, or the final state another caller already reached.
            initialize(context)
            notifyResult(listener, status, errorMessage)
        }
    }

    private fun notifyResult(listener: OnInitResultListener?, code: Int, msg: String?) {
        if (listener != null) {
            // Posted to the main thread in every path, including the immediate answers; a null
            // listener is simply not called.
            AppExecutors.runOnMainThread {
                listener.onResult(code, msg)
            }
        }
    }

    /**
     * 返回弹幕引擎版本号
     */
    fun getVersionName(): String {
        return HeyDanmaku.getVersionName()
    }

    /**
     * 返回弹幕引擎是否已就绪
     */
    fun isReady(): Boolean {
        // UNINITIALIZED, WRITE_FAILED, LOAD_FAILED and any engine error code all give false.
        return status == STATUS_OK
    }
}
