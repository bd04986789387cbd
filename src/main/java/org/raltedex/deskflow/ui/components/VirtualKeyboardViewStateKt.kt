/*
 * Creates a VirtualKeyboardViewState and keeps it across recompositions. A new one is built only
 * when the client or scope instance changes.
 */
@file:JvmName("VirtualKeyboardViewStateKt")

package org.raltedex.deskflow.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

import kotlinx.coroutines.CoroutineScope

import org.raltedex.deskflow.services.ConnectionServiceClient

@Composable
fun rememberKeyboardViewState(
    connectionServiceClient: ConnectionServiceClient,
    scope: CoroutineScope = rememberCoroutineScope(),
): VirtualKeyboardViewState = remember(connectionServiceClient, scope) {
    VirtualKeyboardViewState(connectionServiceClient, scope)
}
