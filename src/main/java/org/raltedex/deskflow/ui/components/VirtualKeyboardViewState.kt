/*
 * Groups a connection service client with a coroutine scope, and exposes the client's state flow
 * unchanged so views can observe connection changes.
 */
package org.raltedex.deskflow.ui.components

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

import org.raltedex.deskflow.data.aidl.ConnectionState
import org.raltedex.deskflow.services.ConnectionServiceClient

class VirtualKeyboardViewState(
    val serviceClient: ConnectionServiceClient,
    val scope: CoroutineScope
) {
    val connectionStateFlow: StateFlow<ConnectionState> = serviceClient.stateFlow
}
