/*
 * Lightens or darkens a Compose color by shifting its HSV value while keeping hue, saturation and
 * alpha.
 */
package org.raltedex.deskflow.ext

import android.graphics.Color as AndroidColor
import androidx.compose.ui.graphics.Color

fun Color.adjustBrightness(amount: Float): Color {
    val hsv = FloatArray(3)
    // Channels are scaled to 0..255 and clamped because RGBToHSV takes integer components.
    AndroidColor.RGBToHSV(
        (red * 255).toInt().coerceIn(0, 255),
        (green * 255).toInt().coerceIn(0, 255),
        (blue * 255).toInt().coerceIn(0, 255),
        hsv
    )
    // Amount is added, not scaled: value 0.5 with amount 0.3 gives 0.8, and results clamp to 0..1.
    hsv[2] = (hsv[2] + amount).coerceIn(0f, 1f)

    return Color(
        AndroidColor.HSVToColor(
            (alpha * 255).toInt().coerceIn(0, 255),
            hsv
        )
    )
}
