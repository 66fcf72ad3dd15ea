/*
 * Reports whether a download is available: with BuildFlags.isPresetInner set, only when the
 * download repo holds a cached movie; otherwise always true.
 */
package app.advocacy

import com.heytap.yoli.data.repo.AdvocacyDownloadRepo
import app.common3.BuildFlags

class DownloadAvailabilityChecker(
    private val downloadRepo: AdvocacyDownloadRepo
) {
    
    fun isDownloadAvailable(): Boolean {
        return if (BuildFlags.isPresetInner) {
            downloadRepo.getCachedMovie() != null
        } else {
            true
        }
    }
}
