/*
 * Marks the EBAD message type, which as an EmptyMessage carries no body bytes.
 */
package org.raltedex.deskflow.client.io.msgs

class BadMessage : EmptyMessage(MessageType.EBAD)
