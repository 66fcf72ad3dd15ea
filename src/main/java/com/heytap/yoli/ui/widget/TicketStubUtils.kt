/*
 * Declares an empty class with no members, state or behavior.
 */
package com.heytap.yoli.ui.widget

class TicketStubUtils {
}
