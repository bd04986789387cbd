/*
 * Declares the CLEAVE message type; reading and writing are inherited from EmptyMessage.
 */
package org.raltedex.deskflow.client.io.msgs

class LeaveMessage : EmptyMessage(MESSAGE_TYPE) {
    companion object {
        val MESSAGE_TYPE = MessageType.CLEAVE
    }
}
