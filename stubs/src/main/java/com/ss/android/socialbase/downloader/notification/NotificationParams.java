/*
 * Stand-in for the notification parameters of the Pangle download SDK (com.ss.android.socialbase.downloader.notification), which no registry
 * serves; AppDownloadBuilder only holds it.
 */
package com.ss.android.socialbase.downloader.notification;

public class NotificationParams {
}
