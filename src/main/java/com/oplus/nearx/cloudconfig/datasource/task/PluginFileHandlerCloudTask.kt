/*
 * Unpacks a downloaded gzip plugin package into a per-config, per-version directory, then checks
 * each extracted file's MD5 against the decoded TapManifest and returns it, or an empty
 * TapManifest on any failure. process() calls unpackDownload, passes the returned file to
 * parseManifest, and calls finishTempFile only when the manifest has plugins. The downloading flag
 * links these steps: unpackDownload sets it before extraction and finishTempFile clears it.
 * Callers run the task through the lazily built ConfigTaskExecutor via executeAsync or
 * executeBlocking.
 */
package com.oplus.nearx.cloudconfig.datasource.task

import com.oplus.nearx.cloudconfig.bean.IoUtils
import com.oplus.nearx.cloudconfig.bean.TapManifest
import com.oplus.nearx.cloudconfig.stat.TaskStat
import cloudconfig.support.Callback2
import cloudconfig.support.ConfigTask
import cloudconfig.support.FilePathProvider
import util.NetworkUtils2
import java.io.File
import java.io.FileFilter
import java.sql.SQLException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Desc   插件类型的条件文件下载处理
 */
internal class PluginFileHandlerCloudTask(private val dirConfig: FilePathProvider, private val data: SourceDownRet, private val stat: TaskStat? = null) : ConfigTask<SourceDownRet, TapManifest> {
    /**
     * unpackDownload sets this flag. While it is set and the temp file exists, unpackDownload
     * skips extraction.
     */
    private val downloading = AtomicBoolean(false)



    private val logic: ConfigTaskExecutor<SourceDownRet, TapManifest> by lazy {
        object : ConfigTaskExecutor<SourceDownRet, TapManifest>(this@PluginFileHandlerCloudTask) {}
    }

    /**
     * Decodes the file named TapManifest in the directory. The manifest is returned only if every
     * plugin entry has an MD5 and every other file's MD5 is in that list.
     */
    private fun parseManifest(file: File): TapManifest {
        val manifest: TapManifest
        val plugins = CopyOnWriteArrayList<String>()
        if (file.exists() && file.isDirectory) {
            val files: Array<File>? = file.listFiles(ManifestFileFilter)
            val latest: File? = files?.firstOrNull()
            manifest = if (latest?.canRead() == true) {
                val bytes = latest.readBytes()
                if (bytes.isNotEmpty()) TapManifest.ADAPTER.decode(bytes) else null
            } else {
                null
            } ?: TapManifest()
            manifest.pluginList.takeIf {
                !it.isNullOrEmpty()
            }?.run {
                for (pf in this) {
                    if (pf.md5.isNullOrEmpty()) {
                        // 字段pluginFile（插件文件的md5）不存在！！！
                        stat?.recordError(RuntimeException("TapManifest中${pf.pluginName}插件文件MD5值为空...请检查TapManifest文件!"))
                        return TapManifest()
                    } else {
                        // 插件文件的md5
                        plugins.add(pf.md5 ?: "")
                    }
                }
                // 进行插件MD5值完整性校验
                file.listFiles()?.filter { f ->
                    f.name != "TapManifest"
                }?.forEach { file1 ->
                    val md5 = NetworkUtils2.fileMd5(file1)
                    // Example: files a and b with MD5s x and y pass only if both x and y are
                    // listed. A file matching no entry records step -6 and aborts.
                    if (!plugins.contains(md5)) {
                        stat?.recordStep(-6)
                        stat?.recordError(RuntimeException("${file1.name}文件MD5值校验失败，${file1.name} MD5：$md5 PluginInfo MD5：$plugins ...请检查插件文件！"))
                        return TapManifest()
                    }
                }
                return manifest
            }
        }
        return TapManifest()
    }

    private fun unpackDownload(inData: SourceDownRet): File {
        val tempFile = File(getTempDir()) //插件zip包耍下载并解压zip包
        val configFile = File(getConfigDir()) //解压后存放的结果文件
        if (!configFile.exists()) {
            configFile.mkdirs()
        }
        inData.takeIf { it.isDataValid }?.run {
            stat?.recordStep(2) // 过程：解压文件中...
            // Extracts when this call flips the flag from false to true, or when the temp file is
            // missing even though the flag is set. Otherwise it deletes the download and returns
            // the temp file.
            if (downloading.compareAndSet(false, true) || !tempFile.exists()) {
                try {
                    val decompress = IoUtils.buffer(IoUtils.sink(tempFile))
                    //从temp缓存路劲中读取压缩包的文件加载内容
                    val source = IoUtils.source(File(tempConfigFile ?: ""))
                    val zip = IoUtils.gzip(source)
                    try {
                        decompress.writeAll(zip)
                        decompress.flush()
                    } finally {
                        decompress.close()
                        zip.close()
                    }
                    //删除下载的文件
                    File(tempConfigFile ?: "").delete()
                    // The temp file is removed only after install reports success, so a failed
                    // install leaves it on disk.
                    val success = NetworkUtils2.install(tempFile, configFile, stat)
                    if (success) tempFile.delete()
                } catch (e: Exception) {
                    stat?.recordError(e)
                }
            } else {
                //删除下载的文件
                File(tempConfigFile ?: "").takeIf { t -> t.exists() }?.delete()
                return tempFile
            }
        }
        // Also returned when the data is invalid, in which case nothing is extracted.
        return configFile
    }

    /**
     * Records steps 3 and 4 and clears the downloading flag. If the directory is missing, nothing
     * happens and the flag stays set.
     */
    private fun finishTempFile(configFile: File) {
        if (configFile.exists()) {
            stat?.recordStep(3) // 插件校验通过
            try {
                configFile.setWritable(true)
                downloading.set(false)
                if (configFile.canRead()) {
                    stat?.recordStep(4, configFile.absolutePath)
                }
            } catch (e: SQLException) {
                stat?.recordError(e)
            }
        }
    }

    override fun process(): TapManifest {
        val targetFile = unpackDownload(data)
        return parseManifest(targetFile).apply {
            // An empty manifest means a check failed, so the flag is left set and no success step
            // is recorded.
            if (pluginList.isNotEmpty()) finishTempFile(targetFile)
        }
    }

    private object ManifestFileFilter : FileFilter {
        override fun accept(p: File): Boolean {
            return p.name == "TapManifest"
        }
    }


    /**
     * Both directories are keyed by configId and version, with -1 as the version when the config
     * item is absent. They differ in name and in the final argument passed to filePath2.
     */
    private fun getTempDir() = dirConfig.filePath2("${configItem?.configId}_plugin_temp", configItem?.version ?: -1, 2)

    private fun getConfigDir() = dirConfig.filePath2(configItem?.configId ?: "", configItem?.version ?: -1, 3)

    private val configItem by lazy { data.updateConfig }

    override fun configId(): String = configItem?.configId ?: ""

    fun executeAsync(callback: Callback2<TapManifest>) {
        logic.executeAsync(callback)
    }

    fun executeBlocking(): TapManifest = logic.execute()
}
