/*
 * Supplies the danmaku engine with comments for one video, one time window per load call. Each
 * request goes to DanMuRepo. On success the returned DanMu items are converted to Danmaku and
 * passed to the engine callback with code 0; on failure the callback gets null and a negative
 * code. The loader keeps the latest subscription so that cancel can stop it, and it keeps a
 * running count of the comments it has received.
 */
package app.danmu

import com.heytap.heymedia.danmaku.Danmaku
import com.heytap.heymedia.danmaku.source.DanmakuLoader
import com.heytap.yoli.danmu.bean.DanMu
import com.heytap.yoli.danmu.repo.DanMuRepo
import com.heytap.yoli.danmu.utils.DanMuConverter
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * 弹幕加载器
 */
class PagedDanmakuLoader( // 短视频SID
    private val virtualSid: String,
    // 调用业务
    private val sourceType: Int,
    // 单页数据条数
    private val pageSize: Int,
    // 视频时长
    private val maxTimeMs: Long
) : DanmakuLoader {

    // 总共加载的弹幕数
    private var loadedCount = 0

    // 当前的加载任务
    private var loadDisposable: Disposable? = null

    private var repo: DanMuRepo? = null

    private var loadTimeIntervalMs = TimeUnit.MINUTES.toMillis(5)

    override fun cancel() {
        // Only the most recent load can be cancelled, because each load call overwrites
        // loadDisposable.
        if (loadDisposable != null && loadDisposable?.isDisposed == false) {
            loadDisposable?.dispose()
        }
    }

    override fun load(startTimeMs: Long, endTimeMs: Long, callback: DanmakuLoader.Callback?) {
        if (callback == null) return

        if (repo == null) {
            repo = DanMuRepo()
        }

        //每页分段时长
        val pageTime = (4500 * loadTimeIntervalMs / (1000 * 60)).toLong()
        loadDisposable = repo?.getDanMuList(
            virtualSid, sourceType, "null", pageSize,
            startTimeMs, endTimeMs, pageTime
        ) { data, throwable ->
            if (throwable != null) {
                // 加载失败的错误处理
                val errorCode = when (throwable) {
                    is TimeoutException -> -1
                    is InterruptedException -> -3
                    else -> -5
                }

                callback.onResult(null, errorCode)
            } else {
                // When there is neither data nor an error, the callback is not invoked.
                if (data != null) {
                    // Adds up across every load and is never reset, so getLoadedCount returns a
                    // running total.
                    loadedCount += data.size

                    val danmakuList: MutableList<Danmaku> = ArrayList()

                    // 加载成功的处理
                    for (danmu: DanMu in data) {
                        danmakuList.add(DanMuConverter.toDanmaku(danmu))
                    }

                    callback.onResult(danmakuList, 0)
                }
            }
        }
    }

    /**
     * 获取当前弹幕的加载个数
     */
    fun getLoadedCount(): Int {
        return loadedCount
    }

    fun setLoadTimeInterval(loadTimeInterval: Long) {
        loadTimeIntervalMs = loadTimeInterval
    }

    override fun getLoadTimeInterval(): Long {
        return loadTimeIntervalMs
    }

    override fun getTag(): String {
        // For example, sid abc with sourceType 2 gives the tag abc-2.
        return "$virtualSid-$sourceType"
    }

    override fun maxTime(): Long {
        return maxTimeMs
    }
}
