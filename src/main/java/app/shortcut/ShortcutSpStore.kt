/*
 * Keeps shortcut prompt state in the "shortcut" preferences file through SpManager: a disabled
 * flag, a saved leave pair, and timestamp lists of shows and refusals. recordShow and recordRefuse
 * append the current time and keep only the newest MAX_RECORD_COUNT entries. The two list getters
 * parse the stored comma-separated text back into longs.
 */
package app.shortcut

import com.heytap.yoli.component.sp.SpManager

internal object ShortcutSpStore {


    private const val SP_NAME_SHORTCUT = "shortcut"
    private const val KEY_LAST_HAS_SHOW_OF_LEAVE = "shortcut_last_has_show_of_leave"
    private const val KEY_SHORTCUT_DISABLE = "shortcut_disable" // boolean
    private const val KEY_REFUSE_COUNT_LIST = "shortcut_refuse_count_list" //long, split by comma
    private const val KEY_SHOW_COUNT_LIST = "shortcut_show_count_list" //long, split by comma

    const val MAX_RECORD_COUNT = 100

    /**
     * A missing or empty value gives an empty list; each comma-separated piece goes through
     * toLong, which throws NumberFormatException on non-numeric text.
     */
    fun getRefuseCountList(): MutableList<Long> {
        val list = SpManager.getString(SP_NAME_SHORTCUT, KEY_REFUSE_COUNT_LIST, null)
        val result = if (list.isNullOrEmpty()) {
            mutableListOf<Long>()
        } else {
            list.split(",").map { it.toLong() }.toMutableList()
        }
        return result
    }

    fun getShowCountList(): MutableList<Long> {
        val list = SpManager.getString(SP_NAME_SHORTCUT, KEY_SHOW_COUNT_LIST, null)
        val result = if (list.isNullOrEmpty()) {
            mutableListOf<Long>()
        } else {
            list.split(",").map { it.toLong() }.toMutableList()
        }
        return result
    }

    /**
     * The pair is stored only when both values are non-null, joined with a comma; if either is
     * null, the key is removed instead.
     */
    fun saveLastShowOfLeave(lastShowOfLeave: String? = null, lastHasShowOfLeave: String? = null) {
        if (lastShowOfLeave != null && lastHasShowOfLeave != null) {
            SpManager.putString(
                SP_NAME_SHORTCUT,
                KEY_LAST_HAS_SHOW_OF_LEAVE,
                "$lastShowOfLeave,$lastHasShowOfLeave"
            )
        } else {
            SpManager.remove2(SP_NAME_SHORTCUT, KEY_LAST_HAS_SHOW_OF_LEAVE)
        }
    }

    fun recordRefuse() {
        val records = getRefuseCountList()
        records.add(System.currentTimeMillis())
        // For example, 100 stored entries plus the new one make 101, so subList(1, 101) drops the
        // oldest and keeps the newest 100.
        val newRecords = if (records.size > MAX_RECORD_COUNT) {
            records.subList(records.size - MAX_RECORD_COUNT, records.size)
        } else {
            records
        }
        SpManager.putString(SP_NAME_SHORTCUT, KEY_REFUSE_COUNT_LIST, newRecords.joinToString(","))
    }

    fun recordShow() {
        val records = getShowCountList()
        records.add(System.currentTimeMillis())
        val newRecords = if (records.size > MAX_RECORD_COUNT) {
            records.subList(records.size - MAX_RECORD_COUNT, records.size)
        } else {
            records
        }
        SpManager.putString(SP_NAME_SHORTCUT, KEY_SHOW_COUNT_LIST, newRecords.joinToString(","))
    }

    /**
     * Returns the comma-joined pair written by saveLastShowOfLeave, or the given default when the
     * key is absent.
     */
    fun getLastShowOfLeave(): String? {
        return SpManager.getString(SP_NAME_SHORTCUT, KEY_LAST_HAS_SHOW_OF_LEAVE, "")
    }

    fun isDisabled(): Boolean {
        return SpManager.getBoolean(SP_NAME_SHORTCUT, KEY_SHORTCUT_DISABLE, false)
    }

    fun disable() {
        SpManager.putBoolean(SP_NAME_SHORTCUT, KEY_SHORTCUT_DISABLE, true)
    }
}
