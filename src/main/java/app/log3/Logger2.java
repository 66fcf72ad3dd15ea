package app.log3;

public interface Logger2 {
   void verbose(String tag, String msg, Throwable... throwables);

   void info(String tag, String msg, Throwable... throwables);

   void error(String tag, String msg, Throwable... throwables);

   void debug(String tag, String msg, Throwable... throwables);

   void warn(String tag, String msg, Throwable... throwables);
}
