package app.analytics4

import android.content.Context
import android.content.SharedPreferences

/** Opens the analytics stores. */
internal object PreferenceUtils {
    fun getSharedPreferences(context: Context, name: String, mode: Int): SharedPreferences =
        context.getSharedPreferences(name, mode)
}
