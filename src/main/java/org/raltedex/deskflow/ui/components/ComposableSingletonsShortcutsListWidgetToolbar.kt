package org.raltedex.deskflow.ui.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsShortcutsListWidgetToolbar {
    internal val toolbar: @Composable () -> Unit = @Composable {
        // Toolbar content comes from ComposableSingletonsShortcutsListWidgetToolbarContent, not
        // from this object.
        Toolbar(content = ComposableSingletonsShortcutsListWidgetToolbarContent.toolbarContent)
    }

}
