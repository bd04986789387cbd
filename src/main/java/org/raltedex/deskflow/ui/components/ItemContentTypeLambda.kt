package org.raltedex.deskflow.ui.components

@Suppress("UNCHECKED_CAST")
class ItemContentTypeLambda<T>(
    contentType: (item: T) -> Any?,
    items: List<T>
) : (Int) -> Any? {
    private val contentType = contentType as (Any?) -> Any?
    private val items = items as List<Any?>

    /**
     * The content type may be null; bad indices throw from items[i].
     */
    override fun invoke(i: Int): Any? = contentType(items[i])
}
