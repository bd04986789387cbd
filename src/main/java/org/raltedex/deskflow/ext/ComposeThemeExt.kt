/*
 * Reports whether dark mode is on, either once from a Configuration's night-mode bits or as a Flow
 * that emits the current state and then each later state from the activity's configuration-change
 * callbacks.
 */
package org.raltedex.deskflow.ext

import android.content.res.Configuration

import androidx.activity.ComponentActivity
import androidx.core.util.Consumer

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged

fun Configuration.isSystemInDarkTheme(): Boolean {
    // Both UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED yield false.
    return (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

fun ComponentActivity.isSystemInDarkTheme(): Flow<Boolean> {
    return callbackFlow {
        val activity = this@isSystemInDarkTheme
        // Seeds the flow so collectors get the current mode without waiting for a change.
        channel.trySend(activity.resources.configuration.isSystemInDarkTheme())
        val listener = Consumer<Configuration> { channel.trySend(it.isSystemInDarkTheme()) }
        addOnConfigurationChangedListener(listener)
        // Unregisters the listener once the collector cancels.
        awaitClose { removeOnConfigurationChangedListener(listener) }
    }.distinctUntilChanged().conflate()
}
