/*
 * Keeps untagged actions in insertion order and tagged actions by tag, where a repeated tag
 * replaces the earlier action but keeps its position; runAll runs the untagged actions first, then
 * the tagged ones.
 */
package com.oplus.base.utils

class RunnableQueue {
    private val runnables: MutableList<() -> Unit> = ArrayList()
    private val tagRunnables: MutableMap<String, () -> Unit> = LinkedHashMap()

    fun clear() {
        synchronized(this) {
            runnables.clear()
            tagRunnables.clear()
        }
    }

    fun findRunnable(tag: String): (() -> Unit)? {
        return synchronized(this) { tagRunnables[tag] }
    }

    val runnableList: List<() -> Unit>
        get() = synchronized(this) { runnables.toList() }

    val runnableMaps: Map<String, () -> Unit>
        get() = synchronized(this) { tagRunnables.toMap() }

    fun addRunnable(tag: String? = null, runnable: () -> Unit) {
        synchronized(this) {
            if (tag == null) {
                runnables.add(runnable)
            } else {
                tagRunnables[tag] = runnable
            }
        }
    }

    fun removeRunnable(tag: String?) {
        synchronized(this) {
            // A null tag, or a tag with no stored action, clears every untagged action instead.
            val rm = tag?.let { tagRunnables.remove(it) }
            if (rm == null) {
                runnables.clear()
            }
        }
    }

    fun runAll(clearAfterRun: Boolean = true) {
        // The actions run on copies taken outside the lock, so they may add to the queue; with
        // clearAfterRun, clear also drops anything added during the run.
        runnableList.forEach { it() }
        runnableMaps.forEach { (_, runnable) -> runnable.invoke() }
        if (clearAfterRun) {
            clear()
        }
    }
}
