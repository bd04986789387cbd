/*
 * Declares a serializable HomeScreenRoute object for navigation and a same-named composable that
 * shows HomeScreen for a back stack entry.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

@Composable
fun AnimatedContentScope.HomeScreenRoute(
    backStackEntry: NavBackStackEntry
) {
    HomeScreen()
}

@kotlinx.serialization.Serializable
object HomeScreenRoute
