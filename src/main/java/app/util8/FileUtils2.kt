package app.util8

import logging.AppLog

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * 文件工具
 *
 */
object FileUtils2 {

    /** This object, for callers that write FileUtils2.instance. */
    val instance: FileUtils2
        get() = this
    private const val TAG = "FileUtils"
    private const val BUFFER_SIZE = 4096
    private const val TMP_SUFFIX = ".tmp"

    /**
     * Copies until read returns -1; the stream is left open for the caller to close.
     */
    private fun copyStream(`is`: InputStream, out: OutputStream) {
        val bytes = ByteArray(BUFFER_SIZE)
        while (true) {
            val count = `is`.read(bytes, 0, BUFFER_SIZE)
            if (count == -1) {
                return
            }
            out.write(bytes, 0, count)
        }
    }

    /**
     * Returns true only when the directory had to be created and now exists; an existing directory
     * or null parent gives false.
     */
    private fun ensureDirectory(parent: File?): Boolean {
        if (parent == null) return false
        if (!parent.isDirectory) {
            parent.mkdirs()
            return parent.isDirectory
        }
        return false
    }

    /**
     * When overwrite is set, the old destination is deleted before the new bytes are written, so a
     * failed write leaves no file at dest.
     */
    private fun writeBytesAtomic(dest: File, bytes: ByteArray, overwrite: Boolean): Boolean {
        if (dest.exists() && overwrite) {
            // A destination that cannot be deleted aborts the write, since renameTo onto it may
            // not succeed.
            if (!dest.delete()) return false
        }

        // The result is ignored; a missing directory makes the FileOutputStream fail and the write
        // return false.
        ensureDirectory(dest.parentFile)

        // Write into a '.tmp' file first and rename it to the destination;
        // the tmp file is removed when the write or the rename fails.
        val tmp = File(dest.absolutePath + TMP_SUFFIX)
        var output: OutputStream? = null
        var success = false
        try {
            output = BufferedOutputStream(FileOutputStream(tmp))
            output.write(bytes)
            output.flush()
            // Success counts only after the rename; flushed bytes left in the tmp file are
            // discarded below.
            success = tmp.renameTo(dest)
        } catch (e: Exception) {
            AppLog.error(TAG, "writeBytes, error : " + e.message)
        } finally {
            // Closed before the tmp file is deleted, so the delete does not meet an open handle.
            output?.close()
            if (!success) {
                tmp.delete()
            }
        }
        return success
    }

    /**
     * Write errors are caught and logged, so callers normally see false rather than an
     * IOException.
     */
    @Throws(IOException::class)
    private fun writeTextAtomic(dest: File, content: String, overwrite: Boolean): Boolean {
        if (dest.exists() && overwrite) {
            if (!dest.delete()) return false
        }

        // Write into a '.tmp' file first and rename it to the destination;
        // the tmp file is removed when the write or the rename fails.
        val tmp = File(dest.absolutePath + TMP_SUFFIX)
        var writer: FileWriter? = null
        var success = false
        // Creates the parent of the tmp file, which shares the destination's directory.
        ensureDirectory(tmp.parentFile)
        try {
            writer = FileWriter(tmp)
            writer.write(content)
            writer.flush()
            success = tmp.renameTo(dest)
        } catch (e: Exception) {
            AppLog.error(TAG, "writeText, error : " + e.message)
        } finally {
            writer?.close()
            if (!success) {
                tmp.delete()
            }
        }
        return success
    }

    /**
     * Returns null for a null, missing, non-regular or unreadable file, and on any read error.
     */
    fun readText(file: File?): String? {
        if (file == null || !file.isFile) return null

        if (!file.canRead()) return null

        var reader: FileReader? = null
        try {
            reader = FileReader(file)

            // Read the whole file as text
            val builder = StringBuilder()

            // Reads in chunks and joins them, so files larger than the buffer are read whole.
            val buffer = CharArray(4096) // buffer size
            while (true) {
                val part = reader.read(buffer, 0, buffer.size)
                if (part == -1) {
                    break
                }
                builder.append(buffer, 0, part)
            }

            return builder.toString()
        } catch (e: Exception) {
            AppLog.debug(TAG, "readFile, error : " + e.message)
        } finally {
            reader?.close()
        }
        return null
    }

    /**
     * Returns null when the path is not a regular file; open and read errors are thrown to the
     * caller.
     */
    fun readBytes(file: File): ByteArray? {
        if (!file.isFile) return null
        val fis = FileInputStream(file)
        fis.use { inputStream ->
            val baos = ByteArrayOutputStream(file.length().toInt())
            copyStream(inputStream, baos)
            return baos.toByteArray()
        }
    }

    /**
     * write a file's content
     *
     * @param dFile destination file
     * @param data file content
     * @return true for write success
     */
    fun writeBytes(dFile: File, data: ByteArray): Boolean {
        return writeBytesAtomic(dFile, data, true)
    }

    /**
     * write a file's content
     *
     * @param dest    destination file
     * @param content file content
     * @return true for write success
     */
    @Throws(IOException::class)
    fun writeText(dest: File, content: String): Boolean {
        return writeTextAtomic(dest, content, true)
    }
}
