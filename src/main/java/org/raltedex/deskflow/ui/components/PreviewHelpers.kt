/*
 * Supplies preview scaffolding: a light/dark preview annotation, a themed Surface wrapper, sample
 * shortcut data, text sizes and a rounded chip for showing a shortcut. Nothing here reads app
 * state. The colored pieces take their colors from MaterialTheme, so they need DeskflowTheme
 * around them to show the app's palette.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.raltedex.deskflow.ui.theme.DeskflowTheme

/**
 * Annotating a preview with ThemePreviews renders it once in light mode and once in dark mode.
 */
@PreviewLightDark
annotation class ThemePreviews

@Composable
fun PreviewDeskflow(content: @Composable () -> Unit) {
    DeskflowTheme {
        // Surface gives the content the theme's surface background and a matching content color.
        Surface(content = content)
    }
}

data class ShortcutItem(val label: String)

/**
 * Sample shortcuts for previews, by window title.
 */
val Shortcuts: Map<String, List<ShortcutItem>> = mapOf(
    "special" to listOf(ShortcutItem("Esc"), ShortcutItem("Tab")),
    "Preview" to listOf(ShortcutItem("Ctrl+S")),
    "default" to listOf(ShortcutItem("Ctrl+C"), ShortcutItem("Ctrl+V")),
)

object Units {
    val H2 = 24.sp
    val H4 = 16.sp
}

object Colors {
    @Composable
    fun getBackground(): Color = MaterialTheme.colorScheme.background
}

@Composable
fun Shortcut(isDeletable: Boolean, content: @Composable () -> Unit) {
    // Deletable shortcuts use secondaryContainer and all others use surfaceVariant.
    val color = if (isDeletable) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surfaceVariant
    // The background is applied before the padding, so the color also fills the 8dp padding around
    // the content, inside 4dp rounded corners.
    Box(Modifier.background(color, RoundedCornerShape(4.dp)).padding(8.dp)) {
        content()
    }
}
