/*
 * Renders a fixed-height bar that summarizes the current connection: the app logo, the screen name
 * above the server's address and port, and a status label at the far end. The connection state is
 * read from the given app state's flow, so the bar recomposes each time that flow emits.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import org.raltedex.deskflow.R
import org.raltedex.deskflow.ui.annotations.PreviewAll
import org.raltedex.deskflow.ui.components.preview.PreviewDeskflowThemedRoot
import org.raltedex.deskflow.ui.theme.DeskflowTheme
import org.raltedex.deskflow.ui.theme.LocalDeskflowExtendedColorScheme
import org.raltedex.deskflow.ext.drawTopShadow

@Composable
fun VirtualKeyboardView(appState: IAppState) {
    // Collection pauses while the lifecycle is below STARTED, and the delegate makes each read of
    // connState return the latest collected value.
    val connState by appState.connectionStateFlow.collectAsStateWithLifecycle()

    DeskflowTheme {
        // Read inside DeskflowTheme so it resolves to that theme's extended colors.
        val scheme = LocalDeskflowExtendedColorScheme.current
        Surface(
            modifier = Modifier
                .height(60.dp)
                .fillMaxWidth(),
            color = scheme.keyboardBackground,
            tonalElevation = 6.dp,
            shadowElevation = 24.dp,
        ) {
            // Makes the text and other content below default to the foreground color meant for the
            // keyboard background.
            CompositionLocalProvider(LocalContentColor provides scheme.onKeyboardBackground) {
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .drawTopShadow(16.dp)
                        .padding(start = 32.dp, end = 32.dp, top = 8.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.deskflow_icon_fit),
                        contentDescription = stringResource(R.string.app_toolbar_logo_desc),
                        modifier = Modifier.height(24.dp)
                    )

                    with(connState.screen) {
                        // With TLS on, the second line reads address:port followed by " TLS"; with
                        // TLS off, nothing follows the port.
                        val tlsFlag = if (server.useTls) " TLS" else ""
                        Text(
                            text = "$name\n${server.address}:${server.port}$tlsFlag",
                            textAlign = TextAlign.Start,
                        )
                    }

                    // The weighted spacer takes all leftover width, which pushes the status label
                    // to the end of the row.
                    Spacer(Modifier.weight(1f))

                    ConnectionStatusLabel(
                        connState,
                    )
                }
            }
        }
    }
}

@PreviewAll
@Composable
fun VirtualKeyboardViewPreview() {
    // The preview root supplies the value passed in as the view's app state.
    PreviewDeskflowThemedRoot {
        VirtualKeyboardView(
            it
        )
    }
}
