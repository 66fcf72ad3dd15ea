package util

import com.oplus.nearx.cloudconfig.stat.TaskStat
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.util.zip.ZipInputStream

/** File helpers of the oplus cloud config's plugin packages. */
object NetworkUtils2 {

    /** The file's MD5, lower-case hex ("" when it cannot be read). */
    @JvmStatic
    fun fileMd5(file: File): String = try {
        val digest = MessageDigest.getInstance("MD5")
        FileInputStream(file).use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                if (read <= 0) break
                digest.update(buffer, 0, read)
            }
        }
        digest.digest().joinToString("") { "%02x".format(it) }
    } catch (e: Exception) {
        ""
    }

    /** Unpacks the zip [packageFile] into [targetDir]; false (recorded on [stat]) when it fails. */
    @JvmStatic
    fun install(packageFile: File, targetDir: File, stat: TaskStat?): Boolean = try {
        if (!targetDir.exists()) targetDir.mkdirs()
        val root = targetDir.canonicalPath + File.separator
        ZipInputStream(FileInputStream(packageFile)).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                val out = File(targetDir, entry.name)
                if (!out.canonicalPath.startsWith(root)) throw SecurityException("entry outside the folder: ${entry.name}")
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    out.outputStream().use { zip.copyTo(it) }
                }
            }
        }
        true
    } catch (e: Exception) {
        stat?.recordError(e)
        false
    }
}
