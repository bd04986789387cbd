/*
 * Reads the current Configuration and reduces it to three flags that callers can use to choose a
 * layout.
 */
package org.raltedex.deskflow.ui.components

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Returns (isPortrait, isXLarge, isLarge) for the current configuration.
 */
@Composable
fun currentDeviceConfig(): Triple<Boolean, Boolean, Boolean> {
    // Reading LocalConfiguration makes callers recompose when the orientation or screen size
    // changes.
    val configuration = LocalConfiguration.current
    val isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    // isLayoutSizeAtLeast compares screen-size buckets, so an XLARGE screen also reports isLarge
    // as true.
    val isXLarge = configuration.isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_XLARGE)
    val isLarge = configuration.isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE)
    return Triple(isPortrait, isXLarge, isLarge)
}
