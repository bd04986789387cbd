/*
 * Saves the screen and server settings to the AppPrefs DataStore and runs one socket session at a
 * time against the saved server. stateFlow merges the stored settings with a connected flag.
 * connect starts a session on the IO dispatcher that reads the server's hello, answers with a
 * hello back, then reads frames until the server ends the session, the socket fails or disconnect
 * closes it. Cleanup resets the socket and the connected flag, and only the latest session reports
 * its end through onEnded.
 */
package org.raltedex.deskflow.services

import androidx.datastore.core.DataStore
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.net.Socket
import javax.net.ssl.SSLSocketFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import org.raltedex.deskflow.client.io.msgs.BadMessage
import org.raltedex.deskflow.client.io.msgs.BusyMessage
import org.raltedex.deskflow.client.io.msgs.CloseMessage
import org.raltedex.deskflow.client.io.msgs.HelloBackMessage
import org.raltedex.deskflow.client.io.msgs.HelloMessage
import org.raltedex.deskflow.client.io.msgs.IncompatibleMessage
import org.raltedex.deskflow.client.io.msgs.InvalidMessageException
import org.raltedex.deskflow.client.io.msgs.KeepAliveMessage
import org.raltedex.deskflow.client.io.msgs.MessageHeader
import org.raltedex.deskflow.client.io.msgs.UnknownMessage
import org.raltedex.deskflow.client.io.writeMessage
import org.raltedex.deskflow.client.util.logging.KLoggingManager
import org.raltedex.deskflow.data.aidl.ConnectionState
import org.raltedex.deskflow.data.aidl.ScreenState
import org.raltedex.deskflow.data.aidl.ServerState
import org.raltedex.deskflow.data.models.AppPrefs
import org.raltedex.deskflow.data.models.AppPrefsKt
import org.raltedex.deskflow.data.models.copy

/**
 * Keeps the screen settings in the AppPrefs store and the connection to the server.
 */
class ConnectionServiceClient(private val store: DataStore<AppPrefs>, private val scope: CoroutineScope) {
    private val connected = MutableStateFlow(false)
    @Volatile private var socket: Socket? = null
    /**
     * Holds the newest session job; connect replaces it only after its active check.
     */
    private var session: Job? = null

    /**
     * Shared eagerly from construction, so readers get the default ConnectionState until the store
     * first emits.
     */
    val stateFlow: StateFlow<ConnectionState> = combine(store.data, connected) { prefs, isConnected ->
        val server = prefs.screen.server
        ConnectionState(isConnected, ScreenState(prefs.screen.name, ServerState(server.address, server.port, server.useTls)))
    }.stateIn(scope, SharingStarted.Eagerly, ConnectionState())

    fun updateScreenState(screenState: ScreenState) {
        scope.launch {
            // Replaces the whole screen config, so every field is taken from screenState.
            store.updateData { prefs ->
                prefs.copy {
                    screen = AppPrefsKt.screenConfig {
                        name = screenState.name
                        server = AppPrefsKt.ScreenConfigKt.serverConfig {
                            address = screenState.server.address
                            port = screenState.server.port
                            useTls = screenState.server.useTls
                        }
                    }
                }
            }
        }
    }

    /**
     * Connects to the saved server off the main thread; onEnded runs once the connection is over,
     * whatever ended it, unless a newer session has started by then.
     */
    fun connect(onEnded: () -> Unit) {
        // While a session is live, a second connect is ignored and its onEnded is never called.
        if (session?.isActive == true) return
        val previous = session
        // Started lazily so that session points at this job before the body can reach the onEnded
        // check in finally.
        val job = scope.launch(Dispatchers.IO, CoroutineStart.LAZY) {
            // A stopped session may still be closing: let it finish before this one starts.
            previous?.join()
            try {
                // The settings are read once here; edits made during the session take effect on
                // the next connect.
                runSession(store.data.first().screen)
            } catch (e: EOFException) {
                log.warn { "The server closed the connection" }
            } catch (e: Exception) {
                // After disconnect closes the socket, the pending read throws; the closed check
                // keeps that expected failure out of the error log. When no socket was ever made,
                // as on a refused connection, the failure is logged.
                if (socket?.isClosed != true) log.error(e) { "Connection failed: ${e.message}" }
            } finally {
                socket?.close()
                socket = null
                connected.value = false
                // Example: connect A, disconnect, then connect B; B waits for A, and A's finally
                // sees that session is B, so only B's end calls onEnded.
                if (session == coroutineContext.job) onEnded()
            }
        }
        session = job
        job.start()
    }

    fun disconnect() {
        // Closing the socket unblocks a read in progress, which cancelling the job alone does not
        // interrupt.
        socket?.close()
        session?.cancel()
    }

    private fun runSession(screen: AppPrefs.ScreenConfig) {
        val server = screen.server
        val newSocket = if (server.useTls) {
            SSLSocketFactory.getDefault().createSocket(server.address, server.port)
        } else {
            Socket(server.address, server.port)
        }
        socket = newSocket
        val input = DataInputStream(BufferedInputStream(newSocket.getInputStream()))
        val output = DataOutputStream(BufferedOutputStream(newSocket.getOutputStream()))
        // The first frame must be a hello; anything else, including a skipped unknown frame, ends
        // the session.
        val hello = MessageHeader.readMessage(input) as? HelloMessage
            ?: throw InvalidMessageException("The server did not say hello")
        // Echoes the server's version numbers back with this screen's name.
        output.writeMessage(HelloBackMessage(hello.majorVersion, hello.minorVersion, screen.name))
        connected.value = true
        log.info { "Connected to ${server.address}:${server.port}" }
        while (true) {
            when (val message = MessageHeader.readMessage(input)) {
                is KeepAliveMessage -> output.writeMessage(KeepAliveMessage())
                is CloseMessage, is BusyMessage, is IncompatibleMessage, is UnknownMessage, is BadMessage -> {
                    log.warn { "The server ended the connection: $message" }
                    return
                }
                // readMessage returns null after skipping a frame with an unknown code, so the
                // loop reads on.
                null -> {}
                else -> log.debug { "Received $message" }
            }
        }
    }

    companion object {
        private val log = KLoggingManager.logger(ConnectionServiceClient::class)
    }
}
