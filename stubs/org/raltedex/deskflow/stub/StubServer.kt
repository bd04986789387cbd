/*
 * A plain stand-in for the desktop keyboard-and-mouse sharing server, which is not rebuilt here.
 * It plays the server's side of the TCP protocol with the app's own message classes and framing,
 * on 127.0.0.1 only: it sends HELLO, reads HELLOBACK and prints the client's name, then sends CALV
 * every second and prints every message it receives.
 *
 * Arguments: --port N (0 picks a free port; 24800 when left out), --busy (answers the HELLOBACK
 * with EBSY instead of accepting the screen), --bye SECONDS (after accepting, sends a mouse move
 * and a clipboard grab, then CBYE once SECONDS have passed), --tls (serves through javax.net.ssl's
 * default SSLServerSocketFactory; its key store comes from -Djavax.net.ssl.keyStore and
 * -Djavax.net.ssl.keyStorePassword).
 */
package org.raltedex.deskflow.stub

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.InetAddress
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.net.ServerSocketFactory
import javax.net.ssl.SSLServerSocketFactory
import kotlin.concurrent.thread
import org.raltedex.deskflow.client.io.msgs.BusyMessage
import org.raltedex.deskflow.client.io.msgs.ClipboardMessage
import org.raltedex.deskflow.client.io.msgs.CloseMessage
import org.raltedex.deskflow.client.io.msgs.HelloBackMessage
import org.raltedex.deskflow.client.io.msgs.HelloMessage
import org.raltedex.deskflow.client.io.msgs.KeepAliveMessage
import org.raltedex.deskflow.client.io.msgs.Message
import org.raltedex.deskflow.client.io.msgs.MessageHeader
import org.raltedex.deskflow.client.io.msgs.MouseMoveMessage
import org.raltedex.deskflow.client.io.writeMessage
import org.raltedex.deskflow.client.models.SERVER_DEFAULT_PORT

class StubServer(
    port: Int = 0,
    private val busy: Boolean = false,
    private val byeAfterMillis: Long? = null,
    tls: Boolean = false,
) : Closeable {
    private val factory = if (tls) SSLServerSocketFactory.getDefault() else ServerSocketFactory.getDefault()
    private val server = factory.createServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))
    private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it).apply { isDaemon = true } }
    private val clients = CopyOnWriteArrayList<Socket>()

    val port: Int get() = server.localPort

    /** The names the clients gave in their HELLOBACK. */
    val names = LinkedBlockingQueue<String>()

    /** Every message received after the HELLOBACK. */
    val received = LinkedBlockingQueue<Message>()

    /** Accepts clients until closed. */
    fun run() {
        println("Stand-in server listening on 127.0.0.1:$port")
        while (!server.isClosed) {
            val client = runCatching { server.accept() }.getOrNull() ?: break
            clients += client
            thread(isDaemon = true) { serve(client) }
        }
    }

    fun start() = apply { thread(isDaemon = true) { run() } }

    override fun close() {
        server.close()
        timer.shutdownNow()
        clients.forEach { it.close() }
    }

    private fun serve(client: Socket) {
        val input = DataInputStream(BufferedInputStream(client.getInputStream()))
        val output = DataOutputStream(BufferedOutputStream(client.getOutputStream()))
        fun send(message: Message) = synchronized(output) { output.writeMessage(message) }
        val tasks = mutableListOf<Future<*>>()
        try {
            send(HelloMessage(1, 6))
            val hello = MessageHeader.readMessage(input) as? HelloBackMessage
                ?: return println("The client did not answer HELLO with HELLOBACK")
            println("Client name: ${hello.name} (protocol ${hello.majorVersion}.${hello.minorVersion})")
            names += hello.name
            if (busy) return send(BusyMessage()).also { println("Sent EBSY") }
            tasks += timer.scheduleAtFixedRate({ send(KeepAliveMessage()) }, 1, 1, TimeUnit.SECONDS)
            if (byeAfterMillis != null) {
                send(MouseMoveMessage(100, 200))
                send(ClipboardMessage(0, 1))
                tasks += timer.schedule({ send(CloseMessage()).also { println("Sent CBYE") } }, byeAfterMillis, TimeUnit.MILLISECONDS)
            }
            while (true) {
                val message = MessageHeader.readMessage(input) ?: continue
                println("Received $message")
                received += message
            }
        } catch (e: Exception) {
            println("Client gone: $e")
        } finally {
            tasks.forEach { it.cancel(false) }
            client.close()
        }
    }
}

fun main(args: Array<String>) {
    fun value(name: String) = args.indexOf(name).takeIf { it >= 0 }?.let { args[it + 1] }
    StubServer(
        port = value("--port")?.toInt() ?: SERVER_DEFAULT_PORT,
        busy = "--busy" in args,
        byeAfterMillis = value("--bye")?.let { (it.toDouble() * 1000).toLong() },
        tls = "--tls" in args,
    ).run()
}
