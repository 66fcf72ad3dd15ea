/*
 * Turns requests from web pages into system calendar and alarm clock screens. Every public method
 * first returns (false for the install check) when the page url is null or empty, and only then
 * reads its JSON payload or builds its intent. Each launch adds FLAG_ACTIVITY_NEW_TASK, so it also
 * works from a context that is not an activity. Parse errors and missing handler activities are
 * logged and swallowed, so callers get no sign that nothing opened.
 */
package app.webview2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.AlarmClock
import android.text.TextUtils
import app.log4.YoliLog
import com.heytap.browser.tools.util.AppUtils
import org.json.JSONException
import org.json.JSONObject
import track.JsonUtils

object CalendarAlarmBridge {

    private const val TAG = "LoginJsImp"

    @JvmStatic
    fun createCalendarEvent(context: Context, data: String?, url: String?) {
        if (TextUtils.isEmpty(url)) {
            YoliLog.error(TAG, "not in white host")
            return
        }
        // An empty payload returns silently with no log, unlike the url check; this check also
        // makes the data!! below non-null.
        if (TextUtils.isEmpty(data)) return
        try {
            val json = JSONObject(data!!)
            // Times go to the calendar editor unchanged as the beginTime and endTime extras;
            // allDay is read with true as its fallback argument.
            val begin = JsonUtils.getLong(json, "beginTime")
            val end = JsonUtils.getLong(json, "endTime")
            val allDay = JsonUtils.getBoolean(json, "allDay", true)
            val title = JsonUtils.getString(json, "title")
            val intent = Intent(Intent.ACTION_EDIT)
            intent.type = "vnd.android.cursor.item/event"
            intent.putExtra("beginTime", begin)
            intent.putExtra("allDay", allDay)
            intent.putExtra("endTime", end)
            intent.putExtra("title", title)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: JSONException) {
            YoliLog.error(TAG, "createEvent.url(%s),exception(%s)", url, e.message)
            e.printStackTrace()
        } catch (e: ActivityNotFoundException) {
            YoliLog.error(TAG, "createEvent.url(%s),exception(%s)", url, e.message)
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun isAppInstalled(context: Context, appPackage: String, url: String?): Boolean {
        if (TextUtils.isEmpty(url)) {
            YoliLog.debug(TAG, "not in white host")
            return false
        }
        return AppUtils.isApkInstalled(context, appPackage)
    }

    @JvmStatic
    fun setAlarm(context: Context, data: String?, url: String?) {
        if (TextUtils.isEmpty(url)) {
            YoliLog.error(TAG, "not in white host")
            return
        }
        if (TextUtils.isEmpty(data)) return
        try {
            val json = JSONObject(data!!)
            val hour = JsonUtils.getInt(json, "hour")
            val minute = JsonUtils.getInt(json, "minute")
            val message = JsonUtils.getString(json, "message")
            val days = JsonUtils.getString(json, "days")
            // Out-of-range times return silently before any intent is built: hour must be 0 to 23
            // and minute 0 to 59, so hour 24 or minute 60 opens nothing.
            if (hour >= 24 || hour < 0 || minute < 0 || minute > 59) return
            val intent = Intent(AlarmClock.ACTION_SET_ALARM)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra(AlarmClock.EXTRA_HOUR, hour)
                .putExtra(AlarmClock.EXTRA_MINUTES, minute)
                .putExtra(AlarmClock.EXTRA_MESSAGE, message)
            if (!days.isNullOrEmpty()) {
                // For days "2,4,6," the split gives "2","4","6","" and dropLastWhile removes the
                // trailing empty piece, leaving three numbers.
                val daysList = days.split(",".toRegex())
                    .dropLastWhile { it.isEmpty() }
                val daysIntegers = ArrayList<Int>()
                for (s in daysList) {
                    // Entries that are not plain integers, such as the empty middle entry in
                    // "1,,3" or " 3" with a space, are skipped, and the rest are still sent.
                    try { daysIntegers.add(s.toInt()) } catch (e: NumberFormatException) { e.printStackTrace() }
                }
                intent.putIntegerArrayListExtra(AlarmClock.EXTRA_DAYS, daysIntegers)
            }
            context.startActivity(intent)
        } catch (t: Throwable) {
            YoliLog.error(TAG, "setAlarm.error")
        }
    }

    @JvmStatic
    fun showAlarms(context: Context, url: String?) {
        if (TextUtils.isEmpty(url)) {
            YoliLog.error(TAG, "not in white host")
            return
        }
        try {
            val intent = Intent(AlarmClock.ACTION_SHOW_ALARMS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            YoliLog.error(TAG, "showAlarm error")
        }
    }

    @JvmStatic
    fun showCalendar(context: Context, url: String?) {
        if (TextUtils.isEmpty(url)) {
            YoliLog.error(TAG, "not in white host")
            return
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.type = "vnd.android.cursor.item/event"
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            YoliLog.error(TAG, "showEventActivity error")
        }
    }
}
