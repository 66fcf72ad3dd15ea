/*
 * Keeps a private, read-only copy of the card engine APK (card.apk) in the app's "instant_card"
 * directory and decides when to replace it. The copy can be restored from the bundled assets by
 * checkEngineApk, copied from an installed package by checkCardAppInstalled, or taken from the
 * update folder by checkUpdate. checkCardApk fills that update folder from the platform content
 * provider. Every new copy goes through saveApk, which marks the APK read-only and extracts the
 * native libraries for one ABI. Each of these paths except checkCardAppInstalled then deletes the
 * optimized-dex directory so the new dex is optimized again. The deprecated checkUpToDate, copyDex
 * and getDexPath share the file-level state dexFile, dexReady and optLock.
 */
package com.nearme.instant.xcard

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import com.nearme.instant.androidx.card.AndroidXHapDexClassLoader

import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.security.MessageDigest
import java.util.ArrayList
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

import org.hapjs.card.common.utils.CardConfigHelper
import org.json.JSONException
import org.json.JSONObject

/**
 * Used as the log tag and also as the lock that serializes the background task started by
 * checkUpToDate.
 */
private const val TAG = "DexUtils"

const val OP_DIR = "qa_card_odex"
const val APK_FOLDER = "instant_card"
const val CARD_UPDATE_FOLDER = "instant_update"
const val APK_NAME = "card.apk"
const val CARD_PAK = "card/card.pak"
const val CARD_META = "digest.json"
const val HAP_BRIDGE_SO = "libhapbridge.so"
/**
 * checkCardApk calls this provider, and reads the new APK from "$uri/card.apk".
 */
const val uri = "content://com.nearme.instant.platform.card_res"
const val ZIP_SEPARATOR = "!/"

/**
 * These keys appear both in digest.json and in the Bundles exchanged with the provider.
 */
const val KEY_MD5 = "md5"
const val KEY_VERSION_NAME = "versionName"
const val KEY_VERSION_CODE = "versionCode"

/**
 * 判断当前进程是否为64位
 */
fun is64Abi(ctx: Context): Boolean {
  // The process bitness picks "arm64-v8a" or "armeabi-v7a" in the library paths below; ctx is not
  // read.
  return android.os.Process.is64Bit()
}

/** 通过art库所在路径判断运行时是否为64位，反射失败时按首选ABI判断 */
private fun isART64(ctx: Context): Boolean {
  return try {
    val classLoader = ctx.classLoader
    val artPath = ClassLoader::class.java
        .getDeclaredMethod("findLibrary", String::class.java)
        .invoke(classLoader, "art")
    if (artPath != null) {
      (artPath as String).contains("lib64")
    } else {
      false
    }
  } catch (e: Exception) {
    Build.SUPPORTED_ABIS[0].contains("arm64")
  }
}

/**
 * 获取快应用备份apk路径（保存在data/data目录下）
 * @param context 上下文
 * @return 快应用宿主路径，格式：/data/user/0/<Host.applicationId>/app_instant_card/card.apk
 */
fun sourceFile(context: Context): File {
  return File(getCardDir(context), APK_NAME)
}

/**
 * Deletes everything inside dir but not dir itself, and keeps going after a failure. It returns
 * false if any delete failed.
 */
fun clearDirectory(dir: File): Boolean {
  var ok = true
  dir.listFiles()?.forEach { file ->
    if (file.isDirectory) {
      // The infix `and` evaluates both sides, so the recursion runs even after ok has become
      // false.
      ok = ok and clearDirectory(file)
    }
    // Subdirectories were emptied just above, so their delete here can succeed.
    file.delete().apply {
      if (!this) {
        "Failed to delete $file"
        ok = false
      }
    }
  }
  return ok
}

/** 获取快应用优化目录路径（dex文件在应用data/code_cache目录下） */
fun optimizedDir(context: Context): File {
  return File(context.codeCacheDir, OP_DIR)
}

