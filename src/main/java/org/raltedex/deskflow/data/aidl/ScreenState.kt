/*
 * Mutable screen name and server settings, defaulting to the shared constants.
 */
package org.raltedex.deskflow.data.aidl

import org.raltedex.deskflow.client.models.SERVER_DEFAULT_SCREEN_NAME

data class ScreenState(var name: String = SERVER_DEFAULT_SCREEN_NAME, var server: ServerState = ServerState())
