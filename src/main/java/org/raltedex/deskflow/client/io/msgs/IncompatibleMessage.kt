/*
 * Carries two short codes, read and written in the same order as a four-byte body. dataSize is not
 * checked.
 */
package org.raltedex.deskflow.client.io.msgs

import java.io.DataInputStream
import java.io.DataOutputStream

class IncompatibleMessage(
    var code1: Short = 0,
    var code2: Short = 0
) : Message(MessageType.EINCOMPATIBLE) {

    override fun readData(inStream: DataInputStream, dataSize: Int) {
        this.code1 = inStream.readShort()
        this.code2 = inStream.readShort()
    }

    override fun writeData(outStream: DataOutputStream) {
        outStream.writeShort(this.code1.toInt())
        outStream.writeShort(this.code2.toInt())
    }
}
