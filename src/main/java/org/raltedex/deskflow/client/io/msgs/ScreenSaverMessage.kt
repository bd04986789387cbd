/*
 * Carries a screen saver flag for the CSCREENSAVER type, written and read as a single signed byte.
 */
package org.raltedex.deskflow.client.io.msgs

import java.io.DataInputStream
import java.io.DataOutputStream

class ScreenSaverMessage(var screenSaverOnFlag: Byte =0): Message(MESSAGE_TYPE) {
    companion object {
        val MESSAGE_TYPE= MessageType.CSCREENSAVER
    }

    override fun writeData(outStream: DataOutputStream) {
        outStream.writeByte(this.screenSaverOnFlag.toInt())
    }

    /**
     * dataSize is not used; exactly one byte is read, so 0xFF comes back as -1.
     */
    override fun readData(inStream: DataInputStream, dataSize: Int) {
        this.screenSaverOnFlag=inStream.readByte()

    }

    override fun toString(): String{
        return "ScreenSaverMessage: TODO"
    }
}
