/*
 * Keeps one record of the update dialog in preferences as Base64 text of a Java-serialized
 * UpdateStatInfo and decides from it whether the dialog may show. reportUpdateShow builds and
 * saves a new record on each call that does not return early, while recordClick and
 * recordDownloadTime change the stored record and do nothing when none can be read. The readers
 * fall back to null, 0 or false when no record exists.
 */
package updatestat

import android.app.Activity
import android.content.Context
import android.util.Base64
import com.heytap.browser.tools.util.AppUtils
import com.heytap.yoli.appupdate.sauupdate.bean.UpdateStatInfo
import com.heytap.yoli.commoninterface.maintabact.provide.connector.IMainTabActService
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.utils.TimeParser
import app.AppContextHolder
import app.pref.PrefsHelper
import app.service.ServiceRouter
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * 更新弹框事件打点上报
 */
object UpdateStatReporter {

    /**
     * Decodes the Base64, reads one object and casts it unchecked to T; an IOException or
     * ClassNotFoundException is printed and gives null, while the IllegalArgumentException from a
     * malformed Base64 string is not caught here.
     */
    private fun <T> deserialize(base64String: String): T? {
        val result: T? = null
        var ois: ObjectInputStream? = null
        try {
            val byteArray = Base64.decode(base64String, Base64.DEFAULT)
            val bais = ByteArrayInputStream(byteArray)
            ois = ObjectInputStream(bais)
            return ois.readObject() as T
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } finally {
            try {
                ois?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }


    /**
     * Returns null when writing fails with an IOException, such as for an object that is not
     * Serializable.
     */
    private fun <T> serialize(object1: T): String? {
        var base64String: String? = null
        var oos: ObjectOutputStream? = null
        try {
            val baos = ByteArrayOutputStream()
            oos = ObjectOutputStream(baos)
            oos.writeObject(object1)
            val byteArray = baos.toByteArray()
            base64String = Base64.encodeToString(byteArray, Base64.DEFAULT)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                oos?.flush()
                oos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return base64String
    }

    /**
     * 获取下载时间
     * @return 当前存储的版本下载时间
     */
    fun getDownloadTime(): Long {
        val statInfo = getStatInfo()
        return statInfo?.downloadTime ?: 0
    }

    fun getStatInfo(): UpdateStatInfo? {
        val info = PrefsHelper.updateInfo
        return if (info != null) {
            deserialize<UpdateStatInfo?>(info)
        } else {
            null
        }
    }

    fun isCurrentVersionStat(): Boolean {
        val statInfo = getStatInfo()
        // Compares the stored version code, which is the newer version the dialog offered, with
        // the installed code as text; for example, stored "120" and installed 120 give true.
        return if (statInfo != null) {
            statInfo.versionCode ==
                    AppUtils.getClientVersionCode(AppContextHolder.getInstance().getContext()).toString()
        } else {
            false
        }
    }

    /**
     * 上报展示事件
     * @param context 上下文
     * @param newerVerCode Code
     * @param newerVerName Name
     * @param reqReason 触发原因
     * @param title 标题
     * @param hasHandledActive 为true且主页tab可见时才计入展示次数
     * @return false:需要弹框  true:无需弹框
     */
    fun reportUpdateShow(
        context: Context,
        newerVerCode: String,
        newerVerName: String,
        reqReason: String,
        title: String,
        hasHandledActive: Boolean
    ): Boolean {
        // A fresh record is built on every call; the click type and download time are carried over
        // from the stored one, and for an uncounted show of the same version the count and show time too.
        val statInfo = UpdateStatInfo()
        statInfo.showTime = System.currentTimeMillis()
        statInfo.versionCode = newerVerCode
        statInfo.versionName = newerVerName
        statInfo.reqReason = reqReason
        statInfo.title = title
        if (!PrefsHelper.updateInfo.hasText()) {
            //无已存记录时，主页tab可见才记为展示一次
            if (ServiceRouter.getService(IMainTabActService::class.java).isTabVisible(context as Activity)
                && hasHandledActive) {
                statInfo.showNumber = 1
            }
        } else {
            val info = getStatInfo()
            // Click type and download time survive even when the version changes, so a download
            // time recorded once is kept across versions.
            statInfo.clickType = info?.clickType ?: ""
            statInfo.downloadTime = info?.downloadTime ?: 0

            //主页tab可见时，才进行展示次数的校验与增加
            if (ServiceRouter.getService(IMainTabActService::class.java).isTabVisible(context as Activity)
                && hasHandledActive) {
                val numberShow = info?.showNumber ?: 0
                // For the same version, a show already made today returns true and keeps the
                // record; otherwise shows are counted up to three, so a count of 2 from yesterday
                // becomes 3 and the dialog shows, while the next day's call returns true.
                if (newerVerCode == info?.versionCode) {
                    if (TimeParser.isToday(info?.showTime ?: 0)) {
                        //今天显示过
                        return true
                    } else {
                        if (numberShow >= 3) {
                            return true
                        }
                        statInfo.showNumber = numberShow + 1;
                    }
                } else {
                    // A different newer version restarts the count at 1.
                    statInfo.showNumber = 1;
                }
            } else if (info != null && newerVerCode == info.versionCode) {
                statInfo.showNumber = info.showNumber
                statInfo.showTime = info.showTime
            }
        }
        // This is reached when the tab is hidden or hasHandledActive is false; for the same version
        // the stored count and showTime are kept, otherwise the UpdateStatInfo() default count is used.
        PrefsHelper.updateInfo = serialize(statInfo)
        return false
    }


    /**
     * 更新点击事件
     */
    fun recordClick(clickType: String) {
        // Does nothing when no readable record exists; the stored record is changed, not a new one
        // built.
        val info = getStatInfo()
        if (info != null) {
            info.clickType = clickType
            PrefsHelper.updateInfo = serialize(info)
        }
    }

    /**
     * 更新记录下载时间
     * @param downloadTime 下载时长
     */
    fun recordDownloadTime(downloadTime: Long) {
        val info = getStatInfo()
        // Only the first non-zero time is kept; later calls are ignored while the stored time is
        // non-zero.
        if (info != null && info.downloadTime == 0L) {
            info.downloadTime = downloadTime
            PrefsHelper.updateInfo = serialize(info)
        }
    }

}
