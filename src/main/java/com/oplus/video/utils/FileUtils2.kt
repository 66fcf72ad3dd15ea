/*
 * Deletes files and directory trees, and builds localized strings for a delete prompt and for a
 * file size. deleteFile is the public entry point. Directories go through deleteRecursively, which
 * empties them through deleteContents and deleteEntry before removing the directory itself. Each
 * failure along the way is logged rather than thrown. formatFileSize formats zero bytes itself and
 * hands every other size to the aliased formatSize.
 */
package com.oplus.video.utils

import com.oplus.video.R
import android.content.Context
import com.heytap.yoli.component.utils.FileSizeUtils as ShortVideoUtils
import java.io.File

object FileUtils2 {

    private const val TAG = "FileUtils"

    const val SIZE_FORMAT_PATTERN = "#.00"
    const val ZERO_BYTES = 0L
    const val BYTES_PER_KB = 1024L

    /**
     * Deletes all contents of a directory recursively.
     *
     * @param file the starting file to delete.
     */
    private fun deleteContents(file: File) {
        if (!file.exists()) {
            VideoLogger.error(TAG, "$file does not exist")
            return
        }
        if (!file.isDirectory) {
            VideoLogger.error(TAG, "$file is not a directory")
            return
        }
        val files = file.listFiles()
        if (files == null) {
            VideoLogger.error(TAG, "List contents failed, path: $file")
            return
        }
        for (child in files) {
            deleteEntry(child)
        }
    }

    /**
     * Works together with deleteContents and deleteEntry in mutual recursion, so the nesting depth
     * of the tree sets the call-stack depth.
     */
    private fun deleteRecursively(file: File) {
        if (!file.exists()) {
            return
        }
        deleteContents(file)
        if (!file.delete()) {
            VideoLogger.error(TAG, "Delete failed, path: $file")
        }
    }

    private fun deleteEntry(file: File) {
        if (file.isDirectory) {
            deleteRecursively(file)
        } else {
            if (!file.exists()) {
                VideoLogger.error(TAG, "File does not exist: $file")
                return
            }
            if (!file.delete()) {
                VideoLogger.error(TAG, "Delete file failed: $file")
            }
        }
    }

    /**
     * Returns true for a missing file. For a directory it returns true whenever no exception
     * escapes, because failures on single entries are only logged. For a plain file it returns the
     * result of File.delete.
     */
    fun deleteFile(file: File): Boolean {
        if (!file.exists()) {
            VideoLogger.error(TAG, "file does not exist: $file")
            return true
        }
        return if (file.isDirectory) {
            try {
                deleteRecursively(file)
                true;
            } catch (t: Throwable) {
                VideoLogger.error(TAG, "delete failed: ", t)
                false;
            }
        } else {
            file.delete()
        }
    }

    /**
     * Returns an empty string for a null context or a size of zero or less. A size of 1 uses the
     * singular string, and a larger count, for example 3, is passed into the plural format.
     */
    fun getDeleteDialogMessage(size: Int, context: Context?): String {
        if (context == null || size <= 0) {
            return ""
        }
        return if (size == 1) {
            String.format(context.getString(2131888390))
        } else if (size > 1) {
            String.format(context.getString(2131888391), size)
        } else {
            ""
        }
    }

    @JvmStatic
    fun formatFileSize(fileSize: Long, context: Context?): String {
        if (context == null) {
            return ""
        }
        // Zero gets its own unit string with "0" filled in. Any other value, negatives included,
        // goes to formatSize.
        return if (fileSize == ZERO_BYTES) {
            // R.string.file_size_unit_b
            val format = context.getString(2131886546)
            String.format(format, "0")
        } else {
            ShortVideoUtils.formatSize(fileSize)
        }
    }
}
