/*
 * Holds the UI's shared state and actions behind IAppState, which is handed down through
 * LocalAppState. AppState exposes the client's connection flow and the logging records. It keeps
 * editor focus and the enabled switch as Compose state, and turns the switch into connect and
 * disconnect calls.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import kotlinx.coroutines.flow.StateFlow
import org.raltedex.deskflow.client.util.logging.KLoggingManager
import org.raltedex.deskflow.data.aidl.ConnectionState
import org.raltedex.deskflow.logging.LogRecordEvent
import org.raltedex.deskflow.services.ConnectionServiceClient
import org.raltedex.deskflow.ui.screens.navigateToSettingsScreen

/**
 * The window the user works in, as the shortcuts know it.
 */
data class WindowInfo(val title: String)

interface IAppState {
    val navController: NavHostController
    val connectionStateFlow: StateFlow<ConnectionState>
    val logRecordsFlow: StateFlow<List<LogRecordEvent>>
    val currentlyActiveWindowInfo: LiveData<WindowInfo?>
    var isEnabled: Boolean

    fun navigateToSettings()
    fun navigateToHome()
    fun setEditorPlaygroundFocused(focused: Boolean)
    fun clearLogRecords()
}

/**
 * Reading it with no provider above throws; MainActivity provides one around the whole UI.
 */
val LocalAppState = staticCompositionLocalOf<IAppState> { error("No AppState provided") }

class AppState(
    val serviceClient: ConnectionServiceClient,
    override val navController: NavHostController,
) : IAppState {
    override val connectionStateFlow: StateFlow<ConnectionState> = serviceClient.stateFlow
    override val logRecordsFlow: StateFlow<List<LogRecordEvent>> = KLoggingManager.records
    override val currentlyActiveWindowInfo = MutableLiveData<WindowInfo?>(null)

    var isEditorPlaygroundFocused by mutableStateOf(false)
        /**
         * The JVM name keeps this setter from clashing with setEditorPlaygroundFocused, which has
         * the same JVM signature.
         */
        @JvmName("updateEditorPlaygroundFocused") private set

    private var enabledState by mutableStateOf(false)

    override var isEnabled: Boolean
        get() = enabledState
        set(value) {
            enabledState = value
            // The end callback writes enabledState rather than isEnabled, so a session that ends
            // on its own turns the switch off without calling disconnect.
            if (value) serviceClient.connect { enabledState = false } else serviceClient.disconnect()
        }

    override fun navigateToSettings() {
        // launchSingleTop keeps a second settings entry from stacking on top of an existing one.
        navController.navigateToSettingsScreen(navOptions { launchSingleTop = true })
    }

    override fun navigateToHome() {
        // inclusive false keeps the home entry on the stack and removes everything above it.
        navController.popBackStack(HomeScreenRoute, inclusive = false)
    }

    override fun setEditorPlaygroundFocused(focused: Boolean) {
        isEditorPlaygroundFocused = focused
    }

    override fun clearLogRecords() = KLoggingManager.clearRecords()
}
