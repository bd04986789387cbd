package org.raltedex.deskflow.ui.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsShortcutsListWidget1 {
    internal val toolbar: @Composable () -> Unit = @Composable {
        // Toolbar content comes from ComposableSingletonsShortcutsListWidget3, not from this
        // object.
        Toolbar(content = ComposableSingletonsShortcutsListWidget3.toolbarContent)
    }

}
