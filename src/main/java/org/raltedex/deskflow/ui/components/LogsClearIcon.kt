/*
 * Draws the filled Delete icon with a localized content description, so accessibility services
 * announce it as the clear-logs action.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.raltedex.deskflow.R

@Composable
fun LogsClearIcon() {
    Icon(
        Icons.Default.Delete,
        contentDescription = stringResource(
            R.string.log_widget_toolbar_clear_logs
        )
    )
}
