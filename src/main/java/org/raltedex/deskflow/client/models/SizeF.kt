/*
 * Immutable width and height pair held as floating-point values.
 */
package org.raltedex.deskflow.client.models

data class SizeF(val width: Float, val height: Float)
