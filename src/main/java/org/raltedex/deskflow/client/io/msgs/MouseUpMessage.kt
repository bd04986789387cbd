/*
 * Carries the id of a released mouse button, sent on the wire as one unsigned byte.
 */
package org.raltedex.deskflow.client.io.msgs

import java.io.DataInputStream
import java.io.DataOutputStream

class MouseUpMessage(var buttonId: UInt =0u) : Message(MESSAGE_TYPE) {
    companion object {
        val MESSAGE_TYPE = MessageType.DMOUSEUP
    }

    override fun readData(inStream: DataInputStream, dataSize: Int) {
        // readUnsignedByte gives 0 to 255, so the byte 0xFF becomes 255, not -1.
        this.buttonId = inStream.readUnsignedByte().toUInt()
    }

    override fun writeData(outStream: DataOutputStream) {
        outStream.writeByte(this.buttonId.toInt())
    }

    override fun toString(): String ="MouseUpMessage:$buttonId"
}
