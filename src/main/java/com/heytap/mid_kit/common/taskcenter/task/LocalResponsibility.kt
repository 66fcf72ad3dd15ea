/*
 * Deletes the task config file under the app's files directory, then clears the DNS resolver's
 * stored entries on the disk IO executor.
 */
package com.heytap.mid_kit.common.taskcenter.task

import android.content.Context
import app.AppContextHolder
import com.heytap.browser.tools.util.FileUtils
import com.heytap.struct.webservice.executor.AppExecutors
import java.io.File
import services.ServiceLocator

/**
 * 本地存储相关操作工具类
 */
internal object LocalResponsibility {
    private const val TAG = "LocalRepo"

    /**
     * Resolved lazily on first use, so AppContextHolder must hold a context by then.
     */
    private val configFile: File by lazy {
        val cxt: Context = AppContextHolder.getInstance().getContext()
        File(cxt.filesDir, "taskFile")
    }

    fun deleteConfigFile()
    {
        FileUtils.deleteFile(configFile);
        AppExecutors.diskIO().execute {
            ServiceLocator.getInstance()
                .newDnsResolver()
                .deleteAll();
        }
    }
}
