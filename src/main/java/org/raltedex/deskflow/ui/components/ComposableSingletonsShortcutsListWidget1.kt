package org.raltedex.deskflow.ui.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsShortcutsListWidget1 {
    internal val toolbar: @Composable () -> Unit = @Composable {
        // Toolbar content comes from `ComposableSingletons$ShortcutsListWidgetKt`, not from this
        // object.
        Toolbar(content = `ComposableSingletons$ShortcutsListWidgetKt`.`lambda$-545038118`)
    }

}
