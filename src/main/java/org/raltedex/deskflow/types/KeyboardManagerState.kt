/*
 * Keeps an immutable snapshot of which modifier keys are pressed and which keyboard actions are
 * registered by id; each method builds a new state with copy and leaves the receiver unchanged.
 */
package org.raltedex.deskflow.types

import kotlinx.serialization.Serializable
import org.raltedex.deskflow.client.util.Keyboard

@Serializable
data class KeyboardManagerState<ID, T : KeyboardAction<ID>>(
  val modifierKeys: ModifierKeys = ModifierKeys(),
  val keyboardActions: Map<ID, T> = mapOf()
) {
  fun changeModifierKeys(
    pressed: Boolean, vararg changedModifierKeys: Keyboard.ModifierKey
  ): KeyboardManagerState<ID, T> {
    return copy(
      modifierKeys = modifierKeys.updateModifierKeys(
        pressed,
        *changedModifierKeys
      )
    )
  }

  fun setKeyboardActions(
    keyboardActions: Set<T>,
  ): KeyboardManagerState<ID, T> {
    // Replaces all registered actions; if two actions share an id, the one later in the set's
    // iteration order wins.
    return copy(
      keyboardActions = mutableMapOf(
        *keyboardActions.map { a -> Pair(a.id, a) }.toTypedArray()
      )
    )
  }

  fun addKeyboardActions(
    newKeyboardActions: Array<T>,
    overwrite: Boolean = false,
  ): KeyboardManagerState<ID, T> {
    val newKeyboardActionsMap = keyboardActions.toMutableMap()
    // The check uses only the existing map, so for existing {a} and input [a', b] the call throws
    // without overwrite and yields {a', b} with it.
    val (alreadyRegistered, unregistered) =
      newKeyboardActions.partition { keyboardActions.containsKey(it.id) }

    // Without overwrite, any action whose id is already present is rejected
    val actionsToAdd: List<T> = if (overwrite) {
      alreadyRegistered.forEach { a -> newKeyboardActionsMap.remove(a.id) }
      newKeyboardActions.toList()
    } else if (alreadyRegistered.isEmpty()) {
      unregistered
    } else {
      throw IllegalArgumentException(
        "Keyboard actions are already registered"
      )
    }

    actionsToAdd.forEach { a -> newKeyboardActionsMap[a.id] = a }

    return copy(keyboardActions = newKeyboardActionsMap)
  }
}
