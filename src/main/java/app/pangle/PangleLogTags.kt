/*
 * Holds the log tag shared by the Pangle init and lifecycle logs.
 */
package app.pangle

object PangleLogTags {
    const val TAG = "PangleCom"
}
