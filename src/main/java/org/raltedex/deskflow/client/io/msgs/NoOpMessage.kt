/*
 * Tags a message with the CNOOP type and adds no fields of its own.
 */
package org.raltedex.deskflow.client.io.msgs

class NoOpMessage: EmptyMessage(MESSAGE_TYPE) {
    companion object {
        private val MESSAGE_TYPE = MessageType.CNOOP
    }
}
