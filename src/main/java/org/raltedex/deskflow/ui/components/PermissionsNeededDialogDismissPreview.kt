package org.raltedex.deskflow.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import org.raltedex.deskflow.ui.theme.DeskflowTheme

@Preview(showBackground = true)
@Composable
@PreviewLightDark
fun PermissionsNeededDialogDismissPreview() {
    DeskflowTheme {
        var showPermissionsDialog by remember {
            mutableStateOf(true)
        }
        // Unlike PermissionsNeededDialogPreview, this one supplies the trailing lambda. When the
        // dialog calls it, the remembered flag is set to false.
        PermissionsNeededDialog(
            permissionManager = null
        ) {
            showPermissionsDialog = false
        }
    }
}
