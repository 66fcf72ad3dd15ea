/*
 * A log message listing the delete indices when the items are unchanged, built only when invoked.
 */
package com.heytap.yoli.tellaTo.fragment

class FixedItemUnchangedMessage(private val deleteIndexList: List<Int>) : () -> String {
    override fun invoke(): String {
        return "items no changed, $deleteIndexList."
    }
}
