/*
 * Mutable server address, port and TLS flag; defaults to the shared constants with TLS off.
 */
package org.raltedex.deskflow.data.aidl

import org.raltedex.deskflow.client.models.SERVER_DEFAULT_ADDRESS
import org.raltedex.deskflow.client.models.SERVER_DEFAULT_PORT

data class ServerState(
    var address: String = SERVER_DEFAULT_ADDRESS,
    var port: Int = SERVER_DEFAULT_PORT,
    var useTls: Boolean = false
)
