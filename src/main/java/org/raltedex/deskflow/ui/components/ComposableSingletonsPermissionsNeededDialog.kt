/*
 * Keeps the permission dialog's button labels, previews and description layouts as Compose lambdas
 * stored in object fields, so each one is created once and the same instance is reused wherever it
 * is passed. The two label lambdas take a RowScope receiver so they fit a button's row content
 * slot. The preview lambdas render PermissionsNeededDialog with a no-op onAction. The description
 * lambdas stack the notification and overlay permission descriptions inside PreviewDeskflow.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.raltedex.deskflow.R
import org.raltedex.deskflow.ui.theme.LocalDeskflowDimens

object ComposableSingletonsPermissionsNeededDialog {
    /**
     * The label text is looked up with stringResource during composition, so it follows the
     * current locale.
     */
    internal val dismissButtonLabel: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = androidx.compose.ui.res.stringResource(id = R.string.permission_dialog_buttons_dismiss),
        )
    }

    internal val openSettingsButtonLabel: @Composable RowScope.() -> Unit = @Composable {
        Text(
            text = androidx.compose.ui.res.stringResource(id = R.string.permission_dialog_buttons_open_settings),
        )
    }

    internal val overlayDialogPreview: @Composable () -> Unit = @Composable {
        PermissionsNeededDialog(
            reason = R.string.permission_dialog_overlay_message,
            onAction = {
                // noop
            },
        )
    }

    /**
     * The notificationDialogDescriptions value has an identical body, so a layout change here
     * should be made there too.
     */
    internal val overlayDialogDescriptions: @Composable () -> Unit = @Composable {
        PreviewDeskflow {
            Column {
                NotificationPermissionDescription()

                // Modifier.size sets both width and height to paddingContainer; inside the Column
                // only the height adds a vertical gap between the two descriptions.
                Spacer(
                    modifier = Modifier.size(LocalDeskflowDimens.current.paddingContainer),
                )

                OverlayServicePermissionDescription()
            }
        }
    }

    /**
     * Unlike overlayDialogPreview, this passes hasNotificationPermission = false explicitly while
     * still using the overlay message as its reason.
     */
    internal val notificationDialogPreview: @Composable () -> Unit = @Composable {
        PermissionsNeededDialog(
            reason = R.string.permission_dialog_overlay_message,
            hasNotificationPermission = false,
            onAction = {
                // noop
            },
        )
    }

    internal val notificationDialogDescriptions: @Composable () -> Unit = @Composable {
        PreviewDeskflow {
            Column {
                NotificationPermissionDescription()

                Spacer(
                    modifier = Modifier.size(LocalDeskflowDimens.current.paddingContainer),
                )

                OverlayServicePermissionDescription()
            }
        }
    }

}
