/*
 * Provides the settings destination where the user edits this screen's name and the server
 * address, port and TLS flag. The navigation helpers register and open a serializable route. That
 * route's composable reads the connection state from IAppState and shows a spinner while no screen
 * is known, or otherwise a form seeded from that screen. Edits live only in local Compose state
 * until the check button builds fresh ScreenState and ServerState objects and passes them to
 * onChange, which sends them through the service client and shows a snackbar. The close button
 * only navigates home, so unsaved edits are dropped.
 */
package org.raltedex.deskflow.ui.screens

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import io.github.oshai.kotlinlogging.KLogger
import kotlinx.coroutines.launch
import org.raltedex.deskflow.R
import org.raltedex.deskflow.client.models.SERVER_DEFAULT_PORT
import org.raltedex.deskflow.client.util.logging.KLoggingManager
import org.raltedex.deskflow.data.aidl.ScreenState
import org.raltedex.deskflow.data.aidl.ServerState
import org.raltedex.deskflow.ui.annotations.PreviewAll
import org.raltedex.deskflow.ui.components.AppState
import org.raltedex.deskflow.ui.components.DeskflowCard
import org.raltedex.deskflow.ui.components.IAppState
import org.raltedex.deskflow.ui.components.LocalSnackbarHostState
import org.raltedex.deskflow.ui.components.deskflowCardDefaultContainerModifier
import org.raltedex.deskflow.ui.components.deskflowCardStyleDefaults
import org.raltedex.deskflow.ui.components.preview.PreviewDeskflowThemedRoot

private val log: KLogger = KLoggingManager.logger("SettingsScreen")

/**
 * Type-safe navigation route with no arguments, so this one object serves every navigation to the
 * settings screen.
 */
@kotlinx.serialization.Serializable
object SettingsScreenRoute

/**
 * Opens the settings destination using the object route; the caller supplies the NavOptions, such
 * as how the back stack is handled.
 */
fun NavController.navigateToSettingsScreen(navOptions: NavOptions) {
    this.navigate(SettingsScreenRoute, navOptions)
}

/**
 * Registers the settings destination in the nav graph. Inside the lambda,
 * SettingsScreenRoute(appState) resolves to the composable function below, not to the route
 * object, because the object takes no arguments.
 */
fun NavGraphBuilder.settingsScreen(appState: IAppState) {
    composable<SettingsScreenRoute> {
        SettingsScreenRoute(appState)
    }
}

/**
 * Stateful entry point that adapts IAppState to the stateless SettingsScreen: it collects the
 * connection state in a lifecycle-aware way, derives the UI state from it and builds the two
 * callbacks.
 */
@Composable
fun SettingsScreenRoute(appState: IAppState) {
    val connectionState by appState.connectionStateFlow.collectAsStateWithLifecycle()
    val screen = connectionState.screen
    val isConnected = connectionState.isConnected
    val snackbarHostState = LocalSnackbarHostState.current
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    
    // A null screen means no screen state is available yet, so the spinner is shown; once the flow
    // emits a screen, the form replaces it. isConnected is carried along but does not affect this
    // choice.
    val uiState = if (screen == null) {
        SettingsUiState.Loading
    } else {
        SettingsUiState.Success(
            isConnected,
            screen
        )
    }

    // Remembered with its captured values as keys, so the same lambda is reused across
    // recompositions and rebuilt only when one of them changes. The update reaches the service
    // only when appState is the concrete AppState, which exposes serviceClient; for any other
    // IAppState the callback does nothing and no snackbar is shown.
    val onChange = remember(appState, scope, snackbarHostState, context) {
        { newScreenState: ScreenState ->
            if (appState is AppState) {
                appState.serviceClient.updateScreenState(newScreenState)
                // Running the snackbar in the composition's coroutine scope lets the callback
                // return at once; the scope is cancelled if this screen leaves composition.
                scope.launch {
                    snackbarHostState.showUpdateSnackbarMessage(context)
                }
            }
        }
    }
    // Cancel discards nothing explicitly: the edits live only in SettingsScreen's local state, so
    // navigating home simply drops them.
    val onCancel = remember(appState) {
        {
            appState.navigateToHome()
        }
    }
    SettingsScreen(uiState, onChange, onCancel)
}

