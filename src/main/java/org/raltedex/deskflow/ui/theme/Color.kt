/*
 * Holds the app's fixed palette as top-level Compose Color constants, each built from a 0xAARRGGBB
 * literal. The Material roles come in four parallel sets (light, light medium contrast, light high
 * contrast and dark) with the same 35 roles in each, so one set can replace another role for role.
 * After them come toolbar, warning, success and keyboard colours. Some toolbar values read earlier
 * constants instead of literals, which ties them to the Material values and to Kotlin's in-order
 * setup of a file's top-level properties.
 */
package org.raltedex.deskflow.ui.theme

import androidx.compose.ui.graphics.Color
import org.raltedex.deskflow.ext.adjustBrightness

/**
 * Light Material Theme
 */
val primaryLight = Color(0xFF457EDC)
val onPrimaryLight = Color(0xFFFFFFFF)
val primaryContainerLight = Color(0xFFC3E8FF)
/**
 * Each role has an on-role partner meant to be drawn on top of it, so a change to one colour of a
 * pair should be checked against the other for legibility.
 */
val onPrimaryContainerLight = Color(0xFF004C68)
val secondaryLight = Color(0xFF66558E)
val onSecondaryLight = Color(0xFFFFFFFF)
val secondaryContainerLight = Color(0xFFE9DDFF)
val onSecondaryContainerLight = Color(0xFF4D3D75)
val tertiaryLight = Color(0xFF006A66)
val onTertiaryLight = Color(0xFFFFFFFF)
val tertiaryContainerLight = Color(0xFF9CF1EC)
val onTertiaryContainerLight = Color(0xFF00504D)
val errorLight = Color(0xFFBA1A1A)
val onErrorLight = Color(0xFFFFFFFF)
val errorContainerLight = Color(0xFFFFDAD6)
val onErrorContainerLight = Color(0xFF93000A)
/**
 * Background, surface and surfaceBright share one value in this set, so these surfaces can only be
 * told apart by the container steps below.
 */
val backgroundLight = Color(0xFFF6FAFE)
val onBackgroundLight = Color(0xFF171C1F)
val surfaceLight = Color(0xFFF6FAFE)
val onSurfaceLight = Color(0xFF171C1F)
val surfaceVariantLight = Color(0xFFDCE3E9)
val onSurfaceVariantLight = Color(0xFF41484D)
val outlineLight = Color(0xFF71787D)
val outlineVariantLight = Color(0xFFC0C7CD)
val scrimLight = Color(0xFF000000)
val inverseSurfaceLight = Color(0xFF2C3134)
val inverseOnSurfaceLight = Color(0xFFEDF1F5)
/**
 * inversePrimaryLight has the same value as primaryDark, so a change to either leaves the light
 * and dark sets out of step.
 */
val inversePrimaryLight = Color(0xFF8FCFF3)
val surfaceDimLight = Color(0xFFD6DADF)
val surfaceBrightLight = Color(0xFFF6FAFE)
/**
 * The five container steps run from lowest to highest and grow darker at each step, from
 * 0xFFFFFFFF down to 0xFFDFE3E7, so raised containers stand out from the light surface.
 */
val surfaceContainerLowestLight = Color(0xFFFFFFFF)
val surfaceContainerLowLight = Color(0xFFF0F4F8)
val surfaceContainerLight = Color(0xFFEAEEF2)
val surfaceContainerHighLight = Color(0xFFE5E9ED)
val surfaceContainerHighestLight = Color(0xFFDFE3E7)

/**
 * The medium-contrast set keeps background and surface as in the base light set but darkens the
 * accent and on-colours to widen the gap between text and fill.
 */
