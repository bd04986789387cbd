/*
 * Holds one chunk of clipboard data: an id byte, an int sequence number and a raw payload.
 * writeData and readData share one layout: a byte, a four-byte big-endian int, then the payload.
 * The payload length is never sent; readData derives it from dataSize.
 */
package org.raltedex.deskflow.client.io.msgs

import java.io.DataInputStream
import java.io.DataOutputStream

import org.raltedex.deskflow.client.models.ClipboardDataMarker

class ClipboardDataMessage(
    var id: Byte = 0x00,
    var sequenceNumber: Int = 0x00,
    var data: ByteArray = ByteArray(0)
) : Message(MESSAGE_TYPE) {
    /**
     * Picks the entry whose code equals the first payload byte, read as signed. Empty data or no
     * match gives Unknown.
     */
    val marker: ClipboardDataMarker
        get() {
            if (this.data.isEmpty()) return ClipboardDataMarker.Unknown

            val b = this.data[0]
            return ClipboardDataMarker.entries.firstOrNull { it.code == b.toInt() }
                ?: ClipboardDataMarker.Unknown

        }

    override fun writeData(outStream: DataOutputStream) {
        outStream.writeByte(this.id.toInt())
        outStream.writeInt(this.sequenceNumber)
        outStream.write(this.data)
    }

    override fun readData(inStream: DataInputStream, dataSize: Int) {
        this.id = inStream.readByte()
        this.sequenceNumber = inStream.readInt()

        // Five header bytes come before the payload. A dataSize of 12 leaves 7 bytes, while 3
        // gives -2 and throws.
        val payloadSize = dataSize - 1 - 4
        if (payloadSize < 0) {
            throw InvalidMessageException(
                "Invalid clipboard data size: $dataSize"
            )
        }

        this.data = ByteArray(payloadSize)
        inStream.readFully(this.data)

    }

    override fun toString(): String {
        return "ClipboardDataMessage:${this.id}:${this.sequenceNumber}:${this.data}"
    }

    companion object {
        val MESSAGE_TYPE = MessageType.DCLIPBOARD
    }
}
