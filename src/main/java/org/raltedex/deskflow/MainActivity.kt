/*
 * Hosts the app's single Compose UI and wires logging settings, the connection client and shared
 * app state into it. Logging preferences are pushed into KLoggingManager for the activity's
 * lifetime. The ConnectionServiceClient is built once per activity instance on lifecycleScope, and
 * AppState wraps it together with the nav controller. Composables below reach AppState and the
 * snackbar host through composition locals rather than parameters.
 */
package org.raltedex.deskflow

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import io.github.oshai.kotlinlogging.Level
import kotlinx.coroutines.launch
import org.raltedex.deskflow.client.util.logging.KLoggingManager
import org.raltedex.deskflow.data.appPrefsStore
import org.raltedex.deskflow.ext.isSystemInDarkTheme
import org.raltedex.deskflow.services.ConnectionServiceClient
import org.raltedex.deskflow.ui.components.AppState
import org.raltedex.deskflow.ui.components.AppToolbar
import org.raltedex.deskflow.ui.components.LocalAppState
import org.raltedex.deskflow.ui.components.LocalSnackbarHostState
import org.raltedex.deskflow.ui.components.RootNavHost
import org.raltedex.deskflow.ui.components.StatusBar
import org.raltedex.deskflow.ui.theme.DeskflowTheme

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection runs until lifecycleScope is cancelled, so each later change to the logging
        // preferences is applied when it is saved, not only the first value.
        lifecycleScope.launch {
            appPrefsStore.data.collect { prefs ->
                KLoggingManager.forwardingEnabled = prefs.logging.forwardingEnabled
                // The stored string must name a Level constant such as INFO; valueOf throws for
                // any other text.
                KLoggingManager.forwardingLevel = Level.valueOf(prefs.logging.forwardingLevel)
            }
        }
        // Built outside setContent so recomposition never makes a second client; its state sharing
        // ends with this activity's lifecycleScope.
        val serviceClient = ConnectionServiceClient(appPrefsStore, lifecycleScope)
        val darkThemeFlow = isSystemInDarkTheme()

        setContent {
            // The light theme is used until the flow first emits.
            val darkTheme by darkThemeFlow.collectAsStateWithLifecycle(false)
            val navController = rememberNavController()
            // Keyed on navController, so a new controller gets a new AppState while the same
            // client is reused.
            val appState = remember(navController) { AppState(serviceClient, navController) }
            val snackbarHostState = remember { SnackbarHostState() }

            DeskflowTheme(darkTheme = darkTheme) {
                CompositionLocalProvider(
                    LocalAppState provides appState,
                    LocalSnackbarHostState provides snackbarHostState,
                ) {
                    Scaffold(
                        topBar = { AppToolbar() },
                        bottomBar = { StatusBar() },
                        snackbarHost = { SnackbarHost(snackbarHostState) },
                    ) { padding ->
                        RootNavHost(appState, Modifier.padding(padding))
                    }
                }
            }
        }
    }
}
