/*
 * Reads values from the "feedback_sp" preferences file, falling back to the caller's default when
 * no context is given.
 */
package feedback.util;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.Nullable;

public final class FeedbackPrefs {

   @JvmStatic
   public static final SharedPreferences getPreferences(Context context) {
      // Mode 0 is MODE_PRIVATE. A null context yields null instead of throwing.
      return null == context ? null : context.getSharedPreferences("feedback_sp", 0);
   }

   @JvmStatic
   public static final boolean getBoolean(@Nullable Context context, @Nullable String key, boolean defaultValue) {
      SharedPreferences preferences = getPreferences(context);
      return null != preferences ? preferences.getBoolean(key, defaultValue) : defaultValue;
   }
}
