/*
 * A settings icon kept as one shared composable value; accessibility services announce its
 * "Settings" description.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Suppress("ktlint")
internal val settingsIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Settings,
        contentDescription = "Settings",
    )
}
