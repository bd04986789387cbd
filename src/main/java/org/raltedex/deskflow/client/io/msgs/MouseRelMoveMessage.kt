/*
 * Carries a relative mouse movement as two signed 16-bit deltas, x then y, sent big-endian through
 * the Java data streams.
 */
package org.raltedex.deskflow.client.io.msgs

import java.io.DataInputStream
import java.io.DataOutputStream

class MouseRelMoveMessage(var x: Short=0, var y: Short=0) : Message(MESSAGE_TYPE) {
    companion object {
        val MESSAGE_TYPE = MessageType.DMOUSERELMOVE
    }

    /**
     * dataSize is not used; exactly four bytes are read, the first two for x and the next two for
     * y.
     */
    override fun readData(inStream: DataInputStream, dataSize: Int) {
        this.x = inStream.readShort()
        this.y = inStream.readShort()

    }

    override fun writeData(outStream: DataOutputStream) {
        outStream.writeShort(this.x.toInt())
        outStream.writeShort(this.y.toInt())
    }

    override fun toString() = "MouseRelMoveMessage:($x,$y)"
}