val primaryLightMediumContrast = Color(0xFF003B51)
val onPrimaryLightMediumContrast = Color(0xFFFFFFFF)
val primaryContainerLightMediumContrast = Color(0xFF2F7495)
val onPrimaryContainerLightMediumContrast = Color(0xFFFFFFFF)
val secondaryLightMediumContrast = Color(0xFF3C2C63)
val onSecondaryLightMediumContrast = Color(0xFFFFFFFF)
val secondaryContainerLightMediumContrast = Color(0xFF75649E)
val onSecondaryContainerLightMediumContrast = Color(0xFFFFFFFF)
val tertiaryLightMediumContrast = Color(0xFF003D3B)
val onTertiaryLightMediumContrast = Color(0xFFFFFFFF)
val tertiaryContainerLightMediumContrast = Color(0xFF187976)
val onTertiaryContainerLightMediumContrast = Color(0xFFFFFFFF)
val errorLightMediumContrast = Color(0xFF740006)
val onErrorLightMediumContrast = Color(0xFFFFFFFF)
val errorContainerLightMediumContrast = Color(0xFFCF2C27)
val onErrorContainerLightMediumContrast = Color(0xFFFFFFFF)
val backgroundLightMediumContrast = Color(0xFFF6FAFE)
val onBackgroundLightMediumContrast = Color(0xFF171C1F)
val surfaceLightMediumContrast = Color(0xFFF6FAFE)
val onSurfaceLightMediumContrast = Color(0xFF0D1215)
val surfaceVariantLightMediumContrast = Color(0xFFDCE3E9)
val onSurfaceVariantLightMediumContrast = Color(0xFF30373C)
val outlineLightMediumContrast = Color(0xFF4C5358)
val outlineVariantLightMediumContrast = Color(0xFF676E73)
val scrimLightMediumContrast = Color(0xFF000000)
val inverseSurfaceLightMediumContrast = Color(0xFF2C3134)
val inverseOnSurfaceLightMediumContrast = Color(0xFFEDF1F5)
val inversePrimaryLightMediumContrast = Color(0xFF8FCFF3)
val surfaceDimLightMediumContrast = Color(0xFFC3C7CB)
val surfaceBrightLightMediumContrast = Color(0xFFF6FAFE)
val surfaceContainerLowestLightMediumContrast = Color(0xFFFFFFFF)
val surfaceContainerLowLightMediumContrast = Color(0xFFF0F4F8)
val surfaceContainerLightMediumContrast = Color(0xFFE5E9ED)
val surfaceContainerHighLightMediumContrast = Color(0xFFD9DDE1)
val surfaceContainerHighestLightMediumContrast = Color(0xFFCED2D6)

/**
 * The high-contrast set pushes the same idea further, with darker accents and the steepest
 * container ladder of the three light sets.
 */
val primaryLightHighContrast = Color(0xFF003043)
val onPrimaryLightHighContrast = Color(0xFFFFFFFF)
val primaryContainerLightHighContrast = Color(0xFF004F6C)
val onPrimaryContainerLightHighContrast = Color(0xFFFFFFFF)
val secondaryLightHighContrast = Color(0xFF322258)
val onSecondaryLightHighContrast = Color(0xFFFFFFFF)
val secondaryContainerLightHighContrast = Color(0xFF504078)
val onSecondaryContainerLightHighContrast = Color(0xFFFFFFFF)
val tertiaryLightHighContrast = Color(0xFF003230)
val onTertiaryLightHighContrast = Color(0xFFFFFFFF)
val tertiaryContainerLightHighContrast = Color(0xFF005250)
val onTertiaryContainerLightHighContrast = Color(0xFFFFFFFF)
val errorLightHighContrast = Color(0xFF600004)
val onErrorLightHighContrast = Color(0xFFFFFFFF)
val errorContainerLightHighContrast = Color(0xFF98000A)
val onErrorContainerLightHighContrast = Color(0xFFFFFFFF)
val backgroundLightHighContrast = Color(0xFFF6FAFE)
val onBackgroundLightHighContrast = Color(0xFF171C1F)
val surfaceLightHighContrast = Color(0xFFF6FAFE)
/**
 * Text on surface and on surfaceVariant is pure opaque black in this set, the most contrast the
 * light surfaces allow.
 */
val onSurfaceLightHighContrast = Color(0xFF000000)
val surfaceVariantLightHighContrast = Color(0xFFDCE3E9)
val onSurfaceVariantLightHighContrast = Color(0xFF000000)
val outlineLightHighContrast = Color(0xFF262D32)
val outlineVariantLightHighContrast = Color(0xFF434A4F)
val scrimLightHighContrast = Color(0xFF000000)
val inverseSurfaceLightHighContrast = Color(0xFF2C3134)
val inverseOnSurfaceLightHighContrast = Color(0xFFFFFFFF)
val inversePrimaryLightHighContrast = Color(0xFF8FCFF3)
/**
 * surfaceDim and the container steps are darker here than in the medium set, for example
 * 0xFFC3C7CB for the highest step against 0xFFCED2D6.
 */
val surfaceDimLightHighContrast = Color(0xFFB5B9BD)
val surfaceBrightLightHighContrast = Color(0xFFF6FAFE)
val surfaceContainerLowestLightHighContrast = Color(0xFFFFFFFF)
val surfaceContainerLowLightHighContrast = Color(0xFFEDF1F5)
val surfaceContainerLightHighContrast = Color(0xFFDFE3E7)
val surfaceContainerHighLightHighContrast = Color(0xFFD1D5D9)
val surfaceContainerHighestLightHighContrast = Color(0xFFC3C7CB)

