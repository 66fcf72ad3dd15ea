/*
 * Sends one named event with its category, app id and string extras.
 */
package app.event4

import android.content.Context

interface EventReporter {
    fun report(context: Context, appId: Int, category: String, name: String, extras: Map<String, String>)
}
