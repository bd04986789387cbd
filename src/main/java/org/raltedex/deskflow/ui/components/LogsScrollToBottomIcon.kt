/*
 * Draws a downward keyboard arrow for the logs scroll-to-bottom control and uses a flag to pick
 * the outlined or filled variant.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown as FilledKeyboardArrowDown
import androidx.compose.material.icons.outlined.KeyboardArrowDown as OutlinedKeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.raltedex.deskflow.R

@Composable
fun LogsScrollToBottomIcon(outlined: Boolean) {
    // The two icons have the same name, so they are imported under aliases, and both variants get
    // the same localized content description.
    Icon(
        imageVector = if (outlined) {
            Icons.Outlined.OutlinedKeyboardArrowDown
        } else {
            Icons.Filled.FilledKeyboardArrowDown
        },
        contentDescription = stringResource(
            R.string.log_widget_toolbar_scroll_to_bottom
        )
    )
}
