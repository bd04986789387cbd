/*
 * Groups the serializable modifier key set: Shift, Control, Alt, Meta.
 */
package org.raltedex.deskflow.client.util

import kotlinx.serialization.Serializable

object Keyboard {
    @Serializable
    enum class ModifierKey { Shift, Control, Alt, Meta }
}