/** 从assets中释放快应用引擎apk及其摘要文件 */
fun checkEngineApk(
  context: Context, assets: AssetManager,
  isInstalledApk: Boolean
): Boolean {
  // A read-only file is treated as proof that an earlier saveApk finished, because saveApk sets
  // read-only only after the full copy.
  val sourceFile = sourceFile(context)
  if (isFileReadOnly(sourceFile)) {
    // With isInstalledApk set, an existing read-only copy is kept with no version or signature
    // check.
    if (isInstalledApk || isEngineApkReady(context, assets, sourceFile)) {
      // not update
      return true
    }
  }
  // Removes the whole card directory, including the extracted libs and the old digest.json, before
  // extracting from the assets again.
  sourceFile.parentFile?.let {
    if (it.exists() && it.isDirectory) {
      it.deleteRecursively()
    }
  }
  try {
    assets.open(CARD_PAK).use {
      return saveApk(it, sourceFile, is64Abi(context)).apply {
        if (!this) return false
        // The digest is copied only after saveApk succeeded, so a digest.json in the card
        // directory always sits next to a completed APK.
        assets.open("card/$CARD_META").use { meta ->
          val file = File(getCardDir(context), CARD_META)
          FileOutputStream(file).use { fos ->
            meta.copyTo(fos)
          }
        }
        val optimized = optimizedDir(context)
        if (optimized.exists()) {
          optimized.deleteRecursively()
        }
      }
    }
  } catch (e: IOException) {
    Log.e(TAG, "checkEngineApk: ${e.message}")
    return false
  }
}

fun isEngineApkReady(
  context: Context,
  assets: AssetManager,
  engineApk: File
): Boolean {
  // A missing copy is never ready. Otherwise the copy must pass the version check and the signer
  // check.
  if (!engineApk.exists()) {
    return false
  }
  // The signing flags are needed so that verifyAppSignature finds signer data in cardInfo.
  val cardInfo: PackageInfo? = context.packageManager.getPackageArchiveInfo(
      engineApk.absolutePath,
      PackageManager.GET_SIGNING_CERTIFICATES or PackageManager.GET_SIGNATURES
  )
  if (!checkEngineVersion(context, assets, cardInfo)) {
    return false
  }
  if (!verifyAppSignature(cardInfo, context)) {
    return false
  }
  return true
}

/**
 * Compares the copy's versionCode with versionCode in the assets digest. Example: a digest with
 * "1200" and a copy with 1300 gives true, while a copy with 1100 gives false and checkEngineApk
 * re-extracts.
 */
@Suppress("DEPRECATION")
fun checkEngineVersion(
  context: Context,
  assets: AssetManager,
  cardInfo: PackageInfo?
): Boolean {
  try {
    assets.open("card/$CARD_META").use { meta ->
      InputStreamReader(meta).use {
        val json = JSONObject(it.readText())
        if (!json.has(KEY_VERSION_CODE)) {
          return false
        }
        // A non-numeric value throws here, and a null cardInfo throws on the next line. Both are
        // caught and give false.
        val pakVersion = json.optString(KEY_VERSION_CODE).toInt()
        val currentVersion = cardInfo!!.versionCode
        return currentVersion >= pakVersion
      }
    }
  } catch (e: Exception) {
    return false
  }
}

/**
 * 更新快应用引擎。校验checkUpdate目录的流程是先校验json，再校验apk文件。
 */
@Suppress("SpellCheckingInspection")
fun checkUpdate(context: Context) {
  val updateDir = getUpdateDir(context)
  // Runs only when both digest.json and card.apk exist in the update folder. checkCardApk writes
  // the digest last, so a folder without a finished download is ignored.
  if (!updateDir.exists()) return
  val jsonFile = File(updateDir, CARD_META)
  val apkFile = File(updateDir, APK_NAME)
  if (!jsonFile.exists() || !apkFile.exists()) return
  val updateInfo: PackageInfo? = context.packageManager.getPackageArchiveInfo(
      apkFile.absolutePath,
      PackageManager.GET_SIGNING_CERTIFICATES or PackageManager.GET_SIGNATURES
  )
  // An update that is not signed like the platform package is discarded.
  if (!verifyAppSignature(updateInfo, context)) {
    updateDir.deleteRecursively()
    return
  }
  // The installed engine is removed before the save. If saveApk fails, the update folder is left
  // in place.
  getCardDir(context).deleteRecursively()
  val fis = FileInputStream(apkFile)
  fis.use { updateApkInput ->
    val success = saveApk(updateApkInput, sourceFile(context), is64Abi(context))
    if (!success) {
      return
    }
    val fos = FileOutputStream(File(getCardDir(context), CARD_META))
    fos.use { updateJsonOutput ->
      val fis = FileInputStream(jsonFile)
      fis.use { updateJsonInput ->
        updateJsonInput.copyTo(updateJsonOutput)
      }
      // Syncs the digest to disk before the update folder is deleted.
      updateJsonOutput.fd.sync()
      // 将升级文件移除
      updateDir.deleteRecursively()
      // 将优化后文件移除
      val optimized = optimizedDir(context)
      if (optimized.exists()) {
        optimized.deleteRecursively()
      }
    }
  }
}

