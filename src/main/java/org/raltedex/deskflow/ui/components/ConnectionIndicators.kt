/*
 * Shows connection status as a small coloured dot and a label. Both use the theme's success colour
 * when connected and its error colour otherwise.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.raltedex.deskflow.R
import org.raltedex.deskflow.data.aidl.ConnectionState
import org.raltedex.deskflow.ui.theme.LocalDeskflowExtendedColorScheme

@Composable
private fun connectionColor(connected: Boolean) =
    if (connected) LocalDeskflowExtendedColorScheme.current.success else MaterialTheme.colorScheme.error

/**
 * A 12.dp circle filled with that colour, with no content or text of its own.
 */
@Composable
fun ConnectionLight(connected: Boolean) {
    androidx.compose.foundation.layout.Box(
        Modifier
            .size(12.dp)
            .background(connectionColor(connected), CircleShape)
    )
}

@Composable
fun ConnectionStatusLabel(state: ConnectionState) {
    // The string follows isConnected only; the screen settings in state are not shown.
    Text(
        stringResource(if (state.isConnected) R.string.bottom_bar_connected else R.string.bottom_bar_disconnected),
        color = connectionColor(state.isConnected),
    )
}