/**
 * Dark Material Theme
 */
val primaryDark = Color(0xFF8FCFF3)
val onPrimaryDark = Color(0xFF003549)
/**
 * The dark containers swap the light pair: primaryContainerDark equals onPrimaryContainerLight and
 * the reverse, and the secondary and tertiary pairs follow the same pattern.
 */
val primaryContainerDark = Color(0xFF004C68)
val onPrimaryContainerDark = Color(0xFFC3E8FF)
val secondaryDark = Color(0xFFD0BCFE)
val onSecondaryDark = Color(0xFF37265D)
val secondaryContainerDark = Color(0xFF4D3D75)
val onSecondaryContainerDark = Color(0xFFE9DDFF)
val tertiaryDark = Color(0xFF80D5D0)
val onTertiaryDark = Color(0xFF003735)
val tertiaryContainerDark = Color(0xFF00504D)
val onTertiaryContainerDark = Color(0xFF9CF1EC)
val errorDark = Color(0xFFFFB4AB)
val onErrorDark = Color(0xFF690005)
val errorContainerDark = Color(0xFF93000A)
val onErrorContainerDark = Color(0xFFFFDAD6)
val backgroundDark = Color(0xFF0F1417)
val onBackgroundDark = Color(0xFFDFE3E7)
val surfaceDark = Color(0xFF0F1417)
val onSurfaceDark = Color(0xFFDFE3E7)
val surfaceVariantDark = Color(0xFF41484D)
val onSurfaceVariantDark = Color(0xFFC0C7CD)
val outlineDark = Color(0xFF8A9297)
val outlineVariantDark = Color(0xFF41484D)
val scrimDark = Color(0xFF000000)
val inverseSurfaceDark = Color(0xFFDFE3E7)
val inverseOnSurfaceDark = Color(0xFF2C3134)
val inversePrimaryDark = Color(0xFF1B6585)
val surfaceDimDark = Color(0xFF0F1417)
val surfaceBrightDark = Color(0xFF353A3D)
/**
 * In the dark set the ladder runs the other way, growing lighter from 0xFF0A0F12 up to 0xFF313539,
 * so raised containers read as brighter than the dark surface.
 */
val surfaceContainerLowestDark = Color(0xFF0A0F12)
val surfaceContainerLowDark = Color(0xFF171C1F)
val surfaceContainerDark = Color(0xFF1B2023)
val surfaceContainerHighDark = Color(0xFF262B2E)
val surfaceContainerHighestDark = Color(0xFF313539)


/**
 * Toolbar colours sit outside the Material roles, so code that reads a colour scheme by role does
 * not pick them up.
 */
val toolbarDark = Color(0xFF1F2328)
val onToolbarDark = Color(0xFFC3C6CB)
/**
 * The checked item in the dark toolbar reuses the light primary, so editing primaryLight also
 * changes this dark-theme colour.
 */
val toolbarItemCheckedDark = primaryLight
val onToolbarItemCheckedDark = Color(0xFFEEEEEE)
val toolbarItemFocusedDark = Color(0xFF363A41)
val onToolbarItemFocusedDark = Color(0xFFFFFFFF)

/**
 * These aliases read primaryLight and onPrimaryLight; Kotlin runs a file's top-level initialisers
 * in source order, so they must stay below the constants they read.
 */
val toolbarLight = primaryLight
val onToolbarLight = onPrimaryLight
/**
 * Derived at load time through the adjustBrightness extension, so this value follows any change to
 * primaryLight.
 */
val toolbarItemCheckedLight = toolbarLight.adjustBrightness(1f)
val onToolbarItemCheckedLight = onSecondaryLight
/**
 * copy keeps the RGB of secondaryLight and sets alpha to 0.8, so the focused highlight lets 20
 * percent of what lies beneath show through.
 */
val toolbarItemFocusedLight = secondaryLight.copy(alpha = 0.8f)
val onToolbarItemFocusedLight = onToolbarItemCheckedLight

/**
 * Warning and success exist only as dark values in this file.
 */
val warningDark = Color(0xFFFFC107)
val onWarningDark = Color(0xFF000000)
val successDark = Color(0xFF53A56D)
val onSuccessDark = Color(0xFFFFFFFF)

/**
 * Keyboard background and its text colour form an opaque pair with the same on-colour pattern as
 * the Material roles.
 */
val keyboardBackgroundDark = Color(0xFF282828);
val onKeyboardBackgroundDark = Color(0xFFFFFFFF);
