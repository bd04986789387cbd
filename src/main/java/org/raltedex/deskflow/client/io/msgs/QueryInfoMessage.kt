/*
 * Tags a message with the QINFO type and adds no fields or payload code.
 */
package org.raltedex.deskflow.client.io.msgs

class QueryInfoMessage: EmptyMessage(MESSAGE_TYPE) {
    companion object {
        val MESSAGE_TYPE = MessageType.QINFO
    }
}
