/*
 * Draws the app's bottom bar, which shows connection status and a settings button. It collects the
 * app state's connection flow, then shows a light and a connected or disconnected label for it.
 * The button asks the app state to navigate to settings. On the settings screen the bar is given
 * zero height.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.raltedex.deskflow.R
import org.raltedex.deskflow.ui.screens.SettingsScreenRoute

@Composable
fun StatusBar(
    state: IAppState = LocalAppState.current,
) {
    // Collection follows the lifecycle, so updates pause while the screen is below the started
    // state and resume afterwards.
    val connectionState by state.connectionStateFlow.collectAsStateWithLifecycle()
    val isConnected = connectionState.isConnected
    val isSettingsScreen = isCurrentDestination(SettingsScreenRoute::class)
    // A fill-max-height fraction of 0 gives the bar zero height on the settings screen, rather
    // than leaving it out of the layout.
    BottomAppBar(
        containerColor = MaterialTheme.colorScheme.primaryContainer,
        contentColor = MaterialTheme.colorScheme.primary,
        modifier = if (isSettingsScreen) Modifier.fillMaxHeight(fraction = 0f) else Modifier,
    ) {
        // The light, label and button are centered as a group, with 16 dp between each item.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ConnectionLight(connected = isConnected)

            Text(
                if (isConnected)
                    stringResource(R.string.bottom_bar_connected)
                else
                    stringResource(R.string.bottom_bar_disconnected),
                textAlign = TextAlign.Center,
            )

            // Navigation is delegated to the app state rather than done here, so the bar needs no
            // navigation controller of its own.
            IconButton(
                onClick = { state.navigateToSettings() },
                content = settingsIcon,
            )
        }
    }
}
