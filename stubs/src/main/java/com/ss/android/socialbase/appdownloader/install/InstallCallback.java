/*
 * Stand-in for the install callback of the Pangle download SDK (com.ss.android.socialbase.appdownloader.install), which no registry
 * serves; AppDownloadBuilder only holds it.
 */
package com.ss.android.socialbase.appdownloader.install;

public interface InstallCallback {
}
