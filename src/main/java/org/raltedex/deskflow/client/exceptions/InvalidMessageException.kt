/*
 * Exception subclass that only forwards a nullable message, with a fixed serialVersionUID.
 */
package org.raltedex.deskflow.client.exceptions

class InvalidMessageException(message: String?) : Exception(message) {
    companion object {
        private const val serialVersionUID = 189730760889457948L
    }
}
