package app.log3;

public final class Logs {
   private static final Logger2 defaultLogger = new AndroidLogger();
   private static app.log3.Logger2 delegate;

   public static void verbosef(String tag, String format, Object... args) {
      if (format != null && !format.isEmpty()) {
         verbose(tag, String.format(format, args));
      }
   }

   public static void verbose(String tag, String msg) {
      verbose(tag, msg, new Throwable[]{null});
   }

   public static void debug(String tag, String msg) {
      debug(tag, msg, null);
   }

   public static void debugf(String tag, String format, Object... args) {
      if (format != null && !format.isEmpty()) {
         debug(tag, String.format(format, args));
      }
   }

   public static void info(String tag, String msg, Throwable... t) {
      app.log3.Logger2 logger = resolve();
      if (logger != null) {
         logger.info(tag, msg, t);
      }

   }

   public static void warnf(String tag, String format, Object... args) {
      if (format != null && !format.isEmpty()) {
         warn(tag, String.format(format, args));
      }
   }

   public static void warn(String tag, String msg) {
      warn(tag, msg, new Throwable[]{null});
   }

   public static void errorf(String tag, String format, Object... args) {
      if (format != null && !format.isEmpty()) {
         error(tag, String.format(format, args));
      }
   }

   public static void error(String tag, String msg) {
      error(tag, msg, new Throwable[]{null});
   }

   public static void error(String tag, Throwable... t) {
      error(tag, null, t);
   }

   public static void verbose(String tag, String msg, Throwable... t) {
      app.log3.Logger2 logger = resolve();
      if (logger != null) {
         logger.verbose(tag, msg, t);
      }

   }

   public static void debug(String tag, String msg, Throwable t) {
      app.log3.Logger2 logger = resolve();
      if (logger != null) {
         logger.debug(tag, msg, t);
      }

   }

   public static void warn(String tag, String msg, Throwable... t) {
      app.log3.Logger2 logger = resolve();
      if (logger != null) {
         logger.warn(tag, msg, t);
      }

   }

   public static void error(String tag, String msg, Throwable... t) {
      app.log3.Logger2 logger = resolve();
      if (logger != null) {
         logger.error(tag, msg, t);
      }

   }

   private static app.log3.Logger2 resolve() {
      return delegate != null ? delegate : defaultLogger;
   }

   public static boolean isEnabled() {
      return AndroidLogger.isEnabled();
   }

   public static void setEnabled(boolean enable) {
      AndroidLogger.setEnabled(enable);
   }

   public static void setDelegate(app.log3.Logger2 logger) {
      delegate = logger;
   }
}
