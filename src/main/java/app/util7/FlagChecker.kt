package app.util7

object FlagChecker {


    private const val FLAG_1 = 1
    private const val FLAG_2 = 2
    private const val FLAG_4 = 4
    private const val FLAG_8 = 8

    /**
     * 检查某个flag是否有效。
     * @param flags 修改开关字段
     * @param flag 需要检查的标志
     * @return flags 为空或包含该标志时返回true，否则返回false。
     */
    fun isFlagAbsent(flags: Int?, flag: Int): Boolean {
        // Only 1, 2, 4 and 8 are recognised; any other flag returns false, even when flags is
        // null.
        return when (flag) {
            // A null flags value counts as every flag being set.
            FLAG_1 -> flags == null || (flags and FLAG_1) != 0
            FLAG_2 -> flags == null || (flags and FLAG_2) != 0
            FLAG_4 -> flags == null || (flags and FLAG_4) != 0
            FLAG_8 -> flags == null || (flags and FLAG_8) != 0
            else -> false
        }
    }

    /**
     * 检查是否存在任何给定的flag。
     * @param flags 修改开关字段
     * @param switches 需要检查的标志列表
     * @return flags 为空或存在任何给定的flag则返回true，否则返回false。
     */
    fun hasAnyFlag(flags: Int?, vararg switches: Int): Boolean {
        // Null flags with at least one switch gives true; no switches at all gives false.
        var result = false
        for (flagSwitch in switches) {
            result = result || (flags == null || (flags and flagSwitch) != 0)
        }
        return result
    }
}
