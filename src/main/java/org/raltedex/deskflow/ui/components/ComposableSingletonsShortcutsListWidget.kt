/*
 * Defines composable content lambdas for the shortcuts list as top-level values, so each one is
 * built once and shared by every caller. Two are 16 dp spacers, one draws an add icon in a row,
 * one shows a large "+" entry for a lazy list, and one previews shortcut labels. The preview reads
 * the Shortcuts map under three keys and wraps every label in a Shortcut inside a FlowRow with 4
 * dp gaps.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Suppress("ktlint")
internal val shortcutsHeaderSpacer: @Composable () -> Unit = { Spacer(Modifier.height(16.dp)) }

@Suppress("ktlint")
internal val addShortcutIcon: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.Add,
        contentDescription = "Add",
    )
}

@Suppress("ktlint")
internal val shortcutsFooterSpacer: @Composable () -> Unit = { Spacer(Modifier.height(16.dp)) }

/**
 * Marked deletable like the window shortcuts, unlike the special and default groups, and its H2
 * label is larger than the H4 labels in the preview.
 */
@Suppress("ktlint")
internal val addShortcutItem: @Composable LazyItemScope.() -> Unit = {
    Shortcut(isDeletable = true) {
        Text("+", fontWeight = FontWeight.Bold, fontSize = Units.H2, fontFamily = FontFamily.Monospace)
    }
}

// Preview content: special shortcuts, then those of the active window, then the defaults
@OptIn(ExperimentalLayoutApi::class)
@Suppress("ktlint")
internal val shortcutsPreviewContent: @Composable ColumnScope.(appState: IAppState) -> Unit = { appState ->
    FlowRow(
        modifier = Modifier.background(color = Colors.getBackground()).fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // A missing "special" key makes !! throw during composition, and asReversed shows a
        // reversed view of the list, so [a, b, c] appears as c, b, a.
        Shortcuts["special"]!!.asReversed().forEach { Shortcut(isDeletable = false) {
            Text(it.label, fontWeight = FontWeight.Bold, fontSize = Units.H4, fontFamily = FontFamily.Monospace)
        }
        }
        // The active window value must be non-null. A title with no entry gives null, so ?. skips
        // this group, and its items keep their stored order.
        Shortcuts[appState.currentlyActiveWindowInfo.getValue()!!.title]?.forEach { shortcut: ShortcutItem ->
            Shortcut(isDeletable = true) {
                Text(shortcut.label, fontWeight = FontWeight.Bold, fontSize = Units.H4, fontFamily = FontFamily.Monospace)
            }
        }
        // As with the special group, "default" must exist and is shown reversed.
        Shortcuts["default"]!!.asReversed().forEach { Shortcut(isDeletable = false) {
            Text(it.label, fontWeight = FontWeight.Bold, fontSize = Units.H4, fontFamily = FontFamily.Monospace)
        }
        }
    }
}
