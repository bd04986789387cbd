/*
 * Reads fixed-length UTF-8 strings from a stream and checks one against an expected token.
 */
package org.raltedex.deskflow.client.io

import java.io.DataInputStream

fun DataInputStream.readString(length: Int = 4): String {
    val buff = ByteArray(length)
    // readFully blocks until all length bytes arrive and throws EOFException if the stream ends
    // first.
    readFully(buff, 0, length)

    return String(buff, Charsets.UTF_8)
}

fun DataInputStream.readExpectedString(expectedString: String): String {
    val expectedStrLen = expectedString.length

    val str = readString(expectedStrLen)
    if (str != expectedString) {
        throw IllegalArgumentException("Expected string ${expectedString} not found.  Found: ${str}")
    }

    return str
}
