/*
 * Signals a malformed body, as ClipboardDataMessage.readData throws for sizes that are too short.
 */
package org.raltedex.deskflow.client.io.msgs

class InvalidMessageException(message: String) : Exception(message) {
    companion object {
        private const val serialVersionUID = 1889503614899371915L
    }
}
