/*
 * Models the settings screen as either still loading or loaded with the connection flag and the
 * screen settings to show.
 */
package org.raltedex.deskflow.ui.screens

import org.raltedex.deskflow.data.aidl.ScreenState

sealed interface SettingsUiState {
    data object Loading : SettingsUiState

    data class Success(val isConnected: Boolean, val screen: ScreenState) : SettingsUiState
}
