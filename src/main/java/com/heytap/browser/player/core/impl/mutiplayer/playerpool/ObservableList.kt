/*
 * Wraps a mutable list, delegating every MutableList member to it, and calls onListChange with the
 * backing list itself after the overridden add, addAll, remove, removeAll, removeAt and clear.
 * Mutators that return a boolean report only when the list changed, while indexed add and clear
 * report unconditionally, even clear on an empty list. Other mutators such as set or retainAll go
 * straight to the delegate without a callback.
 */
package com.heytap.browser.player.core.impl.mutiplayer.playerpool

/**
 * 简易观察者实现，列表增删时回调 onListChange
 */
class ObservableList<T>(private val list: MutableList<T> = mutableListOf(), private val onListChange: (List<T>) -> Unit) : MutableList<T> by list {
    override fun add(element: T): Boolean {
        val result = list.add(element)
        if (result) {
            onListChange(list)
        }
        return result
    }

    override fun add(index: Int, element: T) {
        list.add(index, element)
        onListChange(list)
    }

    override fun addAll(elements: Collection<T>): Boolean {
        val result = list.addAll(elements)
        if (result) {
            onListChange(list)
        }
        return result
    }

    override fun clear() {
        list.clear()
        onListChange(list)
    }

    /**
     * removeAt always reports after removing by index.
     */
    override fun removeAt(index: Int): T {
        val result = list.removeAt(index)
        onListChange(list)
        return result
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        val result = list.removeAll(elements)
        if (result) {
            onListChange(list)
        }
        return result
    }

    override fun remove(element: T): Boolean {
        val result = list.remove(element)
        if (result) {
            onListChange(list)
        }
        return result
    }
}
