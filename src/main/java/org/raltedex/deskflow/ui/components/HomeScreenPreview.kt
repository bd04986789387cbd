/*
 * Draws HomeScreen from a ColumnScope extension that takes an IAppState.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
fun ColumnScope.HomeScreenPreview(
    appState: IAppState,
) {
    HomeScreen()
}
