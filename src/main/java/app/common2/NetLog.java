package app.common2;

import android.util.Log;

import app.device.LogPrinter;

/**
 *
 * Description: Net log
 */
public class NetLog {
	/**
	 * Starts false and nothing in this class sets it, so every log call returns early unless it is
	 * changed.
	 */
	private static boolean enabled = false;
	//default print i and up logs
	private static int logLevel = Log.INFO;

	/**
	 * Print verbose level message.
	 *  
	 * @param tag Indicates tag which is used for log. 
	 * @param message Indicates the content of a log.
	 */
	public static void logVerbose(String tag, String message) {
		if (!enabled) {
			return;
		}
		if (message == null) {
			return;
		}
		// The tag and the message are passed to the printer together.
		if (logLevel <= Log.VERBOSE) {
			LogPrinter.print(tag + ": " + message);
		}
	}

	/**
	 * Print info level message.
	 *  
	 * @param tag Indicates tag which is used for log. 
	 * @param message Indicates the content of a log.
	 */
	public static void logDebug(String tag, String message) {
		if (!enabled) {
			return;
		}
		if (message == null) {
			return;
		}
		// Gated at INFO, not DEBUG, so with the default INFO level this prints while logVerbose
		// does not.
		if (logLevel <= Log.INFO) {
			LogPrinter.print(tag + ": " + message);
		}
	}

	/**
	 * Print log message.
	 *  
	 * @param log Indicates the content of a log.
	 */
	public static void logNet(String log) {
		// Goes through the verbose path, so with the default INFO level nothing is printed.
		logVerbose("NetLog", log);
	}


	/**
	 * Get state of log,it isn't enabled by default
	 *
	 * @return true if log is enabled,false for otherwise.
	 */
	public static boolean isEnabled() {
		return enabled;
	}
}
