package org.raltedex.deskflow.client.io.msgs

import java.io.DataInputStream
import java.io.DataOutputStream

import org.raltedex.deskflow.client.io.readString
import org.raltedex.deskflow.client.util.logging.KLoggingManager

/**
 * A frame is a 4-byte big-endian length of what follows, then the code bytes, then dataSize
 * bytes of payload.
 */
class MessageHeader(val type: MessageType, var dataSize: Int = 0) {
    fun writeData(outStream: DataOutputStream) {
        outStream.writeInt(type.code.length + dataSize)
        outStream.writeBytes(type.code)
    }

    companion object {
        private val log = KLoggingManager.logger("MessageHeader")
        private const val CODE_SIZE = 4

        /**
         * Reads one whole frame. Returns null for a frame whose code no message handles, after
         * consuming it.
         */
        fun readMessage(inStream: DataInputStream): Message? {
            val length = inStream.readInt()
            if (length < CODE_SIZE) throw InvalidMessageException("Frame length $length is shorter than its code")
            var code = inStream.readString(CODE_SIZE)
            val hello = MessageType.HELLO.code
            if (length >= hello.length && hello.startsWith(code)) {
                code += inStream.readString(hello.length - CODE_SIZE)
            }
            val dataSize = length - code.length
            val type = when {
                code != hello -> MessageType.entries.firstOrNull { it.code == code }
                length == HelloMessage.HELLO_MESSAGE_SIZE -> MessageType.HELLO
                else -> MessageType.HELLOBACK
            }
            if (type == null) {
                inStream.skipNBytes(dataSize.toLong())
                log.warn { "Skipped a message with unknown code $code ($dataSize bytes)" }
                return null
            }
            return type.create().also { it.readData(inStream, dataSize) }
        }
    }
}
