/*
 * Persists minors-mode settings in one preferences file through SpManager, exposing each setting
 * as a property whose getter reads and whose setter writes straight away. Age, password, and the
 * security question and answer are AES-encrypted with a fresh IV on each write. That IV is saved
 * under the value's key plus "_iv" and read back on decryption, so the IV entry and the value
 * entry must stay paired. Start and end times are stored as epoch millis and reduced to hour and
 * minute on read. Counters, lock times and flags are stored raw with fixed defaults.
 */
package minors

import app.common3.BuildFlags
import app.log4.YoliLog
import app.reminder.TimePickerItem
import com.heytap.yoli.commoninterface.youthmode.constants.MinorsModeConstants
import com.heytap.yoli.component.sp.SpManager
import com.heytap.yoli.component.utils.CryptoUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.minors_mode.R
import java.util.Calendar

/**
 * 未成年人模式的SP
 */
object MinorsModeStore {

    /**
     * Log tag; in debug builds, encrypted values and IV key names are logged under it.
     */
    private val tag = "MinorsSpUtils"
    /**
     * Names the preferences file that holds every entry here, and is also passed as an argument to
     * the AES encrypt and decrypt calls.
     */
    private val spFileName = "minors_mode"

    // 加解密
    private fun decryptSpValue(value: String?, key: String): String {
        // Looks up the IV saved by the last encryptSpValue for this key; if either the IV or the
        // stored value is null or empty, the result is "" rather than an error, so an unset field
        // reads as empty.
        val iv = readRawString(buildIvKey(key))

        return if (!iv.isNullOrEmpty() && !value.isNullOrEmpty()) {
            val decValue = CryptoUtils.AesUtils.decrypt(value, spFileName, CryptoUtils.deriveKey(iv))
            if (BuildFlags.isDebug) {
                YoliLog.debug(tag, "encrypt: $value")
            }
            decValue
        } else {
            ""
        }
    }

    /**
     * Generates a new IV on each non-empty write and stores it before returning the ciphertext,
     * which the property setter then saves; a null or empty value returns "" and leaves the
     * previous IV in place.
     */
    private fun encryptSpValue(value: String?, key: String): String {
        if (value.isNullOrEmpty()) {
            return ""
        } else {
            val iv = CryptoUtils.AesUtils.generateIv()
            storeIv(iv, key)
            val encValue = CryptoUtils.AesUtils.encrypt(value, spFileName, CryptoUtils.deriveKey(iv))
            if (BuildFlags.isDebug) {
                YoliLog.debug(tag, "encrypt: $encValue")
            }
            return encValue
        }

    }

    private fun storeIv(iv: String, key: String) {
        SpManager.putString(spFileName, buildIvKey(key), iv)
    }

    /**
     * Derives the IV entry name; for example, "minors_password" becomes "minors_password_iv".
     */
    private fun buildIvKey(key: String): String {
        val newKey = "${key}_iv"
        if (BuildFlags.isDebug) {
            YoliLog.debug(tag, "Encrypted information Key: $newKey")
        }
        return newKey
    }

    /**
     * Extracts hour and minute in the device's default time zone and discards the date.
     */
    private fun millisToTimeOfDay(millis: Long): TimePickerItem {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        return TimePickerItem(hour, minute)
    }

