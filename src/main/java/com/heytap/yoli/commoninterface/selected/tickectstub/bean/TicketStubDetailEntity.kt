/*
 * Models one movie ticket stub's details and derives its states and display text from plain
 * fields. Bind status comes from date, local presence from localCreateTime, and watch history from
 * both watchedTime and date. The first-bind and cache-removal flags come from the result code.
 * Display helpers pass date, index or a minute count to a string resource through ResourceUtils,
 * and CREATOR reads parcel values back in the same order writeToParcel writes them.
 */
package com.heytap.yoli.commoninterface.selected.tickectstub.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.StringRes
import app.log4.YoliLog
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.utils.ResourceUtils

@Keep
data class TicketStubDetailEntity(
    val sid: String = "",
    val result: Int = -1,       // 0: 首绑; 0、1、2 时需移除缓存
    val included: Boolean = false,  // 影片是否为一部运营影片
    val posterUrl: String = "",
    val ticketTitle: String = "",
    val imgUrl: String = "",
    val title: String = "",
    val area: String = "",
    val year: String = "",
    val tag: String = "",
    val duration: String = "",
    val ticketStubLines: String = "",
    val index: Int = 0,
    val date: String = "",
    val ticketStubColor1: String = "",
    val ticketStubColor2: String = "",
    val ticketStubColor3: String = "",
    val ticketStubColor4: String = "",
    val cinemaName: String = ""
) : Parcelable {
    var watchedTime: Long = 0      // 为0且未绑定票根时视为无观看记录
    var localCreateTime: Long = 0  // 本地数据创建时间,如果本地数据不存在, 则此字段为0
    var bindTime: Long = 0         // 绑定时间

    /**
     * Judged by date alone, so a stub with its other fields filled but an empty date counts as
     * unbound; noWatchedRecord depends on this.
     */
    fun hasBindTicketStub(): Boolean {
        return date.hasText()
    }

    /**
     * Any positive value counts; 0 or a negative value means no local stub.
     */
    fun hasLocalTicketStub(): Boolean {
        return 0 < localCreateTime
    }

    fun noWatchedRecord(): Boolean {
        // Both must hold, so watchedTime 5 with an empty date, or watchedTime 0 with a date set,
        // each counts as having a record.
        return watchedTime == 0L && !hasBindTicketStub()
    }

    fun isFirstBind(): Boolean {
        return result == 0
    }

    fun needRemoveCache(): Boolean {
        // The default -1 and any value above 2 return false.
        return result == 0 || result == 1 || result == 2
    }

    fun isMovieOperation(): Boolean {
        return included
    }

    fun getTicketStubDateTips(@StringRes tipsRes: Int): String {
        return ResourceUtils.getFormattedString(tipsRes, date)
    }

    fun getTicketStubNumTips(@StringRes tipsRes: Int): String {
        return ResourceUtils.getFormattedString(tipsRes, index)
    }

    fun getSubTitle(@StringRes tipsRes: Int): String {
        // Duration is read as whole seconds and cut to minutes by integer division, so "5430"
        // gives "90"; a value like "1h30" fails to parse, is logged and is passed on unchanged.
        val durationInSeconds = duration.toIntOrNull()
        val durationInMinutes = if (durationInSeconds == null) {
            YoliLog.error("getSubTitle error", "Invalid duration format: $duration")
            duration // 如果解析失败，直接返回 duration 字符串
        } else {
            (durationInSeconds / 60).toString()
        }
        // Fields are joined as "[area] tag ｜ year ｜ " followed by the minutes formatted through
        // tipsRes.
        return "[${area}] $tag ｜ $year ｜ ${ResourceUtils.getFormattedString(tipsRes, durationInMinutes)}"
    }

    // The Parcel code written out by hand (the build has no Parcelize compiler plugin): the
    // constructor values only, in declaration order.
    override fun describeContents(): Int = 0

    /**
     * The write order must match the argument order read in createFromParcel exactly; included
     * travels as an int, 1 for true and 0 for false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sid)
        dest.writeInt(result)
        dest.writeInt(if (included) 1 else 0)
        dest.writeString(posterUrl)
        dest.writeString(ticketTitle)
        dest.writeString(imgUrl)
        dest.writeString(title)
        dest.writeString(area)
        dest.writeString(year)
        dest.writeString(tag)
        dest.writeString(duration)
        dest.writeString(ticketStubLines)
        dest.writeInt(index)
        dest.writeString(date)
        dest.writeString(ticketStubColor1)
        dest.writeString(ticketStubColor2)
        dest.writeString(ticketStubColor3)
        dest.writeString(ticketStubColor4)
        dest.writeString(cinemaName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketStubDetailEntity> = object : Parcelable.Creator<TicketStubDetailEntity> {
            // A null string read back becomes "" to fit the non-null fields; watchedTime,
            // localCreateTime and bindTime start at 0 on the new object because they are not in
            // the parcel.
            override fun createFromParcel(source: Parcel): TicketStubDetailEntity = TicketStubDetailEntity(
                source.readString() ?: "", source.readInt(), source.readInt() != 0,
                source.readString() ?: "", source.readString() ?: "", source.readString() ?: "",
                source.readString() ?: "", source.readString() ?: "", source.readString() ?: "",
                source.readString() ?: "", source.readString() ?: "", source.readString() ?: "",
                source.readInt(), source.readString() ?: "", source.readString() ?: "",
                source.readString() ?: "", source.readString() ?: "", source.readString() ?: "",
                source.readString() ?: ""
            )

            override fun newArray(size: Int): Array<TicketStubDetailEntity?> = arrayOfNulls(size)
        }
    }
}
