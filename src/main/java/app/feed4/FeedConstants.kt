package app.feed4

/**
 * 无效值
 */
const val INVALID_VALUE = -1
