/*
 * Holds the SohuDownload folder, resolved once when the object is built, and lets callers create
 * it or check that it exists.
 */
package film.download2

import download.DownloadBeanUtil
import java.io.File

class SohuFileManager {

    private val downloadDir: File = DownloadBeanUtil.getDownloadDir("SohuDownload")

    fun getDownloadDir(): File {
        return downloadDir
    }

    fun ensureDownloadDir() {
        // mkdirs also creates any missing parent folders.
        if (!downloadDir.exists()) downloadDir.mkdirs()
    }

    fun isDownloadDirExists(): Boolean {
        return downloadDir.exists()
    }

    private companion object {
        private const val FILE_MANAGER_TAG = "SohuFileManager"
    }
}
