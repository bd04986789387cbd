package org.raltedex.deskflow.components

import androidx.annotation.RawRes
import kotlinx.serialization.json.Json
import org.raltedex.deskflow.types.KeyboardAction
import org.raltedex.deskflow.types.KeyboardManagerState

object GlobalKeyboardManager {
    /**
     * Decodes a raw JSON list of actions and returns them keyed by id.
     */
    inline fun <ID, reified T : KeyboardAction<ID>> loadKeyboardActions(
        @RawRes resId: Int,
        fileManager: FileManager
    ): Map<ID, T> {
        val actions = Json.decodeFromString<List<T>>(fileManager.readRawResource(resId))
        return KeyboardManagerState<ID, T>().setKeyboardActions(actions.toSet()).keyboardActions
    }
}