fun getUpdateDir(context: Context) : File {
  // getDir creates only "instant_update"; checkCardApk creates the "engine" subfolder when it
  // saves a download.
  return File(context.getDir(CARD_UPDATE_FOLDER, Context.MODE_PRIVATE), "engine")
}


/** 获取存放快应用引擎的目录 */
fun getCardDir(context: Context): File {
  return context.getDir(APK_FOLDER, Context.MODE_PRIVATE)
}

/** 获取快应用引擎动态库的查找路径：解压目录以及apk内的lib目录 */
fun nativeLibraries(context: Context, host64: Boolean): String {
  // Example for a 64-bit host: "<cardDir>/lib/arm64-v8a:<cardDir>/card.apk!/lib/arm64-v8a". The
  // extracted directory comes first, then the path inside the APK, which is used when saveApk
  // skipped extraction.
  val librarySearchPaths = ArrayList<String>()
  librarySearchPaths.add(
    File(File(getCardDir(context), "lib"), if (host64) "arm64-v8a" else "armeabi-v7a").path
  )
  librarySearchPaths.add("${sourceFile(context).path}!/lib/${if (host64) "arm64-v8a" else "armeabi-v7a"}")
  "nativeLibrary, searchPaths: + ${TextUtils.join(File.pathSeparator, librarySearchPaths)}"
  return TextUtils.join(File.pathSeparator, librarySearchPaths)
}

/** 获取存放快应用引擎动态库的目录 */
fun nativeLibrary(context: Context, host64: Boolean): String {
  return File(
    File(getCardDir(context), "lib"), if (host64) "arm64-v8a" else "armeabi-v7a"
  ).path
}

/** 获取快应用引擎apk内的动态库路径 */
fun nativeInZipLibrary(context: Context, host64: Boolean): String {
  return "${sourceFile(context).path}!/lib/${if (host64) "arm64-v8a" else "armeabi-v7a"}"
}

/** 保存快应用引擎apk，必要时将其中的动态库解压到同一目录 */
fun saveApk(fileInputStream: InputStream, destFile: File, host64: Boolean? = null): Boolean {
  // A previous copy must be deletable. Otherwise the call fails before anything is written.
  if (destFile.exists() && !destFile.delete()) return false
  destFile.parentFile!!.also {
    if (!it.exists()) {
      it.mkdirs()
    }
  }
  try {
    FileOutputStream(destFile).use { fos ->
      fileInputStream.copyTo(fos)
      // The bytes are synced before the file is made read-only, because read-only is the
      // completion marker used by checkEngineApk.
      fos.fd.sync()
    }
    if (!destFile.exists()) return false
    if (!destFile.setReadOnly()) return false
    val abi = if (host64 == null) "" else if (host64) "arm64-v8a" else "armeabi-v7a"
    // 当快应用引擎存储为STORE模式时，不执行下面的步骤
    val sopath = "lib/$abi/$HAP_BRIDGE_SO"
    // If the bridge library is stored uncompressed, libraries can be loaded through the
    // "card.apk!/lib/<abi>" path, so nothing is extracted.
    if (ZipFile(destFile).use { isEntryStored(it, sopath) }) {
      return true
    }
    ZipFile(destFile).use {
      val entryEnum = it.entries()
      val parent = destFile.parentFile
      while (entryEnum.hasMoreElements()) {
        val entry = entryEnum.nextElement()
        // Example: "lib/arm64-v8a/libhapbridge.so" becomes
        // "<cardDir>/lib/arm64-v8a/libhapbridge.so", which is the directory that nativeLibrary
        // returns.
        if (!entry.name.startsWith("lib/$abi")) {
          continue
        }
        val targetFile = File(parent, entry.name)
        // Skips entries whose names, such as ones containing "..", resolve outside the card
        // directory.
        if (!targetFile.canonicalPath.startsWith(parent.canonicalPath)) {
          continue
        }
        targetFile.parentFile?.let { parentFile ->
          if (!parentFile.exists()) {
            parentFile.mkdirs()
          }
        }
        FileOutputStream(targetFile).use { out ->
          it.getInputStream(entry).use { input ->
            input.copyTo(out)
          }
        }
      }
    }
    return true
  } catch (e: Exception) {  // 返回false并且打印日志
    Log.e(TAG, "extract lib fail: ${e.message}")
    return false
  }
}

