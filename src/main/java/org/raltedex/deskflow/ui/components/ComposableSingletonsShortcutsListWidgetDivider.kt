/*
 * Holds a single divider lambda, built once as an object field, that fits a LazyItemScope item
 * slot.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsShortcutsListWidgetDivider {
    internal val divider: @Composable LazyItemScope.() -> Unit = @Composable {
        // Vertical padding of 8.dp adds that space above and below the line, so the item is 16.dp
        // taller than the divider's own thickness.
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 8.dp),
        )
    }

}
