/*
 * Shows the localized editor playground title at the start of a row, styled as titleLarge from the
 * current Material theme, and places DeskflowFillSpacer after it.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.raltedex.deskflow.R

@Composable
fun RowScope.EditorPlaygroundToolbarContent() {
    Text(
        text = stringResource(R.string.editor_playground_widget_title),
        style = MaterialTheme.typography.titleLarge
    )
    DeskflowFillSpacer()
}
