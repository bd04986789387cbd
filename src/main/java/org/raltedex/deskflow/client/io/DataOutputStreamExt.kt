package org.raltedex.deskflow.client.io

import java.io.DataOutputStream
import java.nio.charset.Charset

import org.raltedex.deskflow.client.io.msgs.Message
import org.raltedex.deskflow.client.util.logging.KLoggingManager

private val log = KLoggingManager.logger("DataOutputStreamExt")


fun DataOutputStream.writeString(str: String){
    // The length prefix is the encoded byte count, not the character count
    val bytes = str.toByteArray(Charset.forName("UTF8"))
    // Four-byte big-endian length, then the raw bytes; e.g. "héllo" writes 6, then six bytes.
    writeInt(bytes.size)
    write(bytes)
}

fun DataOutputStream.writeMessage(message: Message) {
    Message.writeMessage(this, message)
}
