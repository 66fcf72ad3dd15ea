package app.request;

/** The callback of an AppLogClient request (sendRequest, sendEncryptedRequest). */
public interface AppUsageStatsUtils {
}