    /**
     * Uses today's date at the given hour and minute, with seconds and millis zeroed; the date
     * part is ignored when the value is read back.
     */
    private fun timeOfDayToMillis(timeData: TimePickerItem): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.set(Calendar.HOUR_OF_DAY, timeData.hour)
        calendar.set(Calendar.MINUTE, timeData.minute)
        return calendar.timeInMillis
    }

    /**
     * Missing keys read as "".
     */
    private fun readRawString(key: String): String? {
        return SpManager.getString(spFileName, key, "")
    }

    /**
     * The default is epoch millis passed through the device time zone: 50400000 ms is 14 h after
     * epoch, so it reads as 14:00 in UTC and as 22:00 in UTC+8.
     */
    var modeStartTime: TimePickerItem
        get() = millisToTimeOfDay(
            SpManager.getLong(
                spFileName,
                "minors_mode_start_time",
                50400000L
            )
        )
        set(value) = SpManager.putLong(
            spFileName,
            "minors_mode_start_time",
            timeOfDayToMillis(value)
        )

    /**
     * Likewise, -7200000 ms is 2 h before epoch, so it reads as 22:00 in UTC and as 06:00 in
     * UTC+8.
     */
    var modeEndTime: TimePickerItem
        get() = millisToTimeOfDay(
            SpManager.getLong(
                spFileName,
                "minors_mode_end_time",
                -7200000L
            )
        )
        set(value) = SpManager.putLong(
            spFileName,
            "minors_mode_end_time",
            timeOfDayToMillis(value)
        )

    /**
     * Despite the nullable type, the getter never returns null; assigning null or "" stores "",
     * which reads back as "".
     */
    var age: String?
        get() = decryptSpValue(
            SpManager.getString(spFileName, "minors_age", ""),
            "minors_age"
        )
        set(value) = SpManager.putString(
            spFileName,
            "minors_age",
            encryptSpValue(value, "minors_age")
        )

    var password: String?
        get() = decryptSpValue(
            SpManager.getString(spFileName, "minors_password", ""),
            "minors_password"
        )
        set(value) = SpManager.putString(
            spFileName,
            "minors_password",
            encryptSpValue(value, "minors_password")
        )

    var secretSecurityAnswer: String?
        get() = decryptSpValue(
            SpManager.getString(
                spFileName,
                "minors_secret_security_answer",
                ""
            ),
            "minors_secret_security_answer"
        )
        set(value) = SpManager.putString(
            spFileName,
            "minors_secret_security_answer",
            encryptSpValue(value, "minors_secret_security_answer")
        )

    /**
     * When nothing is stored, the getter encrypts the default question resource, which saves a new
     * IV as a side effect, and then decrypts it with that IV; the ciphertext itself is not saved,
     * so every such read replaces the IV again.
     */
    var secretSecurityQuestion: String?
        get() = decryptSpValue(
            SpManager.getString(
                spFileName,
                "minors_secret_security_question",
                null
            ) ?: encryptSpValue(
                ResourceUtils.getString(R.string.reminder_component_default_question),
                "minors_secret_security_question"
            ),
            "minors_secret_security_question"
        )
        set(value) = SpManager.putString(
            spFileName,
            "minors_secret_security_question",
            encryptSpValue(value, "minors_secret_security_question")
        )

    var startSettingDialogChecked: Boolean
        get() = SpManager.getBoolean(
            spFileName,
            "minors_mode_start_setting_dialog_check_key",
            false
        )
        set(value) = SpManager.putBoolean(
            spFileName,
            "minors_mode_start_setting_dialog_check_key",
            value
        )


    /**
     * Unlike the other entries, this key is upper case, so any key change must match it exactly or
     * saved counts are lost.
     */
    var pwdCount: Int
        get() = SpManager.getInt(spFileName, "MINORS_MODE_PWD_COUNT", 0)
        set(value) = SpManager.putInt(
            spFileName,
            "MINORS_MODE_PWD_COUNT",
            value
        )


    /**
     * Stored raw as a Long; reads 0 when never set.
     */
    var pwdLockTime: Long
        get() = SpManager.getLong(spFileName, "minors_mode_pwd_lock_time", 0)
        set(value) = SpManager.putLong(
            spFileName,
            "minors_mode_pwd_lock_time",
            value
        )

    var executedOnceOnWeek: Boolean
        get() = SpManager.getBoolean(spFileName, "minors_is_executed_only_once_on_week", false)
        set(value) = SpManager.putBoolean(spFileName, "minors_is_executed_only_once_on_week", value)


    var secretSecurityExceptionCount: Int
        get() = SpManager.getInt(
            spFileName,
            "minors_mode_secret_security_exception_count",
            0
        )
        set(value) = SpManager.putInt(
            spFileName,
            "minors_mode_secret_security_exception_count",
            value
        )


    var secretSecurityLockTime: Long
        get() = SpManager.getLong(
            spFileName,
            "minors_mode_secret_security_lock_time",
            0
        )
        set(value) = SpManager.putLong(
            spFileName,
            "minors_mode_secret_security_lock_time",
            value
        )


    /**
     * Defaults to 127, which has its low seven bits set (0b1111111).
     */
    var week: Int
        get() = SpManager.getInt(
            spFileName,
            "minors_mode_week",
            127
        )
        set(value) = SpManager.putInt(spFileName, "minors_mode_week", value)


    var lastUseTime: Long
        get() = SpManager.getLong(
            spFileName,
            "minors_last_use_time",
            0
        )
        set(value) = SpManager.putLong(
            spFileName,
            "minors_last_use_time",
            value
        )

    var remainingTimeForLimitTime: Long
        get() = SpManager.getLong(
            spFileName,
            "minors_remaining_time_for_limit_time",
            0
        )
        set(value) = SpManager.putLong(
            spFileName,
            "minors_remaining_time_for_limit_time",
            value
        )


    /**
     * Stored as plain text, unlike the encrypted fields; a missing entry reads as "".
     */
    var restReminder: String?
        get() = SpManager.getString(spFileName, "minors_rest_reminder_text", "")
        set(value) = SpManager.putString(
            spFileName,
            "minors_rest_reminder_text",
            value
        )

    /**
     * The default 30 * 60 * 1000 is computed as an Int and then widened, giving 1,800,000 ms,
     * which is 30 minutes.
     */
    var restReminderMillis: Long
        get() =
            SpManager.getLong(
                spFileName,
                "minors_rest_reminder",
                (30 * 60 * 1000).toLong()
            )
        set(value) = SpManager.putLong(
            spFileName,
            "minors_rest_reminder",
            value
        )


    var unlockDownTimeEnabled: Boolean
        get() = SpManager.getBoolean(
            spFileName,
            "minors_is_unlock_down_time",
            false
        )
        set(value) = SpManager.putBoolean(
            spFileName,
            "minors_is_unlock_down_time",
            value
        )

    /**
     * Only the setter parameter carries the LimitTimeDailyType annotation; the getter returns
     * whatever Int is stored and defaults to 1.
     */
    var weekendDayLimitTimeType: Int
        get() = SpManager.getInt(
            spFileName,
            "minors_weekend_day_limit_time_type",
            1
        )
        set(@MinorsModeConstants.LimitTimeDailyType value) = SpManager.putInt(
            spFileName,
            "minors_weekend_day_limit_time_type",
            value
        )


    /**
     * Same storage rules as the weekend type, under its own key with default 1.
     */
    var workDayLimitTimeType: Int
        get() = SpManager.getInt(
            spFileName, "minors_work_day_limit_time_type",
            1
        )
        set(@MinorsModeConstants.LimitTimeDailyType value) = SpManager.putInt(
            spFileName,
            "minors_work_day_limit_time_type",
            value
        )

}
