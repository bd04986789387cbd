/*
 * Defines the serializable key, action and modifier-key value types; actions expose an id of a
 * chosen type, a label and default shortcuts, and ModifierKeys holds the current pressed set.
 */
package org.raltedex.deskflow.types

import kotlinx.serialization.Serializable
import org.raltedex.deskflow.client.util.Keyboard
import org.raltedex.deskflow.services.keyboard.actions.VirtualKeyboardAction

/**
 * A key or key combination, shown by its label (e.g. "Ctrl+C").
 */
@Serializable
data class KeyboardKey(val label: String)

interface KeyboardAction<ID> {
    val id: ID
    val label: String
    val defaultShortcutKeys: List<KeyboardKey>
}

@Serializable
data class GlobalKeyboardAction(
    override val id: String,
    override val label: String,
    override val defaultShortcutKeys: List<KeyboardKey> = emptyList()
) : KeyboardAction<String>

@Serializable
data class EditorKeyboardAction(
    override val id: VirtualKeyboardAction,
    override val label: String,
    val specialKey: KeyboardKey? = null,
    override val defaultShortcutKeys: List<KeyboardKey> = emptyList()
) : KeyboardAction<VirtualKeyboardAction>

@Serializable
data class ModifierKeys(val pressed: Set<Keyboard.ModifierKey> = emptySet()) {
    /**
     * Pressing adds the given keys and releasing removes them; since the set ignores duplicates,
     * pressing an already held key or releasing one not held leaves it unchanged.
     */
    fun updateModifierKeys(pressed: Boolean, vararg changedModifierKeys: Keyboard.ModifierKey): ModifierKeys =
        copy(pressed = if (pressed) this.pressed + changedModifierKeys else this.pressed - changedModifierKeys.toSet())
}
