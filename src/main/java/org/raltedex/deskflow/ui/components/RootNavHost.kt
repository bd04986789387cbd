/*
 * Builds a navigation graph on the controller held by appState, starting at HomeScreenRoute, with
 * home and settings destinations.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import org.raltedex.deskflow.ui.screens.settingsScreen

@Composable
fun RootNavHost(
    appState: IAppState,
    modifier: Modifier = Modifier
) {
    val navController = appState.navController

    NavHost(
        navController = navController,
        startDestination = HomeScreenRoute,
        modifier = modifier
    ) {
        // Both destinations receive the same appState the host uses.
        homeScreen(appState)
        settingsScreen(appState)
    }
}
