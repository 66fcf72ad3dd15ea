/*
 * Bundles three download-state counts; toString shortens the labels, e.g. ing=2, pause=0, error=1.
 */
package app.model2

data class DownloadStatusCount(
        val downloading: Int,
        val paused: Int,
        val error: Int
) {
    override fun toString(): String {
        return "DownloadStatusCount(ing=$downloading, pause=$paused, error=$error)"
    }
}
