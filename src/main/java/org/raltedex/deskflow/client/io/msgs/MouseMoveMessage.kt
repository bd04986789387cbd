/*
 * Carries a pointer position as two signed 16-bit values, read and written in x-then-y order, for
 * a four-byte payload.
 */
package org.raltedex.deskflow.client.io.msgs

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException

class MouseMoveMessage(var x: Short = 0, var y: Short = 0) : Message(MESSAGE_TYPE) {

    @Throws(IOException::class)
    override fun readData(inStream: DataInputStream, dataSize: Int) {
        x = inStream.readShort()
        y = inStream.readShort()
    }

    @Throws(IOException::class)
    override fun writeData(outStream: DataOutputStream) {
        // writeShort keeps the low 16 bits, so each Short round-trips unchanged, negatives
        // included.
        outStream.writeShort(x.toInt())
        outStream.writeShort(y.toInt())
    }

    override fun toString(): String {
        return "MouseMoveMessage:($x,$y)"
    }
    companion object {
        val MESSAGE_TYPE = MessageType.DMOUSEMOVE
    }
}
