package org.raltedex.deskflow.ui.components

/**
 * Key function that ignores its argument and always returns null.
 */
object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
