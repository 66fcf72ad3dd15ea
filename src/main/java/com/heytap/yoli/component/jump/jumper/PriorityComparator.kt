/*
 * Orders RouterCallbacks by ascending priority, so lower numbers run first.
 */
package com.heytap.yoli.component.jump.jumper

internal class PriorityComparator : Comparator<RouterCallback> {
    override fun compare(o1: RouterCallback, o2: RouterCallback): Int {
        return compareValues(o1.priority, o2.priority)
    }
}
