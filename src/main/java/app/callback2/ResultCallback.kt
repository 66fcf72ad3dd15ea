/*
 * Callback that receives a string list and a string-to-string result map.
 */
package app.callback2

/** 结果回调。 */
fun interface ResultCallback {
    fun onResult(pkgList: List<String>, resultMap: Map<String, String>)
}
