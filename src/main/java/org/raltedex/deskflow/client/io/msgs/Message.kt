/*
 * Serves as the base for protocol messages. Each subclass serializes its own payload, and
 * writeMessage frames that payload behind a header whose dataSize is taken from the buffered
 * payload length. readData is handed that size so a subclass can consume its body. toBytes reuses
 * the same framing to build an in-memory copy.
 */
package org.raltedex.deskflow.client.io.msgs

import io.github.oshai.kotlinlogging.KLogger
import org.raltedex.deskflow.client.util.logging.KLoggingManager
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException

abstract class Message(val type: MessageType, val header: MessageHeader = MessageHeader(type)) {
    companion object {
        private val log: KLogger = KLoggingManager.logger(Message::class.java.name)

        fun writeMessage(outStream: DataOutputStream, message: Message) {
            // Buffer the payload first so the header can carry its size
            val tmpOs = ByteArrayOutputStream()
            val dos = DataOutputStream(tmpOs)
            message.writeData(dos)
            // Set before the header is written so the size it carries matches the bytes that
            // follow; an empty payload gives 0.
            message.header.dataSize = tmpOs.size()
            message.header.writeData(outStream)
            tmpOs.writeTo(outStream)
            outStream.flush()
        }
    }

    constructor(header: MessageHeader) : this(header.type, header)

    @Throws(IOException::class)
    abstract fun writeData(outStream: DataOutputStream)

    @Throws(IOException::class)
    abstract fun readData(inStream: DataInputStream, dataSize: Int)

    override fun toString(): String {
        return "${this::class.java.simpleName}(type=$type)"
    }

    /**
     * Framing also overwrites header.dataSize on this instance.
     */
    fun toBytes(): ByteArray {
        val bytes = ByteArrayOutputStream()
        writeMessage(DataOutputStream(bytes), this)
        return bytes.toByteArray()
    }
}