private fun isFileReadOnly(file: File): Boolean {
  if (!file.exists()) {
    return false
  }
  // This matches the state saveApk leaves through setReadOnly.
  return file.canRead() && !file.canWrite() && !file.canExecute()
}

/** 检查当前安装的快应用版本是否一致 */
fun checkCardAppInstalled(context: Context, str: String): Boolean {
  var appInfo: ApplicationInfo
  try {
    val packageInfo = context.packageManager.getPackageInfo(str, 0)
    appInfo = packageInfo.applicationInfo
  } catch (e: PackageManager.NameNotFoundException) {
    return false
  }
  val backupFile = sourceFile(context)
  val sourceFile = File(appInfo.sourceDir)
  if (backupFile.exists() && getFileMD5(backupFile) == getFileMD5(sourceFile)) {
    return true
  }
  getCardDir(context).deleteRecursively()
  val fis = FileInputStream(sourceFile)
  fis.use {
    backupFile.parentFile?.let { parentFile ->
      if (!parentFile.exists()) {
        parentFile.mkdirs()
      }
    }
    saveApk(it, backupFile, is64Abi(context))
  }
  return true
}

/**
 * 检测版本更新后，异步复制并加载快应用的dex
 */
@Deprecated("Used in old engine version below 4.3.0.")
@Suppress("DEPRECATION")
@Synchronized
fun checkUpToDate(context: Context, sourceDir: String, pi: PackageInfo): Boolean {
  // Below API 26 nothing is initialized, and getDexPath keeps returning sourceDir.
  if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
    return false
  }

  val odexDir = getOptimizedDir(context)
  dexFile = File(odexDir, "dex.zip")
  val versionFile = File(odexDir, "version.json")

  // Any ".flock" file in the odex directory sets optLock, which makes getDexPath fall back to
  // sourceDir.
  val existsFlock = versionFile.parentFile!!.listFiles(FileFilter { it.name.endsWith(".flock") })
  optLock = existsFlock != null && existsFlock.isNotEmpty()

  if (versionFile.exists() && versionFile.isFile) {
    try {
      val versionInfo = JSONObject(versionFile.readText())
      "dex version:$versionInfo"
      // Both versionCode and versionName in version.json must match pi.
      dexReady = pi.versionCode == versionInfo.getInt("versionCode")
          && pi.versionName == versionInfo.getString("versionName")
      if (dexReady && !optLock) {
        return true
      }
    } catch (e: Exception) {
    }
  }
  val info = JSONObject()
  info.put("versionCode", pi.versionCode)
  info.put("versionName", pi.versionName)
  val infoJson = info.toString()
  "installed version:$infoJson"
  "odex lock:$optLock"
  // The extraction runs on a background thread, so this call returns false at once and a later
  // call can return true.
  AsyncTask.THREAD_POOL_EXECUTOR.execute {
    synchronized(TAG) {
      if (!dexReady) {
        try {
          // version.json is rewritten only after copyDex returned, so it only describes a dex.zip
          // that was fully copied.
          copyDex(sourceDir, odexDir)
          if (versionFile.exists()) {
            versionFile.delete()
          }
          FileOutputStream(versionFile).use { os ->
            os.write(infoJson.toByteArray())
          }
          dexReady = true
        } catch (e: Exception) {
        }
      }

      // 异步检查快应用的dex优化,直接加载优化结果
      try {
        // The loader is created only for its side effect of optimizing dex.zip into the odex
        // directory; the instance is dropped.
        AndroidXHapDexClassLoader(
            dexFile.absolutePath,
            getOptimizedDir(context),
            Compatible64Bit.getNativeLibraryDir(context),
            context.classLoader
        )
      } catch (e: Throwable) {
      }
    }
  }
  return false
}

