/*
 * Holds one shared edit icon lambda, which the shortcuts list toolbar content passes as the
 * content of its DeskflowIconButton.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import org.raltedex.deskflow.R

internal object ComposableSingletonsShortcutsListWidgetEditIcon {
    internal val editIcon: @Composable () -> Unit = @Composable {
        // The contentDescription is read from string resources, so screen readers announce the
        // localized toolbar edit label.
        Icon(
            imageVector = Icons.Default.Edit,
            contentDescription = androidx.compose.ui.res.stringResource(id = R.string.shortcuts_list_widget_toolbar_edit),
        )
    }

}
