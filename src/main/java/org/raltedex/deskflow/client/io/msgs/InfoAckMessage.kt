/*
 * Gives the CINFOACK type a message that carries no body bytes.
 */
package org.raltedex.deskflow.client.io.msgs

class InfoAckMessage : EmptyMessage(MESSAGE_TYPE) {

    companion object {
        val MESSAGE_TYPE = MessageType.CINFOACK
    }
}
