/*
 * Decides whether a channel's red-dot badge should be shown, and keeps the local store of badge
 * records in step with server data and user dismissals. needShowRed reads the stored copy of the
 * server record on an IO coroutine. It lets resolveRedHot weigh the server show time against the
 * stored dismiss time, then answers on the main thread. saveRedHot writes server records while
 * keeping the stored dismiss time, and saveDismissRedTime records a dismissal. Every store call is
 * split by the isLongVideo flag.
 */
package com.heytap.yoli.commoninterface.redhot

import android.annotation.SuppressLint
import app.log4.YoliLog
import com.heytap.common.utils.NetworkObserver
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import services.ServiceLocator

object ChannelRedHelper {

    interface ResultListener {
        fun onResult(channelRedHot: ChannelRedHot?)
    }

    private const val TAG = "ChannelRedHelper"

    @JvmStatic
    fun needShowRed(isLongVideo: Boolean, channelRedHot: ChannelRedHot?, channelRedHotListener: ResultListener) {
        YoliLog.info(TAG, "needShowRed start isLongVideo $isLongVideo : $channelRedHot")
        // A null server record means there is no badge of this kind. When online, the stored
        // records are marked read in the background, and the listener gets null at once on the
        // calling thread.
        if (channelRedHot == null) {
            if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                CoroutineScope(Dispatchers.IO).launch {
                    ServiceLocator.getInstance()?.store?.setAllRead(isLongVideo)
                    cancel()
                }
            }
            channelRedHotListener.onResult(null)
            return
        }

        // The store lookup runs on the Dispatchers.IO scope and the listener is called back on
        // Dispatchers.Main; the listener is never called when the store is missing.
        CoroutineScope(Dispatchers.IO).launch {
            val now = Date()
            val storeChannel = ServiceLocator.getInstance()?.store?.findByChannel(channelRedHot.channelUkId, isLongVideo)
            val result = resolveRedHot(channelRedHot, storeChannel, now)
            withContext(Dispatchers.Main) {
                channelRedHotListener.onResult(result)
                YoliLog.info(TAG, "needShowRed isLongVideo $isLongVideo result : $result")
                cancel()
            }
        }
    }

    /**
     * Returns the record to show, or null. A missing show time, an unparsable show time or any
     * exception gives null. A missing stored record or dismiss time gives the server record.
     * Example: a show time of 09:00 and a dismissal at 10:00 gives null. A show time of 11:00 with
     * remove 1 gives the record only if now falls on that calendar day.
     */
    private fun resolveRedHot(channelRedHot: ChannelRedHot, storeChannel: ChannelRedHot?, date: Date): ChannelRedHot? {
        return if (channelRedHot.lastRedHotShowTime.isNullOrEmpty()) {
            null
        } else {
            try {
                val lastShowTime = dateFormatHolder.get()?.parse(channelRedHot.lastRedHotShowTime ?: "")
                storeChannel?.lastDismissTime?.run {
                    when {
                        // 用户手动关闭时间在服务端最后一次下发红点之后
                        after(lastShowTime) -> return null
                        // 不可手动清除的红点继续展示
                        channelRedHot.remove == 0 -> return channelRedHot
                        // 否则只在服务端下发红点的当天展示
                        else -> return if (isSameDay(date, lastShowTime)) channelRedHot else null
                    }
                }
                channelRedHot
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Compares year, month and day in the default Calendar time zone; a null on either side counts
     * as a different day.
     */
    private fun isSameDay(date1: Date?, date2: Date?): Boolean {
        return if (null == date1) {
            false
        } else if (null == date2) false else {
            val c1 = Calendar.getInstance()
            c1.time = date1
            val c2 = Calendar.getInstance()
            c2.time = date2
            val isSameYear = c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
            val isSameMonth = isSameYear && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)
            isSameYear && isSameMonth && c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH)
        }
    }

    /**
     * SimpleDateFormat is not thread-safe, so each IO thread that parses gets its own instance;
     * the pattern is read as local time.
     */
    private val dateFormatHolder: ThreadLocal<DateFormat> = object : ThreadLocal<DateFormat>() {
        @SuppressLint("SimpleDateFormat")
        override fun initialValue(): DateFormat {
            return SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        }
    }

    @JvmStatic
    fun saveDismissRedTime(channelRedHot: ChannelRedHot?, isLongVideo: Boolean) {
        YoliLog.info(TAG, "saveDismissRedTime $isLongVideo $channelRedHot")
        // A null record is ignored. The passed object itself is changed to carry the current time
        // and kind before insert; nothing changes when the store is missing.
        channelRedHot?.run {
            CoroutineScope(Dispatchers.IO).launch {
                ServiceLocator.getInstance()?.store?.let {
                    val count = it.updateState(channelUkId, isLongVideo)
                    channelRedHot.lastDismissTime = Date()
                    channelRedHot.isLongVideo = isLongVideo
                    val insertCount = it.insert(channelRedHot)
                    YoliLog.info(TAG, "saveDismissRedTime  clearOtherWithId $count insertCount $insertCount $channelRedHot")
                }
                cancel()
            }
        }
    }

    @JvmStatic
    fun saveRedHot(isLongVideo: Boolean, channelRedHot: ChannelRedHot?) {
        YoliLog.info(TAG, "saveRedHot == isLongVideo $isLongVideo $channelRedHot")
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { coroutineContext, throwable ->
            YoliLog.info(TAG, "saveRedHot catch $coroutineContext ${throwable.localizedMessage}")
        }) {
            ServiceLocator.getInstance()?.store?.run {
                // A null record marks this kind as read, but only when at least one stored record
                // exists.
                if (channelRedHot == null) {
                    if (getFirstRedHot(isLongVideo) != null) {
                        setAllRead(isLongVideo)
                    }
                } else {
                    // Without this copy the stored record would get a null dismiss time, and
                    // resolveRedHot would treat the badge as never dismissed.
                    findByChannel(channelRedHot.channelUkId, isLongVideo)?.run {
                        /**取缓存内上次用户手动消除红点时间，非本次*/
                        channelRedHot.lastDismissTime = lastDismissTime
                    }
                    channelRedHot.isLongVideo = isLongVideo
                    insert(channelRedHot)
                    YoliLog.info(TAG, "saveRedHot real data $isLongVideo $channelRedHot")
                    updateState(channelRedHot.channelUkId, isLongVideo)
                }
            }
            cancel()
        }
    }
}
