/*
 * Declares an empty class with no fields or methods.
 */
package app.danmaku.stat

class DanmakuStatHelper {
}
