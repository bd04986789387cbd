/*
 * Carries two version numbers and a name. The versions travel as 16-bit shorts, so values above
 * 32767 read back negative.
 */
package org.raltedex.deskflow.client.io.msgs

import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.Inet4Address

import org.raltedex.deskflow.client.io.readString
import org.raltedex.deskflow.client.io.writeString

class HelloBackMessage(

    var majorVersion: Int = 0x00,
    var minorVersion: Int = 0x00,
    var name: String = Inet4Address.getLocalHost().hostName

) : Message(MessageType.HELLOBACK) {

    override fun readData(inStream: DataInputStream, dataSize: Int) {
        this.majorVersion = inStream.readShort().toInt()
        this.minorVersion = inStream.readShort().toInt()
        // An int is read first and passed to readString.
        this.name = inStream.readString(inStream.readInt())
    }

    override fun writeData(outStream: DataOutputStream) {
        outStream.writeShort(this.majorVersion)
        outStream.writeShort(this.minorVersion)
        outStream.writeString(this.name)
    }
}
