/*
 * Builds the log viewer's header row, which holds a title, a level picker, an auto-scroll toggle
 * and a clear button. The caller owns the three MutableState parameters. This code only reads and
 * writes them, so anything the caller builds on selectedLevel or isAutoScroll reacts to the
 * choices made here. Clearing goes straight to IAppState.clearLogRecords.
 */
package org.raltedex.deskflow.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import io.github.oshai.kotlinlogging.Level
import org.raltedex.deskflow.R

@Composable
fun RowScope.LogsViewerToolbarContent(
    state: IAppState,
    isAutoScroll: MutableState<Boolean>,
    isFilterOpen: MutableState<Boolean>,
    selectedLevel: MutableState<Level>,
) {
    Text(stringResource(R.string.log_widget_title), style = MaterialTheme.typography.titleLarge)
    DeskflowFillSpacer()
    // The Box anchors the dropdown to the level button, so the menu opens next to it.
    Box {
        // contentColor follows LocalContentColor, so the label matches the surrounding toolbar
        // text instead of the theme's primary color.
        TextButton(
            onClick = { isFilterOpen.value = true },
            colors = ButtonDefaults.textButtonColors(contentColor = LocalContentColor.current),
        ) {
            Text(selectedLevel.value.name)
        }
        DropdownMenu(expanded = isFilterOpen.value, onDismissRequest = { isFilterOpen.value = false }) {
            // Lists every Level entry. Picking one stores it and closes the menu in the same
            // click.
            Level.entries.forEach { level ->
                DropdownMenuItem(
                    text = { Text(level.name) },
                    onClick = {
                        selectedLevel.value = level
                        isFilterOpen.value = false
                    },
                )
            }
        }
    }
    DeskflowIconButton(onClick = { isAutoScroll.value = !isAutoScroll.value }) {
        // The icon is outlined while auto-scroll is off and filled while it is on.
        LogsScrollToBottomIcon(outlined = !isAutoScroll.value)
    }
    DeskflowIconButton(onClick = { state.clearLogRecords() }) {
        LogsClearIcon()
    }
}
