package util;

/**
 * The downloaded data that download.callback.DownloadCallback.onSuccess hands over; its callers
 * read nothing from it, so it has no members.
 */
public class Base64Utils {
}
