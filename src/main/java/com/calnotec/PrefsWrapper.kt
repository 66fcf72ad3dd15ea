package com.calnotec

import android.content.Context
import android.content.SharedPreferences

/**
 * One preferences file as PrefsFactory hands it out: plain or encrypted storage behind the same
 * string reads and synchronous writes.
 */
class PrefsWrapper(
  private val sp: SharedPreferences,
  val isEncrypted: Boolean,
  val fileName: String
) {

  fun getString(key: String, defValue: String?): String? = sp.getString(key, defValue)

  fun putString(key: String, value: String?): Boolean = sp.edit().putString(key, value).commit()

  fun remove(key: String): Boolean = sp.edit().remove(key).commit()

  /** Drops every entry of the file; a plain file is then deleted from disk as well. */
  fun clear(context: Context): Boolean {
    val res = sp.edit().clear().commit()
    if (res && !isEncrypted) {
      context.deleteSharedPreferences(fileName)
    }
    return res
  }
}
