/*
 * Gives the CCLOSE type a message with an empty body.
 */
package org.raltedex.deskflow.client.io.msgs

class CloseMessage : EmptyMessage(MESSAGE_TYPE) {
    companion object {
        private val MESSAGE_TYPE = MessageType.CCLOSE
    }
}
