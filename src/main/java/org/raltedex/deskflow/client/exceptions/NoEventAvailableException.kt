/*
 * Bare Exception subclass that forwards a nullable message and pins its serialVersionUID.
 */
package org.raltedex.deskflow.client.exceptions

class NoEventAvailableException(message: String?) : Exception(message) {
    companion object {
        private const val serialVersionUID = 7835619124453920789L
    }
}
