/*
 * Marks the EBUSY message type, which likewise carries no body bytes.
 */
package org.raltedex.deskflow.client.io.msgs

class BusyMessage : EmptyMessage(MessageType.EBUSY)
