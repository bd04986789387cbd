package org.raltedex.deskflow.ui.components

@Suppress("UNCHECKED_CAST")
class ItemKeyLambda<T>(key: (item: T) -> Any, items: List<T>) : (Int) -> Any? {
    private val key = key as (Any) -> Any
    private val items = items as List<Any>

    /**
     * Looks up the item at index i; out-of-range indices throw.
     */
    override fun invoke(i: Int): Any = key(items[i])
}
