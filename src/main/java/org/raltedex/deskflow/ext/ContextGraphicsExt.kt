/*
 * Reads display metrics to describe the screen in pixels and in density-independent units.
 */
package org.raltedex.deskflow.ext

import android.content.Context

import org.raltedex.deskflow.client.models.Size
import org.raltedex.deskflow.client.models.SizeF

fun Context.getScreenSize(): ScreenSize {
    val metrics = resources.displayMetrics
    val width = metrics.widthPixels
    val height = metrics.heightPixels
    val density = metrics.density
    val widthDp = width / density
    val heightDp = height / density

    return ScreenSize(
        physicalSize = Size(width, height),
        logicalSize = SizeF(widthDp, heightDp),
        ppi = width / widthDp
    )
}
