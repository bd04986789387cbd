/*
 * Base class for message types with no body. Writing emits no bytes and reading consumes none,
 * ignoring dataSize, so each call only leaves a trace log entry.
 */
package org.raltedex.deskflow.client.io.msgs

import java.io.DataInputStream
import java.io.DataOutputStream

import org.raltedex.deskflow.client.util.logging.KLoggingManager

open class EmptyMessage(type: MessageType) : Message(type) {
    override fun writeData(outStream: DataOutputStream) {
        log.trace { "EmptyMessage.writeData(clazz=${this.type})" }
    }

    override fun readData(inStream: DataInputStream, dataSize: Int) {
        log.trace { "EmptyMessage.readData(clazz=${this.type})" }
    }

    companion object {
        private val log = KLoggingManager.logger("EmptyMessage")
    }
}
