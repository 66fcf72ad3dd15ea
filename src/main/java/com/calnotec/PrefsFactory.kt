/*
 * Hands out PrefsWrapper objects over SharedPreferences files, building each at most once per file
 * name and keeping it in a map. getSp tries an EncryptedSharedPreferences file under an
 * AES-256-GCM master key first, and falls back to a plain private file of the same name if that
 * throws. Both kinds share one cache keyed only by file name, so the first kind built for a name
 * is what later calls for that name return.
 */
package com.calnotec

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.platform.usercenter.common.util.AcLogUtil

object PrefsFactory {

  private val sharedPrefsCache by lazy { HashMap<String, PrefsWrapper>() }

  @JvmStatic
  fun getPlainSp(fileName: String, context: Context): PrefsWrapper {
    var sp = sharedPrefsCache[fileName]
    if (null == sp) {
      val realSp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
      sp = PrefsWrapper(realSp, false, fileName)
      sharedPrefsCache[fileName] = sp
    }
    return sp
  }

  @JvmStatic
  fun getEncryptedSp(fileName: String, context: Context): PrefsWrapper? {
    var sp = sharedPrefsCache[fileName]
    if (null == sp) {
      try {
        val masterKey = MasterKey.Builder(context)
          .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
          .build()
        val realSp = EncryptedSharedPreferences.create(
          context,
          fileName,
          masterKey,
          EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
          EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        AcLogUtil.i("AcSpUtils", "create EncryptedSharedPreferences for $fileName")
        sp = PrefsWrapper(realSp, true, fileName)
        sharedPrefsCache[fileName] = sp
      } catch (e: Throwable) {
        AcLogUtil.e("AcSpUtils", "getEncryptedSp error! $e")
        // Nothing is cached on failure, so the next call retries creation; the null tells getSp to
        // fall back.
        return null
      }
    }
    return sp
  }

  @JvmStatic
  fun getSp(fileName: String, context: Context): PrefsWrapper {
    var sp = getEncryptedSp(fileName, context)
    if (sp != null) {
      return sp
    }
    sp = getPlainSp(fileName, context)
    return sp
  }
}
