package app.ui

/** TabLayout 指示线开关回调 */
interface TabLineCallback {
    /**
     * TabLayout指示器启用转换
     *
     * @param isEnable 是否启用
     */
    fun enableTabLayoutLine(isEnable: Boolean)
}
