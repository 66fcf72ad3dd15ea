package app.log3;

import android.text.TextUtils;
import android.util.Log;

public class AndroidLogger implements Logger2 {
   public static boolean enabled;

   public void debug(String tag, String msg, Throwable... throwables) {
      if (isEnabled()) {
         this.safeTag(tag);
         this.safeMessage(msg);
         this.firstThrowable(throwables);
      }
   }

   public void warn(String tag, String msg, Throwable... throwables) {
      if (isEnabled()) {
         this.safeTag(tag);
         this.safeMessage(msg);
         this.firstThrowable(throwables);
      }
   }

   public void verbose(String tag, String msg, Throwable... throwables) {
      if (isEnabled()) {
         this.safeTag(tag);
         this.safeMessage(msg);
         this.firstThrowable(throwables);
      }
   }

   public void info(String tag, String msg, Throwable... throwables) {
      if (isEnabled()) {
         this.safeTag(tag);
         this.safeMessage(msg);
         this.firstThrowable(throwables);
      }
   }

   public void error(String tag, String msg, Throwable... throwables) {
      if (isEnabled()) {
         Log.e(this.safeTag(tag), this.safeMessage(msg), this.firstThrowable(throwables));
      }
   }

   public final String safeTag(String tag) {
      return TextUtils.isEmpty(tag) ? "" : tag;
   }

   public final String safeMessage(String msg) {
      return TextUtils.isEmpty(msg) ? "" : msg;
   }

   public final Throwable firstThrowable(Throwable... throwables) {
      return throwables != null && throwables.length != 0 ? throwables[0] : null;
   }

   public static boolean isEnabled() {
      return enabled;
   }

   public static void setEnabled(boolean isEnabled) {
      enabled = isEnabled;
   }
}
