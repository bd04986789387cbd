/*
 * Puts the home widgets in one scrolling column and, on first entry, shows the permissions dialog
 * when a permission is missing. isCurrentDestination tells composables whether the current back
 * stack entry matches a route.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import kotlin.reflect.KClass
import org.raltedex.deskflow.components.PermissionManager

@Composable
fun HomeScreen() {
    val context = LocalContext.current
    val permissionManager = remember { PermissionManager(context) }
    // Checked once at first composition and saved across configuration changes, so a dismissed
    // dialog stays closed; granting permissions later does not change this value.
    var showPermissionsDialog by rememberSaveable { mutableStateOf(!permissionManager.hasAllPermissions()) }

    Column(Modifier.verticalScroll(rememberScrollState())) {
        EditorPlaygroundWidget()
        LogsViewerWidget()
        ShortcutsListWidget()
    }

    if (showPermissionsDialog) {
        PermissionsNeededDialog(permissionManager = permissionManager) {
            showPermissionsDialog = false
        }
    }
}

fun NavGraphBuilder.homeScreen(appState: IAppState) {
    composable<HomeScreenRoute> { HomeScreenRoute(it) }
}

@Composable
fun isCurrentDestination(route: KClass<*>): Boolean {
    val backStackEntry by LocalAppState.current.navController.currentBackStackEntryAsState()
    // With no back stack entry yet, the result is false; reading the entry as state recomposes
    // callers on each navigation.
    return backStackEntry?.destination?.hasRoute(route) == true
}
