/*
 * Gives previews an IAppState backed by in-memory flows. Connection state starts as a default
 * ConnectionState, the log list starts empty and the active window reports the title "Preview".
 * Navigation and focus calls do nothing, but log records can be added and cleared, so log views
 * show changes. PreviewDeskflowThemedRoot passes the state it gets from the PreviewAppState call
 * to content inside the theme, a Surface and a Column.
 */
package org.raltedex.deskflow.ui.components.preview

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.raltedex.deskflow.data.aidl.ConnectionState
import org.raltedex.deskflow.logging.LogRecordEvent
import org.raltedex.deskflow.ui.components.IAppState
import org.raltedex.deskflow.ui.components.WindowInfo
import org.raltedex.deskflow.ui.theme.DeskflowTheme

/**
 * An app state for previews: no connection and no navigation, log records of its own.
 */
class PreviewAppState(private val controller: NavHostController, private val context: Context) : IAppState {
    override val navController: NavHostController get() = controller
    override val connectionStateFlow = MutableStateFlow(ConnectionState())
    override val logRecordsFlow = MutableStateFlow<List<LogRecordEvent>>(emptyList())
    /**
     * "Preview" is also a key in the sample Shortcuts map, so shortcut previews find an entry for
     * this window.
     */
    override val currentlyActiveWindowInfo = MutableLiveData<WindowInfo?>(WindowInfo("Preview"))
    override var isEnabled = false

    override fun navigateToSettings() {}

    override fun navigateToHome() {}

    override fun setEditorPlaygroundFocused(focused: Boolean) {}

    override fun clearLogRecords() {
        // The list is replaced rather than mutated, so collectors see a new value.
        logRecordsFlow.value = emptyList()
    }

    fun addLogRecord(record: LogRecordEvent) {
        // update applies the append atomically, so concurrent adds keep every record. The new
        // record goes last.
        logRecordsFlow.update { it + record }
    }
}

@Composable
fun PreviewDeskflowThemedRoot(content: @Composable ColumnScope.(IAppState) -> Unit) {
    PreviewAppState { state ->
        DeskflowTheme {
            Surface {
                Column { content(state) }
            }
        }
    }
}
