/*
 * Adds a drawBehind shadow: a full-width rectangle, height tall, whose gradient runs from 30%
 * black at the top to transparent at height.
 */
package org.raltedex.deskflow.ext

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * A shadow fading down from the top edge, height tall.
 */
fun Modifier.drawTopShadow(height: Dp): Modifier = drawBehind {
    val heightPx = height.toPx()
    drawRect(
        brush = Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.3f), Color.Transparent), endY = heightPx),
        size = Size(size.width, heightPx),
    )
}
