/*
 * Stands for a message of the EUNKNOWN type and adds no fields of its own.
 */
package org.raltedex.deskflow.client.io.msgs

class UnknownMessage : EmptyMessage(MessageType.EUNKNOWN) {

}
