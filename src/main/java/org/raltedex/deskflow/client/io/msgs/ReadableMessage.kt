/*
 * Declares a marker interface with no members that none of the shown messages implement.
 */
package org.raltedex.deskflow.client.io.msgs

interface ReadableMessage {
}
