/*
 * Reads and writes whole files in the app's internal files directory. Any exception is logged, and
 * failure is reported as null or false.
 */
package app.util.common

import android.content.Context
import java.io.File

object InternalFileStore {

    fun readFile(context: Context, fileName: String): ByteArray? {
        try {
            val dir = context.filesDir.absolutePath + File.separator + fileName
            val file = File(dir)
            // A missing file gives null, the same result as a read error.
            return if (!file.exists()) {
                null
            } else {
                file.readBytes()
            }
        } catch (e: Exception) {
            LogHelper.logError(throwable = e)
        }
        return null
    }

    fun writeFile(context: Context, fileName: String, fileData: ByteArray): Boolean {
        try {
            val dir = context.filesDir.absolutePath + File.separator + fileName
            val file = File(dir)
            // An existing file is deleted first and then recreated by writeBytes, while a new file
            // is created empty. If either step fails, the method returns false before writing.
            if (file.exists()) {
                if (!file.delete()) {
                    return false
                }
            } else if (!file.createNewFile()) {
                return false
            }
            file.writeBytes(fileData)
            return true
        } catch (e: Exception) {
            LogHelper.logError(throwable = e)
        }
        return false
    }

}
