/*
 * Carries a key-release event as three unsigned 16-bit fields, read and written in the order id,
 * mask, button. Each value is widened to UInt on read, so the payload is six bytes.
 */
package org.raltedex.deskflow.client.io.msgs

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException

class KeyUpMessage(
    var id: UInt = 0u,
    var mask: UInt = 0u,
    var button: UInt = 0u
) : Message(MESSAGE_TYPE) {
    @Throws(IOException::class)
    override fun readData(inStream: DataInputStream, dataSize: Int) {
        id = inStream.readUnsignedShort().toUInt()
        mask = inStream.readUnsignedShort().toUInt()
        button = inStream.readUnsignedShort().toUInt()
    }

    @Throws(IOException::class)
    override fun writeData(outStream: DataOutputStream) {
        // Only the low 16 bits survive the toShort cast; e.g. an id of 0x10005 is written as 5.
        outStream.writeShort(id.toShort().toInt())
        outStream.writeShort(mask.toShort().toInt())
        outStream.writeShort(button.toShort().toInt())
    }

    override fun toString(): String {
        return "$MESSAGE_TYPE:$id:$mask:$button"
    }

    companion object {
        val MESSAGE_TYPE = MessageType.DKEYUP
    }
}