/**
 * This state is written from the background task and read by getDexPath on other threads, hence
 * the volatile flags.
 */
private lateinit var dexFile: File
@Volatile
private var dexReady = false
@Volatile
private var optLock = false

fun getDexPath(sourceDir: String): String {
  // dexFile is read only when dexReady is true, which only checkUpToDate sets after assigning
  // dexFile.
  return if (dexReady && !optLock) dexFile.absolutePath else sourceDir
}

fun getOptimizedDir(context: Context): String {
  return context.getDir("odex", Context.MODE_PRIVATE).absolutePath
}

/**
 * Copies the classes*.dex entries of the host APK into dex.zip. It writes them to dex.tmp first
 * and renames that file at the end, so dex.zip never holds a partial archive.
 */
private fun copyDex(host: String, target: String): Boolean {
  val tmpFile = File(target, "dex.tmp")

  // delete old dex file
  if (dexFile.exists()) {
    dexFile.delete()
  }
  if (tmpFile.exists()) {
    tmpFile.delete()
  }

  // Matches "classes.dex", "classes2.dex" and "classes10.dex", but not names with other prefixes.
  val matcher = Regex("classes(\\d?|\\d+)\\.dex")
  ZipFile(host).use {
    val fos = ZipOutputStream(tmpFile.outputStream())
    fos.use { output ->
      it.entries()
          .asSequence()
          .filter { entry -> entry.name.matches(matcher) && !entry.isDirectory }
          .forEach { entry ->
            it.getInputStream(entry).use { ins ->
              output.putNextEntry(ZipEntry(entry.name))
              ins.copyTo(output)
            }
          }
    }
  }
  tmpFile.renameTo(dexFile)
  return true
}

/**
 * Hashes the file in 1 KB chunks and returns 32 lowercase hex characters, or "" on an IOException.
 */
fun getFileMD5(file: File): String {
  try {
    file.inputStream().use { input ->
      val md5 = MessageDigest.getInstance("md5")
      val buffer = ByteArray(1024)
      var len = input.read(buffer)
      while (len >= 0) {
        md5.update(buffer, 0, len)
        len = input.read(buffer)
      }

      return md5.digest().joinToString("") {
        // Masks each byte to 0..255 and pads it to two digits. Example: -1 becomes "ff" and 10
        // becomes "0a".
        it.toInt().and(0xff).toString(16).padStart(2, '0')
      }
    }
  } catch (e: IOException) {
  }
  return ""
}

fun isEntryStored(zipFile: ZipFile, entryName: String): Boolean {
  return zipFile.getEntry(entryName).method == ZipEntry.STORED
}

/**
 * 向平台查询快应用引擎是否为最新版本，不是则下载更新到升级目录
 * @return 下载失败或文件校验失败时返回false
 */
