/*
 * Previews PermissionsNeededDialog inside the app theme, in light and dark modes, with no
 * permission manager.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import org.raltedex.deskflow.ui.theme.DeskflowTheme

@Preview(showBackground = true)
@PreviewLightDark
@Composable
fun PermissionsNeededDialogPreview() {
    DeskflowTheme {
        // This preview passes no dismiss lambda.
        PermissionsNeededDialog(
            permissionManager = null
        )
    }
}
