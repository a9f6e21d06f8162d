/*
 * Routes set lookups and removals through overridable hooks: contains always asks matchesEntry,
 * and remove always goes through removeEntry.
 */
package app.collections

abstract class MapEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {

    abstract fun matchesEntry(entry: Map.Entry<K, V>) : Boolean

    fun containsEntry(element: E): Boolean = matchesEntry(element)

    final override fun contains(element: E): Boolean {
        return containsEntry(element)
    }

    @Suppress("UNCHECKED_CAST")
    open fun removeEntry(entry: Map.Entry<*, *>): Boolean {
        return super.remove(entry as E)
    }

    final override fun remove(element: E): Boolean {
        return removeEntry(element)
    }
}
