/*
 * Draws the app's top bar, whose contents follow the connection state flow and the enabled flag
 * held by the app state passed in (by default the current LocalAppState). A full-width row shows a
 * logo at the start, and a wrapping group of controls is pushed to the end. The group holds the
 * screen and server details, a settings button that hands navigation to the state, and a
 * start/stop button. That button flips state.isEnabled, and the same flag also sets the button's
 * colours and label.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import org.raltedex.deskflow.R
import org.raltedex.deskflow.ui.theme.LocalDeskflowExtendedColorScheme

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AppToolbar(state: IAppState = LocalAppState.current) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // value it receives recomposes the toolbar with the new screen and server details.
    val connectionState by state.connectionStateFlow.collectAsStateWithLifecycle()
    val serverConnected = connectionState.isConnected

    // The pair is destructured into the two flags that choose which image is shown further down.
    val (isPortrait, isXLarge) = currentDeviceConfig()

    val extendedColorScheme = LocalDeskflowExtendedColorScheme.current

    // The outer row has a fixed 72dp height and paints the toolbar background behind everything
    // inside it.
    Row(
        Modifier
            .background(extendedColorScheme.toolbar)
            .fillMaxWidth()
            .height(72.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Inside this provider, Text and Icon default to the onToolbar colour so they contrast
        // with the toolbar background; the start/stop button passes its own content colour, which
        // takes precedence.
        CompositionLocalProvider(
            LocalContentColor provides extendedColorScheme.onToolbar,
        ) {
            // Filling the height lets CenterVertically centre the children in the 56dp left after
            // 8dp of vertical padding on each side of the 72dp bar.
            Row(
                Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .fillMaxWidth()
                    .fillMaxHeight(),
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Full logo only on extra-large screens in landscape, compact icon otherwise
                val imagePainter = if (isXLarge && !isPortrait) {
                    painterResource(R.drawable.deskflow_logo)
                } else {
                    painterResource(R.drawable.deskflow_icon_fit)
                }

                // Only the height is fixed at 32dp, so the logo and the compact icon both render
                // at the same height.
                Image(
                    painter = imagePainter,
                    contentDescription = stringResource(R.string.app_toolbar_logo_desc),
                    modifier = Modifier.height(32.dp)
                )

                // The weighted spacer takes all width the other children leave, so the control
                // group ends up against the end edge.
                Spacer(modifier = Modifier.weight(1f))

                // On narrow widths the controls wrap onto further lines, up to three.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                    verticalArrangement = Arrangement.Center,
                    itemVerticalAlignment = Alignment.CenterVertically,
                    maxLines = 3
                ) {
                    val server = connectionState.screen.server
                    // For example, a server on port 24800 with TLS on gives a second line ending
                    // in ":24800 TLS", while without TLS it ends in ":24800".
                    val tlsInfo = if (server.useTls) " TLS" else ""
                    Text(
                        text = "${connectionState.screen.name}\n" +
                                "${server.address}:${server.port}$tlsInfo",
                        textAlign = TextAlign.End
                    )

                    // Navigation is left to the state object, so the toolbar holds no navigation
                    // logic itself.
                    IconButton(
                        onClick = { state.navigateToSettings() },
                        modifier = Modifier.padding(0.dp)
                    ) {
                        Icon(Icons.Default.Settings, "")
                    }

                    // When the flag is on, the button uses the error container colours; when it is
                    // off, it uses the secondary container colours.
                    val (containerColor, contentColor) = if (state.isEnabled) {
                        Pair(
                            MaterialTheme.colorScheme.errorContainer,
                            MaterialTheme.colorScheme.onErrorContainer
                        )
                    } else {
                        Pair(
                            MaterialTheme.colorScheme.secondaryContainer,
                            MaterialTheme.colorScheme.onSecondaryContainer
                        )
                    }
                    // Only the container and content colours are overridden, so the remaining
                    // colours keep the elevated button defaults.
                    val buttonColors = ButtonDefaults.elevatedButtonColors(
                        containerColor = containerColor,
                        contentColor = contentColor
                    )

                    // Each click inverts the flag, and the colour choice above and the label below
                    // both read it.
                    FilledTonalButton(
                        onClick = { state.isEnabled = !state.isEnabled },
                        modifier = Modifier.padding(0.dp),
                        colors = buttonColors,
                        contentPadding = PaddingValues(horizontal = 16.dp)
                    ) {
                        // The label is the inverse of the flag: "start" while disabled and "stop"
                        // while enabled.
                        val stringId = if (!state.isEnabled) {
                            R.string.app_toolbar_button_start
                        } else {
                            R.string.app_toolbar_button_stop
                        }
                        Text(
                            stringResource(id = stringId),
                            Modifier.padding(horizontal = 4.dp)
                        )
                    }
                }
            }
        }
    }

}
