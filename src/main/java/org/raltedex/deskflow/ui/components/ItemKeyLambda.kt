/*
 * Turns a per-item key function into a lookup by list index.
 */
package org.raltedex.deskflow.ui.components

class ItemKeyLambda<T>(private val key: (item: T) -> Any, private val items: List<T>) : (Int) -> Any? {
    override fun invoke(i: Int): Any = key(items[i])
}
