/*
 * Declares an empty singleton object with no members or state.
 */
package com.heytap.yoli.widget

object SharedInstanceHolder {
}
