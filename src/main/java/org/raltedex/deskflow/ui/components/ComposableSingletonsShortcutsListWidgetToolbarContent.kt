/*
 * Builds the shortcuts list toolbar row: a title, then DeskflowFillSpacer, then an edit icon
 * button. The toolbar object passes this lambda to Toolbar as its content.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.raltedex.deskflow.R

internal object ComposableSingletonsShortcutsListWidgetToolbarContent {
    internal val toolbarContent: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = androidx.compose.ui.res.stringResource(id = R.string.shortcuts_list_widget_title),
            style = MaterialTheme.typography.titleLarge,
        )

        DeskflowFillSpacer()

        // The button's icon is the shared editIcon lambda, not an icon built here.
        DeskflowIconButton(
            onClick = {},
            content = ComposableSingletonsShortcutsListWidgetEditIcon.editIcon,
        )
    }

}
