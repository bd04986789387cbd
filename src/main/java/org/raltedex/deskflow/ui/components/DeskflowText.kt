/*
 * Shows a string resource as Material 3 text, start-aligned by default, in the theme's
 * onBackground color and headlineLarge style.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * The theme defaults are read when this composable runs, so they follow whichever MaterialTheme
 * encloses the call.
 */
@Composable
fun DeskflowText(
    stringId: Int,
    textAlign: TextAlign = TextAlign.Start,
    color: Color = MaterialTheme.colorScheme.onBackground,
    style: TextStyle = MaterialTheme.typography.headlineLarge,
    modifier: Modifier = deskflowTextTitleModifierDefaults()
) {
    Text(
        text = stringResource(id = stringId),
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        style = style
    )
}

/**
 * Returns the empty Modifier, so by default the text gets no padding or size limits.
 */
fun deskflowTextTitleModifierDefaults(): Modifier = Modifier
