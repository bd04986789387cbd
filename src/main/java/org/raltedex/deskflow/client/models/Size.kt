/*
 * Immutable integer width and height with value equality.
 */
package org.raltedex.deskflow.client.models

data class Size(val width: Int, val height: Int)
