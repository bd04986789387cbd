/*
 * Holds one ColumnScope preview lambda that takes an IAppState and hands it to
 * ShortcutsListWidget.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsShortcutsListWidgetPreview {
    /**
     * Here it is the appState parameter.
     */
    internal val preview: @Composable ColumnScope.(appState: IAppState) -> Unit = @Composable {
        ShortcutsListWidget(
            it,
        )
    }

}
