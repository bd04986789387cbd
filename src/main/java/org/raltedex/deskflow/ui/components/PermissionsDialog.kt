/*
 * Shows the permissions alert and the description texts it stacks. The notification text appears
 * only when hasNotificationPermission is false, and the overlay text always appears. Dismissing,
 * by the dismiss button or by tapping outside, runs onAction. The confirm button only asks
 * permissionManager to open overlay settings and leaves the dialog up. The caller therefore
 * decides through onAction when to stop showing it.
 */
package org.raltedex.deskflow.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.raltedex.deskflow.R
import org.raltedex.deskflow.components.PermissionManager
import org.raltedex.deskflow.ui.theme.LocalDeskflowDimens

/**
 * States why the permissions are needed; onAction runs when the dialog is dismissed.
 */
@Composable
fun PermissionsNeededDialog(
    permissionManager: PermissionManager? = null,
    @StringRes reason: Int = R.string.permission_dialog_overlay_message,
    hasNotificationPermission: Boolean = permissionManager?.hasNotificationPermission() ?: true,
    onAction: () -> Unit = {},
) {
    // With no permissionManager, hasNotificationPermission defaults to true. Previews then show
    // only the reason and the overlay text, and Open settings does nothing.
    AlertDialog(
        onDismissRequest = onAction,
        title = { Text(stringResource(R.string.permission_dialog_title)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(LocalDeskflowDimens.current.paddingContainer)) {
                // Items are spaced by LocalDeskflowDimens.paddingContainer, which is 16dp with the
                // default DeskflowDimens.
                Text(stringResource(reason))
                if (!hasNotificationPermission) NotificationPermissionDescription()
                OverlayServicePermissionDescription()
            }
        },
        dismissButton = {
            TextButton(onClick = onAction, content = ComposableSingletonsPermissionsNeededDialog.dismissButtonLabel)
        },
        confirmButton = {
            TextButton(
                onClick = { permissionManager?.openOverlaySettings() },
                content = ComposableSingletonsPermissionsNeededDialog.openSettingsButtonLabel,
            )
        },
    )
}

@Composable
fun NotificationPermissionDescription() {
    Text(stringResource(R.string.permission_dialog_notification_description), style = MaterialTheme.typography.bodyMedium)
}

@Composable
fun OverlayServicePermissionDescription() {
    Text(stringResource(R.string.permission_dialog_overlay_description), style = MaterialTheme.typography.bodyMedium)
}
