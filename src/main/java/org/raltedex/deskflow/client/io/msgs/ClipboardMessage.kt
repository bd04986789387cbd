/*
 * Carries a clipboard id byte and an int sequence number, five body bytes in all. readData reads
 * exactly those bytes and does not check dataSize.
 */
package org.raltedex.deskflow.client.io.msgs

import java.io.DataInputStream
import java.io.DataOutputStream

class ClipboardMessage(
    var id: Byte = 0x00,
    var sequenceNumber: Int = 0x00
) : Message(MESSAGE_TYPE) {

    override fun writeData(outStream: DataOutputStream) {
        // writeByte keeps only the low eight bits of the widened id.
        outStream.writeByte(this.id.toInt())
        outStream.writeInt(this.sequenceNumber)
    }

    override fun readData(inStream: DataInputStream, dataSize: Int) {
        this.id = inStream.readByte()
        this.sequenceNumber = inStream.readInt()

    }

    override fun toString(): String {
        return "ClipboardMessage: TODO"
    }

    companion object {
        val MESSAGE_TYPE = MessageType.CCLIPBOARD
    }
}
