/*
 * Gives process code reflective handler creation and UTF-8 file exchange. Every function logs and
 * swallows its failures, returning null or false instead of throwing.
 */
package com.oplus.base.process

import com.oplus.base.global.AppContext2
import com.oplus.base.global.Logger2
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

private const val TAG = "ProcessHelper"

fun getHandler(handlerClass: Class<*>, context: AppContext2): ProcessHandler? {
    return try {
        // Needs a public constructor that takes AppContext2. A missing constructor, or a class
        // that is not a ProcessHandler, ends in the catch and yields null.
        handlerClass.getConstructor(AppContext2::class.java).newInstance(context) as ProcessHandler
    } catch (e: Throwable) {
        Logger2.debug(TAG, { "getHandler" }, e)
        null
    }
}

fun getHandler(handlerClass: String, context: AppContext2): ProcessHandler? {
    return try {
        // Class.forName failures, such as an unknown class name, also yield null.
        getHandler(Class.forName(handlerClass), context)
    } catch (e: Throwable) {
        Logger2.debug(TAG, { "getHandler" }, e)
        null
    }
}

fun readFromFile(path: String, delete: Boolean = true): String? {
    var result: String? = null
    var inputStream: FileInputStream? = null
    try {
        inputStream = FileInputStream(path)
        val buffer = ByteArray(inputStream.available())
        inputStream.read(buffer)
        result = String(buffer, Charsets.UTF_8)
    } catch (e: Throwable) {
        Logger2.error(TAG, { "readFromFile: $path" }, e)
    } finally {
        try {
            inputStream?.close()
        } catch (e1: Throwable) {
            //ignored
        }
        // By default the file is removed after reading, even when reading failed, so each payload
        // is consumed once.
        if (delete) {
            try {
                File(path).delete()
            } catch (e: Throwable) {
                //ignored
            }
        }
    }
    return result
}

fun writeToFile(path: String, string: String): Boolean {
    val file = File(path)
    var outputStream: FileOutputStream? = null
    try {
        // Creates missing parent folders first, so a path under an absent directory can still be
        // written.
        file.parentFile?.let {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
        // FileOutputStream truncates an existing file, so its content is replaced rather than
        // appended.
        outputStream = FileOutputStream(file)
        outputStream.write(string.toByteArray(Charsets.UTF_8))
        return true
    } catch (e: Throwable) {
        Logger2.error(TAG, { "writeToFile: $path" }, e)
    } finally {
        try {
            outputStream?.close()
        } catch (e: Throwable) {
            //ignored
        }
    }
    return false
}
