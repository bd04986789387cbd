/*
 * Turns a per-item content-type function into a lookup by list index.
 */
package org.raltedex.deskflow.ui.components

class ItemContentTypeLambda<T>(
    private val contentType: (item: T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = contentType(items[i])
}
