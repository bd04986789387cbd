/*
 * Gives the CKEEPALIVE type a message with no body bytes.
 */
package org.raltedex.deskflow.client.io.msgs

class KeepAliveMessage : EmptyMessage(MESSAGE_TYPE) {
    companion object {
        private val MESSAGE_TYPE = MessageType.CKEEPALIVE
    }
}
