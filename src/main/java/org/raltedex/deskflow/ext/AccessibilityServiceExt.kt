/*
 * Builds a map of the service's system actions, keyed by each action's id as a string and holding
 * the id and label text; a repeated id keeps only the last action.
 */
package org.raltedex.deskflow.ext

import android.accessibilityservice.AccessibilityService

internal fun AccessibilityService.systemActionsJson(): MutableMap<String, DumpSystemAction> {
    val result = mutableMapOf<String, DumpSystemAction>()

    for (item in systemActions) {
        val action = DumpSystemAction(
            id = item.id,
            label = item.label.toString()
        )
        result[item.id.toString()] = action
    }

    return result
}
