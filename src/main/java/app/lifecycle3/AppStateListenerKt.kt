/*
 * Extension hooks on AppStateListener for foreground and background notification.
 */
package app.lifecycle3

import android.app.Activity

fun AppStateListener.notifyAppForeground(lastFocusedActivity: Activity, topActivity: Boolean) {

}

fun AppStateListener.notifyAppBackground(lastFocusedActivity: Activity) {

}
