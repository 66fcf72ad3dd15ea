/*
 * Lets a tab layout owner switch its divider line on or off.
 */
package app.activitystack

interface TabLayoutConfig {
    /**
     * 是否开启tabLayout分割线
     */
    fun enableTabLayoutLine(isEnable: Boolean)
}
