package longvideo.holder

/**
 * 共通的子弹符号常量
 */
const val BULLET = "•"
