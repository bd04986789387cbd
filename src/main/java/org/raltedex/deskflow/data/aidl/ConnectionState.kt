/*
 * Connection flag plus the screen settings it applies to; defaults to disconnected.
 */
package org.raltedex.deskflow.data.aidl

data class ConnectionState(val isConnected: Boolean = false, val screen: ScreenState = ScreenState())