/**
 * Stateless form driven entirely by uiState and the two callbacks, visible for tests so it can be
 * rendered with fixed states.
 */
@VisibleForTesting
@Composable
fun SettingsScreen(uiState: SettingsUiState, onChange: (ScreenState) -> Unit, onCancel: () -> Unit) {
    when (uiState) {
        SettingsUiState.Loading -> {
            CircularProgressIndicator(
                modifier = Modifier
                    .width(64.dp),
                color = MaterialTheme.colorScheme.secondary,
                trackColor = MaterialTheme.colorScheme.surfaceVariant,
            )
        }

        is SettingsUiState.Success -> {

            // One color set shared by all three text fields, which hides the underline while a
            // field is unfocused.
            val colors = TextFieldDefaults.colors(
                unfocusedIndicatorColor = Color.Transparent
            )

            // Focusing the screen name by default
            val requester = remember { FocusRequester() }
            // Keyed on Unit, this runs once each time the Success branch enters composition. It
            // runs after the composition that attaches requester to the screen name field, so the
            // request finds its target.
            LaunchedEffect(Unit) {
                requester.requestFocus()
            }

            val screen = uiState.screen
            // Each edit buffer is keyed on screen, so when the flow delivers a different screen
            // value, all four fields reset to it and isDirty returns to false. Until that happens,
            // isDirty stays true after a save.
            var screenName by remember(screen) { mutableStateOf(screen.name) }
            var address by remember(screen) { mutableStateOf(screen.server.address) }
            var port by remember(screen) { mutableIntStateOf(screen.server.port) }
            var useTls by remember(screen) { mutableStateOf(screen.server.useTls) }
            var isDirty by remember(screen) { mutableStateOf(false) }

            // Builds new ScreenState and ServerState objects from the current buffers instead of
            // changing uiState.screen, so the state passed in is not mutated here. Every field is
            // copied, whether it was edited or not.
            val saveChanges = {
                val newScreenState = ScreenState()
                newScreenState.name = screenName
                val newServerState = ServerState()
                newServerState.address = address
                newServerState.port = port
                newServerState.useTls = useTls
                newScreenState.server = newServerState
                onChange(newScreenState)
            }

            // Approximates one character's width by converting the body font size to dp. With a
            // 14sp size at font scale 1 this gives 14dp, so the port field below is 84dp wide.
            val charWidthDp = with(LocalDensity.current) {
                MaterialTheme.typography.bodyMedium.fontSize.toDp()
            }

            val scrollState = rememberScrollState()

            // Fills the available space and centers the card both vertically and horizontally.
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                DeskflowCard(
                    elevated = false,
                    outlined = false,
                    defaultCardStyling = deskflowCardStyleDefaults(
                        deskflowCardDefaultContainerModifier().padding(vertical = 16.dp),
                    ),
                    title = {
                        Text(text = "Settings")
                    },
                    titleContent = {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.secondaryContainer),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Sets the tint for both icon buttons at once, so the icons draw in
                            // onSecondary over the secondaryContainer row.
                            CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSecondary) {
                                IconButton(
                                    onClick = {
                                        onCancel.invoke()
                                    }
                                ) {
                                    Icon(
                                        imageVector = Icons.Default.Close,
                                        contentDescription = null
                                    )
                                }
                                // Saves only after an edit. Any change marks the form dirty, even
                                // one that restores the original value, so typing a letter and
                                // deleting it still sends an update.
                                IconButton(onClick = {
                                    if (isDirty) {
                                        saveChanges.invoke()
                                    }
                                }) {
                                    Icon(
                                        imageVector = Icons.Default.Check,
                                        contentDescription = null
                                    )
                                }
                            }
                        }
                    },
                    content = {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                                .verticalScroll(scrollState),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The screen name accepts any text, including an empty string;
                                // nothing validates it before saving.
                                TextField(
                                    modifier = Modifier
                                        .focusRequester(requester)
                                        .background(Color.Transparent)
                                        .fillMaxWidth(),
                                    value = screenName,
                                    onValueChange = { newValue ->
                                        screenName = newValue
                                        isDirty = true
                                    },
                                    label = { Text(text = "Screen Name") },
                                    placeholder = { Text(text = "Name of this screen") },
                                    singleLine = true,
                                    colors = colors,
                                )
                            }

                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.spacedBy(8.dp)
                            ) {
                                // The address takes the row width left over after the fixed-width
                                // port field and, like the name, is stored exactly as typed.
                                TextField(
                                    modifier = Modifier
                                        .background(Color.Transparent)
                                        .weight(1f),
                                    value = address,
                                    onValueChange = { newValue ->
                                        address = newValue
                                        isDirty = true
                                    },
                                    label = { Text(text = "Server Address") },
                                    placeholder = { Text(text = "Server host or IP") },
                                    singleLine = true,
                                    maxLines = 1,
                                    colors = colors,
                                )
                                // The port is held as an Int and the field always shows
                                // port.toString(). A number keyboard is requested, but typed or
                                // pasted non-digits still reach onValueChange and are filtered
                                // there.
                                TextField(
                                    modifier = Modifier
                                        .background(Color.Transparent)
                                        .width(charWidthDp * 6f),
                                    value = port.toString(),
                                    onValueChange = { newValue ->
                                        // Only accept digits that form a valid integer
                                        if (newValue.all { it.isDigit() }) {
                                            // An empty field yields null here, so clearing the
                                            // port is ignored and the last valid number stays. The
                                            // same happens with numbers outside 1..65535, such as
                                            // "0" or "70000". Leading zeros are accepted,
                                            // so "0080" stores 80 and the field then shows "80".
                                            newValue.toIntOrNull()?.takeIf { it in 1..65535 }?.let { newPort ->
                                                port = newPort
                                                // Marked dirty only when a number is accepted, so
                                                // rejected input never enables saving on its own.
                                                isDirty = true
                                            }
                                        }
                                    },
                                    label = { Text(text = "Port") },
                                    placeholder = { Text(text = "Port") },
                                    keyboardOptions = KeyboardOptions(
                                        keyboardType = KeyboardType.Number,
                                        imeAction = ImeAction.Done
                                    ),
                                    singleLine = true,
                                    colors = colors,
                                )
                            }

                            // Stacks the TLS label above its checkbox, centered, with no gap
                            // between them.
                            Column(
                                modifier = Modifier.padding(top = 2.dp),
                                verticalArrangement = Arrangement.spacedBy(
                                    space = 0.dp,
                                    alignment = Alignment.CenterVertically
                                ),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    text = stringResource(id = R.string.app_prefs_screen_server_use_tls),
                                    color = MaterialTheme.colorScheme.onSurface,
                                    style = MaterialTheme.typography.bodySmall
                                )
                                // Toggling writes the new value straight into useTls, which
                                // saveChanges later copies into the new ServerState. Checking and
                                // then unchecking still leaves the form dirty.
                                Checkbox(
                                    checked = useTls,
                                    onCheckedChange = {
                                        useTls = it
                                        isDirty = true
                                    }
                                )
                            }
                        }
                    }
                )
            }
        }
    }
}

/**
 * Design-time preview of the loading spinner, with no-op callbacks.
 */
@Composable
@Preview(showBackground = false)
fun SettingsScreenPreviewLoading() {
    PreviewDeskflowThemedRoot {
        SettingsScreen(
            uiState = SettingsUiState.Loading,
            onChange = {},
            onCancel = {}
        )
    }
}


/**
 * Preview of the filled form using the default port constant. Because onChange is a no-op, the
 * check button has no visible effect here.
 */
@PreviewAll
@Composable
fun SettingsScreenPreviewSuccess() {
    PreviewDeskflowThemedRoot {
        SettingsScreen(
            uiState = SettingsUiState.Success(
                isConnected = true,
                screen = ScreenState().apply {
                    name = "My Phone XL"
                    val serverState = ServerState()
                    serverState.address = "192.168.1.105"
                    serverState.port = SERVER_DEFAULT_PORT
                    serverState.useTls = true
                    server = serverState
                }
            ),
            onChange = {},
            onCancel = {}
        )
    }
}
