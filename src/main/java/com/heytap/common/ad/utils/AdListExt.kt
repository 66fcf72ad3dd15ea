/*
 * Adds list helpers that scan in order and act on the first element matching a predicate: one
 * returns it with its index, the other removes it.
 */
package com.heytap.common.ad.utils

inline fun <E> List<E>.findItemWithIndex(condition: (E) -> Boolean): Pair<Int, E>? {
   this.forEachIndexed { index, e ->
       if (condition(e)) {
          return Pair(index, e)
       }
   }
   return null
}

inline fun <E> MutableList<E>.removeItem(condition: (E) -> Boolean): E? {
   val it = iterator()
   while (it.hasNext()) {
      val item = it.next()
      if (condition(item)) {
         it.remove()
         return item
      }
   }
   return null
}
