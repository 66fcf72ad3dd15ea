/*
 * Returns a parameter map for a mode constant, or null when there is none.
 */
package app.callback2

/** 参数查找器。 */
interface ParamLookup {
    fun getParams(mode: Int): Map<String, String>?

    companion object {
        const val MODE_NONE = 0
        const val MODE_FIRST = 1
        const val MODE_SECOND = 2
    }
}
