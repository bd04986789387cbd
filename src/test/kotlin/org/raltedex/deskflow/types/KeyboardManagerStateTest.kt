/*
 * Tests that KeyboardManagerState returns new states. Adding an action whose id is already
 * registered fails unless overwrite is set, and modifier keys are pressed and released by set
 * changes.
 */
package org.raltedex.deskflow.types

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.raltedex.deskflow.client.util.Keyboard.ModifierKey

class KeyboardManagerStateTest {
    private val back = GlobalKeyboardAction("back", "Back", listOf(KeyboardKey("Alt+Left")))
    private val goBack = back.copy(label = "Go back")
    private val home = GlobalKeyboardAction("home", "Home")
    /**
     * A shared fixture with only back registered; each test derives new states from it and expects
     * it to stay unchanged.
     */
    private val state = KeyboardManagerState<String, GlobalKeyboardAction>().addKeyboardActions(arrayOf(back))

    @Test
    fun addRefusesARegisteredIdWithoutOverwriteAndLeavesTheStateUnchanged() {
        // home is new but goBack reuses the id "back", so the whole batch is refused and home is
        // not added either.
        assertThrows(IllegalArgumentException::class.java) { state.addKeyboardActions(arrayOf(home, goBack)) }
        assertEquals(mapOf("back" to back), state.keyboardActions)
    }

    @Test
    fun addWithOverwriteReplacesARegisteredId() {
        val replaced = state.addKeyboardActions(arrayOf(goBack, home), overwrite = true)
        assertEquals(mapOf("back" to goBack, "home" to home), replaced.keyboardActions)
    }

    @Test
    fun changeModifierKeysPressesAndReleases() {
        val pressed = state.changeModifierKeys(true, ModifierKey.Shift, ModifierKey.Control)
        assertEquals(setOf(ModifierKey.Shift, ModifierKey.Control), pressed.modifierKeys.pressed)
        // Releasing Shift from {Shift, Control} leaves only Control pressed.
        assertEquals(setOf(ModifierKey.Control), pressed.changeModifierKeys(false, ModifierKey.Shift).modifierKeys.pressed)
    }
}
