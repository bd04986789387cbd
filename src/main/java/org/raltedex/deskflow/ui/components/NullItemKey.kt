/*
 * Key function that ignores its item and always returns null.
 */
package org.raltedex.deskflow.ui.components

object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
