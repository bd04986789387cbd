/*
 * Immutable integer x and y coordinates with value equality.
 */
package org.raltedex.deskflow.client.models

data class Point(val x: Int, val y: Int)
