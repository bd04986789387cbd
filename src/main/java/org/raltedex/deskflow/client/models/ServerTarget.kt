/*
 * Default server address, port and screen name constants for the client.
 */
package org.raltedex.deskflow.client.models

const val SERVER_DEFAULT_ADDRESS = "0.0.0.0"
const val SERVER_DEFAULT_PORT = 24800
const val SERVER_DEFAULT_SCREEN_NAME = "Deskflow-Android"
