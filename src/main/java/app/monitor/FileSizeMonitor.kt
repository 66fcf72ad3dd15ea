/*
 * Frees app storage and samples its use from a task scheduled through AppInitiator. The task hops
 * to a worker thread and deletes leftover debug and performance files, old image caches and an old
 * media directory. Then, on a random one run in ten, or on every run in non-auto-test debug
 * builds, it scans the internal data root and external data directory and reports the files and
 * cache directories above 10 MB. collectLargeFiles walks each root depth first, keeping entries of
 * at least 10 KB and entering only directories of at least 10 MB, largest first. exportReport and
 * logAllFileStats reuse that scan.
 */
package app.monitor

import app.AppContextHolder
import app.common3.BuildFlags
import app.init.AppInitiator
import app.log4.YoliLog
import app.task3.NamedTask
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import com.heytap.yoli.component.statistic_api.stat.ParamsBuilder
import com.heytap.yoli.log.utils.FileUtils2
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.util.Random

object FileSizeMonitor {

    private const val TAG = "FileSizeMonitor"

    /**
     * 定制日志tag
     */
    private const val FILE_STAT_TAG = "file_stat"

    /**
     *日志中用于缩进设置
     */
    private const val INDENT = "     "

    /**
     * 1KB(千字节) = 1024byte(字节) 1KB=1024
     */
    private const val KB: Int = 1024

    /** 1MB(百万字节) = 1024KB = 1048576 */
    private const val MB = 1048576

    /** 1GB = 1024M = 1073741824 */
    private const val GB = 1073741824

    /**
     * 10 * 1024 = 10240 bytes; an entry below this is dropped from the scan and its subtree is
     * never visited.
     */
    private const val MIN_FILE_SIZE = 10 * KB

    /**
     * 10 * 1048576 = 10485760 bytes; only directories at or above this are descended into, and a
     * files or cache directory must be strictly larger to be reported.
     */
    private const val LARGE_FILE_SIZE = 10 * MB

    /**
     * One shared Runnable handed to AppInitiator; when run it only creates the task and passes it
     * to AppExecutors, so the clearing and scanning I/O runs on a worker thread rather than on the
     * thread that invokes this Runnable.
     */
    private val IDLE_TASK = Runnable {
        val task = FileMonitorIdleTask(arrayOfNulls(0))
        AppExecutors.runOnWorkThread(task)
    }

    private fun runFileClearTask() {
        YoliLog.info(TAG, "start fileClearTask:")
        clearOapmFiles()
        clearGlideCache()
        clearOldObrilorDownloadDir()
    }

    private fun runFileReportTask() {
        YoliLog.debug(TAG, "start fileReportTask:")
        if (shouldReport()) {
            val params = ParamsBuilder.create()
            var needReport = false
            getScanRoots().forEach {
                // The scan builds child paths as parent + separator + name, so plain string
                // equality with these two values picks out the direct files and cache children of
                // the root.
                val filesDirPath = "${it}${File.separator}files"
                val cacheDirPath = "${it}${File.separator}cache"
                val list = mutableListOf<FileData>()
                // The files and cache directories can appear in the list only if the root itself
                // reaches 10 MB, since collectLargeFiles does not list the children of smaller
                // directories.
                collectLargeFiles(0, File(it), list)
                if (list.isNotEmpty()) {
                    list.forEach { fileData ->
                        if ((fileData.path == filesDirPath || fileData.path == cacheDirPath) && fileData.size > LARGE_FILE_SIZE) {
                            YoliLog.debug(TAG, "[fileReportTask]: ${fileData.path}: ${formatSize(fileData.size)}")
                            // The key is the full path and the value is whole megabytes,
                            // truncated: 15728640 bytes gives 15.
                            params.putLong(fileData.path, fileData.size / MB)
                            needReport = true
                        }
                    }
                    list.clear()
                }
            }
            // The event is sent only when at least one directory qualified; otherwise the params
            // are discarded.
            if (needReport) {
                reportStats(params)
            }
        }
    }


