package app.config3

/**
 * APP模块通用常量.
 */
object AppConstants {
    /**
     * 默认值.
     */
    const val DEFAULT_VALUE = 1
}
