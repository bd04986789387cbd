/*
 * Immutable rectangle pairing a Point with a Size.
 */
package org.raltedex.deskflow.client.models

data class Rect(val point: Point, val size: Size)
