/*
 * Pairs an integer physical size, a float logical size and a ppi value.
 */
package org.raltedex.deskflow.ext

import org.raltedex.deskflow.client.models.Size
import org.raltedex.deskflow.client.models.SizeF

data class ScreenSize(val physicalSize: Size, val logicalSize: SizeF, val ppi: Float)
