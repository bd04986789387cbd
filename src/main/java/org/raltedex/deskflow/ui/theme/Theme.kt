/*
 * Defines the app theme: Material light and dark color schemes, an extended scheme for toolbar,
 * warning, success and keyboard colors, and spacing values. DeskflowTheme picks both schemes from
 * one darkTheme flag and provides the extended one through LocalDeskflowExtendedColorScheme. It
 * then wraps the content in MaterialTheme. Composables read extended colors and dimens through the
 * two composition locals. Outside DeskflowTheme they fall back to the light extended scheme and
 * the default dimens.
 */
package org.raltedex.deskflow.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
data class DeskflowExtendedColorScheme(
    val toolbar: Color,
    val onToolbar: Color,
    val warning: Color,
    val onWarning: Color,
    val success: Color,
    val onSuccess: Color,
    val keyboardBackground: Color,
    val onKeyboardBackground: Color,
)

/**
 * paddingContainer defaults to 16dp. DeskflowTheme does not provide this local, so every reader
 * gets this default unless an outer CompositionLocalProvider supplies another value.
 */
@Immutable
data class DeskflowDimens(val paddingContainer: Dp = 16.dp)

/**
 * Maps each Material role to a light palette value. Every slot is set explicitly, so none falls
 * back to Material's baseline light colors.
 */
private val lightScheme = lightColorScheme(
    primary = primaryLight,
    onPrimary = onPrimaryLight,
    primaryContainer = primaryContainerLight,
    onPrimaryContainer = onPrimaryContainerLight,
    secondary = secondaryLight,
    onSecondary = onSecondaryLight,
    secondaryContainer = secondaryContainerLight,
    onSecondaryContainer = onSecondaryContainerLight,
    tertiary = tertiaryLight,
    onTertiary = onTertiaryLight,
    tertiaryContainer = tertiaryContainerLight,
    onTertiaryContainer = onTertiaryContainerLight,
    error = errorLight,
    onError = onErrorLight,
    errorContainer = errorContainerLight,
    onErrorContainer = onErrorContainerLight,
    background = backgroundLight,
    onBackground = onBackgroundLight,
    surface = surfaceLight,
    onSurface = onSurfaceLight,
    surfaceVariant = surfaceVariantLight,
    onSurfaceVariant = onSurfaceVariantLight,
    outline = outlineLight,
    outlineVariant = outlineVariantLight,
    scrim = scrimLight,
    inverseSurface = inverseSurfaceLight,
    inverseOnSurface = inverseOnSurfaceLight,
    inversePrimary = inversePrimaryLight,
    surfaceDim = surfaceDimLight,
    surfaceBright = surfaceBrightLight,
    surfaceContainerLowest = surfaceContainerLowestLight,
    surfaceContainerLow = surfaceContainerLowLight,
    surfaceContainer = surfaceContainerLight,
    surfaceContainerHigh = surfaceContainerHighLight,
    surfaceContainerHighest = surfaceContainerHighestLight,
)

/**
 * The same mapping with the dark palette values. Both schemes list the same slots, so a role added
 * to one needs a match in the other.
 */
private val darkScheme = darkColorScheme(
    primary = primaryDark,
    onPrimary = onPrimaryDark,
    primaryContainer = primaryContainerDark,
    onPrimaryContainer = onPrimaryContainerDark,
    secondary = secondaryDark,
    onSecondary = onSecondaryDark,
    secondaryContainer = secondaryContainerDark,
    onSecondaryContainer = onSecondaryContainerDark,
    tertiary = tertiaryDark,
    onTertiary = onTertiaryDark,
    tertiaryContainer = tertiaryContainerDark,
    onTertiaryContainer = onTertiaryContainerDark,
    error = errorDark,
    onError = onErrorDark,
    errorContainer = errorContainerDark,
    onErrorContainer = onErrorContainerDark,
    background = backgroundDark,
    onBackground = onBackgroundDark,
    surface = surfaceDark,
    onSurface = onSurfaceDark,
    surfaceVariant = surfaceVariantDark,
    onSurfaceVariant = onSurfaceVariantDark,
    outline = outlineDark,
    outlineVariant = outlineVariantDark,
    scrim = scrimDark,
    inverseSurface = inverseSurfaceDark,
    inverseOnSurface = inverseOnSurfaceDark,
    inversePrimary = inversePrimaryDark,
    surfaceDim = surfaceDimDark,
    surfaceBright = surfaceBrightDark,
    surfaceContainerLowest = surfaceContainerLowestDark,
    surfaceContainerLow = surfaceContainerLowDark,
    surfaceContainer = surfaceContainerDark,
    surfaceContainerHigh = surfaceContainerHighDark,
    surfaceContainerHighest = surfaceContainerHighestDark,
)

// Color.kt gives one warning, success and keyboard palette; both themes use it.
private val lightExtendedScheme = DeskflowExtendedColorScheme(
    toolbar = toolbarLight,
    onToolbar = onToolbarLight,
    warning = warningDark,
    onWarning = onWarningDark,
    success = successDark,
    onSuccess = onSuccessDark,
    keyboardBackground = keyboardBackgroundDark,
    onKeyboardBackground = onKeyboardBackgroundDark,
)

/**
 * copy keeps the warning, success and keyboard colors from the light extended scheme and swaps
 * only toolbar and onToolbar. The two extended schemes therefore differ only in toolbar colors.
 */
private val darkExtendedScheme = lightExtendedScheme.copy(toolbar = toolbarDark, onToolbar = onToolbarDark)

/**
 * staticCompositionLocalOf is cheap to read, but changing the provided value recomposes the whole
 * provided subtree. That suits a value that changes only when the theme flips. The default,
 * lightExtendedScheme, applies outside DeskflowTheme.
 */
val LocalDeskflowExtendedColorScheme = staticCompositionLocalOf { lightExtendedScheme }

val LocalDeskflowDimens = staticCompositionLocalOf { DeskflowDimens() }

/**
 * darkTheme defaults to the system setting. Passing it explicitly forces one mode.
 */
@Composable
fun DeskflowTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // The extended scheme is provided outside MaterialTheme, so all content sees the Material and
    // extended colors of the same mode. For example, darkTheme = true yields darkScheme and
    // darkExtendedScheme together.
    CompositionLocalProvider(
        LocalDeskflowExtendedColorScheme provides if (darkTheme) darkExtendedScheme else lightExtendedScheme,
    ) {
        MaterialTheme(colorScheme = if (darkTheme) darkScheme else lightScheme, content = content)
    }
}
