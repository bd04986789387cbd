/*
 * Tags a message with the CRESETOPTIONS type and adds no fields or payload code.
 */
package org.raltedex.deskflow.client.io.msgs

class ResetOptionsMessage: EmptyMessage(MESSAGE_TYPE) {
    companion object {
        val MESSAGE_TYPE = MessageType.CRESETOPTIONS
    }
}
