/*
 * Carries a major and a minor version, each sent as a 16-bit short, making a four-byte body.
 */
package org.raltedex.deskflow.client.io.msgs

import java.io.DataInputStream
import java.io.DataOutputStream

import org.raltedex.deskflow.client.util.logging.KLoggingManager

class HelloMessage(
    var majorVersion: Int = 0x00,
    var minorVersion: Int = 0x00
) : Message(MessageType.HELLO) {

    override fun readData(inStream: DataInputStream, dataSize: Int) {
        // readShort sign-extends, so a wire value of 0xFFFF becomes -1 here. writeShort keeps only
        // the low 16 bits when the value is written back.
        this.majorVersion = inStream.readShort().toInt()
        this.minorVersion = inStream.readShort().toInt()
    }

    override fun writeData(outStream: DataOutputStream) {
        outStream.writeShort(this.majorVersion)
        outStream.writeShort(this.minorVersion)
    }

    companion object {
        private val log = KLoggingManager.logger("HelloMessage")
        internal const val HELLO_MESSAGE_SIZE = 11
    }
}