    private fun clearOapmFiles() {
        // Builds with the monitoring tool enabled keep its files, so the three deletions below are
        // skipped.
        if (BuildFlags.isOapmEnabled) {
            YoliLog.debug(TAG, "[clearOAPM] build with oapm ignore clear");
            return
        }
        YoliLog.info(TAG, "start clear OAPM files:" );
        val startTime = System.currentTimeMillis()
        val context = AppContextHolder.getInstance().getContext()
        //清理leakcanaryDir
        val leakcanaryDir =
            File(context.filesDir, "leakcanary") //该文件夹的绝对路径为：/data/data/packgename/files/leakcanary
        if (leakcanaryDir.exists()) {
            // The size is logged only in debug builds, because getFileSize walks the whole tree
            // just for this log line.
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "[clearOAPM] leakcanaryDir size: ${getFileSize(leakcanaryDir)}")
            }
            FileUtils2.deleteRecursively(leakcanaryDir)
            YoliLog.debug(TAG, "[clearOAPM] leakcanaryDir has been deleted:" + !leakcanaryDir.exists())
        }
        //清理leakDumpDir
        val leakDumpDir =
            File(context.filesDir, "leak-dump")//该文件夹的绝对路径为：/data/data/packgename/files/leak-dump
        if (leakDumpDir.exists()) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "[clearOAPM] leakDumpDir size: ${getFileSize(leakDumpDir)}")
            }
            FileUtils2.deleteRecursively(leakDumpDir)
            YoliLog.info(TAG, "[clearOAPM] leakDumpDir has been deleted:" + !leakDumpDir.exists())
        }
        //清理perfTestDbFile
        val perftestDbFile =
            context.getDatabasePath("perftest.db")//该文件的绝对路径为：/data/data/packgename/databases/perftest.db
        if (perftestDbFile.exists()) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "[clearOAPM] perftestDbFile size: ${getFileSize(perftestDbFile)}")
            }
            FileUtils2.deleteRecursively(perftestDbFile)
            YoliLog.info(TAG, "[clearOAPM] perftestDbFile has been deleted:" + !perftestDbFile.exists())
        }
        YoliLog.info(TAG, "clear OAPM files cost: ${System.currentTimeMillis() - startTime}ms" );
    }


    private fun clearGlideCache() {
        YoliLog.info(TAG, "start clear Glide old cache files:" );
        val startTime = System.currentTimeMillis()
        val context = AppContextHolder.getInstance().getContext()
        val sdf = File.separator
        //清理/data/data/packgename/cache/image_manager_disk_cache下的文件
        val cacheDiskCache =
            File(context.cacheDir.absolutePath + sdf + "image_manager_disk_cache") //该文件夹的绝对路径为：/data/data/packgename/cache/image_manager_disk_cache
        // This deletion runs without an existence check, unlike the three OAPM targets above.
        FileUtils2.deleteRecursively(cacheDiskCache)

        //清理/Android/data/packgename/cache/image_manager_disk_cache下的文件
        context.externalCacheDir?.apply {
            val externalCacheDir = File("$absolutePath${sdf}image_manager_disk_cache") //该文件夹的绝对路径为：/Android/data/packgename/cache/image_manager_disk_cache
            FileUtils2.deleteRecursively(externalCacheDir)
        }
        YoliLog.info(TAG, "clear Glide old cache files cost: ${System.currentTimeMillis() - startTime}ms" );
    }

    private fun clearOldObrilorDownloadDir() {
        YoliLog.info(TAG, "start clear OldObrilorDownloadDir");
        val startTime = System.currentTimeMillis()
        // Any Throwable is logged and swallowed, so a storage error never stops the timing log
        // below or the report step that follows.
        try {
            // The old media directory is cleared only if an FSDownload directory can be resolved,
            // as well as the obrilorSDK one.
            val string = AppContextHolder.getInstance().getContext().getExternalFilesDir("FSDownload")?.absolutePath
            if (!string.isNullOrEmpty()) {
                val d =
                    AppContextHolder.getInstance().getContext().getExternalFilesDir("obrilorSDK")?.absolutePath ?: ""
                if (d.isNotEmpty()) {
                    // The target is <obrilorSDK dir>/remote_fs/media; a missing directory only
                    // produces a log line.
                    val path = d + File.separator + "remote_fs" + File.separator + "media"
                    val file = File(path)
                    if (file.exists()) {
                        FileUtils2.clearDirectory(file)
                    } else {
                        YoliLog.info(TAG, "$path is not exist, so do not need delete!!");
                    }
                } else {
                    YoliLog.info(TAG, "old dir is empty,  so do not need delete!!");
                }
            } else {
                YoliLog.info(TAG, "obrilorDownloadDir is empty,  so do not need delete!!");
            }
        } catch (t: Throwable) {
            YoliLog.info(TAG, "clearOldObrilorDownloadDir fail,  errorMsg = ${t.message}");
        }

        YoliLog.info(TAG, "clearOldObrilorDownloadDir cost: ${System.currentTimeMillis() - startTime}ms" );
    }

    /**
     * 埋点上报
     */
    private fun reportStats(params: ParamsBuilder) {
        // Sends one stat event with fixed group and event ids, carrying one path-to-MB entry for
        // each qualifying directory.
        ModelStat.create(AppContextHolder.getInstance().getContext())
            //设置入口id
            .setEventGroup("99999")
            //设置事件id
            .setEventId("23089901")
            .addParams(params).report()
    }

    private fun getScanRoots(): List<String> {
        val context = AppContextHolder.getInstance().getContext()
        val roots = mutableListOf<String>()
        // Returns two roots in fixed order: the internal data directory first, then a fixed
        // external path built from the package name rather than asked of the context.
        val dataRoot = context.dataDir.absolutePath
        roots.add(dataRoot)
        val sdRoot = "/storage/emulated/0/Android/data/${context.packageName}"
        roots.add(sdRoot)
        return roots.toList()
    }

    /**
     * 获取文件大小
     */
    private fun getFileSize(f: File): Long {
        // A missing entry counts as 0 bytes, so in collectLargeFiles it falls below MIN_FILE_SIZE
        // and is skipped.
        if (!f.exists()) {
            YoliLog.warn(TAG, "[getFileSize] file not exist, ${f.path}")
            return 0
        }
        var size = 0L
        try {
            // Sums file lengths recursively; directories add no length of their own, and an
            // unreadable directory (null listFiles) adds 0. If an exception is thrown during the
            // walk, the sum so far is returned.
            if (f.isDirectory()) {
                val flist = f.listFiles()
                if (flist != null) {
                    for (i in flist.indices) {
                        if (flist[i].isDirectory()) {
                            size += getFileSize(flist[i])
                        } else {
                            size += flist[i].length()
                        }
                    }
                }
            } else {
                size = f.length()
            }
        } catch (e: Throwable) {
            YoliLog.warn(TAG, "[getFileSize] catch exception: ", e)
        }
        return size
    }

    /**
     * 格式化文件大小
     */
    private fun formatSize(size: Long): String {
        // Integer division truncates, and each unit applies from exactly its threshold: 1572864
        // gives "1MB", 1048575 gives "1023KB", and 1023 gives "1023B".
        return when {
            size >= GB -> {
                "${size / GB}GB"
            }
            size >= MB -> {
                "${size / MB}MB"
            }
            size >= KB -> {
                "${size / KB}KB"
            }
            else -> {
                "${size}B"
            }
        }
    }

    private fun shouldReport(): Boolean {
        // nextInt(10) + 1 spans 1..10, so matching 5 gives a one in ten chance.
        val randomInt = Random(System.currentTimeMillis()).nextInt(10) + 1
        var isNeedToReport = randomInt == 5
        // In debug builds that are not auto-test builds, the report runs on every call.
        if (BuildFlags.isDebug && !BuildFlags.isAutoTestBuild) {
            YoliLog.debug(TAG, "[fileReportTask]: der(!auto_test) let report to true")
            isNeedToReport = true
        }
        YoliLog.debug(TAG, "[fileReportTask]: randomInt: $randomInt, isNeedToReport: $isNeedToReport")
        return isNeedToReport
    }

    /**
     * Pre-order: the parent is added before its children, at depth level. For example, a 50 MB
     * root with a 12 MB directory A, a 3 MB file B and a 5 KB file C yields root at 0, then A at
     * 1, then A's qualifying children at 2, then B at 1. C is dropped. Each visit recomputes the
     * size recursively, so deep trees are walked many times.
     */
    private fun collectLargeFiles(level: Int, file: File, reportFileList: MutableList<FileData>) {
        val fileData = createFileData(level, file)
        if (fileData.size < MIN_FILE_SIZE) {
            return
        }
        reportFileList.add(fileData)
        if (fileData.size < LARGE_FILE_SIZE) {
            return
        }
        if (file.isDirectory) {
            val nextLevel = level + 1
            file.listFiles()?.apply {
                // Children are sorted largest first, so bigger entries come earlier in the output.
                if (size > 1) {
                    sortWith(FileSizeComparator())
                }
                forEach {
                    collectLargeFiles(nextLevel, it, reportFileList)
                }
            }
        }
    }

    /**
     * An existing file is deleted first, so each export starts empty; if the file cannot be
     * recreated, nothing is written.
     */
    private fun writeReportFile(reportFile: File, roots: List<String>) {
        if (reportFile.exists()) {
            reportFile.delete()
        }
        val isFileCreated = FileUtils2.createFileWithParents(reportFile)
        YoliLog.info(TAG, "[reportToFile] createNewFile result:$isFileCreated");
        if (!isFileCreated) return
        val fileWriter = FileWriter(reportFile)
        val bufferedWriter = BufferedWriter(fileWriter)
        try {
            roots.forEach {
                val fileDataList = mutableListOf<FileData>()                //存放所有不小于10K的文件或文件夹
                collectLargeFiles(0, File(it), fileDataList)
                if (fileDataList.isNotEmpty()) {
                    val header = "-------------${it}-------------"
                    YoliLog.info(FILE_STAT_TAG, header)
                    bufferedWriter.write(header)
                    bufferedWriter.newLine()
                    fileDataList.forEach { fileData ->
                        val log = "${INDENT.repeat(fileData.level)}${formatSize(fileData.size)}${INDENT}${fileData.path}"
                        YoliLog.info(FILE_STAT_TAG, log)
                        bufferedWriter.write(log)
                        bufferedWriter.newLine()
                    }
                    // Flushed after each root, so a failure on a later root still leaves the
                    // earlier sections on disk.
                    bufferedWriter.flush()
                    fileDataList.clear()
                }
            }
        } finally {
            // Writers are closed whether or not the scan completes normally.
            bufferedWriter.close()
            fileWriter.close()
        }
    }

    /**
     * Same scan and line format as writeReportFile, but only to the log.
     */
    private fun logFileStats(roots: List<String>) {
        roots.forEach {
            val fileDataList = mutableListOf<FileData>()                //存放所有不小于10K的文件或文件夹
            collectLargeFiles(0, File(it), fileDataList)
            if (fileDataList.isNotEmpty()) {
                YoliLog.info(FILE_STAT_TAG, "-------------$it-------------")
                fileDataList.forEach { fileData ->
                    YoliLog.info(FILE_STAT_TAG, "${INDENT.repeat(fileData.level)}${formatSize(fileData.size)}${INDENT}${fileData.path}")
                }
                fileDataList.clear()
            }
        }
    }

    fun registerIdleTask() {
        YoliLog.info(TAG, "register file monitor idle task");
        // Only hands IDLE_TASK to the scheduler; nothing runs until AppInitiator invokes it.
        AppInitiator.getInstance().schedule(IDLE_TASK, 0)
    }

    /**
     * Scans and writes on the calling thread; nothing is moved to a worker.
     */
    fun exportReport(outFile: File) {
        writeReportFile(outFile, getScanRoots())
    }

    fun logAllFileStats() {
        logFileStats(getScanRoots())
    }

    /**
     * level is the depth below the scan root (root = 0); size is the recursive byte count taken
     * when the entry was visited.
     */
    data class FileData(
        val level: Int,
        val size: Long,
        val path: String,
        val parentPath: String?
    )

    private fun createFileData(level: Int, file: File): FileData {
        return FileData(
            level,
            getFileSize(file),
            file.path,
            file.parent
        )
    }

    class FileMonitorIdleTask(args: Array<Any?>) : NamedTask("file_monitor_idle", args) {
        /**
         * Clearing runs before reporting, so deleted data is not counted in the sizes. One try
         * covers both steps: a throw while clearing skips the report for that run, and the error
         * is logged rather than rethrown.
         */
        override fun execute() {
            YoliLog.debug(TAG, "start file monitor idle task");
            try {
                runFileClearTask()
                runFileReportTask()
            } catch (e: Throwable) {
                YoliLog.error(TAG, "excute fileMonitorTask fail, msg = ${e.message}");
            }
        }
    }

    private class FileSizeComparator : Comparator<File> {
        override fun compare(f1: File, f2: File): Int {
            // The arguments are swapped, which gives descending order. Each comparison recomputes
            // both recursive sizes.
            return compareValues(getFileSize(f2), getFileSize(f1))
        }
    }
}