@Synchronized
fun checkCardApk(context: Context): Boolean {

  fun queryCardInfo() : Bundle {
    val extra = Bundle()
    val apkFile = sourceFile(context)
    var hasReadCache = false
    if (apkFile.exists()) {
      val digestFile = File(apkFile.parentFile, CARD_META)
      if (digestFile.exists()) {
        // A readable digest.json beside the APK is preferred. The MD5 and the archive info are
        // computed only when it is missing or not valid JSON. With no APK the Bundle stays empty.
        hasReadCache = try {
          val digest = JSONObject(digestFile.readText())
          extra.putString(KEY_MD5, digest.optString(KEY_MD5))
          if (digest.has(KEY_VERSION_NAME)) {
            extra.putString(KEY_VERSION_NAME, digest.optString(KEY_VERSION_NAME))
          }
          if (digest.has(KEY_VERSION_CODE)) {
            extra.putString(KEY_VERSION_CODE, digest.optString(KEY_VERSION_CODE))
          }
          true
        } catch (e: JSONException) {
          false
        }
      }
      if(!hasReadCache) {
        extra.putString(KEY_MD5, getFileMD5(apkFile))
        @Suppress("DEPRECATION")
        context.packageManager.getPackageArchiveInfo(apkFile.absolutePath, 0)?.let { pkgInfo ->
          extra.putString(KEY_VERSION_NAME, pkgInfo.versionName)
          extra.putString(KEY_VERSION_CODE, pkgInfo.versionCode.toString())
        }
      }
    }
    return extra
  }

  val extra = queryCardInfo()
  try {
    // With no provider the call fails. A null call result, or a missing asset file, is treated as
    // nothing to update.
    val provider = context.contentResolver.acquireUnstableContentProviderClient(Uri.parse(uri)) ?: return false
    provider.use { client ->
      val resultBundle = client.call("checkCardVersion", null, extra) ?: return true
      val ready = resultBundle.getBoolean("ready", false)
      if (ready) {
        return true
      }
      // copy apk
      client.openAssetFile(Uri.parse("$uri/$APK_NAME"), "r")?.use { afd ->
        val updateDir = getUpdateDir(context)
        val apkFile = File(updateDir, APK_NAME)
        apkFile.parentFile?.let { parent ->
          if (!parent.exists()) {
            parent.mkdirs()
          }
        }
        afd.createInputStream().use { input ->
          FileOutputStream(apkFile).use { output ->
            input.copyTo(output)
            // The MD5 is taken after copyTo, while the output stream is still open.
            val md5 = getFileMD5(apkFile)
            val expect = resultBundle.getString(KEY_MD5, "")
            // An empty or missing expected md5 skips the completeness check, and the signer check
            // still applies.
            if (expect.isNullOrEmpty().not()) {
              // 如果文件没有下载完整，返回失败
              if (expect != md5) {
                apkFile.delete()
                return false
              }
            }
            val archiveInfo: PackageInfo? = context.packageManager.getPackageArchiveInfo(
                apkFile.absolutePath,
                PackageManager.GET_SIGNING_CERTIFICATES or PackageManager.GET_SIGNATURES
            )
            if (!verifyAppSignature(archiveInfo, context)) {
              apkFile.delete()
              return false
            }
            // digest.json is written only after both checks pass, so checkUpdate never sees a
            // rejected download as complete.
            val json = JSONObject()
            @Suppress("DEPRECATION")
            context.packageManager.getPackageArchiveInfo(apkFile.absolutePath, 0)?.let { pkgInfo ->
              json.put(KEY_VERSION_NAME, pkgInfo.versionName)
              json.put(KEY_VERSION_CODE, pkgInfo.versionCode.toString())
            }
            json.put(KEY_MD5, md5)
            val digest = File(getUpdateDir(context), CARD_META)
            FileOutputStream(digest).use {
              it.write(json.toString().toByteArray())
            }
            "found card engine update: $md5"
          }
        }
      }
    }
  } catch (e: Exception) {
    Log.e(TAG, "Fail to copy card apk", e)
    return false
  }
  return true
}

/**
 * Accepts the candidate only if its first signer equals the first signer of the platform package
 * named by CardConfigHelper. A null candidate, a missing platform package or missing signer data
 * gives false.
 */
fun verifyAppSignature(cardInfo: PackageInfo?, context: Context): Boolean {
  cardInfo ?: return false
  lateinit var hostInfo: PackageInfo

  val platform = CardConfigHelper.getPlatform(context)
  try {
    hostInfo = context.packageManager.getPackageInfo(
        platform,
        PackageManager.GET_SIGNATURES or PackageManager.GET_SIGNING_CERTIFICATES
    )
  } catch (ex: PackageManager.NameNotFoundException) {
    Log.e(TAG, "verifyAppSignature: ${ex.message}")
    return false
  }
  // From API 28 the signers come from signingInfo; older versions use the deprecated signatures
  // array.
  val expected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
    hostInfo.signingInfo?.apkContentsSigners
  } else {
    @Suppress("DEPRECATION")
    hostInfo.signatures
  }
  val actual = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
    cardInfo.signingInfo?.apkContentsSigners
  } else {
    @Suppress("DEPRECATION")
    cardInfo.signatures
  }
  val expectedSigner = expected?.get(0)
  // Signature equality compares the encoded certificate bytes.
  return expectedSigner != null && expectedSigner == actual?.get(0)
}
